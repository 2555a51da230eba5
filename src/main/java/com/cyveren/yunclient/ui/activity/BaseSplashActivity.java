/*
 * Runs the shared part of a splash screen: after the layout is bound, it does one of three things.
 * It hands a customer-service notification to KefuUtil, or moves on at once when the privacy flag
 * in preferences is unset, or starts two independent requests, one storing a config value and one
 * choosing between the app's own ad and an SDK ad. Subclasses supply the three abstract hooks that
 * display the chosen ad, sharing the views, mHandler and countDownTimer with this class. Each exit
 * goes through toNextPage or an equally guarded block that calls destoryPage, opens MainActivity
 * when a user id exists or LoginActivity otherwise, and finishes.
 */
package com.cyveren.yunclient.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import cn.jpush.android.api.JPushInterface;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.jaeger.library.StatusBarUtil;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.Constant;
import com.cyveren.yunclient.entity.AdMediaDataBean;
import com.cyveren.yunclient.entity.AdMediaForceUseBean;
import com.cyveren.yunclient.entity.ConfigBean;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.util.DoubleClickListener;
import com.cyveren.yunclient.util.KefuUtil;
import com.cyveren.yunclient.util.PreferenceUtil;
import com.cyveren.yunclient.util.SelfAppUtils;
import com.cyveren.yunclient.util.StringUtils;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseSplashActivity extends AppCompatActivity {

    /**
     * Posts the delayed navigation and the subclass polling; destoryPage nulls it, after which
     * toNextPage does nothing.
     */
    protected Handler mHandler=new Handler();
    protected CountDownTimer countDownTimer;//广告位图自定义倒计时
    protected boolean isAdMediaInitSuccess = false;
    protected boolean hasInitNativeSdk = false;
    /**
     * Counts 200 ms polls of SDK initialisation; with maxWaiAdMediaInitNum at 10 the wait gives up
     * after about 2 seconds of checks.
     */
    protected int waitAdMediaInitNum = 0;//等待广告sdk初始化 频率200毫秒
    protected int maxWaiAdMediaInitNum = 10;
    /**
     * Each constant carries the milliseconds toNextPage waits before leaving; for example SKIP
     * leaves at once, while SDK_INIT_TO_LONG waits 1000 ms.
     */
    protected enum JumpDelayTime {//跳转页面延迟时间配置
        SKIP("点击跳过", 0), NO_AGGREE_PRIVATE_XY("未同意隐私协议", 1000), ERROR_GET_SETTING("获取媒体配置失败", 1000), ERROR_SETTING("配置类型异常或无媒体数据", 1000),
        VIDEO_PLAY_ERROR("视频播放异常",0), ERROR_NET_OR_PLAY("弱网/低视频带宽播放异常",0),
        SDK_INIT_TO_LONG("SDK初始化异常",1000), SDK_PLAY_AD_ERROR("SDK播放异常", 500),
        SDK_PLAY_AD_END("SDK播放结束", 500),
        OTHER("其他",0);
        private final String jumpFromDes;
        private final int delayTime;
        JumpDelayTime(String jumpFromDes,int delayTime) {
            this.delayTime=delayTime;
            this.jumpFromDes=jumpFromDes;
        }
    }
    protected Activity mContext;

    protected AppCompatTextView tv_skip;
    protected AppCompatImageView iv_image;
    protected FrameLayout ff_layout;
    protected View viewMedia;
    private PreferenceUtil mPreferenceUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView so the splash layout is drawn with a
        // transparent status bar.
        StatusBarUtil.setTransparent(this);//透明
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        bindViewId();
    }

    private void bindViewId() {
        mContext=this;
        tv_skip = findViewById(R.id.tv_skip);
        iv_image = findViewById(R.id.iv_image);
        ff_layout=findViewById(R.id.ff_layout);
        SelfAppUtils.setViewMatchScreen(this,ff_layout);
        // The skip label leaves with a delay of 0 through the shared toNextPage path.
        tv_skip.setOnClickListener((new DoubleClickListener() {
            @Override
            public void clickListener() {
                toNextPage(JumpDelayTime.SKIP);
            }
        }));
        // Launched from a customer-service notification: that screen is opened instead of the
        // splash, the intent is replaced so getIntent no longer carries the extra, and the
        // activity closes.
        if(getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")){
            //网易七鱼
            KefuUtil.openWYQY(mContext);
            setIntent(new Intent());
            finish();
        }else {
            // Without stored privacy consent no ad request is made; the app just moves on after
            // 1000 ms.
            if (!getPreUtils().getBoolean("privacy", false)){
                toNextPage(JumpDelayTime.NO_AGGREE_PRIVATE_XY);
            }else {
                // The placeholder image stays visible while the skip label and ad container stay
                // hidden until a subclass actually starts showing an ad.
                iv_image.setVisibility(View.VISIBLE);
                tv_skip.setVisibility(View.GONE);
                ff_layout.setVisibility(View.GONE);
                // Both requests run independently; only judgeAdLoadType decides what is shown.
                judgeAdLoadType();
                initConfig();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Push callbacks follow the same privacy flag, so the push SDK is only touched after
        // consent.
        if (getPreUtils().getBoolean("privacy", false)) {
            JPushInterface.onResume(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getPreUtils().getBoolean("privacy", false)) {
            JPushInterface.onPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destoryPage();
    }
    /**
     * Can run repeatedly, because each resource is nulled after release and a later call skips it;
     * any exception is swallowed so teardown and navigation still go ahead.
     */
    protected void destoryPage( ) {//取消回调 移除view等
        try {
            if(countDownTimer!=null){
                countDownTimer.cancel();
                countDownTimer=null;
            }
            if(mHandler!=null){
                // Dropping all pending callbacks and nulling the handler also cancels queued
                // navigation and turns later toNextPage calls into no-ops.
                mHandler.removeCallbacksAndMessages(null);
                mHandler=null;
            }
            // Only a VideoView is paused, stopped and suspended; other media view types are left
            // as they are.
            if (viewMedia != null && viewMedia instanceof VideoView) {
                if (((VideoView) viewMedia).isPlaying()) {
                    ((VideoView) viewMedia).pause();
                }
                ((VideoView) viewMedia).stopPlayback();
                ((VideoView) viewMedia).suspend();
                viewMedia = null;
            }
        } catch (Exception e) { }
    }

    private void initConfig(){
        Call<BaseMode<ConfigBean>> c = ApiClient.getApis_Contact().getAppFixedAdConfig();
        c.enqueue(new Callback<BaseMode<ConfigBean>>() {
            @Override
            public void onResponse(Call<BaseMode<ConfigBean>> call, Response<BaseMode<ConfigBean>> response) {
                // Accepts code 200 or 0 with non-null data; any other response, and any failure,
                // leaves Constant.ValueTime unchanged.
                if(response.body()!=null&&(response.body().getCode()==200 || response.body().getCode()==0)&&response.body().getData()!=null){
                    Constant.ValueTime=response.body().getData().value;
                }
            }
            @Override
            public void onFailure(Call<BaseMode<ConfigBean>> call, Throwable e) { }
        });
    }

    /*以下流程
    (1)1.获取广告配置 决定开屏媒体类型 强制自己广告或随机百分比选择
    (2)2.获取广告数据 判断数据是否可用
    (3)3.有广告数据，按配置类型展示
    (4)4.配置或数据获取失败/数据不可用/随机没走自己广告  直接加载穿山甲sdk
    */
    private void judgeAdLoadType() {
        // Code 200 is accepted even with null data, which then falls through to the SDK path; code
        // 0 also needs data.
        Call<BaseMode<AdMediaForceUseBean>> c = ApiClient.getApis_Contact().getAppAdConfig();
        c.enqueue(new Callback<BaseMode<AdMediaForceUseBean>>() {
            @Override
            public void onResponse(Call<BaseMode<AdMediaForceUseBean>> call, Response<BaseMode<AdMediaForceUseBean>> response) {
                if(response.body()!=null&&(response.body().getCode()==200
                        || (response.body().getCode()==0&&response.body().getData()!=null))){
                    AdMediaForceUseBean temp=response.body().getData();
                    // An empty or missing config falls back to the SDK as well.
                    if(temp!=null&&!StringUtils.isNullOrEmpty(temp.config)){
                        getNativeAdData(temp.config.equals("1"));//config为1强制自己广告 否则随机自己/穿山甲
                        return;
                    }
                }
                apiGetMediaTypeErrorOrUseSdk();
            }
            @Override
            public void onFailure(Call<BaseMode<AdMediaForceUseBean>> call, Throwable e) { apiGetMediaTypeErrorOrUseSdk(); }
        });
    }

    private void getNativeAdData(boolean showNative){//showNative为false时随机
        Call<BaseMode<AdMediaDataBean>> c = ApiClient.getApis_Contact().getAppAdData();
        c.enqueue(new Callback<BaseMode<AdMediaDataBean>>() {
            @Override
            public void onResponse(Call<BaseMode<AdMediaDataBean>> call, Response<BaseMode<AdMediaDataBean>> response) {
                if(response.body()!=null&&(response.body().getCode()==200
                        || (response.body().getCode()==0&& response.body().getData()!=null))){
                    AdMediaDataBean temp=response.body().getData();
                    // When not forced, nextInt(10) >= 5 picks the own ad for draws 5 to 9, about
                    // half the time; the other draws, unusable data and any error go to the SDK
                    // hook.
                    if(temp!=null&&SelfAppUtils.mediaDataCanUse(temp) && (showNative || (!showNative&&new Random().nextInt(10)>=5))){
                        // ad_type "1" becomes media type 2 and any other value becomes 1, the
                        // mediaType passed to loadAdFromNative.
                        int realType = temp.ad_type.equals("1") ? 2 : 1;
                        // Only a douyin value of exactly "1" turns on the live-room jump.
                        boolean useDouYin = !StringUtils.isNullOrEmpty(response.body().getData().douyin)&&response.body().getData().douyin.equals("1");
                        loadAdFromNative(realType,temp.media_link,temp.ad_landing_url,useDouYin);
                        return;
                    }
                }
                Log.e("测试测试: ", "onResponse ERROR");
                apiGetMediaTypeErrorOrUseSdk();
            }
            @Override
            public void onFailure(Call<BaseMode<AdMediaDataBean>> call, Throwable e) {
                Log.e("测试测试: ", "onResponse onFailure");
                apiGetMediaTypeErrorOrUseSdk();
            }
        });
    }
    public String getUserId_2() { return AppContext.getInstance().getUserId_2();}
    /**
     * Called when no usable own ad is chosen or either ad request fails.
     */
    protected abstract void apiGetMediaTypeErrorOrUseSdk();
    protected abstract void loadAdFromNative(int mediaType, String url,String jumpUrl,boolean useDouYin);
    protected abstract void loadAdFromSdk();
    /**
     * Opens the private "pref_search" preferences on first use and reuses them; the privacy flag
     * is read from here.
     */
    public PreferenceUtil getPreUtils() {
        if (mPreferenceUtil == null) {
            mPreferenceUtil = new PreferenceUtil(this, "pref_search", Activity.MODE_PRIVATE);
        }
        return mPreferenceUtil;
    }
    /**
     * Waits fromWhere.delayTime ms, then, unless the activity is finishing or destroyed, tears
     * down, opens MainActivity if getUserId_2 is non-empty or LoginActivity otherwise, and
     * finishes. The finishing check keeps a second queued call from opening the next page twice.
     */
    public void toNextPage(JumpDelayTime fromWhere) {
        if(mHandler!=null) {
            mHandler.postDelayed(() -> {
                if (!isFinishing()&&!isDestroyed()){
                    destoryPage();
                    startActivity(new Intent(mContext, !TextUtils.isEmpty(getUserId_2())?MainActivity.class:LoginActivity.class));
                    finish();
                }
            }, fromWhere.delayTime);
        }
    }
    /**
     * Starts the stats service on a background thread so a slow start does not block the caller; a
     * start failure is only logged.
     */
    protected void initMTK() {
        new Thread() {
            @Override
            public void run() {
                try {
                    StatService.startStatService(BaseSplashActivity.this, "YOUR_MTA_APP_KEY", "3.3.0");
                    Log.d("MTA", "MTA初始化成功");
                } catch (MtaSDkException e) {
                    Log.d("MTA", "MTA初始化失败" + e);
                }
            }
        }.start();
    }
    /**
     * With useCustom true the SDK's own skip button is hidden, leaving tv_skip and countDownTimer
     * as the visible countdown.
     */
    protected void useCustomCountdownButton(boolean useCustom, CSJSplashAd ad){
        if(useCustom){
            //使用自己的倒计时
            ad.hideSkipButton();
        }
    }
    /**
     * Returns false for every key without calling the superclass, so the activity's default
     * key-down handling, back key included, does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { return false; }
}
