/*
 * Signs a user in with phone number and password once the agreement box is ticked, and shows a
 * three-page banner with matching indicator dots. initData restores the agreement choice from
 * preferences and enables the login button only when it is ticked. login validates input and calls
 * the login API. A user with several companies then goes to ChooseCompany with the credentials;
 * otherwise the session is stored in preferences and AppContext and MainActivity opens. Link taps
 * go through bindClick to the password, register and agreement screens.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.LoginInfo;
import com.cyveren.yunclient.entity.UserInfo;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.PreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录：手机号和密码，同意协议后才能登录
 */
public class LoginActivity extends BaseActivity {
    CheckBox check_b;
    EditText username;
    EditText password;
    TextView forgetPass;
    Button login;
    RollPagerView mRollview;
    ImageView mTip1;
    ImageView mTip2;
    ImageView mTip3;
    LinearLayout mActivityLogin;
    TextView mTvRemind;

    /**
     * One drawable per banner page; its length sets the page count, and setPrimaryItem expects
     * exactly three pages to match the three dots.
     */
    private int[] banners = {R.mipmap.login_banner1, R.mipmap.login_banner2, R.mipmap.login_banner3};
    private PreferenceUtil mPreferenceUtil;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A phone number passed by the caller pre-fills the user name, so only the password is
        // left to type.
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            username.setText(phone);
        }
        mRollview.setAdapter(new BannerAdapter());
        // The listener is attached before the saved state is restored, so restoring a true value
        // also enables the button.
        check_b.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getPreUtils().put("privacy", isChecked);
                login.setEnabled(isChecked);
            }
        });
        // For example, with privacy saved as true and the box starting unchecked, setChecked(true)
        // changes the box, fires the listener and enables login; with false nothing changes and no
        // listener fires.
        check_b.setChecked(getPreUtils().getBoolean("privacy", false));
        // Covers the case where setChecked fired no listener, so the button still matches the box.
        login.setEnabled(check_b.isChecked());
    }

    @Override
    public PreferenceUtil getPreUtils() {
        // Every call returns one PreferenceUtil bound to the private file pref_search, created on
        // first use.
        if (mPreferenceUtil == null) {
            mPreferenceUtil = new PreferenceUtil(this, "pref_search", Context.MODE_PRIVATE);
        }
        return mPreferenceUtil;
    }

    /**
     * Dispatches the link views by id. Ids not listed do nothing, and the bundle stays empty
     * unless a case fills it.
     */
    public void bindClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // The forgot-password link passes type 5 to ModifyPasswordActivity, while register()
            // passes type 4 to the same screen.
            case R.id.forgetPass:
                bundle.putInt("type", 5);
                gotoActivity(ModifyPasswordActivity.class, bundle);
                break;
            case R.id.toRegist:
                register();
                break;
            // Both agreement links open AgreementActivity with a title and page address in the
            // bundle.
            case R.id.tv_sqtk:
                bundle.putString("title", "隐私说明");
                bundle.putString("url", "https://www.company.example/conceal/");
                gotoActivity(AgreementActivity.class, bundle);
                break;
            case R.id.tv_yhxy:
                bundle.putString("title", "用户协议");
                bundle.putString("url", "https://www.company.example/conceal/user.html");
                gotoActivity(AgreementActivity.class, bundle);
                break;
        }
    }

    public void register() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 4);
        gotoActivity(ModifyPasswordActivity.class, bundle);
    }

    /**
     * Checks phone then password, in that order, so an empty phone is reported first; both are
     * trimmed before the check and before sending.
     */
    public void login() {
        final String phone = username.getText().toString().trim();
        final String pass = password.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请先输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            showToast("请先输入密码");
            return;
        }
        // onResponse dismisses this dialog first, before any outcome is handled.
        showLoadingDialog();
        ApiClient2.getApis_Renzi().new_login(phone, pass, 0).enqueue(new Callback<LoginInfo>() {
            @Override
            public void onResponse(Call<LoginInfo> call, Response<LoginInfo> response) {
                dismissLoadingDialog();
                LoginInfo info = response.body();
                if (info == null) {
                    showRequestError(StatusCode.ERROR_SERVER, "");
                    return;
                }
                // Any code other than 200 shows the server's message and keeps the user on this
                // screen.
                if (info.getCode() != 200) {
                    showToast(info.getMsg());
                    return;
                }
                String token = info.getData().getToken();
                UserInfo userInfo = info.getData().getUser_info();
                // With more than one company, nothing is stored here. ChooseCompany receives uid,
                // password, phone, token and isfirstlogin set to true. With a count of one or
                // less, the session is stored at once.
                if (info.getData().getCorporate_num() > 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", userInfo.getUid());
                    bundle.putString("pass", pass);
                    bundle.putString("phone", phone);
                    bundle.putString("token1", token);
                    bundle.putBoolean("isfirstlogin", true);
                    gotoActivity(ChooseCompany.class, bundle);
                } else {
                    AppContext.getPreUtils().put("pass", pass);
                    AppContext.getPreUtils().put("comname", userInfo.getCorporate_name());
                    AppContext.getPreUtils().put("token1", token);
                    AppContext.getPreUtils().put("user_type", userInfo.getUser_type());
                    AppContext.getInstance().setUserId(userInfo.getUid());
                    AppContext.getInstance().setEId(userInfo.getEid());
                    AppContext.getInstance().setPhone(phone);
                    AppContext.getInstance().setCid(userInfo.getCid());
                    AppContext.getInstance().setDid(userInfo.getDid());
                    AppContext.getInstance().setToken(userInfo.getImtoken());
                    // isAdmin is stored as a boolean, true only when it equals 1.
                    AppContext.getPreUtils().put("admin", userInfo.getIsAdmin() == 1);
                    AppContext.getInstance().setSalaryPwd(userInfo.getXzcxpwd());
                    AppContext.getInstance().setUserInfo(userInfo);
                    gotoActivity(MainActivity.class);
                }
                // Runs after both success branches, so this screen leaves the back stack once the
                // next one is opened.
                finish();
            }

            @Override
            public void onFailure(Call<LoginInfo> call, Throwable t) {
                showRequestError(StatusCode.ERROR_SERVER, "");
            }
        });
    }

    private class BannerAdapter extends StaticPagerAdapter {

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setImageResource(banners[position]);
            return view;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            mTip1.setSelected(position == 0);
            mTip2.setSelected(position == 1);
            mTip3.setSelected(position == 2);
        }

        @Override
        public int getCount() {
            return banners.length;
        }
    }
}
