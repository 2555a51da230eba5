/*
 * Home screen of the HR client. initData builds the banner carousel, then sends four independent
 * Retrofit requests: user-type check, popup ad, role check and menu authority. Their replies set
 * layout visibility or fill the fields role and findMenuBean, which later clicks read. Every
 * onResume reloads the banner data, badge counts, company title and the service contact. Most go*
 * shortcuts refuse to open their screen until a company id is stored. The conference button checks
 * for an update; accepting it downloads an APK through FileDownloader, whose progress callback
 * leads to downloadSuccess and then intallApk.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.github.codesniper.poplayer.PopLayerView;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.event.EventBean;
import com.cyveren.yunclient.base.event.RespCode;
import com.cyveren.yunclient.config.Constant;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.CountNewBean;
import com.cyveren.yunclient.entity.FindMenuBean;
import com.cyveren.yunclient.entity.LiveVersion;
import com.cyveren.yunclient.entity.Renzi;
import com.cyveren.yunclient.entity.VerifyBean;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.mall.Adv;
import com.cyveren.yunclient.entity.mall.AdvInfo;
import com.cyveren.yunclient.entity.manager.Role;
import com.cyveren.yunclient.entity.mine.ComServiceTel;
import com.cyveren.yunclient.entity.renzi.CheckUesrType;
import com.cyveren.yunclient.entity.renzi.Count;
import com.cyveren.yunclient.entity.renzi.HomeRz;
import com.cyveren.yunclient.entity.renzi.InvokeSuccessDetail;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.http.callback.MyCallback2;
import com.cyveren.yunclient.ui.activity.contact.DepartmentActivity;
import com.cyveren.yunclient.ui.activity.mine.ChooseCompany;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.activity.others.PersonalInfoImproveActivity;
import com.cyveren.yunclient.ui.activity.others.WebActivity;
import com.cyveren.yunclient.ui.activity.renzi.AnnouncementActivity;
import com.cyveren.yunclient.ui.activity.renzi.checkin.CheckInActivity;
import com.cyveren.yunclient.ui.activity.renzi.eAgreement.MyAgreementActivity;
import com.cyveren.yunclient.ui.activity.renzi.eAgreement.RealAuthenticationActivity;
import com.cyveren.yunclient.ui.activity.renzi.gonggao.CompanyRulesActivity;
import com.cyveren.yunclient.ui.activity.renzi.gonggao.NewGonggaoActivity;
import com.cyveren.yunclient.ui.activity.renzi.manage.CostDetailActivity;
import com.cyveren.yunclient.ui.activity.renzi.manage.DataReportActivity;
import com.cyveren.yunclient.ui.activity.renzi.manage.MainPersonnelDetialActivity;
import com.cyveren.yunclient.ui.activity.renzi.notification.NotificationActivity;
import com.cyveren.yunclient.ui.activity.renzi.personnel_statistics.RosterActivity;
import com.cyveren.yunclient.ui.activity.renzi.salary.SalaryPassInputActivity;
import com.cyveren.yunclient.ui.activity.renzi.salary.SalaryPassSetActivity;
import com.cyveren.yunclient.ui.activity.renzi.salary.SalaryResultActivity;
import com.cyveren.yunclient.ui.activity.renzi.schedule.ScheduleActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.DatqActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.DiaoGangActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.GjjtqActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.JieKuanShenPiListActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.NewYuYueActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.QingjiaJiabanMainActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.SbzzActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ShenPi2Activity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ZhuanZhengActivity;
import com.cyveren.yunclient.ui.activity.renzi.shiwu.GongjijinActivity;
import com.cyveren.yunclient.ui.activity.renzi.shiwu.MyVacationActivity;
import com.cyveren.yunclient.ui.activity.renzi.shiwu.PersonalTaxActivity;
import com.cyveren.yunclient.ui.activity.renzi.shiwu.SheBaoActivity;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.ui.live.activity.VideoConferenceActivity;
import com.cyveren.yunclient.ui.mall_new.AdvActivity;
import com.cyveren.yunclient.ui.mall_new.NullAdvActivity;
import com.cyveren.yunclient.ui.permission.PermissionReq;
import com.cyveren.yunclient.ui.permission.PermissionResult;
import com.cyveren.yunclient.ui.permission.Permissions;
import com.cyveren.yunclient.ui.serice.DownloadListener;
import com.cyveren.yunclient.ui.serice.FileDownloader;
import com.cyveren.yunclient.ui.verification.ui.activity.SubmitExpenseTypeActivity;
import com.cyveren.yunclient.ui.verification.utils.DateTimeClick;
import com.cyveren.yunclient.ui.verification.utils.DateTimeUtils;
import com.cyveren.yunclient.ui.view.mall.AdvDialog;
import com.cyveren.yunclient.ui.view.renzi.RegisterCompanyDialog;
import com.cyveren.yunclient.util.ActForResultCallback;
import com.cyveren.yunclient.util.ActResultRequest;
import com.cyveren.yunclient.util.InstallUtils;
import com.cyveren.yunclient.util.MNUpdateApkFileProvider;
import com.cyveren.yunclient.util.MNUtils;
import com.cyveren.yunclient.util.SystemUtil;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.util.Utils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//人事邦，首页-new
public class Fragment_New_Main_Activity extends BaseFragment implements DownloadListener {
    /**
     * Shown only when the role returned by checkRole has isZb() true, otherwise hidden.
     */
    @BindView(R.id.layout_video)
    LinearLayout mLayoutVideo;
    @BindView(R.id.scan)
    ImageView scan;
    /**
     * Its item click listener is replaced on every onResume and indexes into data, the same list
     * getDatanocid turns into the adapter's images, so page positions and banner entries line up.
     */
    @BindView(R.id.roll)
    RollPagerView mRollview;
    //会话消息角标
    @BindView(R.id.redTip)
    TextView redTip;
    /**
     * This row and viewKefu are hidden when no company id is stored; otherwise they are shown and
     * filled from the first comServiceTel entry.
     */
    @BindView(R.id.item_kefu)
    RelativeLayout itemKefu;
    @BindView(R.id.view_kf)
    LinearLayout viewKefu;
    @BindView(R.id.kf_name)
    TextView kfName;
    @BindView(R.id.kf_phone)
    TextView kfPhone;
    @BindView(R.id.kf_head)
    CircleImageView kfHead;
    @BindView(R.id.kf_call)
    TextView kfCall;
    /**
     * Filled by the getData callback with the count object for the current eid.
     */
    Count mCounr;


    @BindView(R.id.title)
    TextView title;


    /**
     * Made visible only when check_user_type returns more than one company, which is also the only
     * case where tapping the title opens the company chooser.
     */
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    /**
     * Set in onResume's check_user_type callback; it is true when exactly one company comes back
     * and stays null until that first reply.
     */
    Boolean isSingleCompany;

    Unbinder unbinder;
    /**
     * File name part of the last update URL, taken after its final '/'; for example
     * ".../files/app.apk" gives "app.apk". downloadSuccess joins it to the cache download folder
     * to find the APK.
     */
    String tempStr;
    // 工资条
    RelativeLayout gongzitiao;
    /**
     * Created by initBanner. getDatanocid later pushes the normalized image URLs into it.
     */
    private TestLoopAdapter mLoopAdapter;

    /**
     * Latest result of checkRole; it is written only when that request succeeds.
     */
    private Role role;

    /**
     * Shown only when the role returned by checkRole has isSb() true.
     */
    @BindView(R.id.layout_manage)
    RelativeLayout mManageLayout;

    @BindView(R.id.layout_conference)
    RelativeLayout mConferenceLayout;

    HomeRz.NumsBean mNumsBean;
    /**
     * Banner entries from the last home_renzi reply, in the same order as the images passed to
     * mLoopAdapter.
     */
    private List<HomeRz.BannerBean> data;
    /**
     * Holds the banner clicked most recently, so the AdvInfo callback reads whatever banner was
     * clicked last when its reply arrives.
     */
    private HomeRz.BannerBean item;

    //滚动条
    @BindView(R.id.message_image)
    ImageView mMessageImage;
    /**
     * These indicator images work as a group. updateRedPoint sets the message, announcement and
     * contract ones, and getDatanocid sets the salary and eaa ones. Each is VISIBLE only when its
     * count is above zero.
     */
    @BindView(R.id.announcement_image)
    ImageView mAnnouncementImage;
    @BindView(R.id.contract_image)
    ImageView mContractImage;
    @BindView(R.id.salary_image)
    ImageView mSalaryImage;
    @BindView(R.id.eaa_image)
    ImageView mEaaImage;

    /**
     * A new instance is made for each startDownload call, with this fragment as its
     * DownloadListener.
     */
    private FileDownloader downloader;

    /**
     * Created only when the popup ad reply has a non-empty list. onStop shuts it down.
     */
    private AdvDialog advDialog;

    /**
     * Set only when getMenuIsAuthority answers with code 1. OnClick reads its permission flags and
     * its message.
     */
    private FindMenuBean findMenuBean;

    /**
     * Stops the ad dialog's timer before dismissing it, so the countdown does not keep running and
     * the dialog is not left over another screen once this fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (advDialog != null) {
            advDialog.stopTimer();
            advDialog.dismiss();
        }
    }

    /**
     * initBanner must come first so the adapter exists before any home data arrives. The requests
     * below do not depend on each other and may finish in any order. EventBus registration here is
     * paired with the unregister in onDestroyView.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initBanner();
        //检查是否允许登录
        ApiClient2.getApis_Renzi().check_user_type(getUid(), AppContext.getInstance().getEId()).enqueue(new Callback<CheckUesrType>() {
            @Override
            public void onResponse(Call<CheckUesrType> call, Response<CheckUesrType> response) {
                if (response.body() != null) {
                    // The string code "8888" wipes saved preferences, disconnects RongIM and
                    // restarts at LoginActivity with NEW_TASK | CLEAR_TASK, so Back cannot return
                    // to this screen.
                    if ("8888".equals(response.body().getCode())) {
                        AppContext.getPreUtils().clear();
                        RongIM.getInstance().disconnect();
                        Intent goLoginIntent = new Intent(mContext, LoginActivity.class);
                        goLoginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(goLoginIntent);
                    } else {
                        // Only review status "0", "2" or "3" shows the registration dialog, which
                        // is given the status string; any other status shows nothing.
                        if ("0".equals(response.body().getReview_status()) || "2".equals(response.body().getReview_status()) || "3".equals(response.body().getReview_status())) {
                            RegisterCompanyDialog retryDialog = new RegisterCompanyDialog(getContext(), response.body().getReview_status());
                            retryDialog.show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckUesrType> call, Throwable t) {
            }
        });

        ApiClient.getApis_Mall().getAlert().enqueue(new Callback<Adv>() {
            @Override
            public void onResponse(Call<Adv> call, Response<Adv> response) {
                if (response.body() != null) {
                    // A token error triggers the same logout-and-login restart. No toast is shown
                    // here.
                    if (response.body().getCode() == StatusCode.ERROR_TOKEN) {
                        AppContext.getPreUtils().clear();
                        RongIM.getInstance().disconnect();
                        Intent goLoginIntent = new Intent(mContext, LoginActivity.class);
                        goLoginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(goLoginIntent);
                    } else if (response.body().getData() != null && response.body().getData().getList().size() != 0) {
                        advDialog = new AdvDialog(getContext(), response.body().getData().getList().get(0).getPic(),
                                response.body().getData().getList().get(0).getSecond(), response.body().getData().getList().get(0).getLink_url());
                        advDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Adv> call, Throwable t) {

            }
        });

        //判断当前用户权限
        ApiClient2.getManager().checkRole(getUid(), getCid()).enqueue(new MyCallback2<Role>() {
            @Override
            public void onSuccess(Role role, String msg) {
                // Stores the role for the fragment, then drives two independent visibility
                // switches from its flags.
                Fragment_New_Main_Activity.this.role = role;

                if (role.isZb()) {
                    mLayoutVideo.setVisibility(View.VISIBLE);
                } else {
                    mLayoutVideo.setVisibility(View.GONE);
                }

                if (role.isSb()) {
                    mManageLayout.setVisibility(View.VISIBLE);
                } else {
                    mManageLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(Role role, Role role2, String msg) {
            }

            // Only ERROR_TOKEN is acted on: it shows the token toast and then logs out. Other
            // failure codes leave both layouts as they were.
            @Override
            public void onFailure(int code, String msg) {
                if (code == StatusCode.ERROR_TOKEN) {
                    showTokenToast();
                    AppContext.getPreUtils().clear();
                    RongIM.getInstance().disconnect();
                    Intent goLoginIntent = new Intent(mContext, LoginActivity.class);
                    goLoginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(goLoginIntent);
                }
            }
        });

        ApiClient2.getApis_Renzi().getMenuIsAuthority(AppContext.getInstance().getEId()).enqueue(new Callback<FindMenuBean>() {
            @Override
            public void onResponse(Call<FindMenuBean> call, Response<FindMenuBean> response) {
                if (response.body() != null) {
                    // Code 1 caches the reply. Any other non-token code only shows the server
                    // message, so findMenuBean keeps its earlier value, which is null before the
                    // first success.
                    if (response.body().getCode() == StatusCode.ERROR_TOKEN) {
                        AppContext.getPreUtils().clear();
                        RongIM.getInstance().disconnect();
                        Intent goLoginIntent = new Intent(mContext, LoginActivity.class);
                        goLoginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(goLoginIntent);
                    } else if (response.body().getCode() != 1) {
                        showToast(response.body().getMsg());
                    } else {
                        findMenuBean = response.body();
                    }
                }
            }

            @Override
            public void onFailure(Call<FindMenuBean> call, Throwable t) {

            }
        });
        // 注册所需类
        EventBus.getDefault().register(this);
    }

    /**
     * Not bound through ButterKnife. Each case reads a permission flag from findMenuBean, which is
     * filled only after a successful menu authority reply; a false flag shows that reply's message
     * instead of opening the screen.
     */
    public void OnClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.layout_cost:
                if (findMenuBean.getData().isCost()) {
                    gotoActivity(CostDetailActivity.class);
                } else {
                    showToast(findMenuBean.getMsg());
                }
                break;
            case R.id.layout_personnel:
                if (findMenuBean.getData().isHr()) {
                    // The current date from DateTimeUtils goes to the personnel detail screen as
                    // the "time" extra.
                    String time = DateTimeUtils.getDate();
                    Intent intent = new Intent(getActivity(), MainPersonnelDetialActivity.class);
                    intent.putExtra("time", time);
                    startActivity(intent);
                } else {
                    showToast(findMenuBean.getMsg());
                }

                break;
            case R.id.layout_roster:
                if (findMenuBean.getData().isNames()) {
                    gotoActivity(RosterActivity.class);
                } else {
                    showToast(findMenuBean.getMsg());
                }

                break;
            case R.id.layout_social:
                if (findMenuBean.getData().isDataReport()) {
                    gotoActivity(DataReportActivity.class);
                } else {
                    showToast(findMenuBean.getMsg());
                }
                break;
        }
    }

    /**
     * Runs on every return to this screen, so badge counts, banners, company title and contact are
     * refetched each time rather than cached.
     */
    @Override
    public void onResume() {
        //底部滚动条点击事件
        super.onResume();
        getDatanocid();
        mRollview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is the real page index from the looping pager, so it indexes
                // straight into data.
                item = data.get(position);
                // Records the banner view with fixed arguments 2 and 3 plus the banner id. The
                // reply is ignored and does not affect navigation.
                ApiClient.getApis_Mall().bannerView(2, 3, item.getId())
                        .enqueue(new Callback<BaseMode>() {
                            @Override
                            public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {

                            }

                            @Override
                            public void onFailure(Call<BaseMode> call, Throwable t) {

                            }
                        });
                // A banner with an empty URL does nothing. Link type "0" opens the URL in
                // WebActivity, type "6" looks up an activity first, and any other type opens
                // nothing.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    if ("0".equals(item.getLink_type())) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("url", item.getUrl());
                        mContext.startActivity(intent);
                    } else if ("6".equals(item.getLink_type())) {
                        // Passes the second user id, fixed values 2, 3 and 1, and the banner URL
                        // as the activity key.
                        ApiClient.getApis_Mall().getActivityInfo(
                                AppContext.getInstance().getUserId_2(),
                                2, item.getUrl(), 3, 1)
                                .enqueue(new Callback<AdvInfo>() {
                                    @Override
                                    public void onResponse(Call<AdvInfo> call, Response<AdvInfo> response) {
                                        if (response.body() != null) {
                                            if (response.body().getCode() == StatusCode.ERROR_TOKEN) {
                                                showTokenToast();
                                                AppContext.getPreUtils().clear();
                                                RongIM.getInstance().disconnect();
                                                Intent goLoginIntent = new Intent(mContext, LoginActivity.class);
                                                goLoginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(goLoginIntent);
                                            } else if (response.body().getCode() == 301) {
                                                Intent it = new Intent();
                                                it.setClass(mContext, NullAdvActivity.class);
                                                mContext.startActivity(it);
                                            } else {
                                                // Fire-and-forget view log carrying the device IMEI,
                                                // model and app version name. Its reply is ignored.
                                                ApiClient.getApis_Mall().mallViewLog(AppContext.getInstance().getUserId_2(), 2, SystemUtil.getIMEI(mContext), SystemUtil.getSystemModel(), AppContext.getInstance().getAppVersionName()).enqueue(new Callback<BaseMode>() {
                                                    @Override
                                                    public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {

                                                    }

                                                    @Override
                                                    public void onFailure(Call<BaseMode> call, Throwable t) {

                                                    }
                                                });
                                                // A new Bundle is needed here because this callback
                                                // runs after the click handler has returned.
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("source", 3);
                                                bundle.putString("linkturl", item.getUrl());
                                                Intent intent = new Intent();
                                                intent.setClass(mContext, AdvActivity.class);
                                                intent.putExtras(bundle);
                                                mContext.startActivity(intent);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<AdvInfo> call, Throwable t) {

                                    }
                                });
                    }
                }
            }
        });

        //获取角标数量
        ApiClient2.getManager().getCountNew(AppContext.getInstance().getEId(),
                AppContext.getInstance().getUserId_2()).enqueue(new Callback<CountNewBean>() {
            @Override
            public void onResponse(Call<CountNewBean> call, Response<CountNewBean> response) {
                if (response.body() != null) {
                    // The code is compared as the string "1". Only then are the message,
                    // announcement and waiting counts passed to updateRedPoint, the last one as
                    // the contract count.
                    if (response.body().getCode().equals("1")) {
                        updateRedPoint(response.body().getMessageCountNew(), response.body().getAnnouncementCount(), response.body().getWaitPerCount());
                    }
                }
            }

            @Override
            public void onFailure(Call<CountNewBean> call, Throwable t) {

            }
        });
        // A second user-type check on each resume. This one, unlike the copy in initData, drives
        // the title and the company switcher.
        ApiClient2.getApis_Renzi().check_user_type(getUid(), AppContext.getInstance().getEId())
                .enqueue(new Callback<CheckUesrType>() {
                    @Override
                    public void onResponse(Call<CheckUesrType> call, Response<CheckUesrType> response) {
                        if (response.body() != null) {
                            if ("8888".equals(response.body().getCode())) {
                                showTokenToast();
                                AppContext.getPreUtils().clear();
                                RongIM.getInstance().disconnect();
                                Intent goLoginIntent = new Intent(mContext, LoginActivity.class);
                                goLoginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(goLoginIntent);
                            } else {

                                // ButterKnife's unbind in onDestroyView nulls the bound views.
                                // Returning here stops a late reply from touching a destroyed
                                // layout.
                                if (title == null) return;
                                isSingleCompany = response.body().getData().size() == 1;
                                // An empty company list falls back to the default title and hides
                                // the arrow. No click listener is set in this branch.
                                if (response.body().getData().size() == 0) {
                                    title.setText(new StringBuilder().append("人事邦").toString());
                                    ivArrow.setVisibility(View.INVISIBLE);
                                } else {
                                    // The title comes from the saved "comname" preference, with
                                    // the same default text when it is absent.
                                    title.setText(AppContext.getPreUtils().getString("comname", "人事邦"));
                                    if (!isSingleCompany) {
                                        ivArrow.setVisibility(View.VISIBLE);
                                        // Opens ChooseCompany with the stored uid, password, phone
                                        // and token1, flagged as not a first login. onBackPressed
                                        // on the host activity then leaves this screen behind.
                                        title.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("uid", getUid());
                                                bundle.putString("pass", AppContext.getPreUtils().getString("pass", ""));
                                                bundle.putString("phone", AppContext.getInstance().getPhone());
                                                bundle.putString("token1", AppContext.getPreUtils().getString("token1", ""));
                                                bundle.putBoolean("isfirstlogin", false);
                                                gotoActivity(ChooseCompany.class, bundle);
                                                getActivity().onBackPressed();
                                            }
                                        });
                                    } else {
                                        ivArrow.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckUesrType> call, Throwable t) {

                    }
                });
        // An empty company id means the user has not joined a company, so there is no service
        // contact to show.
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            itemKefu.setVisibility(View.GONE);
            viewKefu.setVisibility(View.GONE);
        } else {
            itemKefu.setVisibility(View.VISIBLE);
            viewKefu.setVisibility(View.VISIBLE);
            ApiClient.getApis_Mine().comServiceTel(AppContext.getInstance().getCid()).enqueue(new Callback<ComServiceTel>() {
                @Override
                public void onResponse(Call<ComServiceTel> call, Response<ComServiceTel> response) {
                    if (response.body() != null) {
                        // Only the first contact is used. The call button builds an ACTION_DIAL
                        // intent, which opens the dialer with the number filled in rather than
                        // placing the call.
                        if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                            ImageLoader.loarUrl(kfHead, response.body().getData().get(0).getPic());
                            kfPhone.setText(response.body().getData().get(0).getName() + "   " + response.body().getData().get(0).getMobile());
                            kfCall.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //用intent启动拨打电话
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + response.body().getData().get(0).getMobile()));
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(Call<ComServiceTel> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Fetches home data for the stored uid, did and cid. It rebuilds the banner image URLs and
     * shows or hides the salary and eaa indicators from their counts.
     */
    public void getDatanocid() {

        ApiClient.getApis_Renzi().home_renzi(getUid(), AppContext.getInstance().getDid(), AppContext.getInstance().getCid()).enqueue(new MyCallback<HomeRz>() {
            @Override
            public void onSuccess(HomeRz homeRz, String msg) {
                mNumsBean = homeRz.getNums();
                data = homeRz.getBanner();
                String[] imgs = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    String pic = data.get(i).getPic();
                    // Empty or already absolute ("http…") values are kept as they are. Relative
                    // values get a fixed image-host prefix: paths starting "/M00" are appended
                    // straight to the host, and any other name such as "a.jpg" also gets a
                    // server-images folder in front.
                    if (!TextUtils.isEmpty(pic) && !pic.startsWith("http")) {
                        //运营后台配置的图片URL
                        if (pic.startsWith("/M00")) {
                            pic = "http://img.hrportal.example" + pic;
                        } else {
                            pic = "http://img.hrportal.example/serverimages/" + pic;
                        }
                    }
                    imgs[i] = pic;
                }
                //设置数据
                mLoopAdapter.setImgs(imgs);

                //滚动条
                int s = 0;

                int e = 0;
                // Both counts start at 0 and are parsed only when non-empty. For example, salarys
                // "2" shows the salary image, while "" or "0" hides it.
                if (!TextUtils.isEmpty(homeRz.getNums().getSalarys())) {

                    s = Integer.parseInt(homeRz.getNums().getSalarys());

                }
                if (!TextUtils.isEmpty(homeRz.getNums().getEaas())) {

                    e = Integer.parseInt(homeRz.getNums().getEaas());

                }
                if (s > 0) {
                    mSalaryImage.setVisibility(View.VISIBLE);
                } else {
                    mSalaryImage.setVisibility(View.GONE);
                }
                if (e > 0) {
                    mEaaImage.setVisibility(View.VISIBLE);
                } else {
                    mEaaImage.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFailure(int code, String msg) {
                // All failure codes, token errors included, go to the base class's
                // showRequestError.
                showRequestError(code, msg);
            }
        });
    }

    /**
     * Does nothing when the stored company id is empty. Otherwise it parses the eid as an int and
     * stores the returned count in mCounr; failures are ignored.
     */
    public void getData() {
        if (!AppContext.getInstance().getCid().equals("")) {
            ApiClient2.getApis_Renzi().getCount(Integer.parseInt(AppContext.getInstance().getEId())).enqueue(new MyCallback2<Count>() {
                @Override
                public void onSuccess(Count count, String msg) {
                    mCounr = count;
                }

                @Override
                public void onSuccess(Count count, Count count2, String msg) {

                }

                @Override
                public void onFailure(int code, String msg) {

                }
            });
        }
    }


    /**
     * ButterKnife wires only layout_conference here. The conference screen is reached through
     * checkUpdate.
     */
    @OnClick({R.id.layout_conference})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.layout_conference:
                checkUpdate();
                break;
        }
    }

    /**
     * A failure reply opens VideoConferenceActivity directly. A success offers the update dialog
     * instead and remembers the APK file name from the URL for the later install step.
     */
    public void checkUpdate() {
        ApiClient.getApis_Mine().checkVideoUpdate("1", "1").enqueue(new MyCallback<LiveVersion>() {
            @Override
            public void onSuccess(LiveVersion data, String msg) {
                showUpdateDialog("在线会议又出新功能啦，是否去体验？", data.getUrl(), false);
                tempStr = data.getUrl().substring(data.getUrl().lastIndexOf("/") + 1);
            }

            @Override
            public void onFailure(int code, String msg) {
                gotoActivity(VideoConferenceActivity.class);
            }
        });
    }

    /**
     * forceUpdate true makes the dialog non-cancelable and drops the "no" button. The positive
     * listener is attached after show() because getButton returns null before the dialog is shown,
     * and a custom listener keeps the button from auto-dismissing until the download has been
     * started. Exceptions are only printed.
     */
    public void showUpdateDialog(String msg, String url, boolean forceUpdate) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示");
            builder.setMessage(msg);
            builder.setCancelable(!forceUpdate);
            if (!forceUpdate) {
                builder.setNegativeButton("不了", null);
            }
            builder.setPositiveButton("去体验", null);
            final AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downLoadNewVersion(url);
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the inflated progress layout in a non-cancelable dialog. The dialog is held only in a
     * local variable.
     */
    private void showProgressDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_progressbar, null);
        builder.setView(view);
        builder.setCancelable(false);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 开始下载的方法
     *
     * @param url
     */
    public void startDownload(String url) {
        // Progress and failure are reported back to this fragment through onDownloadProgress and
        // onDownloadFailure.
        downloader = new FileDownloader(this);
        downloader.download(url);
    }

    public void downLoadNewVersion(String url) {
        // The download starts only after storage permission is granted. A denial shows a dialog
        // that points the user to the app's permission settings.
        PermissionReq.with(getActivity()).permissions(Permissions.STORAGE).result(new PermissionResult() {
            @Override
            public void onGranted() {
                startDownload(url);
            }

            @Override
            public void onDenied() {
                Utils.showExceptionDialog(mContext, "需要读写权限，请到“设置”>“应用”>“权限”中配置权限。");
            }
        }).request();
    }

    public void scan() {
        // Asks for camera and read-storage permission together. On grant it opens the QR capture
        // screen with beep, vibration and barcode decoding off and accent-colored frame, corners
        // and line. On denial it opens this app's system settings page and shows a toast.
        AndPermission.with(this).permission(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                //扫码配置
                ZxingConfig config = new ZxingConfig();
                config.setPlayBeep(false);//是否播放扫描声音
                config.setShake(false);//是否震动
                config.setDecodeBarCode(false);//是否扫描条形码
                config.setReactColor(R.color.colorAccent);//设置扫描框四个角的颜色
                config.setFrameLineColor(R.color.colorAccent);//设置扫描框边框颜色
                config.setScanLineColor(R.color.colorAccent);//设置扫描线的颜色
                config.setFullScreenScan(false);//是否全屏扫描
                intent.putExtra("zxingConfig", config);
                // Request code 111 is the one onActivityResult matches to handle the scan.
                startActivityForResult(intent, 111);

            }
        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                Toast.makeText(getContext(), "没有权限无法扫描呦", Toast.LENGTH_LONG).show();

            }
        }).start();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle;
        //处理扫描结果（在界面上显示）
        if (requestCode == 111) {
            // Only a successful scan with result data is handled. The decoded text always opens in
            // WebActivity.
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {
                    bundle = new Bundle();
                    String scanResult = data.getStringExtra("codedContent");
                    // Company-registration links get the user id and a check parameter appended.
                    // For example, ".../compReg/index.html?c=5" becomes
                    // "...?c=5&uid=<uid>&check=hrcheck". Any other scanned text is passed on
                    // unchanged.
                    if (isCompRegUrl(scanResult)) {
                        bundle.putString("url", scanResult + "&uid=" + getUid() + "&check=hrcheck");
                    } else {
                        bundle.putString("url", scanResult);
                    }
                    Intent intent = new Intent();
                    intent.setClass(getContext(), WebActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * True only when the host matches the fixed registration host, ignoring case, and the text
     * contains the registration page path.
     */
    private boolean isCompRegUrl(String url) {
        Uri uri = Uri.parse(url);
        return "www.hrportal.example".equalsIgnoreCase(uri.getHost())
                && url.contains("/compReg/index.html");
    }

    /**
     * Each shortcut below follows the same rule: with no stored company id it shows the "not
     * joined" toast and returns, otherwise it opens its screen.
     */
    public void gzzd() {
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        gotoActivity(CompanyRulesActivity.class);
    }

    //代办
    public void godaiban() {
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        gotoActivity(NotificationActivity.class);
    }

    //岗位申请
    public void godgsq() {
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        gotoActivity(DiaoGangActivity.class);
    }

    //试用期转正
    public void syqzz() {
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        gotoActivity(ZhuanZhengActivity.class);
    }

    //发起报销
    public void gobxsq() {
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        gotoActivity(SubmitExpenseTypeActivity.class);
    }

    //借款申请
    public void gojksq() {
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        gotoActivity(JieKuanShenPiListActivity.class);
    }

    public void gowdjq() {
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        gotoActivity(MyVacationActivity.class);
    }

    //个人信息
    public void gogrxx() {
        // Beyond the company-id check, admins are silently ignored here. Only non-admins get the
        // profile page.
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        if (!AppContext.getPreUtils().getBoolean("admin", false)) {
            String random = "";
            // Builds a ten-digit random string, one digit per pass, by truncating
            // Math.random()*10; for example 0.734 gives 7.34, which becomes "7". It is sent along
            // with uid, cid and eid in the profile page URL.
            for (int i = 0; i < 10; i++) {
                Double temp = Math.random() * 10;
                random = random + String.valueOf(temp.intValue());
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://www" + ".hrportal.example:7070/compReg/index.html#/userInfo" +
                    "?uid=" + getUid() + "&cid=" + AppContext.getInstance().getCid() +
                    "&eid=" + AppContext.getInstance().getEId() + "&check=hrcheck" + "&random=" + random);
            gotoActivity(PersonalInfoImproveActivity.class, bundle);
        }
    }

    //排班
    public void paiban() {
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        gotoActivity(ScheduleActivity.class);
    }

    //社保转移
    public void gosbzy() {
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        gotoActivity(SbzzActivity.class);
    }

    //空间预订
    public void gokjzm() {
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        gotoActivity(NewYuYueActivity.class);
    }

    //打卡统计
    public void godatq() {
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        gotoActivity(DatqActivity.class);
    }

    //公积金提取
    public void gogjjtq() {
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        gotoActivity(GjjtqActivity.class);
    }

    //审批
    public void goshenpi() {
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        gotoActivity(ShenPi2Activity.class);
    }


    //通讯录
    public void gotxl() {
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        gotoActivity(DepartmentActivity.class);
    }


    //公告
    public void gogonggao() {
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        gotoActivity(NewGonggaoActivity.class);
    }

    /**
     * Opens the announcement list with no company-id check, unlike the shortcuts around it.
     */
    public void title_right_img() {
        gotoActivity(AnnouncementActivity.class);
    }

    public void gocheck() {
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        gotoActivity(CheckInActivity.class);
    }

    public void gotax() {
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        gotoActivity(PersonalTaxActivity.class);
    }

    public void gojbqj() {
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        gotoActivity(QingjiaJiabanMainActivity.class);
    }

    /**
     * 我的合同
     * 1、检查是否实名认证
     * 2、没认证则获取实名认证的地址并打开
     * 3、有认证直接跳合同列表
     */
    public void goagreement() {
        // Code 1 means real-name verification is done and opens the agreement list. Code 1027
        // fetches the verification URL, unless the tap counts as a double click. A token error
        // logs out, and any other code shows the server message.
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        ApiClient2.getApis_Renzi().checkcaNew(getUid()).enqueue(new Callback<InvokeSuccessDetail>() {
            @Override
            public void onResponse(Call<InvokeSuccessDetail> call, Response<InvokeSuccessDetail> response) {
                if (response.body() == null) return;
                // Unlike the other token paths, this branch does not clear the saved preferences
                // before going to login.
                if (StatusCode.ERROR_TOKEN == response.body().getCode()) {

                    showTokenToast();
                    RongIM.getInstance().disconnect();
                    Intent goLoginIntent = new Intent(mContext, LoginActivity.class);
                    goLoginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(goLoginIntent);
                } else if (1 == response.body().getCode()) {
                    gotoActivity(MyAgreementActivity.class);
                } else if (1027 == response.body().getCode()) {
                    if (!DateTimeClick.isDoubleClick()) {
                        getPersonVerifyUrl();
                    }
                } else {
                    ToastUtils.l(mContext, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<InvokeSuccessDetail> call, Throwable t) {

            }
        });
    }

    //获取实名认证地址
    public void getPersonVerifyUrl() {
        // Code 1 opens RealAuthenticationActivity with the returned URL. Any other code shows the
        // server message, and a null body or network failure does nothing.
        ApiClient2.getApis_Renzi().getPersonVerifyUrl(AppContext.getInstance().getEId())
                .enqueue(new Callback<VerifyBean>() {
                    @Override
                    public void onResponse(Call<VerifyBean> call, Response<VerifyBean> response) {
                        if (response.body() == null) return;
                        if (response.body().getCode() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", response.body().getUrl());
                            gotoActivity(RealAuthenticationActivity.class, bundle);
                        } else {
                            ToastUtils.l(mContext, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<VerifyBean> call, Throwable t) {

                    }
                });
    }

    //1027提示引导框
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean bean) {
        // Only CHECKAGAIN events are handled. Code 1027 opens a popup with the event message,
        // where cancel just dismisses and the verify button fetches the verification URL before
        // dismissing. Any other code shows the message as a toast when it is non-empty.
        if (bean.getRespCode() == RespCode.CHECKAGAIN) {
            if (bean.getCode() == 1027) {
                PopLayerView popLayerView = new PopLayerView(mContext, R.layout.common_popview_frame);
                Dialog dialog = (Dialog) popLayerView.getView().getPoupo();
                ((TextView) popLayerView.findViewById(R.id.tv_hint)).setText(bean.getMsg());
                popLayerView.findViewById(R.id.tv_cancel).setOnClickListener(v -> popLayerView.dismiss());
                popLayerView.findViewById(R.id.tv_real_check).setOnClickListener(v -> {
                    //实名认证
                    if (!DateTimeClick.isDoubleClick()) {
                        getPersonVerifyUrl();
                    }
                    popLayerView.dismiss();
                });
                popLayerView.show();
            } else {
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.l(mContext, bean.getMsg());
                }
            }
        }
    }

    //工资条
    public void gogtz() {
        // Has no company-id check; admins are refused instead. With no salary password stored the
        // user must set one first; otherwise isNeedPassForSalary decides between asking for the
        // password and showing the result directly.
        if (!AppContext.getPreUtils().getBoolean("admin", false)) {
            if (TextUtils.isEmpty(AppContext.getInstance().getSalaryPwd())) {
                gotoActivity(SalaryPassSetActivity.class);
            } else {
                if (AppContext.getInstance().isNeedPassForSalary()) {
                    gotoActivity(SalaryPassInputActivity.class);
                } else {
                    gotoActivity(SalaryResultActivity.class);
                }
            }
        } else {
            showToast("管理员不能查看薪资");
        }
    }

    //员工社保缴纳信息
    public void gosb() {
        // Social-insurance and housing-fund screens below use the same company-id check as the
        // other shortcuts.
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        gotoActivity(SheBaoActivity.class);
    }

    //员工公积金缴纳信息
    public void gogjj() {
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            showToast("您尚未加入企业，请联系公司管理员");
            return;
        }
        gotoActivity(GongjijinActivity.class);
    }

    /**
     * Returns a raw list of only the visible entries, in their original order. An empty input
     * gives an empty list.
     */
    public List getRenzi(List<Renzi> ori) {
        List reList = new ArrayList();
        for (int i = 0; i < ori.size(); i++) {
            if (ori.get(i).isVisible()) {
                reList.add(ori.get(i));
            }
        }
        return reList;
    }

    /**
     * The adapter wraps the pager and starts with no images, so its real count is zero until
     * setImgs is called.
     */
    public void initBanner() {
        mLoopAdapter = new TestLoopAdapter(mRollview);
        mRollview.setAdapter(mLoopAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutResId. The returned Unbinder is kept so
        // onDestroyView can release the bindings.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_main_activity;
    }

    @Override
    public void onDestroyView() {
        // After unbind the bound view fields are null, which is why the title callback checks for
        // null. EventBus is unregistered here to match the register call in initData.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    public void showT() {

    }

    //更新小红点
    public void updateRedPoint(int messageCount, int announcementCount, int contractCount) {
    /**
     * 会话数量
     */
        int messageNum = messageCount;
        // The tab badge counts messages plus announcements; the contract count is not included.
        // For example, 80 + 25 = 105 shows "99+", 3 + 0 shows "3", and 0 hides the badge.
        int num = messageCount + announcementCount;
        if (num > 0) {
            if (num > 99) {
                redTip.setText("99+");
                redTip.setVisibility(View.VISIBLE);
            } else {
                redTip.setText(String.valueOf(num));
                redTip.setVisibility(View.VISIBLE);
            }
        } else {
            redTip.setVisibility(View.GONE);
        }

        /**
         * 会话
         */
        if (messageNum > 0) {
            // Each indicator below depends only on its own count being above zero, whatever the
            // badge total.
            mMessageImage.setVisibility(View.VISIBLE);
        } else {
            mMessageImage.setVisibility(View.GONE);
        }

        /**
         * 公告
         */
        if (announcementCount > 0) {
            mAnnouncementImage.setVisibility(View.VISIBLE);
        } else {
            mAnnouncementImage.setVisibility(View.GONE);
        }

        /**
         * 通讯录数量
         */
        if (contractCount > 0) {
            mContractImage.setVisibility(View.VISIBLE);
        } else {
            mContractImage.setVisibility(View.GONE);
        }
    }

    /**
     * Looping banner adapter backed by a plain URL array. setImgs swaps the whole array and calls
     * notifyDataSetChanged so the pager rebuilds its pages.
     */
    private class TestLoopAdapter extends LoopPagerAdapter {
        String[] imgs = new String[]{};

        public TestLoopAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        public void setImgs(String[] res) {
            this.imgs = res;
            notifyDataSetChanged();
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // The position here is the real index within imgs, because LoopPagerAdapter maps the
            // looped position back using getRealCount.
            Log.i("RollViewPager", "getView:" + imgs[position]);
            ImageView view = new ImageView(container.getContext());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("RollViewPager", "onClick");
                }
            });
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // Glide loads each URL into a full-size FIT_XY ImageView, tied to this fragment's
            // context.
            Glide.with(Fragment_New_Main_Activity.this.getContext()).load(imgs[position]).into(view);
            return view;
        }

        @Override
        public int getRealCount() {
            // The real page count. With zero images the carousel has no pages.
            return imgs.length;
        }
    }

    @Override
    public void onDownloadProgress(float progress) {
        // Install starts only when progress reaches exactly 1, which is taken as the download
        // being complete; every earlier value is ignored.
        if (progress == 1) {
            downloadSuccess();
        }
    }

    private void downloadSuccess() {
        // Posted to the main looper so the permission check and dialogs run on the UI thread,
        // whatever thread reports progress. If install permission is denied, a dialog offers the
        // settings screen; if it is still denied there, a toast explains what to enable.
        new Handler(getActivity().getMainLooper()).post(() -> {
            InstallUtils.checkInstallPermission(getActivity(), new InstallUtils.InstallPermissionCallBack() {
                @Override
                public void onGranted() {
                    // The APK path is the common cache folder plus "/download/" plus the file name
                    // taken from the update URL in checkUpdate.
                    String path = Constant.COMMON_CACHE_PATH + "/download/" + tempStr;
                    intallApk(path, new InstallUtils.InstallCallBack() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFail(Exception e) {

                        }
                    });
                }

                @Override
                public void onDenied() {
                    new AlertDialog.Builder(getActivity()).setTitle("温馨提示")
                            .setMessage("必须授权才能安装APK，请设置允许安装")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    InstallUtils.openInstallPermissionSetting(getActivity(), new InstallUtils.InstallPermissionCallBack() {
                                        @Override
                                        public void onGranted() {
                                            String path = Constant.COMMON_CACHE_PATH + "/download/" + tempStr;

                                            //安装应用
                                            intallApk(path, new InstallUtils.InstallCallBack() {
                                                @Override
                                                public void onSuccess() {
                                                }

                                                @Override
                                                public void onFail(Exception e) {

                                                }
                                            });
                                        }

                                        @Override
                                        public void onDenied() {
                                            Toast.makeText(getActivity(), "请您前往-手机设置 打开“允许安装未知应用权限”\n", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }).create().show();
                }
            });
        });
    }

    /**
     * 安装应用
     *
     * @param filePath apk文件路径
     */
    final void intallApk(String filePath, InstallUtils.InstallCallBack back) {
        // Runs on the main looper. File mode is changed before the installer intent is built, and
        // any exception is printed and passed to back.onFail.
        new Handler(getActivity().getMainLooper()).post(() -> {
            try {
                MNUtils.changeApkFileMode(new File(filePath));
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                File file = new File(filePath);
                Uri uri;
                // 在Android7.0之上的系统之间访问APP以外的文件URI来访问的话会报错,解决方式如下:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // 添加这一句表示对目标应用临时授权该Uri所代表的文件,**重要**!
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // 通过FileProvider创建一个content类型的Uri,**重要**!
                    String providerAuthority = getActivity().getPackageName() + ".updateFileProvider";
                    uri = MNUpdateApkFileProvider.getUriForFile(getActivity(), providerAuthority, file);
                } else {
                    uri = Uri.fromFile(file);
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // Any result from the installer calls back.onSuccess, whatever its resultCode.
                new ActResultRequest(getActivity()).startForResult(intent, new ActForResultCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (back != null) back.onSuccess();

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (back != null) back.onFail(e);

            }
        });
    }

    @Override
    public void onDownloadFailure(String msg) {
        // Shows the downloader's failure message as a short toast; no retry is attempted.
        ToastUtils.s(getActivity(), msg);
    }

}
