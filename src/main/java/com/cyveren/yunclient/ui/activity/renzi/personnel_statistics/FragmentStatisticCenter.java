/*
 * Lists employees that match a set of filters, with a side index bar and suspended section
 * headers, and opens an employee's file when a row is tapped. Filter values live in fields. Each
 * public refresh method replaces only its own fields, shows the loading dialog and calls getData,
 * which sends every filter in one request, so filters set earlier stay in force. A successful
 * response goes to the index bar, the adapter and the decoration together, while a 400 response
 * clears all three. Filter-button clicks are passed on to whatever ClickListener the host
 * registered.
 */
package com.cyveren.yunclient.ui.activity.renzi.personnel_statistics;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.renzi.Statistic;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.widget.indexlib.IndexBar.widget.IndexBar;
import com.cyveren.yunclient.widget.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentStatisticCenter extends BaseFragment {

    RecyclerView mRecyclerView;

    IndexBar mIndexBar;

    TextView mTvSideBarHint;

    TextView mTextView1;

    TextView mTextView2;

    TextView mTextView3;

    private LinearLayoutManager mManager;
    private SuspensionDecoration mDecoration;
    private QuickAdapter mAdapter;
    /**
     * The company id is set from AppContext in initData. Every other filter starts as an empty
     * string except job status, which starts with a preset list, and getData still sends the empty
     * ones as keys.
     */
    private String filterCid, filterDid = "", filterPostId = "",
            filterJobProperty = "", filterJobStatus = "1,2,3,4,6,7", filterEmpStatus = "",
            filterTimeRu = "", filterTimeLi = "", filterMarriage = "", filterEducation = "",
            filterSex = "";

    private ClickListener mClickListener;

    /**
     * Lets the host read the department filter that refreshDepart last set.
     */
    public String getFilterDid() {
        return filterDid;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_statistic_r;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        filterCid = AppContext.getInstance().getCid();

        initAdapter();

        showLoadingDialog();
        getData();
    }

    //按部门刷新列表
    public void refreshDepart(String filterDid, String filterPostId) {
        // Because this delegates to refreshJob, a department change always replaces the post
        // filter as well and issues exactly one request.
        this.filterDid = filterDid;
        refreshJob(filterPostId);
    }

    //按岗位团队刷新列表
    public void refreshJob(String filterPostId) {
        this.filterPostId = filterPostId;

        showLoadingDialog();
        getData();
    }

    //按工作属性刷新列表
    public void refreshJobProperty(String filterJobProperty) {
        this.filterJobProperty = filterJobProperty;

        showLoadingDialog();
        getData();
    }

    //包含全部筛选条件刷新
    public void refresh(String filterJobStatus, String filterEmpStatus, String filterTimeRu,
                        String filterTimeLi, String filterMarriage, String filterEducation, String filterSex) {

        // All seven filters are replaced at once, including job status, so callers must pass the
        // current value of any filter they do not mean to change.
        this.filterJobStatus = filterJobStatus;
        this.filterEmpStatus = filterEmpStatus;
        this.filterTimeRu = filterTimeRu;
        this.filterTimeLi = filterTimeLi;
        this.filterMarriage = filterMarriage;
        this.filterEducation = filterEducation;
        this.filterSex = filterSex;

        showLoadingDialog();
        getData();
    }

    public void initAdapter() {
        // The manager is kept for the index bar set up below, and the decoration is kept so
        // getData can hand it each new list.
        mRecyclerView.setLayoutManager(mManager = new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter = new QuickAdapter());
        mRecyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(mContext, new ArrayList<>()));

        // Shown whenever the adapter's list is empty, including after a 400 reply clears it.
        mAdapter.setEmptyView(getEmptyView(R.mipmap.icon_empty_statistic));
        mIndexBar.setmPressedShowTextView(mTvSideBarHint).setNeedRealIndex(false).setmLayoutManager(mManager);//设置索引相关

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // If reading the tapped item or starting PersonFilesActivity throws, the exception
                // is printed and the tap is ignored. The next screen gets the employee's name and
                // id under "name" and "eid".
                try {
                    Statistic mgroup = (Statistic) adapter.getItem(position);//选中的对象
                    Bundle bundle = new Bundle();
                    bundle.putString("name", mgroup.getName());
                    bundle.putString("eid", mgroup.getEmployee_id());
                    gotoActivity(PersonFilesActivity.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getData() {
        // Every filter is sent on each call, whether empty or not, under the parameter names used
        // here.
        Map<String, String> map = new HashMap<>();
        map.put("cid", filterCid);
        map.put("depId", filterDid);
        map.put("postId", filterPostId);
        map.put("job_property", filterJobProperty);
        map.put("status", filterJobStatus);
        map.put("emp_status", filterEmpStatus);
        map.put("entry_time_start", filterTimeRu);
        map.put("entry_time_end", filterTimeLi);
        map.put("marital_status", filterMarriage);
        map.put("education_degree", filterEducation);
        map.put("sex", filterSex);

        ApiClient.getApis_Renzi().getStatisticPersonInfo(map).enqueue(new MyCallback<List<Statistic>>() {
            @Override
            public void onSuccess(List<Statistic> data, String msg) {
                dismissLoadingDialog();
                // The index bar, adapter and decoration receive the same list in one callback, so
                // the rows, headers and side index all describe the same data.
                mIndexBar.setmSourceDatas(data).invalidate();
                mAdapter.setNewData(data);
                mDecoration.setmDatas(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A 400 reply is treated as no matching employees: all three views are emptied, so
                // the empty view replaces the old results and no error is shown. Any other code
                // goes to showRequestError, and the previous list stays.
                if (400 == code) {
                    dismissLoadingDialog();
                    mIndexBar.setmSourceDatas(new ArrayList<>()).invalidate();
                    mDecoration.setmDatas(new ArrayList<>());
                    mAdapter.setNewData(new ArrayList<>());
                } else {
                    showRequestError(code, msg);
                }
            }
        });
    }

    class QuickAdapter extends BaseQuickAdapter<Statistic, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_people_statistic, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, Statistic item) {
            ImageLoader.loarUrl((ImageView) helper.getView(R.id.headPic), item.getHead());
            // Each status label is visible only when its text is non-empty, so a missing value
            // leaves no blank badge.
            helper.setText(R.id.name, item.getName())
                    .setGone(R.id.label1, !TextUtils.isEmpty(item.getStatus()))
                    .setText(R.id.label1, item.getStatus())
                    .setGone(R.id.label2, !TextUtils.isEmpty(item.getJob_property()))
                    .setText(R.id.label2, item.getJob_property())
                    .setGone(R.id.label3, !TextUtils.isEmpty(item.getEmp_status()))
                    .setText(R.id.label3, item.getEmp_status())
                    .setText(R.id.subInfo, CommonUtil.getDnamePnameTip(item.getDepartment_name(), item.getPost_name()));
            // The department/post line is switched to marquee after its text is set.
            CommonUtil.setTextMarquee(helper.getView(R.id.subInfo));
        }
    }

    /**
     * The host implements this to react to the four filter buttons; bindClick maps filter1 through
     * filter4 to clickFilter11 through clickFilter14.
     */
    public interface ClickListener {
        void clickFilter11();
        void clickFilter12();
        void clickFilter13();
        void clickFilter14();
    }

    public void bindClick(View view) {
        // If no listener has been registered, clicks on these buttons do nothing.
        switch (view.getId()) {
            case R.id.filter1:
                if (mClickListener != null) {
                    mClickListener.clickFilter11();
                }
                break;
            case R.id.filter2:
                if (mClickListener != null) {
                    mClickListener.clickFilter12();
                }
                break;
            case R.id.filter3:
                if (mClickListener != null) {
                    mClickListener.clickFilter13();
                }
                break;
            case R.id.filter4:
                if (mClickListener != null) {
                    mClickListener.clickFilter14();
                }
                break;
        }
    }

    public void setClickListenerC(ClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * These getters let the host update the three header text views from outside.
     */
    public TextView getTextView1() {
        return mTextView1;
    }

    public TextView getTextView2() {
        return mTextView2;
    }

    public TextView getTextView3() {
        return mTextView3;
    }
}
