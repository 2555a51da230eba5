/*
 * Popup for choosing year, month, day and hour. Minutes are left out of the result. The optional
 * date-only mode hides the hour wheel, and OK formats the choice for the listener.
 */
package com.cyveren.yunclient.widget.pickerview.helper;

import android.content.Context;
import android.view.View;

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
        // Wheels 0 to 3 are year, month, day and hour. The minute has no wheel, so picked() keeps
        // the current minute, and the output format then replaces it with 00.
        addDateWheels(0, 4, year - 50, year + 50);
    }

    /**
     * @param onlyDate 只选年月日(时取当前)
     */
    public PopDateHelperYMDH(Context context, boolean onlyDate) {
        this(context);
        if (onlyDate) {
            // The hidden wheel stays in the field list, so picked() still reads it. Because it
            // cannot be scrolled, it reports the hour that was current when the popup was built.
            wheel(3).setVisibility(View.GONE);
        }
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
