/*
 * Callback that a LoopView notifies with the index of its newly selected item.
 */
package com.cyveren.yunclient.widget.pickerview.lib;

public interface LoopListener {
    void onItemSelect(int index);
}
