/*
 * Shows a popup at the bottom of the screen with a wheel of strings and reports the chosen index
 * and text to an OnClickOkListener. The constructor stores its arguments and calls init. init
 * inflates the layout and sets the popup's window properties, then initView and initListener wire
 * up the wheel and buttons. show dims the host window to 0.4 alpha before displaying, and the
 * dismiss listener restores it to 1.0. The wheel's selection listener keeps the latest item, and
 * OK reports that item or falls back to the wheel's current selection.
 */
package com.cyveren.yunclient.ui.verification.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.cyveren.yunclient.R;
import com.zyyoona7.wheel.WheelView;

import java.util.List;

public class CategoryDialog extends PopupWindow {


    private Context context;
    private View view;


    private WheelView<String> wheelView;

    /**
     * Last item reported by the wheel's selection listener; it stays null until that listener
     * first fires, which decides the OK branch.
     */
    private String data;
    private int position;
    private List<String> list_data;
    /**
     * Index the wheel opens on; the three-argument constructor passes 0.
     */
    private int currentPosition;
    private OnClickOkListener onClickOkListener;
    private boolean flag;

    /**
     * @param list_data 每个选项的数据的集合
     */
    public CategoryDialog(Context context, List<String> list_data, OnClickOkListener onClickOkListener) {
        this(context, list_data, 0, onClickOkListener);
    }

    /**
     * @param context         上下文
     * @param list_data       每个选项的数据的集合
     */
    public CategoryDialog(Context context, List<String> list_data, int currentPosition, OnClickOkListener onClickOkListener) {
        super(context);
        this.context = context;
        this.list_data = list_data;
        this.currentPosition = currentPosition;
        this.onClickOkListener = onClickOkListener;
        // init runs inside the constructor, so list_data must already hold the items and the
        // context must be usable when the dialog is built.
        init();
    }

    private void init() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the popup's own width and height below define its size.
        view = layoutInflater.inflate(R.layout.dialog_category, null);
        //设置View
        setContentView(view);
        //设置宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //获取焦点
        setFocusable(true);
        //可触摸
        setTouchable(true);
        //点击其他地方消失
        setOutsideTouchable(true);
        //设置背景透明
        setBackgroundDrawable(new BitmapDrawable());
        //进入退出的动画
        setAnimationStyle(android.R.style.Animation_InputMethod);
        // Must come after inflation, because initView looks up the buttons and the wheel inside
        // view.
        initView();

    }

    public void show(View view) {
        // Calling show while the popup is visible does nothing, so the window is not dimmed a
        // second time.
        if (!isShowing()) {
            // Skips showing when the host activity is already destroyed; a context that is not an
            // Activity passes this check.
            if (!(this.context instanceof Activity) || !((Activity) this.context).isDestroyed()) {
                setBackgroundAlpha(context, 0.4f);
                // The popup is anchored to the root of the given view, so any view in the window
                // works as the argument.
                showAtLocation(view.getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    private void initView() {
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        Button btnOK = (Button) view.findViewById(R.id.btnOK);
        wheelView = (WheelView<String>) view.findViewById(R.id.loopView);
        wheelView.setData(list_data);
        // The wheel opens on the requested current position.
        wheelView.setSelectedItemPosition(currentPosition);
        wheelView.setTextSize(16, true);//设置字体大小

        wheelView.setShowDivider(true);//设置间隔线
        wheelView.setLineSpacing(30, true);//设置行间距

        initListener(btnCancel, btnOK);

    }

    private void initListener(Button btnCancel, Button btnOK) {
        // Runs on every dismissal, whether from Cancel, OK or an outside touch, so the dimming
        // from show is always undone.
        this.setOnDismissListener(() -> setBackgroundAlpha(context, 1.0f));
        btnCancel.setOnClickListener(view -> dismiss());
        // Overwrites data and position on every selection change; these are the values OK reports
        // once data is non-empty.
        wheelView.setOnItemSelectedListener((view, data, position) -> {
            Log.i("wheelView数据", "onItemSelected: data=" + data + ",position=" + position);
            this.data = data;
            this.position = position;
        });
        btnOK.setOnClickListener(view -> {
            if (onClickOkListener != null) {
                // If no item has been reported yet or the text is empty, the listener gets the
                // wheel's selected item, so the list must not be empty.
                if (TextUtils.isEmpty(data)) {
                    int selected = wheelView.getSelectedItemPosition();
                    // For example, with items A, B and C and currentPosition 2, pressing OK before
                    // any selection event reports (2, "C").
                    onClickOkListener.onClickOk(selected, wheelView.getData().get(selected));
                } else {
                    onClickOkListener.onClickOk(position, data);
                }
            }
            // Closes the popup even when no listener was given.
            dismiss();
        });
    }


    public interface OnClickOkListener {
        void onClickOk(int position, String data);
    }

    public static int px2sp(Context context, float pxValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive results to the nearest whole number: 48
        // px at scaledDensity 3.0 gives 16.
        return (int) (pxValue / scaledDensity + 0.5f);
    }

    /**
     * 设置屏幕背景透明度
     */
    public void setBackgroundAlpha(Context context, float bgAlpha) {
        // A null context leaves the window untouched; any other context is cast to Activity.
        if (context != null) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = bgAlpha; //0.0-1.0
            activity.getWindow().setAttributes(lp);
        }
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
