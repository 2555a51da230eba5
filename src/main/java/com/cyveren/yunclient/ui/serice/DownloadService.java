/*
 * Downloads an APK update in a foreground service with a custom progress notification, then
 * installs it. Callers use the static helpers, which send action intents to onStartCommand. The
 * start action records the URL and version, swaps in a "starting" view and hands the URL to the
 * FileDownloader built in onCreate. The downloader calls back from its worker thread through
 * DownloadListener. A fraction below 1 updates the percent and bar, exactly 1 triggers
 * installation, and a failure turns the button into a retry. All stages share one Notification
 * object and id, so each step replaces the same notification's content view.
 */
package com.cyveren.yunclient.ui.serice;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.FileProvider7;

import java.text.DecimalFormat;

@TargetApi(Build.VERSION_CODES.O)
public class DownloadService extends Service implements DownloadListener {
    private static final String ACTION_DOWNLOAD = "action.download";

    private static final String ACTION_START_DOWNLOAD = "action.start.download";
    private static final String ACTION_STOP_DOWNLOAD = "action.stop.download";
    private static final String ACTION_PAUSE_DOWNLOAD = "action.PAUSE.download";
    private static final String ACTION_RESUME_DOWNLOAD = "action.RESUME.download";
    private static final String ACTION_INSTALL_DOWNLOAD = "action.INSTALL.download";

    private static final String EXTRA_DOWNLOAD_URL = "download_url";
    private static final String EXTRA_DOWNLOAD_VERSION = "download_version";
    private NotificationManager mNotificationManager;
    /**
     * One id is shared by the foreground, progress, retry and install notifications, so each
     * notify replaces the previous one.
     */
    private final int DOWNLOAD_NOTIFICATION_ID = 1;
    private static final String DOWNLOAD_CHANNEL_ID = "download";
    /**
     * Created in onCreate; its listener callbacks arrive on the downloader's own thread, not the
     * main thread.
     */
    FileDownloader downloader;
    /**
     * Built in onCreate, which runs before the first onStartCommand, so startForeground always
     * receives a non-null notification.
     */
    Notification notification;

    String appName = "";

    /**
     * The URL and version are kept so the retry intent in onDownloadFailure can resend the same
     * start request.
     */
    private String mDownloadUrl = "";
    private String mVersion = "";

    /**
     * The service handles this action by cancelling the notification, stopping itself and telling
     * the downloader to stop.
     */
    public static void stopDownload(Context context) {
        Intent intent_stop = new Intent(context, DownloadService.class);
        intent_stop.setAction(ACTION_STOP_DOWNLOAD);
        context.startService(intent_stop);
    }

    public static void pauseDownload(Context context) {
        Intent intent_pause = new Intent(context, DownloadService.class);
        intent_pause.setAction(ACTION_PAUSE_DOWNLOAD);
        context.startService(intent_pause);
    }

