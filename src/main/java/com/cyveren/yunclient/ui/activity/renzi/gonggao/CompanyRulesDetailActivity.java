/*
 * Shows one rules notice whose id comes from the launching intent. It refetches the notice by id
 * and enterprise id on every resume and fills the author, title, time, content and read count. The
 * attachment row is hidden when the path is an empty string, and a relative path is prefixed with
 * a fixed file host. Tapping the attachment picks a viewer by extension: archives get a toast,
 * images open in the photo browser, and anything else opens in the web viewer. Views are bound in
 * onCreate.
 */
package com.cyveren.yunclient.ui.activity.renzi.gonggao;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.renzi.CompanyRulesDetail;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.others.PhotoBroserActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.FileUtil;
import com.cyveren.yunclient.widget.excel.NewWebExcelActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyRulesDetailActivity extends BaseActivity {

    ImageView tempImg;
    TextView backTitle;
    RelativeLayout imgBack;
    TextView title;
    TextView titleRightTv;
    ImageView titleRightImg;
    RelativeLayout relTitle;
    ImageView logo;
    TextView name;
    TextView department;
    TextView numread;
    TextView gonggaotitle;
    TextView gonggaotime;
    TextView content;
    ImageView line1;
    ImageView icon;
    TextView filename;
    RelativeLayout file;
    ImageView line2;
    LinearLayout activityDetail;
    /**
     * Notice id from the "id" extra; 0 when the extra is missing.
     */
    private int id;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_gonggao_detail);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("公告详情");
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from a viewer refreshes the text and the read
        // count.
        getData();
    }

    public void getData() {
        ApiClient2.getApis_Renzi().getRegOne(id, getEid()).enqueue(new Callback<CompanyRulesDetail>() {
            @Override
            public void onResponse(Call<CompanyRulesDetail> call, Response<CompanyRulesDetail> response) {
                // A null body, as with a non-2xx reply, is ignored: no toast is shown, and the
                // views keep what they showed.
                if (response.body() == null) {
                    return;
                }
                setData(response.body().getData());
            }
            @Override
            public void onFailure(Call<CompanyRulesDetail> call, Throwable t) {
                showToast("网络请求失败");
            }
        });
    }

    private void setData(final CompanyRulesDetail.DataBean it) {
        ImageLoader.displayByUrlWithErrorPortrait(AppContext.getInstance(), it.getHead(), logo);
        gonggaotitle.setText(it.getTitle());
        gonggaotime.setText(it.getCreate_time());
        content.setText(it.getContent());
        name.setText(it.getName());
        department.setText(it.getDepartment_name());
        // Only an exact empty path hides the attachment row; a null path leaves it visible.
        if ("".equals(it.getFile_path())) {
            icon.setVisibility(View.GONE);
            file.setVisibility(View.GONE);
        }
        filename.setText(it.getFile_name());
        numread.setText(it.getRead_count() + "人阅读");
        String file_path1 = it.getFile_path();
        Log.e("类型", String.valueOf(file_path1));
        // Relative paths get the fixed file host. One starting with "/M00" is appended directly,
        // and any other goes under "/serverimages/"; for example, "a.pdf" becomes host plus
        // "/serverimages/a.pdf". Paths starting with "http", and empty or null ones, pass
        // unchanged.
        if (!TextUtils.isEmpty(file_path1) && !file_path1.startsWith("http")) {
            if (file_path1.startsWith("/M00")) {
                file_path1 = "http://img.files.example" + file_path1;
            } else {
                file_path1 = "http://img.files.example/serverimages/" + file_path1;
            }
        }
        final String finalFile_path = file_path1;
        // A one-element list, so the photo browser opens the prefixed URL at index 0.
        final List path = new ArrayList();
        path.add(file_path1);
        file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extension is taken from the path without any query, after the last dot, and
                // lowercased. A path with no dot yields the whole path, which matches no case and
                // falls to the web viewer.
                String extend1 = it.getFile_path().replaceAll("\\?.*", "");
                extend1 = extend1.substring(extend1.lastIndexOf(".") + 1).toLowerCase(Locale.getDefault());
                if (extend1.equals("zip") || extend1.equals("rar")) {
                    showToast("暂不支持查看此类文件，请用电脑端查看");
                }else if (extend1.equals("jpg") || extend1.equals("gif") || extend1.equals("png") || extend1.equals("jpeg") || extend1.equals("bmp")){
                    PhotoBroserActivity.startActivity(mContext, path, 0);
                } else {
                    NewWebExcelActivity.show(mContext, finalFile_path);
                }
            }
        });
    }

    /**
     * Builds a VIEW intent in a new task for a local file, using the uri from FileUtil.getUri and
     * the given MIME type.
     */
    private static Intent generateCommonIntent(String filePath, String type) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.content.Intent.ACTION_VIEW);
        String type2 = type;
        Uri uri = FileUtil.getUri(intent, new File(filePath));
        intent.setDataAndType(uri, type2);
        return intent;
    }

    /**
     * Android
     */
    private static final String DATA_TYPE_APK = "application/vnd.android.package-archive";

    /**
     * 视频格式
     */
    private static final String DATA_TYPE_VIDEO = "video/*";

    /**
     * 音频格式
     */
    private static final String DATA_TYPE_AUDIO = "audio/*";

    /**
     * 图片格式
     */
    private static final String DATA_TYPE_IMAGE = "image/*";

    /**
     * PPT
     */
    private static final String DATA_TYPE_PPT = "application/vnd.ms-powerpoint";

    /**
     * 电子书
     */
    private static final String DATA_TYPE_CHM = "application/x-chm";

    /**
     * Word
     */
    private static final String DATA_TYPE_WORD = "application/msword";

    /**
     * 文本
     */
    private static final String DATA_TYPE_TXT = "text/plain";

    /**
     * PDF
     */
    private static final String DATA_TYPE_PDF = "application/pdf";

    /**
     * EXCEL
     */
    private static final String DATA_TYPE_EXCEL = "application/vnd.ms-excel";

    /**
     * HTML
     */
    private static final String DATA_TYPE_HTML = "text/html";

    /**
     * 未知类型
     */
    private static final String DATA_TYPE_ALL = "*/*";
    private static Intent generateHtmlFileIntent(String filePath) {
        // Turns the path into a content uri whose authority is the HTML file provider and whose
        // encoded path is the whole input path, typed as text/html.
        Uri uri = Uri.parse(filePath)
                .buildUpon()
                .encodedAuthority("com.android.htmlfileprovider")
                .scheme("content")
                .encodedPath(filePath)
                .build();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, DATA_TYPE_HTML);
        return intent;
    }

    private static Intent generateVideoAudioIntent(String filePath, String type) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // Sets CLEAR_TOP plus "oneshot" and "configchange" extras of 0; the uri comes from
        // FileUtil.getUri for a local file.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        Uri uri = FileUtil.getUri(intent, new File(filePath));

        intent.setDataAndType(uri, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields after super.onCreate; setData runs later from onResume and writes
        // to these fields.
        ButterKnife.bind(this);
    }
}
