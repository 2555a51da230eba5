/*
 * Shows the enterprise membership page with the user's avatar and name, a fixed list of membership
 * benefits and a service phone number that can be dialed. initData binds the views, fills the
 * benefit list from getVipList and starts two requests: initUser for the profile and initVipCard
 * for the phone number, which it stores in rsbphone. showVipCard reads rsbphone: while it is empty
 * it repeats the request, and otherwise it opens the dialer. The title's right button opens the
 * purchase record screen.
 */
package com.cyveren.yunclient.ui.activity.officesp.activity;

import android.content.Context;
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
import com.cyveren.yunclient.ui.activity.officesp.shopping.Bean.VipBean;
import com.cyveren.yunclient.ui.activity.officesp.shopping.adapter.VipIllustrateAdapter;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterpriseVipActivity extends BaseActivity {

    private CircleImageView mCIVImage;//头像
    private TextView mTvNickname;//昵称
    private RecyclerView mRvVipIllustrate;//会员权益说明
    private ScrollView mSView;
    private RelativeLayout mRlVipName;
    private TextView mTvVipPhone;
    /**
     * Stays empty until initVipCard succeeds. showVipCard uses that emptiness to decide between
     * retrying and dialing.
     */
    private String rsbphone = "";
    public static void start(Context context) {
        Intent intent = new Intent(context,EnterpriseVipActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_enterprise_vip);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("企业会员", "购买记录");
        mCIVImage = (CircleImageView) findViewById(R.id.civ_name);
        mTvNickname = (TextView) findViewById(R.id.tv_nickname);
        mTvVipPhone = (TextView) findViewById(R.id.tv_vip_phone);
        findViewById(R.id.tv_vip_card).setOnClickListener(view -> showVipCard());
        mSView=(ScrollView) findViewById(R.id.sv_layout);
        mRlVipName = (RelativeLayout) findViewById(R.id.rl_vip_name);
        // post delays the scroll until after layout, because getTop() is still 0 before the views
        // are measured and placed.
        mSView.post(() -> mSView.scrollTo(0, mRlVipName.getTop()));
        mRvVipIllustrate = (RecyclerView) findViewById(R.id.rv_vip_illustrate);
        mRvVipIllustrate.setLayoutManager(new LinearLayoutManager(mContext));
        VipIllustrateAdapter adapter = new VipIllustrateAdapter(mContext,getVipList());
        mRvVipIllustrate.setAdapter(adapter);
        initUser();

        initVipCard();

    }

    private void initVipCard() {
        ApiClient.getApis_Mine().getServiceCall().enqueue(new Callback<ServiceTel>() {
            @Override
            public void onResponse(Call<ServiceTel> call, Response<ServiceTel> response) {
                // With no body, rsbphone stays empty, so the next tap on the phone entry fetches
                // the number again.
                if (response.body() == null) {
                    ToastUtils.s(mContext, "获取客服电话失败");
                    return;
                }
                // The getUnity value is both the dialed number and the shown label.
                rsbphone = response.body().getData().getUnity();
                mTvVipPhone.setText("专属客服电话: " + rsbphone);

            }

            @Override
            public void onFailure(Call<ServiceTel> call, Throwable t) {
                ToastUtils.s(mContext, "获取客服电话失败");
            }
        });
    }

    private void initUser() {
        ApiClient.getApis_Mine().getUserInfo(getUid(),
                AppContext.getInstance().getCid()).enqueue(new MyCallback<List<UserInfo>>() {
            @Override
            public void onSuccess(List<UserInfo> data, String message) {
                // Only the first UserInfo in the returned list is shown. On failure the avatar and
                // name keep their layout defaults.
                UserInfo userInfo = data.get(0);
                ImageLoader.displayByUrlWhile4(mContext, userInfo.getPic(), mCIVImage);
                mTvNickname.setText(userInfo.getRealname());
            }
            @Override
            public void onFailure(int errCode, String msg) {

            }
        });
    }

    //拨打电话
    private void showVipCard() {
        // The condition holds only when rsbphone is empty. The user is told the number is still
        // loading, and the request is sent again.
        if (rsbphone.equals("") && rsbphone.length() == 0) {
            ToastUtils.s(mContext, "正在获取号码中...");
            initVipCard();
        } else {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + rsbphone);
            intent.setData(data);
            startActivity(intent);
        }
    }


    /**
     * 购买记录
     */
    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        // Opens the purchase record screen after the base class has handled the right-button
        // press.
        gotoActivity(VipPurchaseRecordActivity.class);
    }

    /**
     * Builds a new fixed list of five benefits on each call. Every entry gets index 1 and differs
     * only by title and text. It is static, so it works without an activity instance.
     */
    public static List<VipBean> getVipList() {
        List<VipBean> list = new ArrayList<>();
        VipBean vipBean = new VipBean();
        vipBean.setIndex(1);
        vipBean.setTitle("权益一");
        vipBean.setIllustrate("赠送价值568元的郑工嘉宾酒2瓶");
        list.add(vipBean);
        VipBean vipBean2 = new VipBean();
        vipBean2.setIndex(1);
        vipBean2.setTitle("权益二");
        vipBean2.setIllustrate("享受云采优选办公商品平价采购（按年采购总额5万元，10%利润空间，即省去5000元）");
        list.add(vipBean2);
        VipBean vipBean3 = new VipBean();
        vipBean3.setIndex(1);
        vipBean3.setTitle("权益三");
        vipBean3.setIllustrate("云采“数智通”全功能免费使用（正常对外年费9998元/年）");
        list.add(vipBean3);
        VipBean vipBean4 = new VipBean();
        vipBean4.setIndex(1);
        vipBean4.setTitle("权益四");
        vipBean4.setIllustrate("云采专业团队提供免费用工法律咨询");
        list.add(vipBean4);
        VipBean vipBean5 = new VipBean();
        vipBean5.setIndex(1);
        vipBean5.setTitle("权益五");
        vipBean5.setIllustrate("推荐3个会员，可返还398会员费");
        list.add(vipBean5);
        return list;
    }
}
