/*
 * Downloads one URL on a new thread into a file in the download cache directory. The file is named
 * after the text following the URL's last slash. The listener receives downloaded/total bytes
 * about every 512 chunks of up to 1024 bytes, and once more when the count reaches the total;
 * exceptions go to onDownloadFailure. mDownloadSize and fileSize persist between calls, so a later
 * download on the same instance sends a Range header and seeks to continue. stop() and a finished
 * download reset both values, while pause() only sets the status that the loop checks after each
 * chunk.
 */
package com.cyveren.yunclient.ui.serice;

import android.util.Log;

import com.cyveren.yunclient.config.Constant;
import com.cyveren.yunclient.util.FileUtil;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {
    private static final String TAG = "FileDownloader";
    private int mDownloadSize = 0; //已下载的文件大小
    private int fileSize = 0;//原始文件的大小
    private String mSaveFileDir = Constant.COMMON_CACHE_PATH + "/download";
    private File mSaveFile;//保存的文件
    private DownloadListener mProgressListener;
    public HttpURLConnection conn;
    private String mDownloadUrl;

    /**
     * volatile so that pause() or stop() called from another thread is seen by the download loop.
     */
    private volatile int mStatus;
    public static final int DOWNLOADING = 0;
    public static final int PAUSE = 1;
    public static final int STOP = 2;

    public FileDownloader(DownloadListener pListener) {
        mProgressListener = pListener;
    }

    public void download(String downloadUrl) {
        Log.i("downloadUrl", downloadUrl);
        mDownloadUrl = downloadUrl;
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
        mSaveFile = FileUtil.getFile(mSaveFileDir, fileName);
        Log.i("downloadUrl", fileName);
        mStatus = DOWNLOADING;
        new Thread(new Runnable() {
            @Override
            public void run() {
                RandomAccessFile threadfile = null;
                InputStream inStream = null;
                try {
                    URL url = new URL(mDownloadUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5 * 1000);
                    conn.setAllowUserInteraction(true);
                    threadfile = new RandomAccessFile(mSaveFile, "rw");
                    // A non-zero fileSize means an earlier run was cut short. The Range request
                    // asks only for the rest, for example "bytes=300000-1000000" after 300000 of
                    // 1000000 bytes.
                    if (fileSize != 0) {
                        conn.setRequestProperty("Range", "bytes=" + mDownloadSize + "-" + fileSize);
                    } else {
                        fileSize = conn.getContentLength(); //获得需要下载的文件的大小（字节）
                        // A zero length returns without telling the listener anything; the finally
                        // block still closes the file.
                        if (fileSize == 0) return; //容错处理，避免文件大小为0,陷入死循环
                        threadfile.setLength(fileSize); //设置文件大小
                    }
                    // Writing starts where the last run stopped, or at 0 on a fresh download.
                    threadfile.seek(mDownloadSize); //设置本地文件从哪里开始存储（文件开始位置）,0默认从文件开头存储
                    inStream = conn.getInputStream();
                    byte[] buffer = new byte[1024];
                    int offset = 0;
                    int time = 0;
                    while ((offset = inStream.read(buffer, 0, 1024)) != -1) {
                        threadfile.write(buffer, 0, offset);
                        mDownloadSize += offset;
                        Log.e("类型", "" + (float) mDownloadSize / fileSize); //下载进度百分比
                        // time reaches 512 on chunk 513, then every 512 chunks after that, which
                        // limits how often notifications are updated.
                        if (time == 512) {
                            mProgressListener.onDownloadProgress((float) mDownloadSize / fileSize);
                            time = 0;
                        }
                        // When complete, the listener is called with 1 before downloadFinish
                        // resets the counters and sets STOP, which then ends the loop below.
                        if (mDownloadSize == fileSize) {
                            mProgressListener.onDownloadProgress((float) mDownloadSize / fileSize);
                            downloadFinish(true);
                            time = 0;
                        }
                        // Pause and stop take effect only between chunks, after the current buffer
                        // is written.
                        if (mStatus == FileDownloader.PAUSE || mStatus == FileDownloader.STOP) {
                            break;
                        }
                        time++;
                    }
                    inStream.close();
                    threadfile.close();
                } catch (Exception e) {
                    // The exception message can be null; it is passed on unchanged.
                    mProgressListener.onDownloadFailure(e.getMessage());
                    e.printStackTrace();
                } finally {
                    try { if (inStream != null) inStream.close(); } catch (Exception ignored) { }
                    try { if (threadfile != null) threadfile.close(); } catch (Exception ignored) { }
                }
            }
        }).start();
    }

    /**
     * 结束下载
     *
     * @param isNormal 是否正常下载结束
     */
    private void downloadFinish(boolean isNormal) {
        if (isNormal) {
            mStatus = STOP;
            fileSize = 0;
            mDownloadSize = 0;
        }
    }

    /**
     * 继续下载
     */
    public void resume() {
        // Reuses the last URL and the kept byte counts, so the request continues from
        // mDownloadSize.
        download(mDownloadUrl);
    }

    /**
     * 暂停下载
     */
    public void pause() {
        // Leaves the byte counts in place so resume() can continue from them.
        mStatus = PAUSE;
    }

    /**
     * 结束下载
     */
    public void stop() {
        // Resetting the counts makes the next download start from byte 0 without a Range header.
        fileSize = 0;
        mDownloadSize = 0;
        mStatus = STOP;
    }

    public int getFileSize() {
        return fileSize;
    }

    /**
     * Null until download() has been called on this instance.
     */
    public File getSaveFile() {
        return mSaveFile;
    }
}