    /**
     * From API 26, startForegroundService requires the service to call startForeground promptly,
     * which onStartCommand does first.
     */
    public static void startDownload(Context context, String downloadUrl, String version) {
        Intent it = new Intent(context, DownloadService.class);
        it.setAction(ACTION_START_DOWNLOAD);
        it.putExtra(EXTRA_DOWNLOAD_URL, downloadUrl);
        it.putExtra(EXTRA_DOWNLOAD_VERSION, version);
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(it);
        } else {
            context.startService(it);
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appName = getString(R.string.app_name);
        downloader = new FileDownloader(this);
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Initial view: "waiting" title, 0% and an empty bar out of 100, plus a cancel button
        // wired to the stop action.
        RemoteViews notificationView = new RemoteViews(getPackageName(),
                R.layout.notification_download);

        // 指定个性化视图
        notificationView.setTextViewText(R.id.notificationTitle, appName + " " + "等待下载...");
        notificationView.setTextViewText(R.id.notificationPercent, "0%");
        notificationView.setProgressBar(R.id.notificationProgress, 100, 0,
                false);

        notificationView.setTextViewText(R.id.txt_action, "取消");

        Intent stopIntent = new Intent(this, DownloadService.class);
        stopIntent.setAction(ACTION_STOP_DOWNLOAD);
        // The stop, install and retry PendingIntents all use request code 0 but carry different
        // actions, so the system keeps them distinct.
        PendingIntent pIntent = PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE);
        notificationView.setOnClickPendingIntent(R.id.txt_action, pIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance keeps the frequent progress updates from making sound.
            mNotificationManager.createNotificationChannel(new NotificationChannel(DOWNLOAD_CHANNEL_ID, appName, NotificationManager.IMPORTANCE_LOW));
            notification = new Notification.Builder(this, DOWNLOAD_CHANNEL_ID).setSmallIcon(R.mipmap.icon)
                    .setContentTitle(appName).setWhen(System.currentTimeMillis()).build();
        } else {
            notification = new Notification(R.mipmap.icon, appName, System.currentTimeMillis());
        }
        // The ongoing flag stops the user from swiping the notification away while it is in use.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.contentView = notificationView;
        mNotificationManager.notify(DOWNLOAD_NOTIFICATION_ID, notification);

    }

    /**
     * Replaces the content view with a fresh "starting" one. Later calls to downloading() edit
     * this view in place rather than building a new one.
     */
    private void startDownloadNotification(String apkVersion) {
        RemoteViews notificationView = new RemoteViews(getPackageName(), R.layout.notification_download);

        notificationView.setTextViewText(R.id.notificationTitle, appName + " " + "开始下载...");
        notificationView.setTextViewText(R.id.txt_action, "取消");

        Intent stopIntent = new Intent(this, DownloadService.class);
        stopIntent.setAction(ACTION_STOP_DOWNLOAD);
        PendingIntent pIntent = PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE);
        notificationView.setOnClickPendingIntent(R.id.txt_action, pIntent);

        notification.contentView = notificationView;
        mNotificationManager.notify(DOWNLOAD_NOTIFICATION_ID, notification);
    }

    public String getText(String text) {
        // Turns a null extra into "" so download() never gets null. An empty URL then fails inside
        // the worker thread and is reported through onDownloadFailure.
        return TextUtils.isEmpty(text) ? "" : text;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called on every command, including stop and install, to meet the foreground requirement
        // after startForegroundService.
        startForeground(DOWNLOAD_NOTIFICATION_ID, notification);
        // A null intent can arrive when the system restarts the sticky service; it is ignored.
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals(ACTION_START_DOWNLOAD)) {
                    mDownloadUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
                    mVersion = intent.getStringExtra(EXTRA_DOWNLOAD_VERSION);
                    startDownloadNotification(getText(mVersion));
                    downloader.download(getText(mDownloadUrl));
                } else if (action.equals(ACTION_STOP_DOWNLOAD)) {
                    // The notification is cancelled and the service stopped first. The
                    // downloader's loop only sees the STOP status after its current chunk.
                    stopDownloadNotification();
                    stopSelf();
                    downloader.stop();
                } else if (action.equals(ACTION_INSTALL_DOWNLOAD)) {
                    //安装
                    intallApk(FileProvider7.getUriForFile(this, downloader.getSaveFile()));
                    stopSelf();
                }
            }
        }
        // The default return value keeps the service sticky.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 执行安装
     */
    private void intallApk(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // From N on, the APK is passed as a content URI, and the read grant lets the installer
        // open it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // Android o版本必须先允许应用的安装权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Without unknown-source permission, only the settings screen opens. The install
                // must be triggered again afterwards.
                boolean canInstall = getPackageManager().canRequestPackageInstalls();
                if (!canInstall) {
                    startInstallPermissionSettingActivity(this);
                } else {
                    startActivity(intent);
                }
            } else {
                // Android N（7.0）以上
                startActivity(intent);
            }
        } else {
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }

    /**
     * 启动允许"安装不明来源应用"的设置界面
     * @param context 上下文
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity(Context context) {
        // NEW_TASK is needed because the activity is started from a service context.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDownloadProgress(float progress) {
        if (progress < 1) {
            downloading(progress);
        } else if (progress == 1) {
            downloadSuccess();
        }
    }

    /**
     * Runs on the downloader thread. When install permission is missing on O+, it leaves an
     * "install" button notification, opens the settings and returns, so the service keeps running
     * for that button.
     */
    private void downloadSuccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstall = getPackageManager().canRequestPackageInstalls();
            if (canInstall) {
                intallApk(FileProvider7.getUriForFile(this, downloader.getSaveFile()));
            } else {
                Intent installIntent = new Intent(this, DownloadService.class);
                installIntent.setAction(ACTION_INSTALL_DOWNLOAD);
                PendingIntent pIntent = PendingIntent.getService(this, 0, installIntent, PendingIntent.FLAG_IMMUTABLE);
                RemoteViews notificationView = new RemoteViews(getPackageName(), R.layout.notification_download);
                notificationView.setTextViewText(R.id.notificationTitle, appName + " 下载完成");
                notificationView.setTextViewText(R.id.txt_action, "安装");
                notificationView.setOnClickPendingIntent(R.id.txt_action, pIntent);
                notification.contentView = notificationView;
                mNotificationManager.notify(DOWNLOAD_NOTIFICATION_ID, notification);
                startInstallPermissionSettingActivity(this);
                return;
            }
        } else {
            intallApk(FileProvider7.getUriForFile(this, downloader.getSaveFile()));
        }
        // Reached only after an install was started, so the notification is removed and the
        // service ends.
        mNotificationManager.cancel(DOWNLOAD_NOTIFICATION_ID);
        stopSelf();
    }

    private void stopDownloadNotification() {
        mNotificationManager.cancel(DOWNLOAD_NOTIFICATION_ID);
    }

    @Override
    public void onDownloadFailure(String error) {
        // The retry rebuilds the original start request from the saved URL and version.
        Intent reloadIntent = new Intent(this, DownloadService.class);
        reloadIntent.putExtra(EXTRA_DOWNLOAD_URL, mDownloadUrl);
        reloadIntent.putExtra(EXTRA_DOWNLOAD_VERSION, mVersion);
        reloadIntent.setAction(ACTION_START_DOWNLOAD);
        PendingIntent pIntent = PendingIntent.getService(this, 0, reloadIntent, PendingIntent.FLAG_IMMUTABLE);
        RemoteViews notificationView = new RemoteViews(getPackageName(), R.layout.notification_download);
        notificationView.setTextViewText(R.id.notificationTitle, appName + " 断开连接");
        notificationView.setTextViewText(R.id.txt_action, "重试");
        notificationView.setOnClickPendingIntent(R.id.txt_action, pIntent);
        notification.contentView = notificationView;
        mNotificationManager.notify(DOWNLOAD_NOTIFICATION_ID, notification);
    }

    @SuppressLint("DefaultLocale")
    DecimalFormat df = new DecimalFormat("0.0");

    private void downloading(float progress) {
        // Edits the view already on the notification. The bar gets the truncated integer, so
        // 0.2537 gives 25.
        RemoteViews contentView = notification.contentView;
        contentView.setTextViewText(R.id.notificationTitle, appName + " 正在下载...");
        contentView.setTextViewText(R.id.notificationPercent, df.format(progress * 100f) + "%");
        contentView.setProgressBar(R.id.notificationProgress, 100, (int) (progress * 100), false);
        mNotificationManager.notify(DOWNLOAD_NOTIFICATION_ID, notification);
    }
}
