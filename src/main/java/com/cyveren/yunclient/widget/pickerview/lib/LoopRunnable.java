/*
 * Passes the LoopView's selected item, as computed by LoopView.getSelectItem, to the view's
 * loopListener.
 */
package com.cyveren.yunclient.widget.pickerview.lib;

final class LoopRunnable implements Runnable {
    final LoopView loopView;

    LoopRunnable(LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public void run() {
        loopView.loopListener.onItemSelect(LoopView.getSelectItem(loopView));
    }
}
