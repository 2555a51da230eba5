/*
 * Drives a phone-based sign-up or password-reset screen, where the "type" extra picks the mode: 4
 * means sign-up and anything else means reset. Four listeners keep the submit button enabled only
 * while phone, code and password are filled and the checkbox is ticked. Asking for a code first
 * validates the phone. In sign-up mode the presenter checks the user, and its success callback
 * opens the slider captcha; reset mode opens the captcha directly. The encrypted slider result
 * goes to the presenter, and initSendCode or showToast handle the outcome through the shared
 * blockPuzzleDialog and dragView fields before a 60-second countdown locks the code button.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import butterknife.BindView;
import butterknife.OnClick;

@ActivityFragmentInject(
	contentViewId = R.layout.activity_regist
)
public class RegisterActivity extends BaseMvpActivity<RegistPresenter> implements RegistView {

	@BindView(R.id.et_phone)
	EditText mEtPhone;
	@BindView(R.id.btn_code)
	Button mBtnCode;
	@BindView(R.id.et_code)
	EditText mEtCode;
	@BindView(R.id.et_pass)
	EditText mEtPass;
	@BindView(R.id.btn_regist)
	Button mBtnRegist;
	@BindView(R.id.tv_remind)
	TextView mTvRemind;
	@BindView(R.id.check_b)
	CheckBox check_b;

	private int type;  //4注册  5忘记密码
	private int check; //1 预填当前账号手机号
	/**
	 * A new dialog is created on each initCheck call, so initSendCode and showToast always dismiss
	 * or reload the latest one.
	 */
	private BlockPuzzleDialog blockPuzzleDialog;
	/**
	 * Assigned only when the captcha reports a result, just before sendCode is called, so the
	 * presenter callbacks can mark the slider as passed or failed.
	 */
	private DragImageView dragView;

	@Override
	protected RegistPresenter createPresenter() {
		return new RegistPresenter(this);
	}

	@Override
	public void initView() {
		super.initView();
		StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
		// A missing extra gives 0, which takes the reset branch everywhere, because only the value
		// 4 selects sign-up.
		type = getIntent().getIntExtra("type", 0);
		check = getIntent().getIntExtra("check", 0);

		// Each of the four watchers applies the same enable rule, because any field or the
		// checkbox may be the last one completed. This watcher trims the new text; the phone and
		// code watchers test their new text untrimmed.
		mEtPass.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				if (!TextUtils.isEmpty(charSequence.toString().trim()) && !TextUtils.isEmpty(mEtCode.getText().toString().trim()) && !TextUtils.isEmpty(mEtPhone.getText().toString().trim()) && check_b.isChecked()) {
					mBtnRegist.setEnabled(true);
				} else {
					mBtnRegist.setEnabled(false);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

		mEtPhone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				if (!TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(mEtCode.getText().toString().trim()) && !TextUtils.isEmpty(mEtPass.getText().toString().trim()) && check_b.isChecked()) {
					mBtnRegist.setEnabled(true);
				} else {
					mBtnRegist.setEnabled(false);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

		mEtCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				if (!TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(mEtPhone.getText().toString().trim()) && !TextUtils.isEmpty(mEtPass.getText().toString().trim()) && check_b.isChecked()) {
					mBtnRegist.setEnabled(true);
				} else {
					mBtnRegist.setEnabled(false);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

		// Uses the new checked state b rather than reading check_b, so unticking disables the
		// button immediately.
		check_b.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if (!TextUtils.isEmpty(mEtCode.getText().toString().trim()) && !TextUtils.isEmpty(mEtPhone.getText().toString().trim()) && !TextUtils.isEmpty(mEtPass.getText().toString().trim()) && b) {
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
			// The phone is prefilled and locked only in reset mode. In sign-up mode the check
			// extra is ignored.
			if (check == 1) {
				mEtPhone.setText(AppContext.getInstance().getPhone());
				mEtPhone.setEnabled(false);
			}
		}

	}

	/**
	 * One Bundle is built per click but filled only by the two agreement links, which open
	 * AgreementActivity with a title and a url.
	 */
	@OnClick({R.id.btn_code, R.id.btn_regist, R.id.tv_yhxy, R.id.tv_sqtk})
	public void OnClick(View v) {
		Bundle bundle = new Bundle();
		switch (v.getId()) {
			case R.id.tv_yhxy:
				bundle.putString("title", "用户协议");
				bundle.putString("url", "https://www.company.example/conceal/user.html");
				startActivity(AgreementActivity.class, bundle);
				break;
			case R.id.tv_sqtk:
				bundle.putString("title", "隐私说明");
				bundle.putString("url", "https://www.company.example/conceal/");
				startActivity(AgreementActivity.class, bundle);
				break;
			case R.id.btn_code:
				String phone_code = mEtPhone.getText().toString().trim();
				if (TextUtils.isEmpty(phone_code)) {
					showtoast("请先输入手机号");
					return;
				}

				if (!CommonUtil.isMobileNo(phone_code)) {
					showtoast("手机号码格式错误");
					return;
				}

				// Sign-up asks the presenter to check the user first, and the captcha opens from
				// initCheckUser only when that succeeds. Reset opens the captcha at once.
				if (type == 4) {
					presenter.getCheckUser(phone_code);
				} else {
					initCheck(phone_code);
				}
				break;
			case R.id.btn_regist:
				String phone = mEtPhone.getText().toString().trim();
				String pass = mEtPass.getText().toString().trim();
				String code = mEtCode.getText().toString().trim();

				if (TextUtils.isEmpty(phone)) {
					showtoast("请先输入手机号");
					return;
				}

				if (!CommonUtil.isMobileNo(phone)) {
					showtoast("手机号码格式错误");
					return;
				}
				// The password and code are not checked here. The click relies on the button being
				// enabled only while both are non-blank.
				if (type == 4) {
					presenter.userRegist(phone, pass, code);
				} else {
					presenter.updatePassword(phone, pass, code);
				}
				break;
		}
	}

	/**
	 * The phone validated at click time is captured as s, so the code is requested for that number
	 * even if the field is edited while the dialog is open.
	 */
	public void initCheck(String s) {
		blockPuzzleDialog = new BlockPuzzleDialog(this);
		blockPuzzleDialog.show();
		blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
			@Override
			public void checkCapteCha(double proportionX, String token, String pointJson, DragImageView dragImageView) {
				// Builds the point from the slider proportion with Y fixed at 5, serialises it
				// with Gson, and encrypts it with AESUtil using pointJson as the second argument.
				Point point = new Point();
				point.setY(5);
				point.setX(proportionX);
				Gson gson = new Gson();
				String jsonStr = gson.toJson(point);
				String aes = AESUtil.encode(jsonStr, pointJson);
				dragView = dragImageView;
				// Passes type through, so the same request serves both sign-up and reset.
				presenter.sendCode(s, aes, token, type);
			}
		});
	}

	@Override
	public void initSendCode(String s) {
		dragView.ok();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				blockPuzzleDialog.dismiss();
				new TimeCount(60011, 1000).start();
			}
		}, 1000);
	}

	@Override
	public void showToast(String code, String msg) {
		// For code "1031" the slider fails and the dialog closes, and the message is shown only in
		// mode 5. Any other code keeps the dialog open, loads a new puzzle and always shows the
		// message.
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
	public void initCheckUser(String s) {
		mTvRemind.setVisibility(View.GONE);
		initCheck(mEtPhone.getText().toString().trim());
	}

	@Override
	public void onErrorCheckUser(String code, String msg) {
		mTvRemind.setVisibility(View.VISIBLE);
	}

	@Override
	public void onSuccessPassword(String b) {
		showtoast(b);
		finish();
	}

	@Override
	public void onErrorPassword(String code, String msg) {
		showtoast(msg);
	}

	@Override
	public void onSuccessRegist(String s) {
		showtoast(s);
		finish();
	}

	@Override
	public void onErrorRegist(String code, String msg) {
		showtoast(msg);
	}


	/**
	 * Inner class, so it can reach mBtnCode, type and isFinishing(). Both callbacks skip view
	 * updates once the activity is finishing.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {//计时完毕时触发
			if (!isFinishing()) {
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
			if (!isFinishing()) {
				// Integer division truncates, so 59999 ms left shows "59s".
				mBtnCode.setText(millisUntilFinished / 1000 + "s");
				mBtnCode.setEnabled(false);
			}
		}
	}
}
