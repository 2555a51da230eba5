/*
 * Runs a phone-number change that needs an identity check. Tapping btn_code validates the new
 * number, then initCheck opens a sliding-puzzle dialog. Its listener AES-encodes the drag offset
 * and asks the presenter to send an SMS code. The presenter answers with initSendCode, which
 * starts a resend countdown, or with showToast, which marks the puzzle failed. Tapping
 * btn_wancheng checks that all seven inputs are non-empty and calls presenter.changePhone; a
 * successful change ends in logout. blockPuzzleDialog and dragView are set during the puzzle step
 * and read by the presenter callbacks, so those callbacks assume a puzzle has already been shown.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.entity.verify.Point;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.control.IdentityAuthenticationPresenter;
import com.cyveren.yunclient.ui.control.IdentityAuthenticationView;
import com.cyveren.yunclient.util.AESUtil;
import com.cyveren.yunclient.util.AdaptationUtil;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.JpushUtil;
import com.cyveren.yunclient.widget.calendar.Utils;
import com.cyveren.yunclient.widget.verify.BlockPuzzleDialog;
import com.cyveren.yunclient.widget.verify.DragImageView;
import com.qiyukf.unicorn.api.Unicorn;

import io.rong.imkit.RongIM;

/**
 * 身份认证
 */
@ActivityFragmentInject(
        contentViewId = R.layout.ac_identity_authentication)
public class IdentityAuthenticationActivity extends BaseMvpActivity<IdentityAuthenticationPresenter> implements IdentityAuthenticationView {

    /**
     * These view fields are package-private because IdentityAuthenticationActivity_ViewBinding
     * assigns them directly after the layout is inflated.
     */
    Button btn_code;
    EditText et_new_phone;
    EditText et_name;
    EditText et_idCard;
    EditText et_company;
    EditText et_manager;
    EditText et_used_phone;
    EditText et_code;
    private BlockPuzzleDialog blockPuzzleDialog;
    /**
     * The drag widget is handed over by the puzzle listener and kept here so initSendCode and
     * showToast can mark the attempt as ok or failed.
     */
    private DragImageView dragView;
    /**
     * The running resend countdown, cancelled in onDestroy.
     */
    private TimeCount timeCount;
    
    @Override
    protected IdentityAuthenticationPresenter createPresenter() {
        return new IdentityAuthenticationPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("身份认证");
        AdaptationUtil.statuInScreen(this);
        AdaptationUtil.setLightStatusBar(this);
    }

    /**
     * Both buttons reach this method through the binding's debouncing listeners; the view id
     * selects the branch.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code:
                // 发送验证码
                String mobile = et_new_phone.getText().toString().trim();
                // An empty field and a malformed number get separate messages, and neither one
                // opens the puzzle.
                if (TextUtils.isEmpty(mobile)) {
                    showtoast("请先输入新手机号");
                    return;
                }
                if (!CommonUtil.isMobileNo(mobile)) {
                    showtoast("新手机号码格式错误");
                    return;
                }
                initCheck(mobile);
                break;
            case R.id.btn_wancheng:
                String name = et_name.getText().toString().trim();
                String idCard = et_idCard.getText().toString().trim();
                String company = et_company.getText().toString().trim();
                String manager = et_manager.getText().toString().trim();
                String usedPhone = et_used_phone.getText().toString().trim();
                String newPhone = et_new_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                
                // The checks run in display order, so only the first empty field is reported and
                // the request is not sent.
                if (TextUtils.isEmpty(name)) {
                    showtoast("请先输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    showtoast("请先输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(company)) {
                    showtoast("请先输入所在公司名称");
                    return;
                }
                if (TextUtils.isEmpty(manager)) {
                    showtoast("请先输入客户经理姓名");
                    return;
                }
                if (TextUtils.isEmpty(usedPhone)) {
                    showtoast("请先输入旧手机号");
                    return;
                }
                if (TextUtils.isEmpty(newPhone)) {
                    showtoast("请先输入新手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showtoast("请先输入验证码");
                    return;
                }
                // The loading state is cleared in both changePhone and onErrorChangePhone, so
                // either presenter outcome ends it.
                showLoading();
                presenter.changePhone(name, idCard, company, manager, usedPhone, newPhone, code);
                break;
        }
    }

    /**
     * Builds a new dialog on every call and replaces the stored reference that the callbacks later
     * dismiss.
     */
    public void initCheck(String mobile) {
        blockPuzzleDialog = new BlockPuzzleDialog(this);
        blockPuzzleDialog.show();
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            //验证码验证结果
            public void checkCapteCha(double x, String captchaId, String key, DragImageView dragImageView) {
                // The point carries the dragged x and a fixed y of 5. Its JSON is encrypted with
                // the key supplied by the dialog, and the result is the token sent with the
                // captcha id.
                Point point = new Point();
                point.setY(5);
                point.setX(x);
                String pointJson = new Gson().toJson(point);
                String token = AESUtil.encode(pointJson, key);
                dragView = dragImageView;
                //发送短信验证
                presenter.sendCode(mobile, token, captchaId, 12);

            }
        });
    }

    @Override
    public void initSendCode(String result) {
        dragView.ok();
        // The dialog is dismissed, and the countdown starts, 1000 ms after the drag is marked ok.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                blockPuzzleDialog.dismiss();
                // 60 * 1000 + 11 = 60011 ms, so the first tick shows 60011 / 1000 = 60 even if a
                // few milliseconds pass before it.
                timeCount = new IdentityAuthenticationActivity.TimeCount(60 * 1000 + 11, 1000);
                timeCount.start();
            }
        }, 1000);
    }

    @Override
    public void showToast(String code, String showMsg) {
        // Code "1031" closes the puzzle outright. Any other code reloads a fresh captcha in the
        // same dialog so the user can retry.
        if (code.equals("1031")) {
            dragView.fail();
            blockPuzzleDialog.dismiss();
            showtoast(showMsg);
        } else {
            dragView.fail();
            blockPuzzleDialog.loadCaptcha();
            showtoast(showMsg);
        }

    }

    @Override
    public void changePhone(String result) {
        showtoast(result);
        hideLoading();
        logout();
    }

    /**
     * Clears the customer-service, calendar, push and chat sessions and the stored preferences.
     * The flags make LoginActivity start in a new task that replaces this one, so Back cannot
     * return here.
     */
    public void logout() {
        Unicorn.logout();
        Utils.clearData();
        JpushUtil.clear(context);
        RongIM.getInstance().disconnect();
        AppContext.getInstance().setNeedPassForSalary(true);
        AppContext.getPreUtils().clear();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onErrorChangePhone(String errorId, String errorMessage) {
        hideLoading();
        showtoast(errorMessage);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick or onFinish calls from reaching btn_code after the
        // activity is gone.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroy();
    }

    /**
     * This is an inner, non-static class so that it can reach btn_code and isFinishing on the
     * enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // The timer may still tick while the activity is closing, so views are only touched
            // while it is not finishing.
            if (!isFinishing()) {
                btn_code.setText("获取验证码");
                btn_code.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (!isFinishing()) {
                // Integer division drops the remainder; for example, 45300 ms left shows "45s".
                // The button stays disabled until onFinish.
                btn_code.setText(millisUntilFinished / 1000 + "s");
                btn_code.setEnabled(false);
            }
        }
    }
}
