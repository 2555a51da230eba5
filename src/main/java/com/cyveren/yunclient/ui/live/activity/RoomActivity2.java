/*
 * Full-screen real-time conference screen built on the Qiniu RTC engine. onCreate reads the token,
 * user id and room id from the intent and adds a ControlFragment that gets the same extras. It
 * finishes with RESULT_CANCELED if any mandatory permission is missing. Otherwise it creates the
 * engine from saved preferences and builds the local track list for the chosen capture mode.
 * initQNRTCEngine must run before initLocalTrackInfoList, because the latter reads mEngine and
 * mCaptureMode set there. onDestroy destroys the engine, and every control and engine callback
 * here has an empty body or returns false.
 */
package com.cyveren.yunclient.ui.live.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.live.fragment.ControlFragment;
import com.cyveren.yunclient.util.LiveConfig;
import com.qiniu.droid.rtc.QNCustomMessage;
import com.qiniu.droid.rtc.QNRTCEngine;
import com.qiniu.droid.rtc.QNRTCEngineEventListener;
import com.qiniu.droid.rtc.QNRTCSetting;
import com.qiniu.droid.rtc.QNRoomState;
import com.qiniu.droid.rtc.QNSourceType;
import com.qiniu.droid.rtc.QNStatisticsReport;
import com.qiniu.droid.rtc.QNTrackInfo;
import com.qiniu.droid.rtc.QNVideoFormat;
import com.qiniu.droid.rtc.model.QNAudioDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomActivity2 extends AppCompatActivity
        implements QNRTCEngineEventListener,
        ControlFragment.OnCallEvents {
    /**
     * 1500 * 1000 = 1,500,000; this is the bitrate given to the screen-share track in capture
     * modes 1 and 3.
     */
    private static final int BITRATE_FOR_SCREEN_VIDEO = 1500 * 1000;
    /**
     * onCreate checks each of these against the app and finishes the activity if any one is not
     * granted.
     */
    private static final String[] MANDATORY_PERMISSIONS = {
            "android.permission.MODIFY_AUDIO_SETTINGS",
            "android.permission.RECORD_AUDIO",
            "android.permission.INTERNET"
    };
    /**
     * Intent extra keys; ROOM_TOKEN, ROOM_ID and USER_ID are the keys LiveRoomSettingActivity
     * fills.
     */
    public static final String EXTRA_USER_NAME = "USER_NAME";
    public static final String EXTRA_ROOM_TOKEN = "ROOM_TOKEN";
    public static final String EXTRA_ROOM_ID = "ROOM_ID";
    public static final String EXTRA_USER_ID = "USER_ID";
    private QNRTCEngine mEngine;
    private QNTrackInfo mLocalAudioTrack;
    private QNTrackInfo mLocalVideoTrack;
    private QNTrackInfo mLocalScreenTrack;
    private ControlFragment mControlFragment;
    private String mRoomToken;
    /**
     * Filled by initLocalTrackInfoList: the audio track always comes first, followed by zero, one
     * or two video tracks depending on mCaptureMode.
     */
    private List<QNTrackInfo> mLocalTrackList;
    private Map<String, String> userMap;
    /**
     * Real display size in pixels, taken in onCreate and halved for the screen-share preview
     * format.
     */
    private int mScreenWidth = 0;
    private int mScreenHeight = 0;
    private String mUserId;
    private String mRoomId;

    /**
     * Set from the "captureMode" preference (default 0): 0 camera, 1 screen, 2 audio only, 3
     * screen plus camera. Any other value leaves only the audio track.
     */
    private int mCaptureMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the screen awake and full-screen, and lets the room show over the lock screen by
        // turning the screen on and dismissing the keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // Hides the navigation and status bars, sticky-immersive where supported.
        getWindow().getDecorView().setSystemUiVisibility(getSystemUiVisibility());
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics reports the whole display, including the system bar areas, not only the
        // usable window area.
        wm.getDefaultDisplay().getRealMetrics(metrics);
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        setContentView(R.layout.activity_room2);
        Intent intent = getIntent();
        this.mRoomToken = intent.getStringExtra(EXTRA_ROOM_TOKEN);
        this.mUserId = intent.getStringExtra(EXTRA_USER_ID);
        this.mRoomId = intent.getStringExtra(EXTRA_ROOM_ID);
        this.userMap = new HashMap<>();
        mControlFragment = new ControlFragment();
        // The fragment gets the same extras bundle, so it sees the token, room id and user id.
        mControlFragment.setArguments(intent.getExtras());
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.control_fragment_container, mControlFragment);
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        ft.commitAllowingStateLoss();
        // The fragment is added before this check. A missing permission returns before the engine
        // is created, which leaves mEngine null.
        for (String permission : MANDATORY_PERMISSIONS) {
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        }
        // 创建 QNRTCEngine
        initQNRTCEngine();
        initLocalTrackInfoList();
    }

    private void initQNRTCEngine() {
        // Settings come from a private SharedPreferences file named after the app_name string.
        SharedPreferences preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);

        // Missing keys fall back to index 1 of the LiveConfig default arrays; width and height use
        // row 1 of DEFAULT_RESOLUTION.
        int width = preferences.getInt("width", LiveConfig.DEFAULT_RESOLUTION[1][0]);
        int height = preferences.getInt("height", LiveConfig.DEFAULT_RESOLUTION[1][1]);
        int fps = preferences.getInt("fps", LiveConfig.DEFAULT_FPS[1]);

        // 硬编
        boolean hwCodec = preferences.getInt("encodeMode", 0) == 0;
        int videoBitrate = preferences.getInt("bitrate", LiveConfig.DEFAULT_BITRATE[1]);
        boolean maintainResolution = preferences.getBoolean("maintainRes", false);
        // Only a stored sampleRate of 0 enables the low sample rate; the default of 1 leaves it
        // off.
        boolean lowAudioSampleRate = preferences.getInt("sampleRate", 1) == 0;
        boolean aec3Enable = preferences.getBoolean("aec3Enable", false);
        mCaptureMode = preferences.getInt("captureMode", 0);
        // The same format is used for both encoding and camera preview.
        QNVideoFormat videoEncodeFormat = new QNVideoFormat(width, height, fps);
        QNRTCSetting setting = new QNRTCSetting();
        setting.setCameraID(QNRTCSetting.CAMERA_FACING_ID.FRONT)
                .setHWCodecEnabled(hwCodec)
                .setMaintainResolution(maintainResolution)
                .setVideoBitrate(videoBitrate)
                .setLowAudioSampleRateEnabled(lowAudioSampleRate)
                .setAEC3Enabled(aec3Enable)
                .setVideoEncodeFormat(videoEncodeFormat)
                .setVideoPreviewFormat(videoEncodeFormat);
        // Passing this registers the activity as the engine's event listener, so the engine
        // callbacks below receive its events.
        mEngine = QNRTCEngine.createEngine(getApplicationContext(), setting, this);
    }

    private void initLocalTrackInfoList() {
        mLocalTrackList = new ArrayList<>();
        // The audio track is created in every capture mode and is marked master.
        mLocalAudioTrack = mEngine.createTrackInfoBuilder()
                .setSourceType(QNSourceType.AUDIO)
                .setMaster(true)
                .create();
        mLocalTrackList.add(mLocalAudioTrack);

        // Half the real screen size at 15 fps; for example, a 1080x2340 display gives 540x1170.
        // Only the screen-share tracks use it.
        QNVideoFormat videoPreviewFormat = new QNVideoFormat(mScreenWidth / 2, mScreenHeight / 2, 15);
        switch (mCaptureMode) {
            // camera only
            case 0:
                mLocalVideoTrack = mEngine.createTrackInfoBuilder()
                        .setSourceType(QNSourceType.VIDEO_CAMERA)
                        .setMaster(true)
                        .setTag("camera")
                        .create();
                mLocalTrackList.add(mLocalVideoTrack);
                break;
            // screen only
            case 1:
                mLocalScreenTrack = mEngine.createTrackInfoBuilder()
                        .setVideoPreviewFormat(videoPreviewFormat)
                        .setBitrate(BITRATE_FOR_SCREEN_VIDEO)
                        .setSourceType(QNSourceType.VIDEO_SCREEN)
                        .setMaster(true)
                        .setTag("screen")
                        .create();
                mLocalTrackList.add(mLocalScreenTrack);
                // Modes 1 and 2 create no camera track, and both switch the control fragment to
                // audio-only.
                mControlFragment.setAudioOnly(true);
                break;
            // audio only
            case 2:
                mControlFragment.setAudioOnly(true);
                break;
            // screen and camera
            case 3:
                mLocalScreenTrack = mEngine.createTrackInfoBuilder()
                        .setSourceType(QNSourceType.VIDEO_SCREEN)
                        .setVideoPreviewFormat(videoPreviewFormat)
                        .setBitrate(BITRATE_FOR_SCREEN_VIDEO)
                        .setMaster(true)
                        .setTag("screen")
                        .create();
                // In mode 3 only the screen track is master; the camera track gets no master flag,
                // no custom bitrate and no preview format.
                mLocalVideoTrack = mEngine.createTrackInfoBuilder()
                        .setSourceType(QNSourceType.VIDEO_CAMERA)
                        .setTag("camera")
                        .create();
                mLocalTrackList.add(mLocalScreenTrack);
                mLocalTrackList.add(mLocalVideoTrack);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the early finish in onCreate, where no engine was created. Nulling
        // the field prevents a second destroy.
        if (mEngine != null) {
            mEngine.destroy();
            mEngine = null;
        }
        super.onDestroy();
    }

    private static int getSystemUiVisibility() {
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        // API 19 is the first level with SYSTEM_UI_FLAG_IMMERSIVE_STICKY; older versions get only
        // hidden navigation and fullscreen.
        if (Build.VERSION.SDK_INT >= 19) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        return flags;
    }

    @Override
    public void onCallHangUp() {

    }

    @Override
    public void onCameraSwitch() {

    }

    /**
     * These ControlFragment toggle callbacks change nothing and always return false.
     */
    @Override
    public boolean onToggleMic() {
        return false;
    }

    @Override
    public boolean onToggleVideo() {
        return false;
    }

    @Override
    public boolean onToggleBeauty() {
        return false;
    }

    @Override
    public boolean onToggleSpeaker() {
        return false;
    }

    @Override
    public void onCallStreamingConfig() {

    }

    @Override
    public void onLocalPublished(List<QNTrackInfo> trackInfoList) {

    }

    @Override
    public void onRemotePublished(String remoteUserId, List<QNTrackInfo> trackInfoList) {

    }

    @Override
    public void onSubscribed(String remoteUserId, List<QNTrackInfo> trackInfoList) {

    }

    @Override
    public void onRemoteUnpublished(String remoteUserId, List<QNTrackInfo> publishPublishedTracks) {

    }

    @Override
    public void onRemoteUserJoined(String remoteUserId, String userData) {

    }

    @Override
    public void onRemoteUserLeft(String remoteUserId) {

    }

    @Override
    public void onRemoteUserMuted(String remoteUserId, List<QNTrackInfo> trackList) {

    }

    /**
     * From here down, the engine event callbacks have empty bodies, so errors, room state changes
     * and remote user events have no effect on this screen.
     */
    @Override
    public void onError(int errorCode, String errorMessage) {

    }

    @Override
    public void onRoomStateChanged(QNRoomState state) {

    }

    @Override
    public void onRoomLeft() {

    }

    @Override
    public void onKickedOut(String userId) {

    }

    @Override
    public void onStatisticsUpdated(QNStatisticsReport statisticsReport) {

    }

    @Override
    public void onRemoteStatisticsUpdated(List<QNStatisticsReport> statisticsReports) {

    }

    @Override
    public void onAudioRouteChanged(QNAudioDevice device) {

    }

    @Override
    public void onCreateMergeJobSuccess(String streamId) {

    }

    @Override
    public void onMessageReceived(QNCustomMessage msg) {

    }
}
