/*
 * Application subclass that acts as the app-wide hub: it exposes a static singleton and lazily
 * built shared objects (one preference file, one DaoMaster database session), and wraps many
 * values as getters and setters over that preference file or over plain in-memory fields. It also
 * sets up the RongIM chat client according to which process it runs in. It registers itself as an
 * activity lifecycle listener: an activity saving its state stamps the time, and a later resume
 * after more than Constant.ValueTime seconds shows a full-screen dialog that loads a splash ad and
 * dismisses itself on a timer. onCreate must run before any static accessor that relies on
 * mInstance.
 */
package com.cyveren.yunclient.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.multidex.MultiDex;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.Constant;
import com.cyveren.yunclient.config.PrefConst;
import com.cyveren.yunclient.db.DaoMaster;
import com.cyveren.yunclient.db.DaoSession;
import com.cyveren.yunclient.entity.UserInfo;
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.DataCleanManager;
import com.cyveren.yunclient.util.MediationManager;
import com.cyveren.yunclient.util.PreferenceUtil;
import com.cyveren.yunclient.util.StringUtils;
import com.cyveren.yunclient.widget.RongIM.ChatContext;
import com.cyveren.yunclient.widget.RongIM.MyPrivateConversationProvider;
import com.cyveren.yunclient.widget.RongIM.RongIMEvent;
import com.qiyukf.unicorn.api.SavePowerConfig;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.YSFOptions;

import io.rong.imkit.RongIM;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registered as its own ActivityLifecycleCallbacks in onCreate, so the lifecycle overrides below
 * see every activity of this process.
 */
public class AppContext extends Application implements Application.ActivityLifecycleCallbacks{
    private static final String TAG = AppContext.class.getSimpleName();

    /**
     * Both statics point to the same object, set in onCreate; they stay null until then, so static
     * helpers such as getPreUtils must not run earlier.
     */
    private static AppContext mInstance;
    private static Application appContext;

    /** 是否需要进行薪资密码验证 */
    private boolean needPassForSalary = true;
    /**定位相关*/
    private String city;//地址哦
    private String province;
    private String district;
    private String mobileCode;
    private double longtitude;
    private double latitude;


    /**
     * Held only in memory, unlike the token kept in preferences, so these are lost when the
     * process dies and start null in a new process.
     */
    private String Access_Auth;
    private String Refresh_Auth;

    /**
     * Created lazily by getPreUtils and shared by every preference-backed getter and setter below.
     */
    private static PreferenceUtil mPreferenceUtil;
    /**
     * Created lazily on first use and reused for the life of the process; see getDaoMaster and
     * getDaoSession.
     */
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    /**保存本平台子公司已选的部门*/
    private List<Department.DepartmentBean> list_selected = new ArrayList<Department.DepartmentBean>();

    public List<Department.DepartmentBean> getList_selected() {
        return list_selected;
    }

