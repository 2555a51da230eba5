/*
 * Shows a bottom popup with year and month wheels and reports the pair through OnClickOkListener.
 * Construction runs init, which creates the PopupWindow and builds the year list for the chosen
 * type plus the twelve-month list. It then binds both lists to the wheels along with the button
 * handlers. The wheel listeners keep the picked values in the year and month fields. On OK, any
 * field never set is replaced by the current year or month, and the month is zero-padded. show
 * dims the host window, and dismissal restores it.
 */
package com.cyveren.yunclient.widget.pickerview.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.pickerview.lib.LoopView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PopDateHelper_YM {


    /**
     * The type fixes both the year list and the starting index. TYPE_BEFORE ends the list at the
     * current year; TYPE_BEFORE_AFTER centres it, with 49 years before and 50 after.
     */
    public static final int TYPE_BEFORE = 1;
    public static final int TYPE_BEFORE_AFTER = 2;
    private int currentType = TYPE_BEFORE;

    private Context context;
    private View view;
    private PopupWindow pop;
    private LoopView loopView1;
    private LoopView loopView2;
    private List<String> listYear;
    private List<String> listMonth;
    private OnClickOkListener onClickOkListener;
    private String year;
    private String month;
    /**
     * The current year and 1-based month, captured in initView and used for both the initial wheel
     * positions and the OK fallback.
     */
    private int currentYear;
    private int currentMonth;

    public PopDateHelper_YM(Context context) {
        this(context, TYPE_BEFORE);
    }

    /**
     * Only TYPE_BEFORE and TYPE_BEFORE_AFTER fill listYear; with any other type the year wheel is
     * handed a null list.
     */
    public PopDateHelper_YM(Context context, int type) {
        this.context = context;
        this.currentType = type;
        init();
    }


    @SuppressLint("InflateParams")
    public void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_picker_date_ym, null);
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        int w = ViewGroup.LayoutParams.MATCH_PARENT;
        pop = new PopupWindow(view, w, h, true);

        initPop();
        // Runs before initView because the wheels are filled from listYear and listMonth.
        initData();
        initView();
    }


    /**
     * 初始化PopupWindow
     */
    private void initPop() {
        pop.setAnimationStyle(android.R.style.Animation_InputMethod);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the opacity lowered in show on every dismissal, including outside
                // touches.
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (currentType == TYPE_BEFORE) {
            listYear = getBirthYearList();
        } else if (currentType == TYPE_BEFORE_AFTER) {
            listYear = getBirthYearList2();
        }
        listMonth = getBirthMonthList();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        Button btnCancel = view.findViewById(R.id.btnCancel);
        Button btnOK =  view.findViewById(R.id.btnOK);
        loopView1 =  view.findViewById(R.id.loopView1);
        loopView2 =  view.findViewById(R.id.loopView2);

        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Adding 1 converts Calendar's 0-based month to the range 1 to 12.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        loopView1.setList(listYear);
        if (currentType == TYPE_BEFORE) {
            // In the 100-entry ascending list, index 99 is the current year. With
            // TYPE_BEFORE_AFTER, which begins 49 years earlier, index 49 is the current year.
            loopView1.setCurrentItem(99);
        } else if (currentType == TYPE_BEFORE_AFTER) {
            loopView1.setCurrentItem(49);
        }

        loopView2.setList(listMonth);
        // Selects the current month: month 1 maps to "01月" at index 0, and month 12 maps to "12月"
        // at index 11.
        loopView2.setCurrentItem(currentMonth - 1);
        loopView1.setNotLoop();
        loopView2.setNotLoop();

        loopView1.setListener(index -> {
            String item = listYear.get(index);
            if (TextUtils.isEmpty(year)) {
                year = currentYear + "";
            } else {
                year = item.replace("年", "");
            }
        });
        loopView2.setListener(index -> {
            String item = listMonth.get(index);
            if (TextUtils.isEmpty(month)) {
                month = currentMonth + "";
            } else {
                month = item.replace("月", "");
            }
        });

        //弹窗
        btnCancel.setOnClickListener(view -> pop.dismiss());
        btnOK.setOnClickListener(view -> {
            pop.dismiss();
            if (onClickOkListener != null) {
                // A wheel never turned gives the current month or year.
                String m = TextUtils.isEmpty(month) ? currentMonth + "" : month;
                String y = TextUtils.isEmpty(year) ? currentYear + "" : year;
                // Ensures a two-digit month: "7" from the fallback becomes "07", while "07" and
                // "12" from the wheel stay as they are. parseInt needs m to be digits, which holds
                // for both sources.
                String date = m.startsWith("0") || Integer.parseInt(m) >= 10 ? m : "0" + m;
                onClickOkListener.onClickOk(y, date);
            }
        });
    }


    /**
     * 弹出pop
     */
    public void show(View parent) {
        // Skips showing when the host Activity is already destroyed, since no window can be
        // attached to it.
        if (this.context instanceof Activity && ((Activity) this.context).isDestroyed()) {
            return;
        }
        backgroundAlpha(0.4f);
        pop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置确认监听器
     */
    public void setOnClickOkListener(OnClickOkListener listener) {
        this.onClickOkListener = listener;
    }

    /**
     * 获取往前100年
     */
    public static List<String> getBirthYearList() {
        // Collects years counting down from the current one, then rewrites them in ascending
        // order, oldest first and the current year last.
        List<String> descending = new ArrayList<>();
        List<String> ascending = new ArrayList<>();

        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        for (int i = 0; i < 100; i++) {
            descending.add((currentYear - i) + "年");
        }
        ascending.addAll(descending);
        // Replaces position i with descending[99 - i], reversing the descending list in place.
        for (int i = 0; i < 100; i++) {
            ascending.remove(i);
            ascending.add(i, descending.get(99 - i));
        }
        return ascending;
    }

    /**
     * 获取前后50年
     */
    public static List<String> getBirthYearList2() {
        List<String> descending = new ArrayList<>();
        List<String> ascending = new ArrayList<>();

        Calendar cal = Calendar.getInstance();
        // Offsetting the start by 50 yields a list spanning 49 years before through 50 years after
        // the current year.
        int currentYear = cal.get(Calendar.YEAR) + 50;
        for (int i = 0; i < 100; i++) {
            descending.add((currentYear - i) + "年");
        }
        ascending.addAll(descending);
        for (int i = 0; i < 100; i++) {
            ascending.remove(i);
            ascending.add(i, descending.get(99 - i));
        }
        return ascending;
    }

    /**
     * 静态方法：获取1-12月
     */
    public static List<String> getBirthMonthList() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // Months under 10 get a leading zero, giving "01月" to "12月".
            list.add((i < 10 ? "0" + i : i + "") + "月");
        }
        return list;
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    public void backgroundAlpha(float bgAlpha) {
        if (context != null) {
            // Requires an Activity context because of the cast. The alpha takes effect only once
            // the attributes are set back on the window.
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = bgAlpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }


    /**
     * 点击确定监听器
     */
    public interface OnClickOkListener {
        /**
         * year carries digits only; month is two digits without the 月 suffix.
         */
        void onClickOk(String year, String month);
    }
}
