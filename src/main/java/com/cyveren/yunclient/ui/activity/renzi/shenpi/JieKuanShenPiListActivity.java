/*
 * Shows borrow requests for the current employee id as a paged pull-to-refresh list built on
 * BaseRefreshActivity. getData fetches one page per call with the eId and the base class's
 * currentPage, and hands pages that have rows to the base class through finishLoading, while
 * setCellData fills each row. An empty page shows a create prompt instead. onResume resets the
 * title, so the "新建" right action comes back only after a page with rows arrives. Tapping a row
 * opens Detail2Activity with the row's muId; the prompt and the title action both open
 * JieKuanActivity.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.renzi.QueryMyborrow;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.serice.FileDownloader;
import com.cyveren.yunclient.ui.verification.utils.DateTimeClick;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.StatusPic;

import io.rong.imkit.RongIM;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JieKuanShenPiListActivity extends BaseRefreshActivity<QueryMyborrow.PageInfoBean.ListBean, List<QueryMyborrow.PageInfoBean.ListBean>> {
    TextView titleRightTv;
    /**
     * initData sets this to 3, and onItemClick_my sends isPost as true only while it is 3.
     */
    public  int    currentType=0;//审批进度
    public  int etype =0;
    public FileDownloader downloader;
    public String        startTime;
    public String        endTime;
    public String submitter;
    public String tempStr;
    NumberFormat nf;
    public static final int TYPE_TODO = 1;
    public static final int TYPE_ED = 2;
    public static final int TYPE_POSTED = 3;
    public static final int TYPE_CHAOSONG = 4;
    public int status = 0;
    int position=0;
    int        page    = 1;
    /**
     * Taken from the most recent page that had rows, and passed to finishLoading with that page.
     */
    private boolean isLastPage;
    private boolean isRefresh = false;
    RecyclerView mRecyclerview;
    View mTitleView;
    LinearLayout mCreateLayout;
    TextView mTvCreate;

    @Override
    protected int getCellLayout() {
        return R.layout.item_jksq;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_shen_pi_list);
    }

    @Override
    protected int setTextColor() {
        return getResources().getColor(R.color.colorAccent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through JieKuanShenPiListActivity_ViewBinding, which throws if a
        // required view id is missing from the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        startTime = "";
        endTime = "";
        submitter = "";

        // This must be set before any row can be tapped, because onItemClick_my reads it to build
        // isPost.
        currentType=3;
        nf = new DecimalFormat("#.##");
        initAdapter(mRecyclerview, 10);
        autoGetData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume drops the right-hand action to a plain 借款管理 title; getData puts "新建" back
        // when a page with rows loads.
        setTitle("");
    }

    public void setTitle(String rightText) {
        if (TextUtils.isEmpty(rightText)) {
            initTitle("借款管理");
        } else {
            initTitle("借款管理", rightText);
        }
    }

    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        // JieKuanActivity opens only when DateTimeClick.isDoubleClick returns false.
        if (!DateTimeClick.isDoubleClick()){
            gotoActivity(JieKuanActivity.class);
        }
    }

    @Override
    protected void getData() {
        ApiClient2.getApis_Renzi().queryMyborrow(AppContext.getInstance().getEId(), currentPage).enqueue(new Callback<QueryMyborrow>() {
            @Override
            public void onResponse(Call<QueryMyborrow> call, Response<QueryMyborrow> response) {
                if (response.body() != null) {
                    // For a body code of "8888", the code shows the token toast, clears stored
                    // preferences, disconnects RongIM and starts LoginActivity. NEW_TASK with
                    // CLEAR_TASK drops the current back stack. The return skips the list update.
                    if ("8888".equals(response.body().getCode())) {
                        showTokenToast();
                        AppContext.getPreUtils().clear();
                        RongIM.getInstance().disconnect();
                        Intent i = new Intent(mContext, LoginActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        return;
                    }
                    if (response.body().getPageInfo() != null) {
                        // Only a non-empty page hides the create prompt, shows "新建" and calls
                        // finishLoading. isIsLastPage is passed along so paging stops after the
                        // last page. An empty page shows mCreateLayout instead. A null body, a
                        // null page info or onFailure ends loading as a server error.
                        if (response.body().getPageInfo().getList().size() > 0) {
                            isLastPage = response.body().getPageInfo().isIsLastPage();
                            mCreateLayout.setVisibility(View.GONE);
                            setTitle("新建");
                            mRecyclerview.setVisibility(View.VISIBLE);
                            finishLoading(response.body().getPageInfo().getList(), isLastPage);
                        } else {
                            mCreateLayout.setVisibility(View.VISIBLE);
                            // The listener is replaced on each empty page, so repeated empty loads
                            // leave a single handler.
                            mTvCreate.setOnClickListener(view -> {
                                gotoActivity(JieKuanActivity.class);
                            });
                        }
                    } else {
                        JieKuanShenPiListActivity.this.onFailure(StatusCode.ERROR_SERVER, "");
                    }
                } else {
                    // A non-2xx reply has no body; it ends loading as a server error, as
                    // MyCallback does.
                    JieKuanShenPiListActivity.this.onFailure(StatusCode.ERROR_SERVER, "");
                }
            }

            @Override
            public void onFailure(Call<QueryMyborrow> call, Throwable t) {
                JieKuanShenPiListActivity.this.onFailure(StatusCode.ERROR_SERVER, "");
            }
        });
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // The row is read from the adapter's own data at the tapped position.
        QueryMyborrow.PageInfoBean.ListBean item = (QueryMyborrow.PageInfoBean.ListBean) adapter.getData().get(position);
        Bundle mBundle = new Bundle();
        mBundle.putString("title", "借款详情");
        // The same muId string is put under id, medid and mseid. etype is always "20".
        mBundle.putString("id", item.getMuId() + "");
        mBundle.putBoolean("isPost", currentType == 3);
        mBundle.putString("medid", item.getMuId() + "");
        mBundle.putString("etype", "20");
        mBundle.putString("mseid", item.getMuId() + "");
        gotoActivity(Detail2Activity.class, mBundle);
    }

    @Override
    protected void setCellData(BaseViewHolder helper, QueryMyborrow.PageInfoBean.ListBean item) {
        ImageView head = helper.getView(R.id.head);
        ImageLoader.displayByUrlWithErrorPortrait(mContext,item.getHead(),head);
        // A borrtype of 0 shows "个人". Any other value shows "公司", including null, because
        // String.valueOf turns null into "null". The status background comes from
        // getStatusDrawable.
        helper.setBackgroundRes(R.id.status, getStatusDrawable(item.getApplyStatue()))
                .setText(R.id.department, "借款类型:"+(String.valueOf(item.getBorrtype()).equals("0")?"个人":"公司"))
                .setText(R.id.reason, item.getBorrowday())
                .setText(R.id.money, "¥" + CommonUtil.formatDoule(item.getBorrowmoney()))
                .setText(R.id.title, "审批编号:" + item.getMuId())
                .setText(R.id.time,"预算部门:"+item.getDepartmentName())
        ;
    }

    /**
     * Maps apply status "1" to "4" to the 审批中, 已同意, 驳回 and 已撤销 pictures; for example, "3" gives
     * the 驳回 picture. Null or any other value returns 0, and setBackgroundRes with 0 leaves the
     * row's status view with no background.
     */
    public int getStatusDrawable(String status) {
        if ("1".equals(status)) {
            return StatusPic.getStatusPic("审批中");
        } else if ("2".equals(status)) {
            return StatusPic.getStatusPic("已同意");
        } else if ("3".equals(status)) {
            return StatusPic.getStatusPic("驳回");
        } else if ("4".equals(status)) {
            return StatusPic.getStatusPic("已撤销");
        } else {
            return 0;
        }


    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.icon_no_file;
    }

    @Override
    protected String setEmptyViewStr() {
        return "暂无数据~";
    }

    @Override
    public void onSuccess(List<QueryMyborrow.PageInfoBean.ListBean> pageBeans, String result) {

    }
}