    /**
     * Replaces the reference rather than copying items, so a caller still holding the old list no
     * longer sees what later getters return.
     */
    public void setList_selected(List<Department.DepartmentBean> list_selected) {
        this.list_selected = list_selected;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The process id is logged because Application.onCreate runs once in every process of the
        // app, not just the main one.
        int pid = android.os.Process.myPid();
        Log.d("AppContext: ", "APP启动时间: "+System.currentTimeMillis()+"--->"+pid);
        appContext = this;
        mInstance = this;
        // Registering here makes the lifecycle overrides below fire for every activity started
        // afterwards.
        this.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 返回应用的上下文
     *
     * @return
     */
    public static Application getAppContext() {
        return appContext;
    }

    private YSFOptions options() {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.logSwitch = false;
        options.savePowerConfig = new SavePowerConfig();
        return options;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files are
        // loadable by anything onCreate touches.
        MultiDex.install(this);
    }

    /**
     * Not called from this class's onCreate; whoever starts chat must call it explicitly.
     */
    public void initRongIM(){
        try {
            // RongIM.init runs in the main process (named after the package) and in the
            // io.rong.push process; any other process skips it.
            if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))
                    || "io.rong.push".equals(getCurProcessName(getApplicationContext()))) {
                RongIM.init(this);
            }
            // Event handlers, chat context and the custom private conversation template are set up
            // only in the main process.
            if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
                RongIMEvent.init(this);
                ChatContext.init(this);
                RongIM.getInstance().registerConversationTemplate(new MyPrivateConversationProvider());
            }

        }catch (Exception e){
            // Any exception is printed and swallowed, leaving chat partly set up while the app
            // keeps running.
            e.printStackTrace();
        }
    }



    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    public static AppContext getInstance() {
        return mInstance;
    }

    // 昵称
    public String getNickName() {
        // Every preference-backed value in this class lives in the single file from getPreUtils;
        // these string reads return an empty string when the key is absent.
        return getPreUtils().getString("NICKNAME", "");
    }

    public void setNickName(String nickName) {
        getPreUtils().put("NICKNAME", nickName);
    }

    // 用户id
    public String getUserId_2() {
        // Reads the same userId key that setUserId writes.
        return getPreUtils().getString("userId", "");
    }
    public void setUserId(String userId) {
        getPreUtils().put("userId", userId);
    }
    // 服务商身份
    public String getVipStatus() {
        return getPreUtils().getString("vip_status", "");
    }
    public void setVipStatus(String vip_status) {
        getPreUtils().put("vip_status", vip_status);
    }

    public void setEId(String eId) {
        getPreUtils().put("eId", eId);
    }
    public String getEId() {
        return getPreUtils().getString("eId", "");
    }

    public String getPhone() {
        return getPreUtils().getString("mobile", "");
    }
    public void setPhone(String mobile) {
        getPreUtils().put("mobile", mobile);
    }

    /** 薪资 */
    public void setSalaryPwd(String pwd) {
        getPreUtils().put("salary", pwd);
    }
    public String getSalaryPwd() {
        return getPreUtils().getString("salary", "");
    }

    /**
     * Serializes the whole object to JSON with Gson and stores it under json_all, which
     * getUserInfo parses back.
     */
    public void setUserInfo(UserInfo userInfo) {
        Gson gson = new Gson();
        String json = gson.toJson(userInfo);
        Log.d("参数JSON",json);
        setUserInfoJsonObject(json);
    }

    public void setUserInfoJsonObject(String json) {
        getPreUtils().put("json_all", json);
    }



    public UserInfo getUserInfo() {
        Gson gson = new Gson();
        String json = getPreUtils().getString("json_all", "");
        Type type = new TypeToken<UserInfo>(){}.getType();
        // With no stored JSON the read yields an empty string, and Gson returns null for empty
        // input, which the next check turns into a fresh UserInfo so callers never receive null.
        UserInfo userInfo = gson.fromJson(json,type);
        if(userInfo == null){
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    /**
     * Held in memory only, so it starts as true again in each new process.
     */
    public boolean isNeedPassForSalary() {
        return needPassForSalary;
    }

    public void setNeedPassForSalary(boolean needPassForSalary) {
        this.needPassForSalary = needPassForSalary;
    }

    public String getAccess_Auth() {
        return Access_Auth;
    }

    public String getRefresh_Auth() {
        return Refresh_Auth;
    }

    public void setAccess_Auth(String localaccessAuth) {
        Access_Auth = localaccessAuth;
    }

    public void setRefresh_Auth(String localRefresh_Auth) {
        Refresh_Auth = localRefresh_Auth;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    /**
     * Location values are kept in memory only and start as null or 0.0 in a new process.
     */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Persisted token, separate from the in-memory Access_Auth and Refresh_Auth pair.
     */
    public String getToken() {
        return getPreUtils().getString("token", "");
    }
    public void setToken(String accesstoken) {
        getPreUtils().put("token", accesstoken);
    }

    public String getShoppingId() {
        return getPreUtils().getString("shopping_id", "");
    }
    public void setShoppingId(String shopping_id) {
        getPreUtils().put("shopping_id", shopping_id);
    }

    public String getCid() {
        return getPreUtils().getString("cid", "");
    }
    public void setCid(String cid) {
        getPreUtils().put("cid", cid);
    }

    public String getDid() {
        return getPreUtils().getString("did", "");
    }
    public void setDid(String did) {
        getPreUtils().put("did", did);
    }
    public String getDname() {
        return getPreUtils().getString("dname", "");
    }

    // 判断权限
    public String getPLPermission() {
        // Permission flags default to the string 0 rather than empty, so an absent key reads as 0;
        // logout clears them back to that default.
        return getPreUtils().getString("permission_login_permission", "0");
    }
    public void setPLPermission(String status) {
        getPreUtils().put("permission_login_permission", status);
    }
    // 定位权限
    public String getLPermission() {
        return getPreUtils().getString("location_permission", "0");
    }
    public void setLPermission(String status) {
        getPreUtils().put("location_permission", status);
    }
    // 照相权限
    public String getCPermission() {
        return getPreUtils().getString("camera_permission", "0");
    }
    public void setCPermission(String status) {
        getPreUtils().put("camera_permission", status);
    }
    // 存储权限
    public String getSPermission() {
        return getPreUtils().getString("storage_permission", "0");
    }
    public void setSPermission(String status) {
        getPreUtils().put("storage_permission", status);
    }

    // 读取手机状态权限
    public String getBPSPermission() {
        return getPreUtils().getString("read_phone_state_permission", "0");
    }
    public void setBPSPermission(String status) {
        getPreUtils().put("read_phone_state_permission", status);
    }

    /**
     * Opens yunclient.db through DaoMaster.DevOpenHelper on the first call and caches the master;
     * later calls ignore the context argument.
     */
    public static DaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "yunclient.db");
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public static DaoSession getDaoSession() {
        // Uses the application singleton as context, so it needs onCreate to have run.
        return getDaoSession(mInstance);
    }

    public static DaoSession getDaoSession(Context context) {
        // Builds the session once, creating the master first if needed, and returns that same
        // session on every later call.
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }

        return daoSession;
    }

    public static PreferenceUtil getPreUtils() {
        if (mPreferenceUtil == null) {
            // Bound to mInstance rather than a caller's context; a call before onCreate would pass
            // null here.
            mPreferenceUtil = new PreferenceUtil(mInstance,
                    "dashengyun_preference", Context.MODE_PRIVATE);
        }
        return mPreferenceUtil;
    }

    // 任务总表json
    public static void saveRenziJson(String renziJson) {
        // Uses a preference file separate from getPreUtils, so the clear in logout does not remove
        // this JSON.
        PreferenceUtil spr = new PreferenceUtil(AppContext.mInstance, PrefConst.PREFERENCE_RenziJson, Context.MODE_PRIVATE);
        spr.put("renzi_json", renziJson);
    }
    // 任务总表json
    public static String getRenziJson() {
        //json 存储与更新
        if(getPreUtils().getInt("current_code",0) != getInstance().getAppVersionCode()){
            saveRenziJson(CommonUtil.getRenziStr(mInstance));
        }
        PreferenceUtil spr = new PreferenceUtil(AppContext.mInstance, PrefConst.PREFERENCE_RenziJson, Context.MODE_PRIVATE);
        return spr.getString("renzi_json", "");
    }

    public int getAppVersionCode() {
        // Falls back to 1 if the package manager cannot find this package.
        int versionCode = 1;
        try {
            PackageManager pm = this.getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(this.getPackageName(), 0);

            versionCode = pinfo.versionCode;// 在项目app下的build.gradle中的versionCode

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    public String getAppVersionName() {
        // Falls back to an empty string on the same lookup failure.
        String versionName = "";
        try {

            PackageManager pm = this.getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(this.getPackageName(), 0);
            versionName = pinfo.versionName;// 在项目app下的build.gradle中的versionName

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Scans the running processes for the one whose pid matches this process and returns its name,
     * or null when none matches.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public String getCorporate_name() {
        return corporate_name;
    }

    public void setCorporate_name(String corporate_name) {
        this.corporate_name = corporate_name;
    }
    /**
     * In-memory only, like the location fields; not written to preferences.
     */
    private String corporate_name;

    public void clearCache() {
        DataCleanManager.clearAllCache(this);
    }

    /**
     * Clears every key of the main preference file, resetting token, user fields and permission
     * flags to their defaults, then drops the RongIM connection; in-memory fields such as
     * Access_Auth keep their values.
     */
    public void logout() {
        getPreUtils().clear();
        RongIM.getInstance().disconnect();
    }




    /**
     * Together these track one trip to the background: onActivitySaveInstanceState sets both, and
     * onActivityResumed reads and resets them.
     */
    private boolean isInBackground;
    /**
     * Starts at 0, so before any stamp the computed interval equals the seconds since boot, while
     * isInBackground is still false.
     */
    private long backgroundTime = 0L;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A newly created activity is in the foreground, so any pending background flag is
        // dropped.
        isInBackground = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Elapsed realtime ignores wall-clock changes; dividing by 1000 gives whole seconds since
        // the last background stamp.
        long now = SystemClock.elapsedRealtime();
        long time = (now - backgroundTime) / 1000;
        Log.d(TAG, "onActivityResumed 3: "+time+"--"+Constant.ValueTime);
        // An unset threshold turns the ad check off entirely, and this early return leaves the
        // flag and timestamp as they were.
        if (StringUtils.isNullOrEmpty(Constant.ValueTime)) {
            return;
        }
        // Example: threshold "30", stamp at 100000 ms, resume at 145000 ms gives 45 seconds, so
        // the dialog shows if the flag is set; a non-numeric ValueTime makes parseLong throw
        // NumberFormatException here.
        if (time > Long.parseLong(Constant.ValueTime)) {//大于限定值显示广告
            if (isInBackground){
                showDialog(activity);
            }
            // Both are reset only when the threshold is exceeded, whether or not the dialog was
            // shown.
            backgroundTime = 0;
            isInBackground = false;
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pausing clears the flag; the save-state callback that follows in the same stop sequence
        // can set it again, so only activities that save state mark a background trip.
        isInBackground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.d(TAG, "onActivityResumed: 6");
        // This timestamp is what onActivityResumed subtracts from the current elapsed time.
        backgroundTime = SystemClock.elapsedRealtime();
        isInBackground = true;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    /**
     * Builds a full-screen dialog over the given activity; the back key can cancel it but taps
     * outside cannot.
     */
    private void showDialog(Activity context) {
        // 自定义布局
        View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);

        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        dialog.show();


        //聚合广告
        AppCompatTextView tv_skip = (AppCompatTextView) dialogView.findViewById(R.id.tv_skip);
        FrameLayout ff_layout = (FrameLayout) dialogView.findViewById(R.id.ff_layout);
        AppCompatImageView iv_image = (AppCompatImageView) dialogView.findViewById(R.id.iv_image);
        //            默认背景
        iv_image.setVisibility(View.VISIBLE);
        tv_skip.setVisibility(View.GONE);
        ff_layout.setVisibility(View.GONE);
        loadSplashAd(context,tv_skip,ff_layout,iv_image,dialog);
    }

    /**
     * 聚合广告
     *
     * @param activity
     */
    private void loadSplashAd(Activity activity, AppCompatTextView tv_skip,FrameLayout ff_layout,AppCompatImageView iv_image,Dialog dialog) {
        //得到原生广告管理器
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Requests a splash ad for the slot built by MediationManager with a 3000 ms load timeout;
        // a load or render failure dismisses the dialog after 500 ms, while render success swaps
        // the placeholder for the ad.
        ttAdNative.loadSplashAd(MediationManager.buildSplashAdslot(this), new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                //加载成功
                Log.d(TAG, "onSplashLoadSuccess: ");
                // A loaded ad is not shown yet; only its built-in skip button is hidden, and
                // display waits for the render callback.
                useCustomCountdownButton(true, csjSplashAd, ff_layout,dialog);
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                //加载失败
                Log.d(TAG, "onSplashLoadFail: "+csjAdError.getMsg());
                start(500,dialog);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                //渲染成功
                Log.d(TAG, "onSplashRenderSuccess: ");
                //背景隐藏
                iv_image.setVisibility(View.GONE);
                // The custom skip text takes the place of the hidden built-in button.
                tv_skip.setVisibility(View.VISIBLE);
                ff_layout.setVisibility(View.VISIBLE);
                showSplashAd(csjSplashAd, tv_skip, ff_layout,dialog);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                //渲染失败
                Log.d(TAG, "onSplashRenderFail: ");
                start(500,dialog);
            }
        }, 3000);
    }

    /**
     * Attaches close handling, draws the ad into ff_layout, and runs a three-second countdown that
     * dismisses the dialog even if the ad is never closed.
     */
    private void showSplashAd(CSJSplashAd splashAd, AppCompatTextView tv_skip,FrameLayout ff_layout,Dialog dialog) {
        // When either is null nothing is shown or scheduled, so the dialog stays open until the
        // user cancels it.
        if (splashAd == null || ff_layout == null) {
            return;
        }
        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                MediationBaseManager manager = splashAd.getMediationManager();
                if (manager != null) {
                    if (manager.getShowEcpm() != null) {
                        MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
                        String ecpm = showEcpm.getEcpm();
                        String sdkName = showEcpm.getSdkName();
                        String slotId = showEcpm.getSlotId();
                    }
                }
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                // Closing the ad dismisses the dialog after 500 ms, independently of the countdown
                // below.
                start(500,dialog);
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            }
        });
        splashAd.showSplashView(ff_layout);
        // Raised after the ad view is added so the countdown text is drawn above it.
        tv_skip.bringToFront();

        // 3000 ms in total with 1000 ms ticks; the label shows whole seconds left, e.g. 2990 ms
        // remaining shows 2 because integer division truncates.
        CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                int second = (int) (millisUntilFinished / 1000);
                tv_skip.setText(String.format("跳过 %s", second));
            }

            @Override
            public void onFinish() {
                // The countdown ends the ad without waiting for a close callback; the dialog then
                // closes 100 ms later through the inner start.
                splashAd.startClickEye();
                start(100,dialog);
            }
            // Shadows the outer start with the same behaviour: dismiss after delayMillis milliseconds.
            private void start(int delayMillis,Dialog dialog) {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        dialog.dismiss();
                    }
                }, delayMillis);
            }

        }.start();
    }
    /**
     * Schedules dismissal after delayMillis milliseconds on a new Timer per call, which ends after it.
     */
    private void start(int delayMillis,Dialog dialog) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                // dismiss is called on the Timer's own thread, not on the main thread.
                dialog.dismiss();
            }
        }, delayMillis);
    }

    /**
     * Hides the SDK's own skip button only when the flag is set; its single caller here passes
     * true.
     */
    private void useCustomCountdownButton(boolean isUseCustomCountdownButton, CSJSplashAd csjSplashAd, FrameLayout ff_layout,Dialog dialog) {
        if (isUseCustomCountdownButton) {
            //如果需要使用自定义的倒计时按钮丶或者自定义上方logo区域，需要将Splash的开屏按钮隐藏
            csjSplashAd.hideSkipButton();
        }
    }

}
