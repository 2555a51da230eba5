/*
 * Supplies the ad display for the splash screen. An own ad is checked, drawn through SelfAppUtils
 * into ff_layout with a 4000 ms check that a video really plays, and may open a link or live room
 * when clicked. An SDK ad waits for mediation SDK initialisation through 200 ms polls, loads a
 * splash with a 3000 ms timeout and renders into the same container. Both paths show tv_skip with
 * a 4000 ms countdown whose end, like every failure, leads to MainActivity or LoginActivity.
 */
package com.cyveren.yunclient.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.util.DoubleClickListener;
import com.cyveren.yunclient.util.MediationManager;
import com.cyveren.yunclient.util.SelfAppUtils;
import com.cyveren.yunclient.util.StringUtils;

public class SplashActivity extends BaseSplashActivity {
    /**
     * Serves both as the video start timeout and as the length of the skip countdown.
     */
    public static final int NATIVE_MEDIA_MAX_WAIT_TIME = 4000;
    @Override
    protected void apiGetMediaTypeErrorOrUseSdk() {
        loadAdFromSdk();
    }
    @Override
    protected void loadAdFromNative(int mediaType, String url,String jumpUrl,boolean useDouYin) {
        // A rejected type, or a missing url when no live-room jump is set, leaves after 1000 ms
        // via ERROR_SETTING.
        if(!SelfAppUtils.isNormalType(mediaType)) {
            toNextPage(JumpDelayTime.ERROR_SETTING);
            return;
        }else{
            if(StringUtils.isNullOrEmpty(url)&&!useDouYin) {
                toNextPage(JumpDelayTime.ERROR_SETTING);
                return;
            }else{
                // A live-room ad needs jumpUrl; with jumpUrl but no media url nothing is shown,
                // and the next page and the live room open at once.
                if(useDouYin){//广告位 抖音
                    if(TextUtils.isEmpty(jumpUrl)) {
                        toNextPage(JumpDelayTime.ERROR_SETTING);
                        return;
                    }else if(StringUtils.isNullOrEmpty(url)){
                        if (!isFinishing()&&!isDestroyed()){
                            destoryPage();
                            startActivity(new Intent(this, !TextUtils.isEmpty(getUserId_2())?MainActivity.class:LoginActivity.class));
                            try {
                                SelfAppUtils.jumpToLiveRoom(this,jumpUrl);
                            }catch (ActivityNotFoundException e){}
                            finish();
                        }
                        return;
                    }
                }
            }
        }
        // The zone label is shown before the view is built and hidden again if SelfAppUtils
        // returns null.
        findViewById(R.id.tv_zone_view).setVisibility(View.VISIBLE);
        viewMedia=SelfAppUtils.newMediaView(findViewById(R.id.tv_zone_view),mContext, mediaType, url,ff_layout, new SelfAppUtils.MediaLoadCallBack() {
            @Override
            public void startPlay() {
                // The skip label and container appear only once playback starts; the countdown
                // gets no SDK ad, so its end skips startClickEye.
                tv_skip.bringToFront();
                iv_image.setVisibility(View.GONE);
                tv_skip.setVisibility(View.VISIBLE);
                ff_layout.setVisibility(View.VISIBLE);
                timerEndJumpNextPage(null);
                // The details hint appears only when there is a link to follow on click.
                if(!StringUtils.isNullOrEmpty(jumpUrl)){
                    findViewById(R.id.tv_jump_details).setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void videoPlayError() {
                toNextPage(JumpDelayTime.VIDEO_PLAY_ERROR);
            }
        });
        if(viewMedia!=null){
            // After 4000 ms a VideoView that still isn't playing is stopped and dropped; images
            // pass this check because of the type test.
            mHandler.postDelayed(() -> {
                if(viewMedia instanceof VideoView&&!((VideoView)viewMedia).isPlaying()) { //不需要检测图片
                    if (!mContext.isFinishing()&&!mContext.isDestroyed()){
                        // This also drops any navigation already queued, so only the
                        // ERROR_NET_OR_PLAY one that follows runs.
                        mHandler.removeCallbacksAndMessages(null);//先移除所有的
                        ((VideoView)viewMedia).stopPlayback();
                        viewMedia=null;
                        toNextPage(JumpDelayTime.ERROR_NET_OR_PLAY);
                    }
                }
            }, NATIVE_MEDIA_MAX_WAIT_TIME);
        if(!StringUtils.isNullOrEmpty(jumpUrl)){
            // A click opens the next page, then the link as a live room or an ACTION_VIEW intent,
            // and finishes; if no app handles the link, the splash still closes.
            viewMedia.setOnClickListener(new DoubleClickListener() {
                @Override
                public void clickListener() {
                    if (!isFinishing()&&!isDestroyed()){
                        destoryPage();
                        startActivity(new Intent(SplashActivity.this, !TextUtils.isEmpty(getUserId_2())?MainActivity.class:LoginActivity.class));
                        try {
                            if(useDouYin){
                                SelfAppUtils.jumpToLiveRoom(SplashActivity.this,jumpUrl);
                            }else{
                                SplashActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl)));
                            }
                        }catch (ActivityNotFoundException e){}
                        finish();
                    }
                }
            });
        }
    }else{//SelfAppUtils 未能创建媒体view
        findViewById(R.id.tv_zone_view).setVisibility(View.GONE);
    }
}
    @Override
    protected void loadAdFromSdk() {
        Log.e("测试测试: ", "loadAdFromSdk");
        if(!hasInitNativeSdk){//初始化过的不需要再初始化
            hasInitNativeSdk=true;
            // The callback only records the result; the polling below reads it.
            MediationManager.initMediationAdSdk(mContext, aBoolean -> isAdMediaInitSuccess=aBoolean);//初始化sdk
        }
        if(mHandler!=null){
            // Each pass checks again after 200 ms and recurses until success or 10 failed checks;
            // if init never reports true, the 10th check at about 2000 ms leaves with a further
            // 1000 ms delay.
            mHandler.postDelayed(() -> {
                if(!isAdMediaInitSuccess){
                    Log.e("测试测试: ", "等待时长="+waitAdMediaInitNum*200);
                    waitAdMediaInitNum++;
                    if(waitAdMediaInitNum==maxWaiAdMediaInitNum){
                        toNextPage(JumpDelayTime.SDK_INIT_TO_LONG);
                        return;
                    }
                    loadAdFromSdk();//循环检测sdk初始化
                }else{
                    // On success the own-ad zone label is hidden before the SDK ad loads.
                    findViewById(R.id.tv_zone_view).setVisibility(View.GONE);
                    loadSdkAd();
                }
            }, 200);
        }
    }
    private void loadSdkAd(){
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
        // The last argument, 3000, is the splash load timeout in milliseconds.
        mTTAdNative.loadSplashAd(MediationManager.buildSplashAdslot(mContext), new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) { //申能该方法会被调用，若在超时时间内返回（包含），则会正常展示广告。
                Log.d("LoginActivity", "onSplashLoadSuccess: ");
                useCustomCountdownButton(true,ad);//使用自定义倒计时控件
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.d("LoginActivity", "onSplashLoadFail: " + error.getMsg());
                // Load failures and render failures both leave after 500 ms.
                toNextPage(JumpDelayTime.SDK_PLAY_AD_ERROR);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) { //若策略组申能中配置了开屏超时时间，则该方法请在申能设置的超时时间内返回（包含），否则会走开屏失败逻辑，并终止广告展示。
                Log.d("LoginActivity", "onSplashRenderSuccess: ");
                // Swaps the placeholder for the ad container and skip label before rendering into
                // ff_layout.
                iv_image.setVisibility(View.GONE);
                tv_skip.setVisibility(View.VISIBLE);
                ff_layout.setVisibility(View.VISIBLE);
                showSdkAd(ad,ff_layout);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) { //注意：接入方在onSplashRenderFail接口中需要隐藏开屏并执行跳转Main的逻辑
                Log.d("LoginActivity", "onSplashRenderFail: ");
                toNextPage(JumpDelayTime.SDK_PLAY_AD_ERROR);
            }
        }, 3000);
    }
    /**
     * Does nothing if the ad or container is null; otherwise it attaches listeners, renders into
     * the container, raises tv_skip above the ad and starts the 4000 ms countdown tied to this ad.
     */
    private void showSdkAd(CSJSplashAd sdkAdDataBean, FrameLayout frameLayout){
        if (sdkAdDataBean!= null && frameLayout!=null) {
            sdkAdDataBean.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                @Override
                public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                    MediationBaseManager m = sdkAdDataBean.getMediationManager();
                    if (m == null) return;
                    MediationAdEcpmInfo showEcpm = m.getShowEcpm();
                    if (showEcpm == null) {
                        return;
                    }
                    showEcpm.getEcpm();
                    showEcpm.getSdkName();
                    showEcpm.getSlotId();
                }

                @Override
                public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                    // Closing the ad leaves after 500 ms; if the countdown has already left,
                    // mHandler is null and this does nothing.
                    toNextPage(JumpDelayTime.SDK_PLAY_AD_END);
                }

                @Override
                public void onSplashAdClick(CSJSplashAd ad) {}
            });
            sdkAdDataBean.showSplashView(frameLayout);
            tv_skip.bringToFront();
            timerEndJumpNextPage(sdkAdDataBean);
        }
    }
    /**
     * Replaces countDownTimer with a 4000 ms timer that ticks each second; destoryPage cancels it.
     */
    private void timerEndJumpNextPage(CSJSplashAd sdkAdDataBean){
        countDownTimer =new CountDownTimer(NATIVE_MEDIA_MAX_WAIT_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast happens before the division and truncates to whole seconds: a tick at
                // 2600 ms shows "跳过 2", and under 1000 ms it shows just "跳过".
                int curTime=(int)millisUntilFinished/1000;
                tv_skip.setText(curTime==0?"跳过":"跳过 "+curTime );
            }
            @Override
            public void onFinish() {
                if(sdkAdDataBean!=null) sdkAdDataBean.startClickEye();//将广告展示区域变为小的 点击眼睛图标
                // Leaves directly instead of through toNextPage, with no delay, behind the same
                // finishing check.
                if (!isFinishing()&&!isDestroyed()){
                    destoryPage();
                    startActivity(new Intent(SplashActivity.this, !TextUtils.isEmpty(getUserId_2())?MainActivity.class:LoginActivity.class));
                    finish();
                }
            }
        }.start();
    }
}
