/*
 * Callback that FileDownloader uses to report download fractions and failure messages.
 */
package com.cyveren.yunclient.ui.serice;

public interface DownloadListener {
    void onDownloadProgress(float progress);//下载进度
    void onDownloadFailure(String message);//下载错误回调
}
