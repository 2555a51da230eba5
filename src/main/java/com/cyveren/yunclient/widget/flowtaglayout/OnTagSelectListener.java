/*
 * Callback that FlowTagLayout invokes after each click in a selectable mode, with the ascending
 * indices of all currently selected tags.
 */
package com.cyveren.yunclient.widget.flowtaglayout;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
