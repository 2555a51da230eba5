/*
 * Shows a bottom popup with a year wheel and reports the picked year and month through
 * OnClickOkListener. The constructor calls init, which builds the PopupWindow, fills the year and
 * month lists, and then binds them to the wheels and buttons, in that order. Wheel listeners store
 * the picked values in the year and month fields. The OK handler falls back to the current year
 * and month for any field still empty. show dims the host window, and the dismiss listener
 * restores it.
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

public class PopDateHelper_Y {

    /**
     * TYPE_BEFORE lists the 100 years ending with the current one; TYPE_BEFORE_AFTER lists the
     * years from 49 before to 50 after it.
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
    private int currentYear;
    private int currentMonth;

    public PopDateHelper_Y(Context context) {
        this(context, TYPE_BEFORE);
    }

    /**
     * type should be one of the two constants; any other value leaves listYear unset when the year
     * wheel receives it.
     */
    public PopDateHelper_Y(Context context, int type) {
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
        // initData must run before initView, because initView hands listYear and listMonth to the
        // wheels.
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
        // The month wheel is hidden, so the user cannot pick a month in this popup.
        loopView2.setVisibility(View.GONE);//隐藏月份选择

        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added. setCurrentItem(currentMonth - 1) below
        // turns it back into an index; for example, month 3 selects "03月" at index 2.
        currentMonth = calendar.get(Calendar.MONTH) + 1;

        loopView1.setList(listYear);
        if (currentType == TYPE_BEFORE) {
            // Index 99 is the last entry of the ascending TYPE_BEFORE list, which is the current
            // year. The TYPE_BEFORE_AFTER list starts 49 years back, so its index 49 is the
            // current year.
            loopView1.setCurrentItem(99);
        } else if (currentType == TYPE_BEFORE_AFTER) {
            loopView1.setCurrentItem(49);
        }
        loopView2.setList(listMonth);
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
                // Pads a one-digit month: a fallback of 3 becomes "03". Wheel values such as "03"
                // or "11" already have two digits and pass unchanged.
                String date = m.startsWith("0") || Integer.parseInt(m) >= 10 ? m : "0" + m;
                onClickOkListener.onClickOk(y, date);
            }
        });
    }


    /**
     * 弹出pop
     */
    public void show(View parent) {
        // A destroyed Activity cannot host the window, so the call is ignored.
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
        // Lists years from the current one downward, then reverses them, so the result runs from
        // 99 years ago up to the current year.
        List<String> descending = new ArrayList<>();
        List<String> ascending = new ArrayList<>();

        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        for (int i = 0; i < 100; i++) {
            descending.add((currentYear - i) + "年");
        }
        ascending.addAll(descending);
        // Each step overwrites position i with descending[99 - i], so the size stays 100.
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
        // Starting 50 years ahead makes the reversed list run from 49 years before to 50 years
        // after the current year.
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
            // Pads to two digits before the 月 suffix, so index 0 is "01月" and index 11 is "12月".
            list.add((i < 10 ? "0" + i : i + "") + "月");
        }
        return list;
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    public void backgroundAlpha(float bgAlpha) {
        if (context != null) {
            // The cast requires an Activity context. Writing the attributes back is what applies
            // the new alpha to the window.
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = bgAlpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }


    /**
     * 点击确定监听器
     */
    public interface OnClickOkListener {
        void onClickOk(String year, String month);
    }
}
