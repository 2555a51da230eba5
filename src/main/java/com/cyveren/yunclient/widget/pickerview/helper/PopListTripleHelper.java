/*
 * Presents three non-looping wheels in a bottom popup, which is itself a PopupWindow: a left list,
 * a right list and a year list. The constructors chain to the full one, which stores the lists and
 * start indices and calls init. init configures the window, then initView binds the lists,
 * selections and button listeners. On OK, the result string is built from the left and right
 * wheels and passed to OnClickOkListener with their indices. show dims the host Activity, and the
 * dismiss listener restores it.
 */
package com.cyveren.yunclient.widget.pickerview.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.pickerview.lib.LoopView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PopListTripleHelper extends PopupWindow {

    private OnClickOkListener onClickOkListener;

    private Context context;
    private View view;
    private LoopView loopView1, loopView2, loopView3;

    private List<String> list_dataLeft;//左边数据
    private List<String> list_dataRight;//右边数据
    private List<String> list_year;//年份
    private int currentPosition;
    private int currentPosition2;
    private int currentPosition3;
    /**
     * The current year, read in initView to preselect it on the year wheel.
     */
    private int currentYear;


    /**
     * Kept only for callers through getFlag and setFlag; this class never reads it.
     */
    private int flag;

    /**
     * Defaults to the lists from Utils and getYears(), with the left wheel at index 30. The year
     * wheel is positioned from the current year in initView.
     */
    public PopListTripleHelper(Context context, final OnClickOkListener onClickOkListener) {
        this(context,
                Utils.getHalfDayOffData(),
                Utils.getPeriodHalfList(),
                PopListTripleHelper.getYears(), 30, 0, 0, onClickOkListener);
    }

    public PopListTripleHelper(Context context, List<String> list_dataLeft, List<String> list_dataRight, List<String> list_year,
                               int currentPosition, final OnClickOkListener onClickOkListener) {
        this(context, list_dataLeft, list_dataRight, list_year, 0, 0, 0, onClickOkListener);
    }

    /**
     * 构造
     *
     * @param context
     * @param list_dataLeft     左边数组数据
     * @param list_dataRight    右边数组数据
     * @param list_year         年份数据
     * @param currentPosition   左边选中的索引
     * @param currentPosition2  右边选中的索引
     * @param onClickOkListener
     */
    public PopListTripleHelper(Context context, List<String> list_dataLeft, List<String> list_dataRight, List<String> list_year,
                               int currentPosition, int currentPosition2, int currentPosition3, final OnClickOkListener onClickOkListener) {
        super(context);
        this.context = context;

        this.list_dataLeft = list_dataLeft;
        this.list_dataRight = list_dataRight;
        this.list_year = list_year;

        this.currentPosition = currentPosition;
        this.currentPosition2 = currentPosition2;
        this.currentPosition3 = currentPosition3;

        this.onClickOkListener = onClickOkListener;
        init();
    }

    /**
     * 初始化
     */
    @SuppressLint("InflateParams")
    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_picker_list_triple, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(android.R.style.Animation_InputMethod);

        initView();
    }

    /**
     * 弹出选择框
     */
    public void show(View parent) {
        if (!isShowing()) {
            if (this.context instanceof Activity && ((Activity) this.context).isDestroyed()) {
                return;
            }
            setBackgroundAlpha(context, 0.4f);
            showAtLocation(parent.getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 初始化布局
     */
    private void initView() {
        Button btnCancel = view.findViewById(R.id.btnCancel);
        Button btnOK = view.findViewById(R.id.btnOK);

        // The fields are bound to layout ids in a rotated order. loopView2 uses R.id.loopView3 and
        // shows the right list; loopView3 uses R.id.loopView1 and shows the years; loopView1,
        // below, uses R.id.loopView2 and shows the left list.
        loopView2 = view.findViewById(R.id.loopView3);
        loopView3 = view.findViewById(R.id.loopView1);//年

        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);


        loopView1 = view.findViewById(R.id.loopView2);
        loopView1.setList(list_dataLeft);
        loopView2.setList(list_dataRight);
        loopView3.setList(list_year);

        loopView1.setNotLoop();
        loopView2.setNotLoop();
        loopView3.setNotLoop();

        loopView1.setCurrentItem(currentPosition);
        loopView2.setCurrentItem(currentPosition2);
        // getYears starts at 1970, so currentYear - 1970 is the current year's index; a year of
        // 1970 + k selects index k. This holds when list_year begins at 1970 as getYears does.
        loopView3.setCurrentItem(currentYear - 1970);

        initListener(btnCancel, btnOK);

    }


    private void initListener(Button btnCancel, Button btnOK) {

        // Every dismissal, whether by either button or an outside touch, returns the host window
        // to full opacity.
        this.setOnDismissListener(() -> setBackgroundAlpha(context, 1f));

        //取消按钮
        btnCancel.setOnClickListener(view -> dismiss());
        //确认按钮
        btnOK.setOnClickListener(view -> {
            // Dismisses first, so the popup closes even if building the result throws; such an
            // exception is only logged.
            dismiss();
            try {
                if (onClickOkListener != null) {
                    //获取选中的日期的字符串值
                    String leftContent = list_dataLeft.get(loopView1.getCurrentItem());
                    String currentDateStr;
                    // An item containing 今天 becomes Utils.getTodayDataMD(); otherwise only the
                    // text before the first space is kept.
                    if (leftContent.contains("今天")) {
                        currentDateStr = Utils.getTodayDataMD();
                    } else {
                        currentDateStr = leftContent.split(" ")[0];
                    }

                    // Joins the date part and the right item with "-"; for example, a left item "A
                    // B" and a right item "C" give "A-C".
                    String platformDateResult = currentDateStr + "-" + list_dataRight.get(loopView2.getCurrentItem());
                    onClickOkListener.onClickOk(platformDateResult, loopView1.getCurrentItem(), loopView2.getCurrentItem());
                }
            } catch (Exception ex) {
                KLog.e(ex);
            }
        });
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param activity
     * @param bgAlpha  0.0-1.0
     */
    public void setBackgroundAlpha(Context activity, float bgAlpha) {
        if (activity != null) {
            // The cast requires an Activity context. Setting the attributes back on the window is
            // what applies the alpha.
            WindowManager.LayoutParams lp = ((Activity) activity).getWindow()
                    .getAttributes();
            lp.alpha = bgAlpha;
            ((Activity) activity).getWindow().setAttributes(lp);
        }
    }

    /**
     * 获取年
     */
    public static List<String> getYears() {
        List<String> yearList = new ArrayList<>();
        // Produces 100 entries, 1970 through 2069, each with the 年 suffix, matching the index
        // arithmetic in initView.
        for (int i = 1970; i < 2070; i++) {
            yearList.add(i + "年");
        }
        return yearList;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * 点击确定监听器
     */
    public interface OnClickOkListener {
        public void onClickOk(String leftValue, int index1, int index2);
    }
}
