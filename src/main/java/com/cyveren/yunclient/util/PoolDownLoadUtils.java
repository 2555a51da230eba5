/*
 * Downloads a file over HTTP into the app's cache base path and reports progress, completion or
 * error through UpdateProgress. One shared instance owns a single-thread executor, so downloads
 * run one at a time in queue order. Every callback runs on that worker thread, so callers must
 * switch to the main thread to touch views.
 */
package com.cyveren.yunclient.util;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池下载 apk
 */
public class PoolDownLoadUtils {
    private static PoolDownLoadUtils instance;
    private ExecutorService pool = Executors.newSingleThreadExecutor();

    public interface UpdateProgress {
        void updatePro(int pro);

        void updateOk(String path);

        void updateError(String msg);
    }

    public static synchronized PoolDownLoadUtils getInstance() {
        if (instance == null) {
            instance = new PoolDownLoadUtils();
        }
        return instance;
    }

    public void downLoadApk(Activity activity, final String fileName, final String url, final UpdateProgress progress) {
        // An existing file with the same name is overwritten.
        final File file = new File(MNUtils.getBasePath(activity), fileName);
        pool.execute(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                // Any status other than 200 is reported as an error with the code; the finally
                // block still disconnects.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    progress.updateError("下载失败:" + conn.getResponseCode());
                    return;
                }
                // Is -1 when the server sends no length; progress then stays at 0 until updateOk.
                long total = conn.getContentLength();
                long done = 0;
                int last = -1;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        done += len;
                        // The percent is computed in long arithmetic: 81,920 of 1,000,000 bytes
                        // gives 8.
                        int pro = total > 0 ? (int) (done * 100 / total) : 0;
                        // Reports only when the whole percent changes, so a large file yields at
                        // most 101 calls rather than one per 8 KB read.
                        if (pro != last) {
                            last = pro;
                            progress.updatePro(pro);
                        }
                    }
                }
                // Reached only after the streams are closed, so the file is fully written.
                progress.updateOk(file.getAbsolutePath());
            } catch (Exception e) {
                progress.updateError("下载失败:" + e.getMessage());
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        });
    }
}
