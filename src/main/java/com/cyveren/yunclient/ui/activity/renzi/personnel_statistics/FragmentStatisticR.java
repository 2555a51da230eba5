/*
 * Shows a filterable, letter-indexed list of employees and opens a person's file when a row is
 * tapped. initData reads the company id, sets up the RecyclerView with its sticky-header
 * decoration and the side IndexBar, then requests the list. Each refresh method stores its filter
 * values in fields and calls getData, which sends every stored filter in one request. The adapter,
 * the IndexBar and the SuspensionDecoration each hold their own copy of the rows, so a response is
 * pushed to all three together. Taps on the four filter headers go to a ClickListener set by the
 * host, which later calls back into the refresh methods.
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
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.widget.indexlib.IndexBar.widget.IndexBar;
import com.cyveren.yunclient.widget.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentStatisticR extends BaseFragment {
    /**
     * Set from the layout by FragmentStatisticR_ViewBinding, like mIndexBar, mTvSideBarHint and
     * the three text views, and set back to null by its unbind.
     */
    RecyclerView mRecyclerView;
    private QuickAdapter mAdapter;
    private LinearLayoutManager mManager;
    private SuspensionDecoration mDecoration;
    IndexBar mIndexBar;//IndexBar
    TextView mTvSideBarHint;//HintTextView

    TextView mTextView1;
    /**
     * The filter fields start empty and are sent as empty strings until a refresh method replaces
     * them.
     */
    private String filterDid = "";//部门ID

    TextView mTextView2;
    private String filterPostId = "";

    TextView mTextView3;
    private String filterJobProperty = "";

    /**
     * Unlike the other filters, this one has a non-empty default, so the first request already
     * sends status "5".
     */
    private String filterJobStatus = "5";
    private String filterEmpStatus = "";
    private String filterTimeRu = "";
    private String filterTimeLi = "";
    private String filterMarriage = "";
    private String filterEducation = "";
    private String filterSex = "";

    /**
     * Read in initData, so it is null for any getData call made before that.
     */
    private String filterCid;

    /**
     * May be null; bindClick checks it before every call.
     */
    private ClickListener mClickListener;

    /**
     * Returns "" until refreshDepart runs; the activity turns "" into "0" when it loads the
     * position choices.
     */
    public String getFilterDid() {
        return filterDid;
    }

    public FragmentStatisticR() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_statistic_r;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The company id must be read before the first getData, which sends it as cid.
        filterCid = AppContext.getInstance().getCid();
        // initAdapter must run first because the getData callbacks use mAdapter, mIndexBar and
        // mDecoration.
        initAdapter();
        showLoadingDialog();
        getData();
    }

    /**
     * Sets the department, then lets refreshJob set the position and send the request, so both
     * filters change in a single request; the activity passes "0" here to reset the position.
     */
    public void refreshDepart(String depId, String postId) {
        filterDid = depId;
        refreshJob(postId);
    }

    public void refreshJob(String postId) {
        filterPostId = postId;
        showLoadingDialog();
        getData();
    }

    public void refreshJobProperty(String jobProperty) {
        filterJobProperty = jobProperty;
        showLoadingDialog();
        getData();
    }

    /**
     * Replaces all seven filters at once; each value goes into the request exactly as given.
     */
    public void refresh(String jobStatus, String empStatus, String timeRu, String timeLi, String marriage, String education, String sex) {
        filterJobStatus = jobStatus;
        filterEmpStatus = empStatus;
        filterTimeRu = timeRu;
        filterTimeLi = timeLi;
        filterMarriage = marriage;
        filterEducation = education;
        filterSex = sex;
        showLoadingDialog();
        getData();
    }

    public void initAdapter() {
        // The layout manager is kept in mManager because the IndexBar is given it below to scroll
        // the list.
        mRecyclerView.setLayoutManager(mManager = new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter = new QuickAdapter());
        // The decoration starts with no data, so no section headers are drawn until getData hands
        // it a list.
        mRecyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(mContext, new ArrayList<Statistic>()));//如果add两个，那么按照先后顺序，依次渲染。
        // The empty view is shown whenever the adapter holds no rows, including after a no-data
        // response.
        mAdapter.setEmptyView(getEmptyView(R.mipmap.icon_empty_statistic));
        //设置IndexBar
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//设置是否需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        // The library's OnItemClickListener works as an item touch listener and reports the
        // adapter position of the tapped row.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any exception, such as a failed cast or a missing item, is only printed, and no
                // screen is opened.
                try {
                    Statistic searchModel = (Statistic) adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    // PersonFilesActivity receives the employee's name and eid as bundle extras.
                    bundle.putString("name", searchModel.getName());
                    bundle.putString("eid", searchModel.getEmployee_id());
                    gotoActivity(PersonFilesActivity.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds each Statistic to an item_people_statistic row; it starts empty, and setNewData
     * replaces its whole list.
     */
    class QuickAdapter extends BaseQuickAdapter<Statistic, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_people_statistic, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, Statistic item) {
            ImageView mImageView = helper.getView(R.id.headPic);
            ImageLoader.loarUrl(mImageView, item.getHead());
            // Each of the three labels is visible only when its text is non-empty and is otherwise
            // GONE; the marquee line combines department and post through CommonUtil.
            helper.setText(R.id.name, item.getName())
                    .setGone(R.id.label1, !TextUtils.isEmpty(item.getStatus()))
                    .setText(R.id.label1, item.getStatus())
                    .setGone(R.id.label2, !TextUtils.isEmpty(item.getJob_property()))
                    .setText(R.id.label2, item.getJob_property())
                    .setGone(R.id.label3, !TextUtils.isEmpty(item.getEmp_status()))
                    .setText(R.id.label3, item.getEmp_status())
                    .setText(R.id.marquee, CommonUtil.getDnamePnameTip(item.getDepartment_name(), item.getPost_name()));

            // Marquee setup runs on every bind because recycled rows get new text each time.
            CommonUtil.setTextMarquee(helper.getView(R.id.marquee));
        }
    }

    public void getData() {
        // Every key is always sent, with an empty string for any filter that was never set.
        Map<String, String> params = new HashMap<>();
        params.put("cid", filterCid);
        params.put("depId", filterDid);
        params.put("postId", filterPostId);
        params.put("job_property", filterJobProperty);
        params.put("status", filterJobStatus);
        params.put("emp_status", filterEmpStatus);
        params.put("entry_time_start", filterTimeRu);
        params.put("entry_time_end", filterTimeLi);
        params.put("marital_status", filterMarriage);
        params.put("education_degree", filterEducation);
        params.put("sex", filterSex);
        ApiClient.getApis_Renzi().getStatisticPersonInfo(params)
                .enqueue(new MyCallback<List<Statistic>>() {
                    @Override
                    public void onSuccess(List<Statistic> list, String message) {
                        dismissLoadingDialog();
                        // A non-empty list goes to the IndexBar, the adapter and the decoration
                        // together, so the index letters, rows and headers stay aligned.
                        if (list.size() > 0) {
                            mIndexBar.setmSourceDatas(list)//设置数据
                                    .invalidate();
                            mAdapter.setNewData(list);
                            mDecoration.setmDatas(list);
                        }
                    }

                    @Override
                    public void onFailure(int errCode,String error) {
                        // ERROR_NODATA counts as an empty result: all three get new empty lists,
                        // which clears the index and headers and shows the empty view; any other
                        // code goes to showRequestError.
                        if (StatusCode.ERROR_NODATA == errCode) {
                            dismissLoadingDialog();
                            mIndexBar.setmSourceDatas(new ArrayList<Statistic>())//设置数据
                                    .invalidate();
                            mDecoration.setmDatas(new ArrayList<Statistic>());
                            mAdapter.setNewData(new ArrayList<Statistic>());
                        } else {
                            showRequestError(errCode, error);
                        }
                    }
                });
    }

    /**
     * Wired by the binding class to the four filter views; it does nothing while no ClickListener
     * is set.
     */
    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.filter1:
                if (mClickListener != null) mClickListener.clickFilter1();
                break;
            case R.id.filter2:
                if (mClickListener != null) mClickListener.clickFilter2();
                break;
            case R.id.filter3:
                if (mClickListener != null) mClickListener.clickFilter3();
                break;
            case R.id.filter4:
                if (mClickListener != null) mClickListener.clickFilter4();
                break;
        }
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public TextView getTextView1() {
        return mTextView1;
    }

    public TextView getTextView2() {
        return mTextView2;
    }

    public TextView getTextView3() {
        return mTextView3;
    }


    /**
     * One callback per filter header; MainPersonStatisticActivity implements it to open the
     * matching filter panel.
     */
    public interface ClickListener {
        void clickFilter1();

        void clickFilter2();

        void clickFilter3();

        void clickFilter4();
    }
}
