package com.cyveren.yunclient.widget.pickerview.helper;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 选择年月日时, 结果格式 yyyy-MM-dd HH:00
 */
public class PopDateHelperYMDH extends PopWheelHelper {
    private OnClickOkListener onClickOkListener;

    public interface OnClickOkListener {
        void onClickOk(String date);
    }

    public PopDateHelperYMDH(Context context) {
        super(context);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        addDateWheels(0, 4, year - 50, year + 50);
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    @Override
    void onOk() {
        if (onClickOkListener != null) {
            onClickOkListener.onClickOk(new SimpleDateFormat("yyyy-MM-dd HH:00", Locale.getDefault()).format(picked().getTime()));
        }
    }
}
