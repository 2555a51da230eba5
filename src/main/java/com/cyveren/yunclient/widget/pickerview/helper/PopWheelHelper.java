/*
 * Base PopupWindow for the picker popups. It holds cancel/OK buttons and a row of wheels, dims the
 * activity while shown, and on OK dismisses, then calls the subclass's onOk. Subclasses add wheels
 * in their constructors, either plain lists through addWheel or date parts through addDateWheels.
 * addDateWheels records one field number per wheel, and picked() pairs fields.get(i) with
 * loopViews.get(i). That pairing holds only when every wheel comes from addDateWheels.
 */
package com.cyveren.yunclient.widget.pickerview.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.pickerview.lib.LoopView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 底部滚轮弹窗的公共部分: 取消/确定按钮和若干个滚轮
 */
abstract class PopWheelHelper extends PopupWindow {
    /**
     * Both arrays are indexed by the field numbers 0 to 4 used in addDateWheels and picked():
     * year, month, day, hour, minute.
     */
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    Context context;
    private LinearLayout wheels;
    private List<LoopView> loopViews = new ArrayList<>();
    private List<Integer> fields = new ArrayList<>();
    /**
     * First year on the year wheel, needed to turn a year index back into a year.
     */
    private int yearFrom;

    PopWheelHelper(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_picker_wheels, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(android.R.style.Animation_InputMethod);
        wheels = view.findViewById(R.id.wheels);
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btnOK).setOnClickListener(v -> {
            // Dismiss runs first, and the dismiss listener restores the window alpha before the
            // subclass is notified.
            dismiss();
            onOk();
        });
        setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    abstract void onOk();

    public void show(View parent) {
        // A destroyed activity gets neither the dimming nor the popup.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        setBackgroundAlpha(0.4f);
        showAtLocation(parent.getRootView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Adds a non-looping wheel of equal weight (width 0, weight 1), so all wheels share the row.
     * current is an index into list. No field is recorded here.
     */
    LoopView addWheel(List<String> list, int current) {
        LoopView loopView = new LoopView(context);
        loopView.setList(list);
        loopView.setNotLoop();
        loopView.setCurrentItem(current);
        wheels.addView(loopView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        loopViews.add(loopView);
        return loopView;
    }

    /**
     * 按顺序添加 年/月/日/时/分 中的前 count 项(从 first 开始), 默认选中当前时间
     */
    void addDateWheels(int first, int count, int yearFrom, int yearTo) {
        this.yearFrom = yearFrom;
        Calendar now = Calendar.getInstance();
        for (int f = first; f < first + count; f++) {
            // Ranges are: year yearFrom to yearTo, month 1 to 12, day 1 to 31, hour 0 to 23,
            // minute 0 to 59. The day list always has 31 entries, and picked() clamps it later.
            int min = f == 0 ? yearFrom : f == 1 || f == 2 ? 1 : 0;
            int max = f == 0 ? yearTo : f == 1 ? 12 : f == 2 ? 31 : f == 3 ? 23 : 59;
            List<String> list = new ArrayList<>();
            for (int i = min; i <= max; i++) {
                // Years are unpadded and the other labels use two digits, so month 3 becomes
                // "03月".
                list.add((f == 0 ? String.valueOf(i) : pad(i)) + UNITS[f]);
            }
            int value = now.get(FIELDS[f]) + (f == 1 ? 1 : 0);
            // Turns the current value into an index and clamps it. Month: Calendar.MONTH 3 plus 1
            // gives 4, which is index 3. A year below yearFrom gives index 0, and one above yearTo
            // gives the last index.
            addWheel(list, Math.max(0, Math.min(max, value) - min));
            fields.add(f);
        }
    }

    /**
     * Index in the order the wheels were added, not a field number; in PopDateHelper_HM, wheel(0)
     * is the hour.
     */
    LoopView wheel(int index) {
        return loopViews.get(index);
    }

    /**
     * 选中的时间, 日超出当月天数时取当月最后一天
     */
    Calendar picked() {
        // Starts from the current time, so fields without a wheel keep their current value.
        // Seconds are zeroed.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.SECOND, 0);
        int day = 1;
        for (int i = 0; i < fields.size(); i++) {
            int f = fields.get(i);
            int index = loopViews.get(i).getCurrentItem();
            if (f == 0) {
                // The day is reset to 1 before the year or month changes, so a current day like 31
                // cannot overflow into the next month. The chosen day is applied after the loop.
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.YEAR, yearFrom + index);
            } else if (f == 1) {
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.MONTH, index);
            } else if (f == 2) {
                // The day is held back until the year and month are final, so getActualMaximum
                // sees the chosen month.
                day = index + 1;
            } else {
                c.set(FIELDS[f], index);
            }
        }
        if (fields.contains(2)) {
            // For example, day 31 in a 30-day month becomes 30, and day 30 in a 28-day February
            // becomes 28.
            c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return c;
    }

    /**
     * Two-digit form for small values: 7 gives "07", 12 gives "12".
     */
    static String pad(int i) {
        return i < 10 ? "0" + i : String.valueOf(i);
    }

    /**
     * Changes the alpha of the whole activity window. A context that is not an Activity is left
     * untouched.
     */
    private void setBackgroundAlpha(float alpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }
}
