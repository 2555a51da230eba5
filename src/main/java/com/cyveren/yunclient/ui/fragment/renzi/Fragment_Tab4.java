/*
 * Builds an account tab: a banner carousel, the user's name, portrait and VIP labels, two
 * balances, pending-order counters with red badges, a four-column shortcut grid, and rows that
 * open other activities, web pages inside AgreementActivity, or support-call dialogs. ButterKnife
 * binds the views in onCreateView and releases them in onDestroyView. A callback that arrives late
 * can therefore find the bound fields cleared, which is why several callbacks null-check a view
 * first. initData builds the fixed parts: the banner adapter, the shortcut grid, the job web links
 * and the update check. onResume shows cached user data and then starts fresh requests for
 * profile, quota, card balance, pending orders and banners. setBanner writes into the loop adapter
 * created by initBanner, so that adapter must exist before any banner response is handled.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.UserInfo;
import com.cyveren.yunclient.entity.mall.NeedDo;
import com.cyveren.yunclient.entity.mall.QuotaBean;
import com.cyveren.yunclient.entity.mall.SuyingCardBean;
import com.cyveren.yunclient.entity.mine.BannerBean;
import com.cyveren.yunclient.entity.mine.ComServiceTel;
import com.cyveren.yunclient.entity.mine.ServiceTel;
import com.cyveren.yunclient.entity.mine.Version;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.mall.mine.AddressActivity;
import com.cyveren.yunclient.ui.activity.mall.order.OrderActivity;
import com.cyveren.yunclient.ui.activity.mall.order.ShouhouActivity;
import com.cyveren.yunclient.ui.activity.mine.AgreementActivity;
import com.cyveren.yunclient.ui.activity.mine.FeedbackActivity;
import com.cyveren.yunclient.ui.activity.mine.InvoiceActivity;
import com.cyveren.yunclient.ui.activity.mine.InvoiceInfoActivity;
import com.cyveren.yunclient.ui.activity.mine.MinePersonnalActivity;
import com.cyveren.yunclient.ui.activity.mine.OpenPingAnBankActivity;
import com.cyveren.yunclient.ui.activity.mine.SettingsActivity;
import com.cyveren.yunclient.ui.activity.mine.WalletCenterActivity;
import com.cyveren.yunclient.ui.activity.officesp.activity.EnterpriseVipActivity;
import com.cyveren.yunclient.ui.activity.officesp.adapter.DefaultAdapter;
import com.cyveren.yunclient.ui.activity.renzi.shiwu.MessageActivity;
import com.cyveren.yunclient.ui.adapter.UtilsAdapter;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.ui.mall_new.FulidouActivity;
import com.cyveren.yunclient.ui.mall_new.MainSuyingCard;
import com.cyveren.yunclient.ui.view.mall.CallDialog;
import com.cyveren.yunclient.ui.view.mall.CallPersonalDialog;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.StringUtils;
import com.cyveren.yunclient.widget.ClickLimit;
import com.cyveren.yunclient.widget.NoScrollRecyclerView;

import io.rong.imkit.widget.AsyncImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses mContext, mBaseview, gotoActivity, showToast, dismissLoadingDialog, getUid and
 * getVipStatus, which are inherited from BaseFragment.
 */
