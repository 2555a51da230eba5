package com.cyveren.yunclient.ui.activity.renzi.gonggao;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.renzi.SelectOne;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback2;
import com.cyveren.yunclient.push.ExampleUtil;
import com.cyveren.yunclient.ui.activity.others.PhotoBroserActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.DateUtils;
import com.cyveren.yunclient.util.FileUtil;
import com.cyveren.yunclient.widget.excel.NewWebExcelActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows one announcement. Its id comes from the "id" extra, or from a push payload when one is
 * present.
 */
public class GonggaoDetailActivity extends BaseActivity {
    @BindView(R.id.temp_img)
    ImageView tempImg;
    @BindView(R.id.back_title)
    TextView backTitle;
    @BindView(R.id.img_back)
    RelativeLayout imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.department)
    TextView department;
    @BindView(R.id.numread)
    TextView numread;
    @BindView(R.id.gonggaotitle)
    TextView gonggaotitle;
    @BindView(R.id.gonggaotime)
    TextView gonggaotime;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_detail)
    LinearLayout activityDetail;

    private int id;
    private String data;
    private List<String> path = new ArrayList<>();
    private SelectOne.AnnouncementBean announcementBean;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_announcement_details);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("公告详情");
        // Falls back to 0 when the caller passed no "id" extra.
        id = getIntent().getIntExtra("id", 0);

        // The push payload is read from the intent's data URI first. The "JMessageExtra" extra is
        // used only when that is empty.
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(data)) {
            if (getIntent().getExtras() != null) {
                data = getIntent().getExtras().getString("JMessageExtra");
            }
        }
        //跳转处理
        if (!TextUtils.isEmpty(data) && ExampleUtil.handleOpenClick(data) != null) {
            // A parsable payload overrides the "id" extra with its rid. A non-numeric rid throws
            // NumberFormatException here.
            id = Integer.parseInt(ExampleUtil.handleOpenClick(data).getRid());
        }
    }


    /**
     * Runs the request on every return to the foreground, so the detail and read count are
     * refreshed each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }


    /**
     * 获取数据
     */
    public void getData() {
        // eId must be a numeric string, or parseInt throws before the request is sent.
        ApiClient2.getApis_Renzi()
                .selectOne(id, Integer.parseInt(AppContext.getInstance().getEId()))
                .enqueue(new MyCallback2<SelectOne.AnnouncementBean>() {

                    @Override
                    public void onSuccess(SelectOne.AnnouncementBean data, String msg) {
                        setData(data);

                    }

                    @Override
                    public void onSuccess(SelectOne.AnnouncementBean data, SelectOne.AnnouncementBean result, String msg) {

                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {

                    }
                });

    }

    /**
     * 设置数据
     */
    private void setData(SelectOne.AnnouncementBean announcementBeans) {
        // Kept in a field because the attachment click handler reads getAttachmentFiles() from it
        // later.
        announcementBean = announcementBeans;
        ImageLoader.displayByUrlWithErrorPortrait(AppContext.getInstance(), announcementBeans.getHead(), logo);
        gonggaotitle.setText(announcementBeans.getSubject());
        gonggaotime.setText(DateUtils.getDateStr(announcementBeans.getCreateTime()));

        content.setText(announcementBeans.getMessage());
        name.setText(announcementBeans.getAuthor());
        department.setText(announcementBeans.getDepName());

        announcementBeans.getAttachmentFile().equals("");
        numread.setText(announcementBeans.getReadCount() + "人阅读");

        // A new layout manager and adapter are built on every load, and each resume triggers a
        // load.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ItemFileAdapter itemFileAdapter = new ItemFileAdapter();
        mRecyclerView.setAdapter(itemFileAdapter);

        // Row labels come from getFileNames(), but clicks index getAttachmentFiles() at the same
        // position. The two lists must line up one-to-one.
        itemFileAdapter.setNewData(announcementBeans.getFileNames());
    }

    class ItemFileAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ItemFileAdapter() {
            super(R.layout.item_document, new ArrayList<String>());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            // The position is captured at bind time and then used to index the attachment list.
            int itemPosition = baseViewHolder.getAdapterPosition();

            baseViewHolder.setText(R.id.filename, s).setOnClickListener(R.id.item, view -> {
                String item = announcementBean.getAttachmentFiles().get(itemPosition);
                Log.e("类型", item);
                // Relative paths get the image host prepended. "/M00/x.png" is appended directly,
                // while "a/x.png" becomes ".../serverimages/a/x.png". Full http(s) URLs and empty
                // strings are left unchanged.
                if (!TextUtils.isEmpty(item) && !item.startsWith("http")) {
                    if (item.startsWith("/M00")) {
                        item = "http://img.files.example" + item;
                    } else {
                        item = "http://img.files.example/serverimages/" + item;
                    }
                }
                // Takes the text after the last dot, lowercased and without any query, so
                // "Plan.PDF?v=1" gives "pdf". With no dot the whole string is used.
                String type = item.replaceAll("\\?.*", "");
                type = type.substring(type.lastIndexOf(".") + 1).toLowerCase(Locale.getDefault());
                if (type.equals("zip") || type.equals("rar")) {
                    showToast("暂不支持查看此类文件，请用电脑端查看");
                } else if (type.equals("jpg") || type.equals("gif") || type.equals("png") || type.equals("jpeg") || type.equals("bmp")) {
                    // The shared list is cleared so the viewer gets only the clicked image, at
                    // index 0.
                    path.clear();
                    path.add(item);
                    PhotoBroserActivity.startActivity(mContext, path, 0);
                } else {
                    // Every other extension, including an unknown one, goes to the web viewer.
                    NewWebExcelActivity.show(mContext, item);
                }
            });
        }
    }


    /**
     * MIME types used by the intent builders below.
     */
    private static final String DATA_TYPE_APK = "application/vnd.android.package-archive";
    private static final String DATA_TYPE_VIDEO = "video/*";
    private static final String DATA_TYPE_AUDIO = "audio/*";
    private static final String DATA_TYPE_HTML = "text/html";
    private static final String DATA_TYPE_IMAGE = "image/*";
    private static final String DATA_TYPE_PPT = "application/vnd.ms-powerpoint";
    private static final String DATA_TYPE_EXCEL = "application/vnd.ms-excel";
    private static final String DATA_TYPE_WORD = "application/msword";
    private static final String DATA_TYPE_CHM = "application/x-chm";
    private static final String DATA_TYPE_TXT = "text/plain";
    private static final String DATA_TYPE_PDF = "application/pdf";
    private static final String DATA_TYPE_ALL = "*/*";//未指定明确的文件类型，不能使用精确类型的工具打开，需要用户选择

    /**
     * 通用intent打开文件
     */
    private static Intent generateCommonIntent(String param, String type) {

        Intent intent = new Intent();
        // NEW_TASK lets the intent be started from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.content.Intent.ACTION_VIEW);
        // The URI is built from a local file path, not a URL.
        Uri uri = FileUtil.getUri(intent, new File(param));
        intent.setDataAndType(uri, type);
        return intent;
    }

    /**
     * html文件打开
     */
    private static Intent generateHtmlFileIntent(String param) {
        // Rebuilds the path as a content URI under the com.android.htmlfileprovider authority,
        // with param as the encoded path.
        Uri uri = Uri.parse(param).buildUpon().encodedAuthority("com.android.htmlfileprovider").scheme("content").encodedPath(param).build();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, "text/html");
        return intent;
    }

    private static Intent generateVideoAudioIntent(String param, String type) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        Uri uri = FileUtil.getUri(intent, new File(param));
        intent.setDataAndType(uri, type);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // @BindView fields stay null until this bind runs.
        ButterKnife.bind(this);
    }

}
