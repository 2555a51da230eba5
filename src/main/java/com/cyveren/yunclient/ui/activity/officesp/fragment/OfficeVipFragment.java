/*
 * Shows a membership page with the current user's avatar and real name, a list of membership
 * explanations, and a hotline number that the user can dial. initData binds the views, scrolls to
 * the name row once layout is done, and starts two independent requests for user info and the
 * hotline. The hotline result is kept in rsbphone plus a failure flag, and showVipCard reads both
 * to dial, retry or report that the number is still loading.
 */
package com.cyveren.yunclient.ui.activity.officesp.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.UserInfo;
import com.cyveren.yunclient.entity.mine.ServiceTel;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.officesp.activity.EnterpriseVipActivity;
import com.cyveren.yunclient.ui.activity.officesp.shopping.adapter.VipIllustrateAdapter;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Vip会员
 */

public class OfficeVipFragment extends BaseFragment {

    private CircleImageView mCIVImage;
    private TextView mTvNickname;
    private TextView mTvVipPhone;
    private RecyclerView mRvVipIllustrate;
    private ScrollView mSView;
    private RelativeLayout mRlVipName;

    /**
     * Empty until the hotline request returns a number; showVipCard treats empty as not yet
     * available.
     */
    private String rsbphone = "";
    /**
     * Set when the hotline request fails or returns a null body; cleared when a tap retries the
     * request.
     */
    private boolean mVipCardFailed;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_office_vip;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        mCIVImage = mBaseview.findViewById(R.id.civ_name);
        mTvNickname = mBaseview.findViewById(R.id.tv_nickname);
        mTvVipPhone = mBaseview.findViewById(R.id.tv_vip_phone);
        // A tap on the card either dials the hotline or reports that it is still loading.
        mBaseview.findViewById(R.id.tv_vip_card).setOnClickListener(v -> showVipCard());

        mSView = mBaseview.findViewById(R.id.sv_layout);
        mRlVipName = mBaseview.findViewById(R.id.rl_vip_name);
        // Posted so the scroll runs after layout; before layout getTop() of the name row would
        // still be 0.
        mSView.post(() -> mSView.scrollTo(0, mRlVipName.getTop()));

        mRvVipIllustrate = mBaseview.findViewById(R.id.rv_vip_illustrate);
        mRvVipIllustrate.setLayoutManager(new LinearLayoutManager(mContext));
        // The explanation rows come from the static list EnterpriseVipActivity.getVipList(), not
        // from the network.
        VipIllustrateAdapter adapter = new VipIllustrateAdapter(mContext, EnterpriseVipActivity.getVipList());
        mRvVipIllustrate.setAdapter(adapter);

        initUser();
        initVipCard();
    }

    /**
     * 获取会员卡热线
     */
    private void initVipCard() {
        Call<ServiceTel> call = ApiClient.getApis_Mine().getServiceCall();
        call.enqueue(new Callback<ServiceTel>() {
            @Override
            public void onResponse(Call<ServiceTel> call, Response<ServiceTel> response) {
                // A null body counts as a failure so the next tap on the card can retry.
                if (response.body() == null) {
                    mVipCardFailed = true;
                    return;
                }
                rsbphone = response.body().getData().getUnity();

                // The number is shown on screen and kept in rsbphone for dialing.
                mTvVipPhone.setText("专属客服电话: " + rsbphone);
            }

            @Override
            public void onFailure(Call<ServiceTel> call, Throwable t) {
                mVipCardFailed = true;
            }
        });
    }


    private void initUser() {
        ApiClient.getApis_Mine().getUserInfo(getUid(), AppContext.getInstance().getCid()).enqueue(new MyCallback<List<UserInfo>>() {
            @Override
            public void onSuccess(List<UserInfo> data, String message) {
                // Only the first user in the returned list is shown.
                UserInfo info = data.get(0);
                ImageLoader.displayByUrlWhile4(mContext, info.getPic(), mCIVImage);
                mTvNickname.setText(info.getRealname());
            }

            @Override
            public void onFailure(int code, String error) {

            }
        });
    }


    private void showVipCard() {
        // An empty number means the hotline request has not finished, so the user is told it is
        // still loading; after a failed request a tap sends it again.
        if (rsbphone.equals("") && rsbphone.length() == 0) {
            if (mVipCardFailed) {
                mVipCardFailed = false;
                initVipCard();
            }
            ToastUtils.s(mContext, "正在获取号码中...");
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + rsbphone));
        startActivity(dialIntent);
    }
}
