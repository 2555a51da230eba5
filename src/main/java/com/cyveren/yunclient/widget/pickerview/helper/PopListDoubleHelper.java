/*
 * Presents two non-looping wheels side by side in a bottom popup, which is itself a PopupWindow.
 * On OK it builds a "left-right" string from the two selected items. The constructors chain to the
 * full one, which stores the lists and start indices and calls init. init sets up the window, then
 * initView binds the lists, selections and button listeners. show dims the host Activity while the
 * popup is open, and the dismiss listener set in initListener restores full opacity. The result
 * goes to OnClickOkListener together with both wheel indices.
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

import java.util.List;

public class PopListDoubleHelper extends PopupWindow{

    private OnClickOkListener onClickOkListener;

    private Context context;
    private View view;
    private LoopView loopView1, loopView2;

    private List<String> list_dataLeft;//左边数据
    private List<String> list_dataRight;//右边数据
    private int currentPosition;
    private int currentPosition2;

    /**
     * Kept only for callers through getFlag and setFlag; this class never reads it.
     */
    private int flag;

    /**
     * Defaults to the lists from Utils, with the left wheel at index 30 and the right wheel at
     * index 0.
     */
    public PopListDoubleHelper(Context context, OnClickOkListener onClickOkListener) {
        this(context,
                Utils.getHalfDayOffData(),
                Utils.getPeriodHalfList(), 30, 0, onClickOkListener);
    }

    public PopListDoubleHelper(Context context, List<String> list_dataLeft, List<String> list_dataRight,
                               int currentPosition2, final OnClickOkListener onClickOkListener) {
        this(context, list_dataLeft, list_dataRight, 0, 0, onClickOkListener);
    }

    /**
     * 构造
     *
     * @param context
     * @param list_dataLeft     左边数组数据
     * @param list_dataRight    右边数组数据
     * @param currentPosition   左边选中的索引
     * @param currentPosition2  右边选中的索引
     * @param onClickOkListener
     */
    public PopListDoubleHelper(Context context, List<String> list_dataLeft, List<String> list_dataRight,
                               int currentPosition, int currentPosition2, final OnClickOkListener onClickOkListener) {
        super(context);
        this.context = context;
        this.list_dataLeft = list_dataLeft;
        this.list_dataRight = list_dataRight;

        this.currentPosition = currentPosition;
        this.currentPosition2 = currentPosition2;

        this.onClickOkListener = onClickOkListener;
        init();
    }

    /**
     * 初始化
     */
    @SuppressLint("InflateParams")
    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_picker_list_double, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        // Outside touches dismiss the popup, which fires the dismiss listener and restores the
        // background.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(android.R.style.Animation_InputMethod);

        initView();
    }

    /**
     * 弹出选择框
     */
    public void show(View parent) {
        // The isShowing check stops a second call from dimming again and re-showing an open
        // window.
        if (!isShowing()) {
            if (this.context instanceof Activity && ((Activity) this.context).isDestroyed()) {
                return;
            }
            setBackgroundAlpha(context, 0.4f);
            // Anchoring to the root view places the popup at the bottom of the whole window rather
            // than relative to parent.
            showAtLocation(parent.getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 初始化布局
     */
    private void initView() {
        Button btnCancel = view.findViewById(R.id.btnCancel);
        Button btnOK = view.findViewById(R.id.btnOK);

        loopView1 = view.findViewById(R.id.loopView1);
        loopView2 = view.findViewById(R.id.loopView2);

        loopView1.setList(list_dataLeft);
        loopView2.setList(list_dataRight);

        loopView1.setNotLoop();
        loopView2.setNotLoop();

        loopView1.setCurrentItem(currentPosition);
        loopView2.setCurrentItem(currentPosition2);

        initListener(btnCancel, btnOK);
    }


    private void initListener(Button btnCancel, Button btnOK) {

        // Every dismissal, whether by either button or an outside touch, restores full opacity of
        // the host window.
        this.setOnDismissListener(() -> setBackgroundAlpha(context, 1f));

        //取消按钮
        btnCancel.setOnClickListener(view -> dismiss());
        //确认按钮
        btnOK.setOnClickListener(view -> {
            // The popup closes before the result is built, so an exception below still leaves it
            // dismissed; such an exception is only logged.
            dismiss();
            try {
                if (onClickOkListener != null) {
                    //获取选中的日期的字符串值
                    String leftContent = list_dataLeft.get(loopView1.getCurrentItem());
                    String currentDateStr;
                    // An item containing 今天 is replaced by Utils.getTodayDataMD(); any other item
                    // contributes only its text before the first space.
                    if (leftContent.contains("今天")) {
                        currentDateStr = Utils.getTodayDataMD();
                    } else {
                        currentDateStr = leftContent.split(" ")[0];
                    }

                    // For example, a left item "A B" and a right item "C" give "A-C". The listener
                    // also receives both wheel indices.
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
            // The context is cast to Activity, so any other kind of context fails here. Writing
            // the attributes back applies the alpha.
            WindowManager.LayoutParams lp = ((Activity) activity).getWindow()
                    .getAttributes();
            lp.alpha = bgAlpha;
            ((Activity) activity).getWindow().setAttributes(lp);
        }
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
