/*
 * Drives both registration (type 4) and password reset (any other type) for a phone number, using
 * RegistPresenter for requests and its RegistView callbacks for results. Requesting a code checks
 * the phone. In register mode it first asks the presenter to check the user. It then opens a
 * slider puzzle whose encrypted result goes with the code request. A successful send closes the
 * puzzle after one second and starts a 60-second countdown on the code button. The submit button
 * sends phone, password and code to registration or password update, depending on type.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;
import com.cyveren.yunclient.widget.verify.BlockPuzzleDialog;
import com.cyveren.yunclient.widget.verify.DragImageView;

@ActivityFragmentInject(contentViewId = R.layout.activity_regist)
public class RegistActivity extends BaseMvpActivity<RegistPresenter> implements RegistView {

    /**
     * 4 selects registration. Any other value selects password reset, and showToast also treats 5
     * specially.
     */
    private int type;
    /**
     * In reset mode, 1 fills the phone field from AppContext and locks it.
     */
    private int check;
    EditText mEtPhone;
    EditText mEtPass;
    EditText mEtCode;
    Button mBtnCode;
    Button mBtnRegist;
    TextView mTvRemind;
    /**
     * blockPuzzleDialog and dragView are null until initCheck and a puzzle attempt set them.
     * initSendCode and showToast use both, so they rely on a puzzle having run first.
     */
    private BlockPuzzleDialog blockPuzzleDialog;
    private DragImageView dragView;

    @Override
    protected RegistPresenter createPresenter() {
        return new RegistPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        type = getIntent().getIntExtra("type", 0);
        check = getIntent().getIntExtra("check", 0);
        // Each watcher enables the register button only when all three fields are non-empty. The
        // other two fields are tested after trimming. The field being edited is tested raw, so
        // spaces alone count as filled there, except the password, which is trimmed too.
        mEtPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(mEtCode.getText().toString().trim()) && !TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    mBtnRegist.setEnabled(true);
                } else {
                    mBtnRegist.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(mEtCode.getText().toString().trim()) && !TextUtils.isEmpty(mEtPass.getText().toString().trim())) {
                    mBtnRegist.setEnabled(true);
                } else {
                    mBtnRegist.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(mEtPhone.getText().toString().trim()) && !TextUtils.isEmpty(mEtPass.getText().toString().trim())) {
                    mBtnRegist.setEnabled(true);
                } else {
                    mBtnRegist.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (type == 4) {
            initTitle("注册");
        } else {
            initTitle("找回密码");
            // The locked phone field cannot be edited, but OnClick still checks its contents the
            // same way.
            if (check == 1) {
                mEtPhone.setText(AppContext.getInstance().getPhone());
                mEtPhone.setEnabled(false);
            }
        }
    }

    /**
     * The register branch checks only the phone here. Password and code are guarded only by the
     * watchers, which keep the button disabled while either is blank after trimming.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                String phone = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showtoast("请先输入手机号");
                    return;
                }
                if (!CommonUtil.isMobileNo(phone)) {
                    showtoast("手机号码格式错误");
                    return;
                }
                // Registration waits for initCheckUser before the puzzle opens, while reset opens
                // it at once.
                if (type == 4) {
                    presenter.getCheckUser(phone);
                } else {
                    initCheck(phone);
                }
                break;
            case R.id.btn_regist:
                String phone2 = mEtPhone.getText().toString().trim();
                // The password is trimmed before sending, so " abc " goes out as "abc".
                String miMa = mEtPass.getText().toString().trim();
                String yzm = mEtCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone2)) {
                    showtoast("请先输入手机号");
                    return;
                }
                if (!CommonUtil.isMobileNo(phone2)) {
                    showtoast("手机号码格式错误");
                    return;
                }
                if (type == 4) {
                    presenter.userRegist(phone2, miMa, yzm);
                } else {
                    presenter.updatePassword(phone2, miMa, yzm);
                }

                break;
        }
    }

    /**
     * Each call builds and shows a new dialog and replaces the stored one, so later callbacks act
     * on the latest puzzle.
     */
    public void initCheck(final String mobile) {
        blockPuzzleDialog = new BlockPuzzleDialog(this);
        blockPuzzleDialog.show();
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void checkCapteCha(double xpoint, String captController, String senKey, DragImageView dragImageView) {
                Point point = new Point();
                // The point sent has y fixed at 5 and x from the drag. It is serialized with Gson
                // and encrypted with the key that came with the puzzle.
                point.setY(5);
                point.setX(xpoint);
                String mi = AESUtil.encode(new Gson().toJson(point), senKey);
                // The drag view is kept so the presenter callbacks can mark this attempt as passed
                // or failed.
                dragView = dragImageView;
                presenter.sendCode(mobile, mi, captController, type);
            }
        });
    }

    /**
     * Counts down on the code button. Both callbacks skip view updates once the activity is
     * finishing.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (isFinishing()) {
                //activity is finishing or finished
            } else {
                if (type == 4) {
                    // The button label after the countdown differs by mode.
                    mBtnCode.setText("获取验证码");
                } else {
                    mBtnCode.setText("重新获取");
                }
                mBtnCode.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (isFinishing()) {
                //activity is finishing or finished
            } else {
                // Integer division gives whole seconds, so 59 500 ms shows "59s".
                mBtnCode.setText(millisUntilFinished / 1000 + "s");
                mBtnCode.setEnabled(false);
            }
        }
    }

    @Override
    public void initSendCode(String msg) {
        // The drag view shows success first. After a one-second delay the dialog closes and the
        // countdown starts. Starting at 60 011 ms keeps a first tick arriving a few ms later at
        // "60s" instead of "59s".
        dragView.ok();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                blockPuzzleDialog.dismiss();
                new TimeCount(60 * 1000 + 11, 1000).start();
            }
        }, 1000);
    }

    @Override
    public void showToast(String code, String msg) {
        // Code "1031" closes the puzzle instead of loading a new one, and shows the message only
        // when type is 5. Any other code keeps the dialog open with a fresh puzzle and always
        // shows the message.
        if (code.equals("1031")) {
            dragView.fail();
            blockPuzzleDialog.dismiss();
            if (type == 5) {
                showtoast(msg);
            }
        } else {
            dragView.fail();
            blockPuzzleDialog.loadCaptcha();
            showtoast(msg);
        }
    }

    @Override
    public void initCheckUser(String msg) {
        // The phone is read again from the field, which is the trimmed value that passed the
        // checks in OnClick unless it was edited since.
        mTvRemind.setVisibility(View.GONE);
        initCheck(mEtPhone.getText().toString().trim());
    }

    @Override
    public void onErrorCheckUser(String code, String msg) {
        // The check failed, so only the notice is shown and no puzzle opens.
        mTvRemind.setVisibility(View.VISIBLE);
    }

    /**
     * Both success callbacks show the message and close the screen.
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
}
