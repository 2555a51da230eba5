/*
 * Bottom wheel popup for a past date. It shows year, month and day wheels covering the last
 * hundred years up to the current year. On OK it formats the choice and passes it to the listener.
 */
package com.cyveren.yunclient.widget.pickerview.helper;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 选择出生日期等过去的日期, 结果格式 yyyy-MM-dd
 */
public class PopBirthHelper extends PopWheelHelper {
    private OnClickOkListener onClickOkListener;

    public interface OnClickOkListener {
        void onClickOk(String date);
    }

    public PopBirthHelper(Context context) {
        super(context);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Fields 0 to 2 (year, month, day). If the current year is Y, the year wheel runs from
        // Y-100 to Y and starts on Y.
        addDateWheels(0, 3, year - 100, year);
    }

    public PopBirthHelper(Context context, OnClickOkListener onClickOkListener) {
        this(context);
        this.onClickOkListener = onClickOkListener;
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    @Override
    void onOk() {
        if (onClickOkListener != null) {
            // picked() clamps the day to the chosen month's length, so day 31 with a 30-day month
            // reports day 30.
            onClickOkListener.onClickOk(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(picked().getTime()));
        }
    }
}
