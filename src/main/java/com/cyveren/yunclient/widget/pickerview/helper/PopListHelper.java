/*
 * Single-column popup over a list of strings. On OK it reports the selected position and its text
 * to the listener.
 */
package com.cyveren.yunclient.widget.pickerview.helper;

import android.content.Context;

import com.cyveren.yunclient.widget.pickerview.lib.LoopView;

import java.util.List;

/**
 * 单列选择弹窗
 */
public class PopListHelper extends PopWheelHelper {
    private List<String> list;
    private LoopView loopView;
    private OnClickOkListener onClickOkListener;

    public interface OnClickOkListener {
        void onClickOk(int position, String str);
    }

    public PopListHelper(Context context, List<String> list, OnClickOkListener onClickOkListener) {
        super(context);
        this.list = list;
        this.onClickOkListener = onClickOkListener;
        // Starts on item 0. The wheel is kept because onOk reads its current item.
        loopView = addWheel(list, 0);
    }

    @Override
    void onOk() {
        // For an empty list getCurrentItem returns 0, which list.get would reject, so nothing is
        // reported.
        if (onClickOkListener != null && !list.isEmpty()) {
            int position = loopView.getCurrentItem();
            onClickOkListener.onClickOk(position, list.get(position));
        }
    }
}
