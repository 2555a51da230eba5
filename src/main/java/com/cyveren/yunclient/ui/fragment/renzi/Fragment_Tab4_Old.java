/*
 * Shows the signed-in user's profile on a tab and routes taps on its rows to other screens or
 * external actions. Each onResume reloads the portrait, the real name and a tip line built from
 * the dname and pname values, then starts a version check whose callback toggles a new-version
 * marker. Fragment_Tab4_Old_ViewBinding fills the view fields before use and sends each bound
 * row's click to bindClick, which picks the action by view id.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mine.Version;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.mine.FeedbackActivity;
import com.cyveren.yunclient.ui.activity.mine.MinePersonnalActivity;
import com.cyveren.yunclient.ui.activity.mine.SettingsActivity;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.ShareUtil;

import io.rong.imkit.widget.AsyncImageView;

import java.util.List;

public class Fragment_Tab4_Old extends BaseFragment {
    AsyncImageView logo;
    TextView name;
    TextView tip;
    TextView mCurrentHost;

    View mRedTipVersion;  //新版本提示

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The arrow marker is hidden only when the stored "admin" flag is true; a missing flag
        // reads as false, so the arrow shows.
        mBaseview.findViewById(R.id.tip_jiantou).setVisibility(AppContext.getPreUtils().getBoolean("admin",false)?View.GONE:View.VISIBLE);
    }

    @Override
    public void onResume() {
        // This runs on every return to the tab, so the profile lines are re-read from the app's
        // user info each time and the update check is repeated.
        super.onResume();
        ImageLoader.displayByUrlWithErrorPortrait(mContext, AppContext.getInstance().getUserInfo().getPic(), logo);
        name.setText(AppContext.getInstance().getUserInfo().getRealname());
        String dname = AppContext.getInstance().getUserInfo().getDname();
        String pname = AppContext.getInstance().getUserInfo().getPname();
        tip.setText(CommonUtil.getDnamePnameTip(dname, pname));
        checkUpdate();
    }

    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.layout_top:
                // When the admin flag is set, the tap on the header does nothing.
                if(!AppContext.getPreUtils().getBoolean("admin",false)) gotoActivity(MinePersonnalActivity.class);
                break;
            case R.id.lineShare:
                ShareUtil.show(mContext, "人事邦-您随身贴心的人资管家", "http://v2.rabbitpre.com/mspa/EBzM7nD");
                break;
            case R.id.line1:
                try {
                    // Opens the app's own store listing by package name; if no installed app
                    // handles the market scheme, startActivity throws ActivityNotFoundException
                    // and a toast is shown instead.
                    Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showToast("您未安装任何应用市场");
                }
                break;
            case R.id.line2:
                gotoActivity(FeedbackActivity.class);
                break;
            case R.id.line4:
                gotoActivity(SettingsActivity.class);
                break;
        }
    }

    public void checkUpdate() {
        // The version code is sent as a decimal string, so 37 becomes "37". The callback runs
        // asynchronously: onSuccess shows the marker without reading the returned list, and
        // onFailure hides it.
        ApiClient.getApis_Mine().checkUpdate("1", AppContext.getInstance().getAppVersionCode() + "")
                .enqueue(new MyCallback<List<Version>>() {
            @Override
            public void onSuccess(List<Version> data, String msg) {
                //有新版本
                mRedTipVersion.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int code, String msg) {
                //无新版本
                mRedTipVersion.setVisibility(View.GONE);
            }
        });
    }


}
