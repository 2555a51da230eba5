/*
 * Drives one screen that either registers an account or resets a password from a phone number, an
 * SMS code and a new password, picking the path from the "type" intent extra (4 registers, any
 * other value resets). Four listeners keep the submit button enabled only while all three fields
 * hold non-blank text and the checkbox is ticked. Requesting a code may first check the user
 * through the presenter, then opens a slider-puzzle dialog whose result is encoded and sent with
 * the phone to presenter.sendCode. The presenter reports back through the RegistView callbacks,
 * which update the puzzle, start a countdown on the code button, or show a message and finish. The
 * binding class fills the view fields and routes clicks to OnClick.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.entity.verify.Point;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.control.RegistPresenter;
import com.cyveren.yunclient.ui.control.RegistView;
import com.cyveren.yunclient.util.AESUtil;
import com.cyveren.yunclient.util.AdaptationUtil;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;
import com.cyveren.yunclient.widget.verify.BlockPuzzleDialog;
import com.cyveren.yunclient.widget.verify.DragImageView;

/**
 *  描述：密码修改
 */
@ActivityFragmentInject(
        contentViewId = R.layout.activity_modify_password
)
public class ModifyPasswordActivity extends BaseMvpActivity<RegistPresenter> implements RegistView {
    /**
     * Package-visible rather than private so the binding class can assign these views; check_b's
     * checked state is one of the four conditions for enabling mBtnRegist.
     */
    CheckBox          check_b;
    EditText          mEtPhone;
    EditText          mEtCode;
    Button            mBtnCode;
    EditText          mEtPass;
    Button            mBtnRegist;
    TextView          mTvRemind;
    ImageView         img_off_on;
    /**
     * True while the password is shown as plain text; only isShowPassword flips it, and starting
     * at false makes the first tap reveal the text.
     */
    private           boolean   isHide = false;
    //type:操作：4：注册，5找回密码,check=1:为验证过身份可更改
    private int type;
    /**
     * Defaults to 0 when the extra is missing; only a value of 1 on the non-register path
     * pre-fills and locks the phone field.
     */
    private int check;

    /**
     * Set when the puzzle reports a drag, so initSendCode and showToast can mark that same puzzle
     * as passed or failed.
     */
    private DragImageView dragView;
    /**
     * Replaced with a fresh dialog on every initCheck call; the callbacks below dismiss or reload
     * whichever one is current.
     */
    private BlockPuzzleDialog blockPuzzleDialog;


