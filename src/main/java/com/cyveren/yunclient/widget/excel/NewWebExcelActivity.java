/*
 * Downloads a document from the URL passed in the path extra into a shared folder on external
 * storage, then shows a PDF inline with PDFView or hands a Word or Excel file to another app. show
 * starts the activity, onCreate binds the views, and init reads the path. Each onResume asks for
 * storage permission before getFilePathAndShowFile fetches the file through LoadFileModel. The
 * saved file is named from Md5Tool.hashKey of the URL plus the URL's extension, and that extension
 * alone decides how it is displayed.
 */
package com.cyveren.yunclient.widget.excel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.permission.PermissionReq;
import com.cyveren.yunclient.ui.permission.PermissionResult;
import com.cyveren.yunclient.ui.permission.Permissions;
import com.cyveren.yunclient.util.FileUtil;
import com.cyveren.yunclient.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewWebExcelActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    private String TAG = "WebExcelActivity";

    /**
     * URL of the file to download, read from the path extra in init.
     */
    String path;
    String filePath;

    private int pageIndex;

    /**
     * Not saved across recreation, so a new instance may open the settings screen again.
     */
    private boolean manageAccessRequested;

    /**
     * MIME types for the viewer intent: .doc and .docx both use the Word type, and .xls and .xlsx
     * both use the Excel type.
     */
    private static final String DATA_TYPE_WORD = "application/msword";
    private static final String DATA_TYPE_EXCEL = "application/vnd.ms-excel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_web_excel);
        ButterKnife.bind(this);
        Log.d(TAG, "oncreate");
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @BindView(R.id.pdfView)
    PDFView pdfView;


    /**
     * Loads the file from page 0 with vertical scrolling, a scroll handle, spacing of 10 between
     * pages and annotations rendered. This activity receives the page, load and error callbacks,
     * all of which are empty, and any exception is only printed.
     */
    private void displayFromFile(File file) {
        try {
            pdfView.fromFile(file).defaultPage(0).onPageChange(this).enableAnnotationRendering(true).enableSwipe(true).
                    swipeHorizontal(false).onLoad(this).scrollHandle(new DefaultScrollHandle(this)).spacing(10)
                    .onPageError(this).load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 页面
     */
    @BindView(R.id.tittle)
    TextView title;
    @BindView(R.id.tittle_left_img)
    RelativeLayout imgBack;

    public void init() {
        title.setText("附件详情");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // show stores the URL as a Serializable String, so it is read back the same way and cast.
        path = (String) getIntent().getSerializableExtra("path");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the settings screen, so granting access
        // there leads straight to the download.
        PermissionReq.with(this)
                .permissions(Permissions.STORAGE)
                .result(new PermissionResult() {
                    @Override
                    public void onGranted() {
                        // On API 30+ the shared /007/ folder needs all-files access. Without it,
                        // the settings screen opens once; later a message is shown instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            //全量文件访问权限
                            if (!Environment.isExternalStorageManager()) {//android 11 存储权限
                                requestManageAccess();//跳转设置请求全量访问文件权限
                            } else {//已经授予MANAGE_EXTERNAL_STORAGE权限
                                getFilePathAndShowFile(path);
                            }
                        } else {//android 11以下
                            getFilePathAndShowFile(path);
                        }
                    }

                    @Override
                    public void onDenied() {
                        Utils.showExceptionDialog(NewWebExcelActivity.this, "需要读写权限，请到“设置”>“应用”>“权限”中配置权限。");
                    }
                })
                .request();
    }

    /**
     * Acts only when exactly two results come back and both are granted, then follows the same
     * all-files check as onGranted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // 要求读写权限
        if (grantResults.length == 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //全量文件访问权限
                if (!Environment.isExternalStorageManager()) {//android 11 存储权限
                    requestManageAccess();//跳转设置请求全量访问文件权限
                } else {//已经授予MANAGE_EXTERNAL_STORAGE权限
                    getFilePathAndShowFile(path);
                }
            } else {//android 11以下
                getFilePathAndShowFile(path);
            }
        }
    }

    private void requestManageAccess() {
        if (manageAccessRequested) {
            Utils.showExceptionDialog(this, "需要读写权限，请到“设置”>“应用”>“权限”中配置权限。");
            return;
        }
        manageAccessRequested = true;
        Utils.goManagerFileAccess(this);
    }

    private void getFilePathAndShowFile(String path) {
        //文件已经存在 且 长度<=0 删除文件
        File file = getCacheFile(path);
        // An existing empty file is deleted before the download.
        // A non-empty file is downloaded again and overwritten.
        if(file.exists() && file.length() <= 0){
            TLog.d(TAG, "删除空文件！！");
            file.delete();
        }
        //下载文件
        LoadFileModel.loadPdfFile(path, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                TLog.d(TAG, "下载文件-->onResponse");
                // len holds the bytes from the last read, and current holds the running total
                // written.
                int len = 0;
                long current = 0;
                byte[] buffer = new byte[2048];
                ResponseBody body = null;
                FileOutputStream fos = null;
                try {
                    // A 404 writes nothing and shows nothing.
                    if (404 == response.code()) {

                        return;
                    }
                    body = response.body();
                    InputStream inputStream = body.byteStream();
                    // OkHttp reports -1 when the server sends no length, which makes the logged
                    // percentage negative.
                    long total = body.contentLength();

                    // Creates the shared folder on first use.
                    File cacheFolder = getCacheDir(path);
                    if (!cacheFolder.exists()) {
                        cacheFolder.mkdirs();
                        TLog.d(TAG, "创建缓存目录： " + cacheFolder.toString());
                    }
                    File cacheFile = getCacheFile(path);

                    TLog.d(TAG, "创建缓存文件： " + cacheFile.toString());
                    if (!cacheFile.exists()) {
                        cacheFile.createNewFile();
                    }
                    // FileOutputStream truncates any existing file, so an earlier copy is
                    // overwritten.
                    fos = new FileOutputStream(cacheFile);

                    while ((len = inputStream.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        current += len;
                        // The logged value is current over total times 100; for example, a
                        // 4096-byte body logs 50 after the first 2048-byte read.
                        TLog.d(TAG, "写入缓存文件" + cacheFile.getName() + "进度: " + (int)((current * 1.0f / total) * 100));
                    }
                    fos.flush();
                    TLog.d(TAG, "文件下载成功,准备展示文件。");
                    // The cache path's extension comes from getFileType of the URL. A URL without
                    // one leaves a name ending in a dot, so none of these branches matches and
                    // nothing is shown.
                    if (cacheFile.getAbsolutePath().endsWith(".pdf")) {
                        displayFromFile(cacheFile);
                    } else if (cacheFile.getAbsolutePath().endsWith(".docx") || cacheFile.getAbsolutePath().endsWith(".doc")) {
                        // Word and Excel files open in another app through ACTION_VIEW, and this
                        // activity then finishes.
                        startActivity(generateVideoAudioIntent(cacheFile.toString(), DATA_TYPE_WORD));
                        finish();
                    } else if (cacheFile.getAbsolutePath().endsWith(".xls") || cacheFile.getAbsolutePath().endsWith(".xlsx")) {
                        startActivity(generateVideoAudioIntent(cacheFile.toString(), DATA_TYPE_EXCEL));
                        finish();
                    }
                } catch (Exception e) {
                    TLog.d(TAG, "文件下载异常 = "+e.toString());
                    e.printStackTrace();
                } finally {
                    // Both streams are closed whether writing succeeded or threw.
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (body != null) {
                        body.close();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                //下载文件失败，需要删除创建的空文件
                TLog.d(TAG, "文件下载失败");
                // Removes whatever partial or empty file sits at the cache path.
                File cache = getCacheFile(path);
                if (cache.exists()) {
                    TLog.d(TAG, "删除下载失败文件");
                    cache.delete();
                }

            }
        });
    }

    /**
     * Builds an ACTION_VIEW intent for the local file with the given MIME type, taking the URI
     * from FileUtil.getUri and setting both extras to 0.
     */
    private static Intent generateVideoAudioIntent(String param, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        intent.setDataAndType(FileUtil.getUri(intent, new File(param)), type);
        return intent;
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    /**
     * Every download shares this one folder under the external storage root.
     */
    private File getCacheDir(String url) {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/");
    }

    private File getCacheFile(String url) {
        File cacheFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/" + getFileName(url));
        TLog.d(TAG, "缓存文件 = "+cacheFile.toString());
        return cacheFile;
    }

    /**
     * For example, a URL ending in report.pdf gives the hashed URL followed by .pdf.
     */
    private String getFileName(String url) {
        return Md5Tool.hashKey(url) + "." + getFileType(url);
    }


    private String getFileType(String paramString) {
        String str = "";
        if (TextUtils.isEmpty(paramString)) {
            TLog.d(TAG, "paramString---->null");
            return str;
        }
        TLog.d(TAG, "paramString:" + paramString);
        // Takes everything after the last dot in the file name, ignoring any query. "x/b.pdf?v=1"
        // yields "pdf", and "host.com/file" yields "".
        int q = paramString.indexOf('?');
        if (q > -1) {
            paramString = paramString.substring(0, q);
        }
        int i = paramString.lastIndexOf('.');
        // No dot, or a last dot that sits inside a folder name, returns the empty type.
        if (i <= paramString.lastIndexOf('/')) {
            TLog.d(TAG, "i <= -1");
            return str;
        }
        str = paramString.substring(i + 1);
        TLog.d(TAG, "paramString.substring(i + 1)------>" + str);
        return str;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * NEW_TASK lets callers start this activity from a context that is not an activity.
     */
    public static void show(Context context, String path) {
        Intent intent = new Intent(context,NewWebExcelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("path", path);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

}
