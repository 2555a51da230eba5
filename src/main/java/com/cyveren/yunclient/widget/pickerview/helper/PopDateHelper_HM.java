/*
 * Hour-and-minute picker popup. OK passes the two selected numbers to the listener. flag is only
 * stored and returned.
 */
package com.cyveren.yunclient.widget.pickerview.helper;

import android.content.Context;

/**
 * 选择时分
 */
public class PopDateHelper_HM extends PopWheelHelper {
    private OnClickOkListener onClickOkListener;
    private boolean flag;

    public interface OnClickOkListener {
        void onClickOk(int hour, int minute);
    }

    public PopDateHelper_HM(Context context) {
        super(context);
        // first 3 with count 2 adds hour (0 to 23) and minute (0 to 59) wheels. The year bounds
        // are passed as 0 because no year wheel is built.
        addDateWheels(3, 2, 0, 0);
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    @Override
    void onOk() {
        if (onClickOkListener != null) {
            // Both lists start at 0, so the item index is the value itself: index 7 on the hour
            // wheel means 07.
            onClickOkListener.onClickOk(wheel(0).getCurrentItem(), wheel(1).getCurrentItem());
        }
    }
}
