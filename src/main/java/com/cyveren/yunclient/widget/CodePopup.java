/*
 * Shows a centred popup that masks a phone number, requests a verification code and collects the
 * code the user types. show dims the activity and clears the dismissal flag. The get-code button
 * calls listener.getCode with the View given to the constructor. runTimer greys the button and
 * starts the TimeButton countdown, and TimeButton's reset callback paints the theme colour back.
 * Submit forwards non-empty input to listener.submit. dismiss only acts after zDismiss has set
 * isDismiss, so a plain dismiss() call leaves the popup open.
 */
package com.cyveren.yunclient.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.ToastUtils;

public class CodePopup extends PopupWindow {

    private Context context;
    private Activity activity;
    private TextView tv_phone, tv_submit;
    private TimeButton tv_get_code;
    private ImageView img_finish;
    private EditText et_code;

    /**
     * Gate for dismiss(); set only by zDismiss and cleared again by show.
     */
    private boolean isDismiss = false;
    public void setPhone(String phone){
        // Keeps the first three characters and everything from index 7 on, so "12345678901"
        // becomes "123****8901".
        phone = phone.substring(0, 3) + "****" + phone.substring(7);
        tv_phone.setText(phone);
    }

    /**
     * The view argument is never shown; it is only handed back unchanged through listener.getCode.
     */
    public CodePopup(Activity activity, Context context,  PopupClickListener listener, View view){
        this.activity = activity;
        View parentView = LayoutInflater.from(context).inflate(R.layout.pop_code, null);
        setContentView(parentView);
        this.context = context;

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Touches outside the popup do not close it; the close icon is the built-in way out.
        setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);

        tv_phone = parentView.findViewById(R.id.tv_phone);
        tv_get_code = parentView.findViewById(R.id.tv_get_code);
        tv_submit = parentView.findViewById(R.id.tv_submit);
        et_code = parentView.findViewById(R.id.et_code);
        img_finish = parentView.findViewById(R.id.img_finish);

        tv_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.getCode(view);
            }
        });

        // Runs when TimeButton resets, drawing the same 10 px rounded shape as runTimer but in the
        // theme colour.
        tv_get_code.setResetCallback(new TimeButton.ResetCallback() {
            @Override
            public void reset() {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                drawable.setCornerRadius(10);
                drawable.setColor(context.getResources().getColor(R.color.theme_color));
                tv_get_code.setBackground(drawable);
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input only shows a toast, so submit is never called with an empty string.
                if (TextUtils.isEmpty(et_code.getText())){
                    ToastUtils.s(context, "请输入验证码");
                }else {
                    listener.submit(et_code.getText().toString());
                }
            }
        });

        img_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zDismiss();
            }
        });
    }

    /**
     * Swaps in a grey background before starting the countdown; the reset callback later undoes
     * this.
     */
    public void runTimer(){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setCornerRadius(10);
        drawable.setColor(context.getResources().getColor(R.color.light_gray));
        tv_get_code.setBackground(drawable);
        tv_get_code.runTimer();
    }

    public void clearTimer(){
        tv_get_code.clearTimer();
        // Calls reset directly after clearTimer so the button returns to its ready state at once.
        tv_get_code.reset();
    }

    /**
     * The only method here that sets isDismiss, so dismissal without it does nothing.
     */
    public void zDismiss(){
        isDismiss = true;
        dismiss();
    }

    @Override
    public void dismiss() {
        // Clears the typed code, stops the timer and restores the activity's opacity, so the next
        // show starts fresh.
        if (isDismiss){
            et_code.setText("");
            clearTimer();
            backgroundAlpha(1f);
            super.dismiss();
        }

    }

    public void show(View parent){
        // Clears the flag so that only a later zDismiss can close this showing.
        isDismiss = false;
        backgroundAlpha(0.5f);
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * 添加黑色半透明背景
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    public interface PopupClickListener{
        void getCode(View view);
        void submit(String code);
    }
}
