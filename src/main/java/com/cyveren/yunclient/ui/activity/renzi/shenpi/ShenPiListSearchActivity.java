/*
 * Searches approval records by keyword and shows the matches in a paged list. The "type" intent
 * extra chooses the query: 1 and 2 call the same search endpoint with flag 0 or 1, and 3 calls the
 * search over the user's own submissions. Each edit in the search box stores the trimmed text in
 * keyword and then either clears the list or calls autoGetData, which leads to getData. Replies
 * are handled by the callback that getMyCallback builds, not by the activity's own onSuccess.
 * Tapping a row opens Detail2Activity with an id, a title and an isPost flag, each chosen from the
 * same type.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.renzi.ShenPi;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.StatusPic;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能： 审批列表
 */
public class ShenPiListSearchActivity extends BaseRefreshActivity<ShenPi, List<ShenPi>> implements TextWatcher {

    EditTextWithDel mKey;
    View mTip;
    View mResult;
    RecyclerView mRecyclerview;

    /**
     * Holds the intent type, expected to be 1, 2 or 3; for any other value getData sends no
     * request and getId returns "".
     */
    private int currentType;
    /**
     * Starts empty, so a refresh or load-more before the user types sends nothing.
     */
    private String keyword = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_shen_pi_list_search);
    }

    @Override
    protected void setCellData(BaseViewHolder holder, ShenPi mData) {
        ImageView img = holder.getView(R.id.icon);
        ImageLoader.displayByUrlWithErrorPortrait(mContext, mData.getPic(), img);
        holder.setText(R.id.title, mData.getRealname())
                .setText(R.id.type, "审批类型：" + CommonUtil.getType(mData.getEtype()))
                .setText(R.id.time, "提交时间：" + mData.getTime())
                .setBackgroundRes(R.id.status, getStatusDrawable(mData.getStatus(), mData.getStatus_my()));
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
    protected int setTextColor() {
        return getResources().getColor(R.color.colorAccent);
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_blcx;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        currentType = getIntent().getIntExtra("type", 0);
        // finish only schedules the close, so the setup below still runs for type 0.
        if (currentType == 0) {
            finish();
        }
        // Registered here and removed in onDestroy, so the activity stops receiving text events
        // once it is destroyed.
        mKey.addTextChangedListener(this);
        // The page size of 10 matches the last-page check in the callback's onSuccess.
        initAdapter(mRecyclerview, 10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mKey.removeTextChangedListener(this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // The text is trimmed, so input made only of spaces counts as empty and empties the list
        // without sending a request.
        keyword = s.toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            mAdapter.setNewData(new ArrayList<ShenPi>());
        } else {
            autoGetData();
        }
    }

    public void bindCLick(View view) {
        finish();
    }

    @Override
    protected void getData() {
        // Refresh and load-more from the base class also land here, so this guard keeps an empty
        // keyword from ever being sent.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (currentType == 1) {
            // currentPage comes from the base class; the third argument is 0 for type 1 and 1 for
            // type 2, and this is the only difference between those two queries.
            ApiClient.getApis_Renzi().shenpi_wo_Search(getUid(), currentPage, 0, keyword, AppContext.getInstance().getCid())
                    .enqueue(getMyCallback());
        } else if (currentType == 2) {
            ApiClient.getApis_Renzi().shenpi_wo_Search(getUid(), currentPage, 1, keyword, AppContext.getInstance().getCid())
                    .enqueue(getMyCallback());
        } else if (currentType == 3) {
            ApiClient.getApis_Renzi().shenpi_me_post_Search(getUid(), currentPage, keyword, AppContext.getInstance().getCid())
                    .enqueue(getMyCallback());
        }
    }


    public MyCallback<List<ShenPi>> getMyCallback() {
        return new MyCallback<List<ShenPi>>() {
            @Override
            public void onSuccess(List<ShenPi> data, String pagebar) {
                mTip.setVisibility(View.GONE);
                mResult.setVisibility(View.VISIBLE);
                // Page 1 replaces the rows, so a new keyword never mixes with the old results;
                // later pages are appended.
                if (currentPage == 1) {
                    mAdapter.setNewData(data);
                } else {
                    mAdapter.addData(data);
                }
                dismissLoadingDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.loadMoreComplete();
                // A short page marks the end, for example 7 rows, so load-more is closed; exactly
                // 10 rows leaves it open for another request.
                if (data.size() < 10) {
                    mAdapter.loadMoreEnd(true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the no-data code empties the list; other errors keep the rows already
                // shown. Load-more is closed after every failure.
                if (code == StatusCode.ERROR_NODATA) {
                    mAdapter.setNewData(new ArrayList<ShenPi>());
                }
                mAdapter.loadMoreEnd(true);
                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                showRequestError(code, msg);
                // The result area is shown even after a failure, so the adapter's empty view stays
                // visible instead of the search tip.
                mTip.setVisibility(View.GONE);
                mResult.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Left empty because search replies go to the callback from getMyCallback.
     */
    @Override
    public void onSuccess(List<ShenPi> mData, String pagebar) {

    }


    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        ShenPi data = (ShenPi) adapter.getData().get(position);
        String id = getId(data);
        // An empty id means currentType is not 1–3, so no detail screen is opened.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", getDetailTitle(data));
        bundle.putString("id", id);
        // Only type 3 rows are the user's own submissions.
        bundle.putBoolean("isPost", currentType == 3);
        gotoActivity(Detail2Activity.class, bundle);
    }

    /**
     * Types 1 and 2 take the record's medid, type 3 takes mseid, and any other type gives "".
     */
    public String getId(ShenPi data) {
        if (currentType == 1) {
            return data.getMedid();
        } else if (currentType == 2) {
            return data.getMedid();
        } else if (currentType == 3) {
            return data.getMseid();
        }
        return "";
    }

    /**
     * For example, type 1 with realname X gives "X的<type>详情", where <type> is the text
     * CommonUtil.getType returns for the record's etype.
     */
    public String getDetailTitle(ShenPi data) {
        String type = CommonUtil.getType(data.getEtype());
        if (currentType == 1 || currentType == 2) {
            return data.getRealname() + "的" + type + "详情";
        } else if (currentType == 3) {
            return "我提交的的" + type + "详情";
        }
        return "详情";
    }


    /**
     * For type 3 only status decides the picture. For the other types, status "4" is checked
     * before status_my, so a revoked record shows 已撤销 whatever status_my holds; for example,
     * status "1" with status_my "2" gives the 待审批 picture. Values that match no branch return 0.
     */
    public int getStatusDrawable(String status, String status_my) {
        if (currentType == 3) {
            if ("1".equals(status)) {
                return StatusPic.getStatusPic("审批中");
            } else if ("2".equals(status)) {
                return StatusPic.getStatusPic("已同意");
            } else if ("3".equals(status)) {
                return StatusPic.getStatusPic("驳回");
            } else if ("4".equals(status)) {
                return StatusPic.getStatusPic("已撤销");
            }
        } else {
            if ("4".equals(status)) {
                return StatusPic.getStatusPic("已撤销");
            } else if ("2".equals(status_my)) {
                return StatusPic.getStatusPic("待审批");
            } else if ("1".equals(status_my)) {
                return StatusPic.getStatusPic("审批中");
            } else if ("3".equals(status_my)) {
                return StatusPic.getStatusPic("已同意");
            } else if ("4".equals(status_my)) {
                return StatusPic.getStatusPic("未同意");
            } else if ("5".equals(status_my)) {
                return StatusPic.getStatusPic("已转交");
            } else if ("6".equals(status_my)) {
                return StatusPic.getStatusPic("驳回");
            }
        }
        return 0;
    }


}