    @Override
    protected RegistPresenter createPresenter() {
        // Passing this activity as the RegistView lets the presenter deliver results through the
        // init/on callbacks below.
        return new RegistPresenter(this);
    }


    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        AdaptationUtil.statuInScreen(this);
        AdaptationUtil.setLightStatusBar(this);
        // A missing extra gives 0, which falls into the reset path: title "找回密码" and
        // updatePassword on submit.
        type = getIntent().getIntExtra("type", 0);
        check = getIntent().getIntExtra("check", 0);
        // Each field listener re-checks the same rule using its own new text s plus the other two
        // fields; e.g. with phone and code filled and the box ticked, typing "a" enables the
        // button, while typing only spaces trims to empty and disables it.
        mEtPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(mEtCode
                        .getText()
                        .toString()
                        .trim()) && !TextUtils.isEmpty(mEtPhone
                        .getText()
                        .toString()
                        .trim()) && check_b.isChecked()) {
                    mBtnRegist.setEnabled(true);
                } else {
                    mBtnRegist.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //手机号
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(mEtCode
                        .getText()
                        .toString()
                        .trim()) && !TextUtils.isEmpty(mEtPass
                        .getText()
                        .toString()
                        .trim()) && check_b.isChecked()) {
                    mBtnRegist.setEnabled(true);
                } else {
                    mBtnRegist.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //验证码
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(mEtPhone
                        .getText()
                        .toString()
                        .trim()) && !TextUtils.isEmpty(mEtPass
                        .getText()
                        .toString()
                        .trim()) && check_b.isChecked()) {
                    mBtnRegist.setEnabled(true);
                } else {
                    mBtnRegist.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //协议
        check_b.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the isChecked argument rather than check_b.isChecked(), so the rule sees
                // the state that is just being set.
                if (!TextUtils.isEmpty(mEtCode
                        .getText()
                        .toString()
                        .trim()) && !TextUtils.isEmpty(mEtPhone
                        .getText()
                        .toString()
                        .trim()) && !TextUtils.isEmpty(mEtPass
                        .getText()
                        .toString()
                        .trim()) && isChecked) {
                    mBtnRegist.setEnabled(true);
                } else {
                    mBtnRegist.setEnabled(false);
                }
            }
        });
        if (type == 4) {
            initTitle("注册");
        } else {
            initTitle("找回密码");
            if (check == 1) {
                // Disabling the field keeps the pre-filled number from AppContext fixed, so the
                // code and the update go to that number.
                mEtPhone.setText(AppContext.getInstance().getPhone());
                mEtPhone.setEnabled(false);
            }
        }
    }


    /**
     * Single click handler the binding class attaches to six views; the bundle is filled only by
     * the two agreement cases.
     */
    public void OnClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.img_off_on:
                isShowPassword();
                break;
            //获取验证码
            case R.id.btn_code:
                //手机号
                String phone = mEtPhone.getText().toString().trim();
                // Emptiness is tested before format, so a blank field gets the "enter phone"
                // message rather than the format error.
                if (TextUtils.isEmpty(phone)) {
                    showtoast("请先输入手机号");
                    return;
                }
                if (!CommonUtil.isMobileNo(phone)) {
                    showtoast("手机号码格式错误");
                    return;
                }
                // For registration the presenter first checks the user and initCheckUser opens the
                // puzzle afterwards; other types open the puzzle at once.
                if (type == 4) {
                    presenter.getCheckUser(phone);
                } else {
                    initCheck(phone);
                }
                break;
            //授权同意
            case R.id.tv_sqtk:
                // Both agreement entries open AgreementActivity with a title and a url extra.
                bundle.putString("title", "隐私说明");
                bundle.putString("url", "https://www.company.example/conceal/");
                startActivity(AgreementActivity.class, bundle);
                break;
            case R.id.tv_yhxy:
                bundle.putString("title", "用户协议");
                bundle.putString("url", "https://www.company.example/conceal/user.html");
                startActivity(AgreementActivity.class, bundle);
                break;
            case R.id.btn_regist:
                String phone1 = mEtPhone.getText().toString().trim();
                String pass = mEtPass.getText().toString().trim();
                String code = mEtCode.getText().toString().trim();
                // Only the phone is validated here; the password and code are non-blank only
                // because the button stays disabled otherwise.
                if (TextUtils.isEmpty(phone1)) {
                    showtoast("请先输入手机号");
                    return;
                }
                if (!CommonUtil.isMobileNo(phone1)) {
                    showtoast("手机号码格式错误");
                    return;
                }
                if (type == 4) {
                    presenter.userRegist(phone1, pass, code);
                } else {
                    presenter.updatePassword(phone1, pass, code);
                }
                break;
            case R.id.tv_accept_message:
                startActivity(IdentityAuthenticationActivity.class);
                break;
        }
    }


    /**
     * Swaps between plain and masked display of the password field and changes the eye icon to
     * match the new state.
     */
    private void isShowPassword() {
        if (!isHide) {
            img_off_on.setImageResource(R.mipmap.password_show_icon);
            HideReturnsTransformationMethod hideReturnsTransformationMethod = HideReturnsTransformationMethod.getInstance();
            mEtPass.setTransformationMethod(hideReturnsTransformationMethod);
            isHide = true;
        } else {
            img_off_on.setImageResource(R.mipmap.password_miss_icon);
            PasswordTransformationMethod passwordTransformationMethod = PasswordTransformationMethod.getInstance();
            mEtPass.setTransformationMethod(passwordTransformationMethod);
            isHide = false;
        }
        // Places the cursor after the last character, e.g. index 6 for a six-character password,
        // after the display mode changes.
        int index = mEtPass.getText().toString().length();
        mEtPass.setSelection(index);
    }

    //验证码
    public void initCheck(final String mobile) {
        blockPuzzleDialog=new BlockPuzzleDialog(this);
        blockPuzzleDialog.show();
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void checkCapteCha(double x, String mFirstPointData, String mSecondPointData, DragImageView dragImageView) {
                Point point = new Point();
                point.setY(5.0);
                point.setX(x);
                String json = new Gson().toJson(point);
                String pointJson = AESUtil.encode(json, mSecondPointData);
                dragView=dragImageView;
                presenter.sendCode(mobile,pointJson,mFirstPointData,type);
            }
        });
    }


    //获取验证码成功
    @Override
    public void initSendCode(String msg) {
        // The puzzle shows success at once; the Handler, made on the calling thread's looper,
        // waits 1000 ms before closing the dialog.
        dragView.ok();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                blockPuzzleDialog.dismiss();
                // The first tick, with about 60011 ms left, shows "60s" because the integer
                // division drops the remaining 11 ms.
                new TimeCount(60011, 1000).start();//参数依次为总时长,和计时的时间间隔
            }
        }, 1000);
    }

    @Override
    public void showToast(String code, String msg) {
        // For code "1031" the dialog closes and the message appears only when type is 5; any other
        // code keeps the dialog open, loads a new puzzle and always shows the message.
        if (code.equals("1031")){
            dragView.fail();
            blockPuzzleDialog.dismiss();
            //忘记密码
            if (type==5){
                showtoast(msg);
            }
        }else{
            dragView.fail();
            blockPuzzleDialog.loadCaptcha();
            showtoast(msg);
        }
    }

    @Override
    public void initCheckUser(String msg) {
        // A passing user check hides the reminder and opens the puzzle with the phone as currently
        // typed.
        mTvRemind.setVisibility(View.GONE);
        initCheck(mEtPhone.getText().toString().trim());
    }

    @Override
    public void onErrorCheckUser(String code, String msg) {
        // A failed check only shows the reminder text, so no puzzle opens and no code is
        // requested.
        mTvRemind.setVisibility(View.VISIBLE);
    }

    /**
     * Success on either submit path shows the message and closes the screen; the error callbacks
     * only show the message, leaving the entries for another try.
     */
    @Override
    public void onSuccessPassword(String msg) {
        showtoast(msg);
        finish();
    }

    @Override
    public void onErrorPassword(String code, String msg) {
        showtoast(msg);
    }

    @Override
    public void onSuccessRegist(String msg) {
        showtoast(msg);
        finish();
    }

    @Override
    public void onErrorRegist(String code, String msg) {
        showtoast(msg);
    }


    /*定义一个倒计时的内部类*/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {//计时完毕时触发
            // Once the activity is finishing, ticks and the finish callback leave the button
            // alone, though the timer itself keeps running.
            if (isFinishing()) {
            } else {
                // The restored label depends on the screen path, matching the title chosen in
                // initView.
                if (type == 4) {
                    mBtnCode.setText("获取验证码");
                } else {
                    mBtnCode.setText("重新获取");
                }
                mBtnCode.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (isFinishing()) {
            } else {
                // Shows whole seconds left and keeps the button disabled so no new code can be
                // requested during the countdown.
                mBtnCode.setText(millisUntilFinished / 1000 + "s");
                mBtnCode.setEnabled(false);
            }

        }
    }
}
