/*
 * Shows a popup at the bottom of the screen with a two-level linked picker of CityEntity items,
 * where the second column depends on the first-column choice. The constructor stores the top-level
 * list and the nested lists and calls init. init inflates the layout, sets the popup's window
 * properties and wires up the picker and buttons. show dims the host window to 0.4 alpha, and the
 * dismiss listener restores 1.0. OK passes position and data to the listener only when data is
 * non-empty.
 */
package com.cyveren.yunclient.ui.verification.ui.dialog;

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
import com.cyveren.yunclient.ui.verification.bean.CityEntity;
import com.zyyoona7.picker.OptionsPickerView;

import java.util.List;

public class CityDialog extends PopupWindow {


    private Context context;
    private View view;

    /**
     * The cast at lookup is unchecked, so the view with this id must be an OptionsPickerView
     * holding CityEntity items.
     */
    private OptionsPickerView<CityEntity> towLinkageOpv;

    private String data;
    private int position;
    private List<CityEntity> p2List;
    private List<List<CityEntity>> c2List;
    private int currentPosition;
    private OnClickOkListener onClickOkListener;
    private boolean flag;

    /**
     * There is no starting-position argument, so the picker opens on its own default selection.
     */
    public CityDialog(Context context, List<CityEntity> p2List, List<List<CityEntity>> c2List, OnClickOkListener onClickOkListener) {
        super(context);
        this.context = context;

        this.p2List = p2List;
        this.c2List = c2List;
        this.onClickOkListener = onClickOkListener;
        init();
    }


    private void init() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This uses the same layout file as the category popup, so that layout must contain the
        // opv_two_linkage picker as well as both buttons.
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
        initView();

    }

    public void show(View view) {
        if (!isShowing()) {
            if (!(this.context instanceof Activity) || !((Activity) this.context).isDestroyed()) {
                setBackgroundAlpha(context, 0.4f);
                showAtLocation(view.getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    private void initView() {
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        Button btnOK = (Button) view.findViewById(R.id.btnOK);

        towLinkageOpv = (OptionsPickerView<CityEntity>) view.findViewById(R.id.opv_two_linkage);//需强转
        // c2List needs one inner list per entry of p2List, at the same index, to fill the linked
        // second column.
        towLinkageOpv.setLinkageData(p2List, c2List);//联动数据

        towLinkageOpv.setTextSize(24, true);//设置字体大小
        towLinkageOpv.setShowDivider(true);//设置间隔线
        towLinkageOpv.setCurvedRefractRatio(0.95f);

        initListener(btnCancel, btnOK);

    }

    private void initListener(Button btnCancel, Button btnOK) {
        // Restores full window alpha on every dismissal, undoing the 0.4 set in show.
        this.setOnDismissListener(() -> setBackgroundAlpha(context, 1.0f));
        btnCancel.setOnClickListener(view -> dismiss());
        btnOK.setOnClickListener(view -> {
            if (onClickOkListener != null) {
                // When data is null or empty, OK only closes the popup and the listener is not
                // called.
                if (!TextUtils.isEmpty(data)) {
                    onClickOkListener.onClickOk(position, data);
                }
            }
            dismiss();
        });
    }


    public interface OnClickOkListener {
        void onClickOk(int position, String data);
    }

    public static int px2sp(Context context, float pxValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // The same rounding as a nearest-integer conversion for positive input: 30 px at
        // scaledDensity 2.0 gives 15.
        return (int) (pxValue / scaledDensity + 0.5f);
    }

    /**
     * 设置屏幕背景透明度
     */
    public void setBackgroundAlpha(Context context, float bgAlpha) {
        // A null context changes nothing; any other context is cast to Activity.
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
