/*
 * Starts the ad SDK with a fixed app id and reports success or failure as a Boolean. It also
 * builds the splash ad slot with a fixed code id.
 */
package com.cyveren.yunclient.util;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲(聚合)广告初始化与开屏广告位
 */
public class MediationManager {
    private static final String APP_ID = "YOUR_CSJ_APP_ID";
    private static final String SPLASH_CODE_ID = "YOUR_CSJ_SPLASH_CODE_ID";

    public interface InitCallback {
        void onResult(Boolean success);
    }

    public static void initMediationAdSdk(Context context, final InitCallback callback) {
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(APP_ID).build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                callback.onResult(true);
            }

            @Override
            public void fail(int code, String msg) {
                // The error code and message are dropped; callers only see false.
                callback.onResult(false);
            }
        });
    }

    public static AdSlot buildSplashAdslot(Context context) {
        return new AdSlot.Builder().setCodeId(SPLASH_CODE_ID).build();
    }
}
