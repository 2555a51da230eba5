/*
 * Year-and-month picker popup. Its two wheels span 50 years either side of the current year, and
 * OK reports the choice to the listener as a formatted string.
 */
package com.cyveren.yunclient.widget.pickerview.helper;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 选择年月, 结果格式 yyyy-MM
 */
public class PopDateHelperYM extends PopWheelHelper {
    private OnClickOkListener onClickOkListener;

    public interface OnClickOkListener {
        void onClickOk(String date);
    }

    public PopDateHelperYM(Context context) {
        super(context);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Only the year and month wheels are made. picked() sets day 1 before each one, so a
        // current day of 31 cannot roll a short month over.
        addDateWheels(0, 2, year - 50, year + 50);
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    @Override
    void onOk() {
        if (onClickOkListener != null) {
            onClickOkListener.onClickOk(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(picked().getTime()));
        }
    }
}
