/*
 * Shows a bottom-anchored popup holding a non-looping LoopView wheel filled with the getValue()
 * text of each OccupationBean, and reports the chosen entry to an OnClickOkListener. The
 * constructors store their arguments and then inflate the layout, configure the window and wire
 * the buttons, so the list and starting position must be ready before construction. show dims the
 * host activity to 40% alpha, and the dismiss listener restores full alpha however the popup
 * closes.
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
import android.widget.Button;
import android.widget.PopupWindow;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mine.OccupationBean;
import com.cyveren.yunclient.widget.pickerview.lib.LoopView;

import java.util.ArrayList;
import java.util.List;

public class PopOccupationHelper extends PopupWindow {
    public interface OnClickOkListener {
        /**
         * currentPosition is the wheel index; content is the bean's getValue() text shown on the
         * wheel, and value is its getKey().
         */
        void onClickOk(int currentPosition, String content, String value);
    }

    private List<OccupationBean> list_data;
    private LoopView loopView;
    private Context context;
    private View view;
    private int currentPosition;  //当前选中位置
    private OnClickOkListener onClickOkListener;
    private boolean flag;


    public PopOccupationHelper(Context context, List<OccupationBean> list_data, OnClickOkListener onClickOkListener) {
        // Delegates with index 0, so the wheel starts on the first entry.
        this(context, list_data, 0, onClickOkListener);
    }


    public PopOccupationHelper(Context context, List<OccupationBean> list_data, int currentPosition, OnClickOkListener onClickOkListener) {
        super(context);
        this.context = context;
        this.list_data = list_data;
        this.currentPosition = currentPosition;
        this.onClickOkListener = onClickOkListener;
        // init runs last because initView reads context, list_data and currentPosition, which must
        // already be assigned.
        this.init();
    }

    /**
     * 初始化
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_picker_list, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null background lets outside touches dismiss the popup on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(android.R.style.Animation_InputMethod);
        this.initView();

    }


    public void show(View view) {
        if (!isShowing()) {
            // Returns without attaching a window to a destroyed activity; calling while already
            // showing does nothing.
            if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                return;
            }
            setBackgroundAlpha(context, 0.4F);
            showAtLocation(view.getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


    /**
     * 初始化组件
     */
    private void initView() {
        /** button */
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        Button btnOK = (Button) view.findViewById(R.id.btnOK);
        /** loopView */
        loopView = (LoopView) view.findViewById(R.id.loopView);
        // Labels are built in list order, so wheel index i maps back to list_data.get(i) when OK
        // is pressed.
        List<String> arrayList = new ArrayList<String>();
        for (int i = 0; i < list_data.size(); i++) {
            arrayList.add(list_data.get(i).getValue());
        }

        loopView.setList(arrayList);
        // 设置不循环
        loopView.setNotLoop();
        loopView.setTextSize(15);
        loopView.setCurrentItem(currentPosition);
        this.initListener(btnCancel, btnOK);
    }

    /**
     * 回显指定位置
     */
    public void setCurrentPosition(int currentPosition) {
        // Only moves the wheel; the currentPosition field keeps its constructor value.
        this.loopView.setCurrentItem(currentPosition);
    }


    private void initListener(Button btnCancel, Button btnOK) {
        //监听关闭
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the alpha that show lowered, whichever button or outside touch closed
                // the popup.
                setBackgroundAlpha(context, 1.0F);
            }
        });
        //取消
        btnCancel.setOnClickListener(v -> dismiss());
        //确定
        btnOK.setOnClickListener(v -> {
            dismiss();
            if (onClickOkListener != null) {
                // The wheel's current item is read after dismiss; for example, index 2 sends
                // list_data.get(2)'s key as value and its getValue() text as content.
                String value = list_data.get(loopView.getCurrentItem()).getKey();
                String content = list_data.get(loopView.getCurrentItem()).getValue();
                onClickOkListener.onClickOk(loopView.getCurrentItem(), content, value);
            }
        });

    }


    /**
     * 设置窗口透明
     *
     * @param context
     * @param bgAlpha
     */
    public void setBackgroundAlpha(Context context, float bgAlpha) {
        // Casts the non-null context to Activity and sets its window alpha; 0.4F dims the screen
        // behind the popup and 1.0F restores it.
        if (context != null) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            activity.getWindow().setAttributes(lp);
        }
    }


    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

}
