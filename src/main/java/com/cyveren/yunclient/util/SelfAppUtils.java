/*
 * Splash-screen media helpers: newMediaView builds a full-screen image or a looping muted video
 * inside a container, hides a cover view once content is ready, and reports progress through
 * MediaLoadCallBack. The other helpers validate ad data types, fit a video to its view, open a
 * live-room link in an external app, show one reused toast and write gated debug logs. The only
 * shared state is the static toast, which showToast replaces on each call.
 */
package com.cyveren.yunclient.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.cyveren.yunclient.entity.AdMediaDataBean;
import com.cyveren.yunclient.ui.activity.BaseSplashActivity;
import com.cyveren.yunclient.widget.FullScreenVideoView;

public class SelfAppUtils {

    /**
     * Constant gate for logE; while it is true, every call writes an error-level line under
     * UTILS_DEBUG_TAG.
     */
    public static final boolean UTILS_DEBUG_LOG = true;
    public static final String UTILS_DEBUG_TAG = "测试Utils";

    public static void logE(String msg){
        if(UTILS_DEBUG_LOG){
            Log.e(UTILS_DEBUG_TAG,msg);
        }
    }

    public static void showToast(Context context,String msg){
        // Cancelling the previous toast first makes rapid calls replace each other instead of
        // queueing; the static field keeps the last toast until the next call.
        if(toast != null){
            toast.cancel();
        }
        toast = Toast.makeText(context,msg,Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
    private static Toast toast;

    public static final int MEDIA_IMG = 1;
    public static final int MEDIA_VIDEO = 2;

    /**
     * Both branches size the new view to the physical display via getRealSize and add it to
     * mediaContainer. The image branch hides cover and calls startPlay at once, without waiting
     * for Glide to finish loading; the video branch leaves that to player callbacks. Any type
     * other than MEDIA_IMG or MEDIA_VIDEO adds nothing and returns null.
     */
    public static View newMediaView(View cover, Activity splashActivity, int type, String url, FrameLayout mediaContainer, MediaLoadCallBack mediaLoadCallBack){

        WindowManager manager = (WindowManager) splashActivity.getSystemService(Context.WINDOW_SERVICE);
        Point realSize = new Point();
        manager.getDefaultDisplay().getRealSize(realSize);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(realSize.x,realSize.y);
        if(type == MEDIA_IMG){
            ImageView imageView = new ImageView(splashActivity);

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            mediaContainer.addView(imageView,params);
            Glide.with(splashActivity.getApplicationContext()).load(url).into(imageView);
            cover.setVisibility(View.GONE);
            if(mediaLoadCallBack != null){
                mediaLoadCallBack.startPlay();
            }
            return imageView;
        }else if(type == MEDIA_VIDEO){
            // Only the video branch forces the container visible; the image branch leaves the
            // container's visibility as the caller set it.
            mediaContainer.setVisibility(View.VISIBLE);
            FullScreenVideoView videoView = new FullScreenVideoView(splashActivity);
            videoView.setWidthHeight(realSize.x,realSize.y);

            setVideoViewControl(splashActivity,videoView,false);

            mediaContainer.addView(videoView,params);
            videoView.setVideoURI(Uri.parse(url));
            logE("加载url="+url);

            videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // The cover stays up until the first video frame is rendered; returning true
                    // marks this info event as handled.
                    if(what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){
                        cover.post(new Runnable() {
                            @Override
                            public void run() {
                                cover.setVisibility(View.GONE);
                            }
                        });
                        return true;
                    }
                    return false;
                }
            });

            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    logE("准备完毕");
                    // This listener and the rendering-start listener both hide the cover;
                    // whichever runs first hides it, and the second call changes nothing.
                    cover.post(new Runnable() {
                        @Override
                        public void run() {
                            cover.setVisibility(View.GONE);
                        }
                    });

                    // Volume is zeroed before start so playback is silent from the first frame,
                    // and looping is set so the player repeats.
                    mp.setVolume(0,0);
                    mp.start();
                    mp.setLooping(true);
                    if(mediaLoadCallBack != null){
                        mediaLoadCallBack.startPlay();
                    }
                }
            });
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    logE("异常");
                    if(mediaLoadCallBack != null){
                        mediaLoadCallBack.videoPlayError();
                    }
                    // Returning false leaves the error to VideoView's default handling after
                    // videoPlayError has been reported.
                    return false;
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    logE("播放完毕");
                    // Playback restarts after completion only while the activity is alive, so a
                    // finishing splash screen does not resume the video.
                    if(!splashActivity.isFinishing() && !splashActivity.isDestroyed()){
                        if(videoView != null){
                            videoView.start();
                        }
                    }
                }
            });
            return videoView;
        }
        return null;
    }

    public interface MediaLoadCallBack{
        void startPlay();
        void videoPlayError();
    }

    public static void setVideoViewControl(Activity activity, VideoView videoView, boolean isShowControl){
        if(isShowControl){
            MediaController mediaController = new MediaController(activity);
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
        }else{
            videoView.setMediaController(null);
        }
    }

    /**
     * Fits the video inside the view at its own aspect ratio by taking the smaller scale. Example:
     * a 1920x1080 video in a 1080x2340 view gives scales 0.5625 and about 2.17, so the view
     * becomes 1080x607. Any exception, such as layout params that aren't FrameLayout.LayoutParams,
     * leaves the size unchanged.
     */
    public static void setVideoPlaySize(MediaPlayer mediaPlayer, VideoView videoView){
        try{
            int pwidth = mediaPlayer.getVideoWidth();
            int pheight = mediaPlayer.getVideoHeight();
            int width = videoView.getWidth();
            int height = videoView.getHeight();
            float widthScale = (float)width / pwidth;
            float heightScale = (float)height / pheight;
            float min = Math.min(widthScale,heightScale);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
            layoutParams.width = (int) (pwidth * min);
            layoutParams.height = (int) (pheight * min);

            videoView.setLayoutParams(layoutParams);
        }catch(Exception e){

        }

    }

    /**
     * Data is usable only with a non-empty media_link and an ad_type of "1" or "2", matching the
     * values of MEDIA_IMG and MEDIA_VIDEO; a null currentData throws.
     */
    public static boolean mediaDataCanUse(AdMediaDataBean currentData) {
        if(StringUtils.isNullOrEmpty(currentData.media_link)){
            return false;
        }
        if(StringUtils.isNullOrEmpty(currentData.ad_type)){
            return false;
        }
        if(currentData.ad_type.equals("1") || currentData.ad_type.equals("2")){
            return true;
        }
        return false;
    }

    /**
     * Integer counterpart of the ad_type check in mediaDataCanUse.
     */
    public static boolean isNormalType(int mediaType) {
        if(mediaType == 1 || mediaType == 2){
            return true;
        }
        return false;
    }


    private static final String LIVE_URL_PREFIX = "snssdk1128://live?room_id=";
    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
    private static final String DOUYIN_LITE_PACKAGE = "com.ss.android.article.video";

    /**
     * 跳转到直播间
     * @param context Context
     * @param roomId 直播间ID
     */
    public static void jumpToLiveRoom(Context context, String roomId) {
        // 检查抖音是否安装
        if (!isAppInstalled(context, DOUYIN_PACKAGE) &&
                !isAppInstalled(context, DOUYIN_LITE_PACKAGE)) {
            // Either of the two package names counts as installed; if neither is present, the user
            // sees a toast and no intent is sent.
            Toast.makeText(context, "请先安装抖音应用", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // 直接使用直播间URL Scheme跳转
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // roomId is appended to the scheme prefix as is, without encoding. NEW_TASK lets this
            // start from a non-Activity context, and only ActivityNotFoundException is caught.
            intent.setData(Uri.parse(LIVE_URL_PREFIX + roomId));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "跳转失败，请检查抖音版本", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 检查应用是否已安装
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws when the package is absent, so reaching the next line means
            // the package exists; any exception is read as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 将frameLayout设为屏幕真实尺寸
     * @param splashActivity 获取当前屏幕xy大小
     * @param frameLayout 视图大小
     */
    public static void setViewMatchScreen(BaseSplashActivity splashActivity, FrameLayout frameLayout) {
        WindowManager manager = (WindowManager) splashActivity.getSystemService(Context.WINDOW_SERVICE);
        Point realSize = new Point();
        manager.getDefaultDisplay().getRealSize(realSize);
        // The params are RelativeLayout params, so frameLayout is expected to sit in a
        // RelativeLayout parent for the real-screen size to apply.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(realSize.x,realSize.y);

        frameLayout.setLayoutParams(params);
    }
}