public class Fragment_Tab4 extends BaseFragment {
    private static final String TAG = Fragment_Tab4.class.getSimpleName();
    @BindView(R.id.rollview)
    RollPagerView rollview;
    Unbinder unbinder;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.suyingcardmoney)
    TextView suyingcardmoney;
    @BindView(R.id.fulidoumoney)
    TextView fulidoumoney;
    @BindView(R.id.mTab1_Redtip)
    TextView mTab1Redtip;
    @BindView(R.id.tab1)
    RelativeLayout tab1;
    @BindView(R.id.mTab2_Redtip)
    TextView mTab2Redtip;
    @BindView(R.id.tab2)
    RelativeLayout tab2;
    @BindView(R.id.mTab3_Redtip)
    TextView mTab3Redtip;
    @BindView(R.id.tab3)
    RelativeLayout tab3;
    @BindView(R.id.mTab4_Redtip)
    TextView mTab4Redtip;
    @BindView(R.id.tab4)
    RelativeLayout tab4;
    @BindView(R.id.wallet)
    RelativeLayout wallet;
    @BindView(R.id.sphone)
    RelativeLayout sphone;
    @BindView(R.id.logo)
    AsyncImageView logo;
    @BindView(R.id.mPay_Layout)
    LinearLayout mPayLayout;
    @BindView(R.id.mDelivery_Layout)
    LinearLayout mDeliveryLayout;
    @BindView(R.id.mEvaluate_Layout)
    LinearLayout mEvaluateLayout;
    @BindView(R.id.mAfter_Layout)
    LinearLayout mAfterLayout;
    @BindView(R.id.ns_recyclerView)
    NoScrollRecyclerView mNsRecyclerView;
    @BindView(R.id.mTv_comvip)
    TextView mTvComvip;
    /**
     * Used as an update marker: checkUpdate shows it when the server returns at least one Version
     * entry and hides it otherwise.
     */
    @BindView(R.id.setting_salary)
    ImageView setting_salary;
    @BindView(R.id.mTv_comvip_time)
    TextView mTvComvipTime;
    @BindView(R.id.rl_signup)
    RelativeLayout rl_signup;
    @BindView(R.id.rl_curriculum)
    RelativeLayout rl_curriculum;
    /**
     * Created only by initBanner. setBanner dereferences it, so banner data must not arrive before
     * initBanner has run.
     */
    private TestLoopAdapter mLoopAdapter;
    private UtilsAdapter adapter;
    /**
     * Phone number read from preferences in initData and appended as the phone query parameter of
     * every job web page URL. If no number was saved, the URL simply ends in phone= with nothing
     * after it.
     */
    private String mobile = "";

    /**
     * Attaches the looping adapter to the pager. The adapter starts with an empty image array, so
     * no slides show until setBanner supplies URLs.
     */
    private void initBanner() {
        mLoopAdapter = new TestLoopAdapter(rollview);
        rollview.setAdapter(mLoopAdapter);
    }

    /**
     * Turns each banner's pic into a loadable URL, keeping list order, then hands the array to the
     * adapter, which redraws. An empty list gives an empty array and no slides. Null or empty
     * pics, and values already starting with http, are copied through unchanged.
     */
    public void setBanner(List<BannerBean> datas) {
        String[] imgarr = new String[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            String pic = datas.get(i).getPic();
            // relative paths are completed with the image server host
            if (!TextUtils.isEmpty(pic) && !pic.startsWith("http")) {
                // Example: /M00/ab.jpg gets only the host prefix, while ab.jpg gets the host plus
                // the serverimages folder.
                if (pic.startsWith("/M00")) {
                    pic = "http://img.cloudmall.example" + pic;
                } else {
                    pic = "http://img.cloudmall.example/serverimages/" + pic;
                }
            }
            imgarr[i] = pic;
        }
        mLoopAdapter.setImgs(imgarr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_tab4;
    }

    /**
     * Sets up the parts of the screen that don't depend on each resume: row visibility, the VIP
     * link, the update check, the banner adapter, the shortcut grid and the two job page rows.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The support-phone row is hidden when the stored user_type is 3. Because 3 is also the
        // default, the row is hidden as well when no user_type was ever saved.
        if (AppContext.getPreUtils().getInt("user_type", 3) == 3) {
            sphone.setVisibility(View.GONE);
        }
        // The VIP block is found on the root view directly rather than through a bound field, and
        // it always opens EnterpriseVipActivity.
        mBaseview.findViewById(R.id.ll_vip_layout)
                .setOnClickListener(v -> EnterpriseVipActivity.start(mContext));
        checkUpdate();
        initBanner();
        initUtils();
        // The number is read before the listeners are set, and the lambdas read this field again
        // at click time.
        mobile = AppContext.getPreUtils().getString("mobile", "");
        rl_curriculum.setOnClickListener(v -> {
            // ClickLimit.isOnClick decides whether this tap goes ahead; when it returns false the
            // tap is dropped. Grid items 1, 2, 3, 5, 6, 7 and 8 use the same gate.
            if (!ClickLimit.isOnClick()) {
                return;
            }
            // The page is shown inside AgreementActivity, which receives its title and address
            // under the bundle keys title and url. The sign-up row and grid items 7 and 8 follow
            // the same pattern with other page paths.
            String url = "https://h5.jobportal.example/HaoGongZhuangH5/#/pages/createResume/index?phone=" + mobile;
            Bundle bundle = new Bundle();
            bundle.putString("title", "我的简历");
            bundle.putString("url", url);
            gotoActivity(AgreementActivity.class, bundle);
        });
        rl_signup.setOnClickListener(v -> {
            if (!ClickLimit.isOnClick()) {
                return;
            }
            String url = "https://h5.jobportal.example/HaoGongZhuangH5/#/pages/myApply/index?phone=" + mobile;
            Bundle bundle = new Bundle();
            bundle.putString("title", "我的报名");
            bundle.putString("url", url);
            gotoActivity(AgreementActivity.class, bundle);
        });
    }

    /**
     * Fills a four-column grid with the shortcut codes 1, 3, 4 and 7. The click switch also
     * handles codes 2, 5, 6 and 8, but this method does not add them to the list.
     */
    private void initUtils() {
        mNsRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new UtilsAdapter(mContext);
        mNsRecyclerView.setAdapter(adapter);
        List<String> mInfos = new ArrayList<>();
        mInfos.add("1");
        mInfos.add("3");
        mInfos.add("4");
        mInfos.add("7");
        adapter.setmInfos(mInfos);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data, int viewType) {
                // The item data is the code string itself, so the switch compares text. A code
                // that matches no case does nothing.
                String type = (String) data;
                switch (type) {
                    case "1"://钱包
                        if (!ClickLimit.isOnClick()) {
                            return;
                        }
                        gotoActivity(WalletCenterActivity.class);
                        return;
                    case "2"://地址
                        if (!ClickLimit.isOnClick()) {
                            return;
                        }
                        gotoActivity(AddressActivity.class);
                        return;
                    case "3"://消息
                        if (!ClickLimit.isOnClick()) {
                            return;
                        }
                        gotoActivity(MessageActivity.class);
                        return;
                    case "4"://客服电话
                        // This shortcut is not gated by ClickLimit, so each tap sends a new
                        // request. The dialog opens only after a non-null body arrives, and a
                        // failed request is ignored without any message.
                        ApiClient.getApis_Mine().getServiceCall().enqueue(new Callback<ServiceTel>() {
                            @Override
                            public void onResponse(Call<ServiceTel> call, Response<ServiceTel> response) {
                                if (response.body() == null) {
                                    return;
                                }
                                // The dialog receives the mall, unity and rsb fields of the
                                // response data, in that order.
                                CallDialog dialog = new CallDialog(mContext, response.body().getData().getMall(), response.body().getData().getUnity(), response.body().getData().getRsb());
                                dialog.show();
                            }

                            @Override
                            public void onFailure(Call<ServiceTel> call, Throwable t) {

                            }
                        });
                        return;
                    case "5"://办理发票
                        if (!ClickLimit.isOnClick()) {
                            return;
                        }
                        gotoActivity(InvoiceActivity.class);
                        return;
                    case "6"://发票信息
                        if (!ClickLimit.isOnClick()) {
                            return;
                        }
                        gotoActivity(InvoiceInfoActivity.class);
                        return;
                    case "7"://岗位收藏
                        if (!ClickLimit.isOnClick()) {
                            return;
                        }
                        String url2 = "https://h5.jobportal.example/HaoGongZhuangH5/#/pages/myCollection/index?phone=" + mobile;
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("title", "岗位收藏");
                        bundle2.putString("url", url2);
                        gotoActivity(AgreementActivity.class, bundle2);
                        return;
                    case "8"://好工赚
                        if (!ClickLimit.isOnClick()) {
                            return;
                        }
                        String url = "https://h5.jobportal.example/HaoGongZhuangH5/#/pages/index/index?phone=" + mobile;
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "好工赚");
                        bundle.putString("url", url);
                        gotoActivity(AgreementActivity.class, bundle);
                        return;
                }
            }
        });

    }

    /**
     * Sends the literal "1" together with the installed version code turned into text; for
     * example, 57 becomes "57". A non-empty result shows setting_salary, a null or empty result
     * hides it, and a failure leaves it as it was.
     */
    public void checkUpdate() {
        ApiClient.getApis_Mine().checkUpdate("1", AppContext.getInstance().getAppVersionCode() + "").enqueue(new MyCallback<List<Version>>() {
            @Override
            public void onSuccess(List<Version> data, String msg) {
                // This field is null once the view has been unbound, so a response that lands
                // after onDestroyView is dropped here.
                if (setting_salary == null) {
                    return;
                }
                if (data != null && data.size() > 0) {
                    setting_salary.setVisibility(View.VISIBLE);
                } else {
                    setting_salary.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {

            }
        });
    }

    /**
     * Runs on every return to the tab. It first shows the cached portrait and real name, then
     * starts five independent requests whose callbacks fill the screen in whatever order they
     * finish. The order-tab listeners are set again on each resume, replacing the earlier ones.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: " + AppContext.getInstance().getUserInfo().getPic());
        ImageLoader.displayByUrlWithErrorPortrait(mContext, AppContext.getInstance().getUserInfo().getPic(), logo);
        // Requests the profile for the current uid and company id. Only the first entry of the
        // returned list is read.
        ApiClient.getApis_Mine().getUserInfo(getUid(), AppContext.getInstance().getCid()).enqueue(new MyCallback<List<UserInfo>>() {
            @Override
            public void onSuccess(List<UserInfo> data, String msg) {
                // The loading dialog is also dismissed by a successful banner response, so
                // whichever of the two arrives first closes it.
                dismissLoadingDialog();
                UserInfo userInfo = data.get(0);
                if (tip != null && userInfo != null) {
                    // A missing dname or pname is passed as an empty string, so the helper never
                    // receives null. If the helper returns null or empty, the tip keeps its
                    // previous text.
                    String dnamePnameTip = CommonUtil.getDnamePnameTip(TextUtils.isEmpty(userInfo.getDname()) ? "" : userInfo.getDname(), TextUtils.isEmpty(userInfo.getPname()) ? "" : userInfo.getPname());
                    if (!StringUtils.isNullOrEmpty(dnamePnameTip)) {
                        tip.setText(dnamePnameTip);
                    }
                    // Both VIP labels follow getVipStatus() and are shown only when it equals "1".
                    // The expiry text is set either way, as the end time followed by a fixed
                    // suffix.
                    mTvComvip.setVisibility(getVipStatus().equals("1") ? View.VISIBLE : View.GONE);
                    mTvComvipTime.setVisibility(getVipStatus().equals("1") ? View.VISIBLE : View.GONE);
                    mTvComvipTime.setText(userInfo.getVip_end_time() + "到期");
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
            }
        });

        // The name comes from the cached UserInfo, not from the profile response above, so it
        // reflects whatever was stored before this resume.
        name.setText(AppContext.getInstance().getUserInfo().getRealname());
        ApiClient.getApis_Mall().user_quota(getUid()).enqueue(new Callback<QuotaBean>() {
            @Override
            public void onResponse(Call<QuotaBean> call, Response<QuotaBean> response) {
                // Any exception while reading the body or setting the text becomes a toast instead
                // of propagating out of the callback.
                try {
                    if (response.body() != null) {
                        // The quota is taken from the response's message field, not from a data
                        // object, and shown unchanged when non-empty.
                        String quota = response.body().getMessage();
                        if (!TextUtils.isEmpty(quota)) {
                            fulidoumoney.setText(quota);
                        }
                    }
                } catch (Exception e) {
                    showToast("服务器繁忙请稍后再试");
                }
            }

            @Override
            public void onFailure(Call<QuotaBean> call, Throwable t) {

            }
        });
        ApiClient.getApis_Mall().userInfo(AppContext.getInstance().getUserId_2()).enqueue(new Callback<SuyingCardBean>() {
            @Override
            public void onResponse(Call<SuyingCardBean> call, Response<SuyingCardBean> response) {
                // The whole body is serialized to JSON only so it can be written to the debug log.
                String s = JSON.toJSONString(response.body());
                Log.d(TAG, "refreshUiwithoutPop: " + s);
                // The balance is shown only while the view is still bound and both body and data
                // exist. An empty balance leaves the previous text in place.
                if (suyingcardmoney != null && response.body() != null && response.body().getData() != null) {
                    if (!TextUtils.isEmpty(response.body().getData().getBalance()) && !"".equals(response.body().getData().getBalance())) {
                        suyingcardmoney.setText(response.body().getData().getBalance());
                    }
                }
            }

            @Override
            public void onFailure(Call<SuyingCardBean> call, Throwable t) {

            }
        });

        // The first three order tabs open OrderActivity with page values 1, 3 and 4; the fourth
        // tab opens ShouhouActivity directly.
        tab1.setOnClickListener(v -> gotoOrder(1));
        tab2.setOnClickListener(v -> gotoOrder(3));
        tab3.setOnClickListener(v -> gotoOrder(4));
        tab4.setOnClickListener(v -> gotoActivity(ShouhouActivity.class));
        // Pending-order counts arrive as strings and drive both the visibility of each order group
        // and its badge text.
        ApiClient.getApis_Mall()
                .orderNeedDo(getUid())
                .enqueue(new MyCallback<NeedDo>() {
                    @Override
                    public void onSuccess(NeedDo nd, String msg) {
                        // Only mPayLayout is null-checked. The other layouts and badges are bound
                        // and unbound together with it by ButterKnife.
                        if (mPayLayout != null && nd != null) {
                            // Each group is visible when its count parses above zero. For example,
                            // needpay "0" hides mPayLayout and "3" shows it.
                            mPayLayout.setVisibility(Integer.parseInt(nd.getNeedpay()) > 0 ? View.VISIBLE : View.GONE);
                            mDeliveryLayout.setVisibility(Integer.parseInt(nd.getReceipt()) > 0 ? View.VISIBLE : View.GONE);
                            mEvaluateLayout.setVisibility(Integer.parseInt(nd.getEvaluate()) > 0 ? View.VISIBLE : View.GONE);
                            mAfterLayout.setVisibility(Integer.parseInt(nd.getReturnX()) > 0 ? View.VISIBLE : View.GONE);

                            // Badges are capped at two digits: a count of 120 shows 99+, while 42
                            // shows 42. The other three badges apply the same cap.
                            if (Integer.parseInt(nd.getNeedpay()) > 99 || "".equals(nd.getNeedpay())) {
                                mTab1Redtip.setText("99+");
                            } else {
                                mTab1Redtip.setText(nd.getNeedpay());
                            }

                            if (Integer.parseInt(nd.getReceipt()) > 99) {
                                mTab2Redtip.setText("99+");
                            } else {
                                mTab2Redtip.setText(nd.getReceipt());
                            }

                            if (Integer.parseInt(nd.getEvaluate()) > 99) {
                                mTab3Redtip.setText("99+");
                            } else {
                                mTab3Redtip.setText(nd.getEvaluate());
                            }

                            if (Integer.parseInt(nd.getReturnX()) > 99) {
                                mTab4Redtip.setText("99+");
                            } else {
                                mTab4Redtip.setText(nd.getReturnX());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {

                    }
                });
        // Only a body with code 200 updates the slides and dismisses the loading dialog. Any other
        // code, or a network failure, shows a toast, and a null body does nothing.
        ApiClient.getApis_Mall().getBanner().enqueue(new Callback<BaseResponse<List<BannerBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<BannerBean>>> call, Response<BaseResponse<List<BannerBean>>> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        setBanner(response.body().getData());
                        dismissLoadingDialog();
                    } else {
                        showToast("请求失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<BannerBean>>> call, Throwable t) {
                showToast("请求失败");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding runs after the base class has torn down its part. Callbacks still pending
     * afterwards see the bound fields as null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A single handler for all the rows listed in the annotation, dispatched on view id. Unlike
     * the grid items and job rows, none of these paths go through ClickLimit.
     */
    @OnClick(value = {R.id.fphone, R.id.message, R.id.sphone, R.id.setting,
            R.id.adress, R.id.fankui, R.id.good, R.id.wallet,
            R.id.fulidou, R.id.layout_top, R.id.suyingcard})
    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.fphone:
                // Same request and dialog as grid shortcut 4: the dialog opens only when a body
                // arrives, and failures are ignored.
                ApiClient.getApis_Mine().getServiceCall().enqueue(new Callback<ServiceTel>() {
                    @Override
                    public void onResponse(Call<ServiceTel> call, Response<ServiceTel> response) {
                        if (response.body() == null) {
                            return;
                        }
                        CallDialog dialog = new CallDialog(mContext, response.body().getData().getMall(), response.body().getData().getUnity(), response.body().getData().getRsb());
                        dialog.show();
                    }

                    @Override
                    public void onFailure(Call<ServiceTel> call, Throwable t) {

                    }
                });
                break;
            case R.id.wallet:
                gotoActivity(WalletCenterActivity.class);
                break;
            case R.id.message:
                gotoActivity(MessageActivity.class);
                break;
            case R.id.sphone:
                // Looks up the company contact for the current cid and opens a dialog with the
                // first entry's mobile and name. A null body, null data or an empty list shows
                // nothing.
                ApiClient.getApis_Mine().comServiceTel(AppContext.getInstance().getCid()).enqueue(new Callback<ComServiceTel>() {
                    @Override
                    public void onResponse(Call<ComServiceTel> call, Response<ComServiceTel> response) {
                        if (response.body() == null || response.body().getData() == null || response.body().getData().isEmpty()) {
                            return;
                        }
                        CallPersonalDialog dialog = new CallPersonalDialog(mContext, response.body().getData().get(0).getMobile(), response.body().getData().get(0).getName());
                        dialog.show();
                    }

                    @Override
                    public void onFailure(Call<ComServiceTel> call, Throwable t) {

                    }
                });

                break;
            case R.id.setting:
                gotoActivity(SettingsActivity.class);
                break;
            case R.id.adress:
                gotoActivity(AddressActivity.class);
                break;
            case R.id.fankui:
                gotoActivity(FeedbackActivity.class);
                break;
            case R.id.good:
                try {
                    // Opens this app's store page through a market: URI built from the package
                    // name. A device with no app that handles it raises ActivityNotFoundException,
                    // which is caught here to show a toast.
                    Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showToast("您未安装任何应用市场");
                }

                break;
            case R.id.suyingcard:
                gotoActivity(MainSuyingCard.class);
                break;
            case R.id.fulidou:
                // Any exception thrown while starting FulidouActivity is turned into a toast
                // instead of crashing the click.
                try {
                    gotoActivity(FulidouActivity.class);
                } catch (Exception e) {
                    showToast("服务器繁忙请稍后再试");
                }
                break;
            case R.id.layout_top:
                // The personal info page opens only when the admin preference is false or absent.
                // For admin users the header tap has no effect.
                if (!AppContext.getPreUtils().getBoolean("admin", false)) {
                    gotoActivity(MinePersonnalActivity.class);
                }
                break;
        }
    }


    /**
     * Supplies one ImageView per banner URL to the looping pager. imgs starts empty, so the slide
     * count is 0 until setBanner delivers data. setImgs keeps the given array itself and tells the
     * pager to rebuild.
     */
    private class TestLoopAdapter extends LoopPagerAdapter {
        String[] imgs = new String[0];

        public TestLoopAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        public void setImgs(String[] datas) {
            imgs = datas;
            notifyDataSetChanged();
        }

        @Override
        public View getView(ViewGroup container, final int position) {
            Log.i("RollViewPager", "getView:" + imgs[position]);

            ImageView view = new ImageView(container.getContext());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoActivity(OpenPingAnBankActivity.class);
                    {
                        Log.i("RollViewPager", "onClick");
                    }
                }
            });
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(mContext)
                    .load(imgs[position])
                    .into(view);
            return view;
        }


        @Override
        public int getRealCount() {
            return imgs.length;
        }
    }
    /**
     * Opens OrderActivity with the given value under the int key page. The order tabs pass 1, 3 or
     * 4.
     */
    public void gotoOrder(int page) {
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        gotoActivity(OrderActivity.class, bundle);
    }
}
