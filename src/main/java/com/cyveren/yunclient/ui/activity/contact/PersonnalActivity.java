/*
 * Shows one person's profile, loaded by the "uid" extra: avatar, name, department and post line,
 * phone numbers and email. From this screen the user can call those numbers or start a chat.
 * initData rejects an empty uid, then getData fetches the profile and updateUi fills the views, so
 * sendmsg and toCall do nothing useful until mUserInfo is set.
 */
package com.cyveren.yunclient.ui.activity.contact;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.UserInfo;
import com.cyveren.yunclient.entity.event.FinishPass;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.SystemUtil;
import com.cyveren.yunclient.widget.RongIM.RongIMUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.AsyncImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 展示用户的电话 邮箱
 */
public class PersonnalActivity extends BaseActivity   {
    private String userId;
    private UserInfo mUserInfo;
    /**
     * Set by callers that open this screen from a private chat; in that case the message button
     * only closes the screen.
     */
    private boolean isPrivataChat;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_personnal);
    }

    @Override
    protected void initData(Bundle state) {
        initTitle("个人信息");
        userId = getIntent().getStringExtra("uid");
        isPrivataChat = getIntent().getBooleanExtra("isPrivataChat", false);
        // An empty or missing uid closes the screen with a toast before any request is made.
        if (TextUtils.isEmpty(userId)) {
            showToast("异常");
            finish();
            return;
        }
        showLoadingDialog();
        getData();
    }

    /**
     * In a private chat this only closes the screen. Otherwise, once the profile has loaded and
     * RongIM has an instance, it starts the private chat with this person, returns RESULT_OK and
     * posts FinishPass(RESULT_OK), which also closes open NewDepartmentActivity screens. Before the
     * profile loads, a tap does nothing.
     */
    public void sendmsg() {
        if (isPrivataChat) {
            finish();
        }else {
            if(RongIM.getInstance() != null && mUserInfo != null){
                RongIMUtil.startPrivateChat(mContext, userId, mUserInfo.getRealname());
                setResult(RESULT_OK);
                EventBus.getDefault().post(new FinishPass(RESULT_OK));
                finish();
            }
        }
    }

    public void getData() {
        // Only the first element of the returned list is used, so the list must be non-empty;
        // failures go to showRequestError.
        ApiClient.getApis_Mine().getUserInfo(userId, AppContext.getInstance().getCid()).enqueue(new MyCallback<List<UserInfo>>() {
            @Override
            public void onSuccess(List<UserInfo> data, String msg) {
                dismissLoadingDialog();
                // Stored before updateUi, which reads every field from it, and before sendmsg and
                // toCall can act.
                mUserInfo = data.get(0);
                updateUi();
                String dname = mUserInfo.getDname();
                String pname = mUserInfo.getPname();
                boolean isDnameInvalid = TextUtils.isEmpty(dname) || "null".equals(dname);
                boolean isPnameInvalid = TextUtils.isEmpty(pname) || "null".equals(pname);
                String subtitle = null;
                if (!isDnameInvalid && !isPnameInvalid) {
                    subtitle = "  "  +dname + " | " + pname;
                } else {
                    if (isDnameInvalid) {
                        dname = "";
                    }
                    if (isPnameInvalid) {
                        pname = "";
                    }
                    if(isDnameInvalid && isPnameInvalid){
                        subtitle = dname + pname;
                    }else {
                        subtitle = "  "  +dname + pname;
                    }

                }
                mUserInfo.getRealname();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }


    /**
     * Needs mUserInfo set and the views bound; the subtitle text comes from
     * CommonUtil.getDnamePnameTip using the department and post names.
     */
    public void updateUi() {
        ImageLoader.displayByUrlWithError(mContext, mUserInfo.getPic(), R.mipmap.icon_morentouxiang, mLogo);
        mName.setText(mUserInfo.getRealname());
        mSubtitle.setText(CommonUtil.getDnamePnameTip(mUserInfo.getDname(), mUserInfo.getPname()));
        mPhone1.setText(mUserInfo.getMobile());
        mPhone2.setText(mUserInfo.getLandline());
        mEmail.setText(mUserInfo.getEmail());
    }


    /**
     * These views are assigned by PersonnalActivity_ViewBinding and set back to null in its
     * unbind.
     */
    AsyncImageView mLogo;
    TextView mPhone1;
    TextView mPhone2;
    TextView mEmail;
    TextView mName;
    TextView mSubtitle;
    Button mSendMsg;

    /**
     * Shared click handler for both phone views. The view with id call1 dials the mobile number,
     * and any other view dials the landline. Nothing happens before the profile loads.
     */
    public void toCall(View v) {
        if (mUserInfo != null) {
            if (v.getId() == R.id.call1) {
                SystemUtil.call(mContext, mUserInfo.getMobile());
            } else {
                SystemUtil.call(mContext, mUserInfo.getLandline());
            }
        }
    }


}
