/*
 * Lists policy items for one type and channel pid, loading them from the server a page at a time,
 * and opens a web page for a tapped item. The two values travel in the arguments and are read in
 * initData, which sets up the adapter and fetches the first page. Page 1 replaces the list and
 * later pages append to it, and every response then clears the refresh and load-more state.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.renzi.Policy;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.others.WebActivity;
import com.cyveren.yunclient.ui.base.old.BaseRefreshFragmentOld;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Dynamic extends BaseRefreshFragmentOld {

    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;

    QuickAdapter mAdapter;

    /**
     * The adapter is built on this initial empty list; later pages reach the adapter through
     * setNewData and addData, not by reassigning this field.
     */
    List<Policy> list_data = new ArrayList<>();
    private String type;
    private String pid;

    public Fragment_Dynamic() {
    }

    /**
     * type and pid go into the arguments, so a page the system recreates gets them back.
     */
    public Fragment_Dynamic(String type,String pid) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("pid", pid);
        setArguments(args);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Needs the arguments set by the two-argument constructor; both keys are read before the
        // first request.
        type = getArguments().getString("type");
        pid = getArguments().getString("pid");
        initAdapter(mRecyclerView, 1, mAdapter = new QuickAdapter(), true, R.mipmap.icon_no_file, "暂无数据~", getResources().getColor(R.color.colorAccent));
        getData();
    }

    @Override
    protected void getData() {
        ApiClient.getApis_Renzi().getPolicyList(type,pid,currentPage).enqueue(new MyCallback<List<Policy>>() {
            @Override
            public void onSuccess(List<Policy> data, String msg) {
                list_data = data;
                if (currentPage == 1) {
                    mAdapter.setNewData(list_data);
                } else {
                    mAdapter.addData(list_data);
                }
                dismissLoadingDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.loadMoreComplete();
                // A page shorter than 10 ends load-more and hides the footer. A page of 7 items
                // stops paging, while exactly 10 leaves it open for one more request.
                if (data.size() < 10) {
                    mAdapter.loadMoreEnd(true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                // A failure also ends load-more, so scrolling does not retry the failed page.
                mAdapter.loadMoreEnd(true);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // The item's aid is appended as the query parameter of a fixed web address, which
        // WebActivity receives under the key "url".
        String url="http://hr.example:7070/portal/app.php/HRCenter/hrc_p_menu_sifting?aid="+mAdapter.getData().get(position).getAid();
        Bundle bundle=new Bundle();
        bundle.putString("url",url);
        gotoActivity(WebActivity.class,bundle);
    }

    class QuickAdapter extends BaseQuickAdapter<Policy, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_policy, list_data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Policy item) {
            helper.setText(R.id.title, item.getTitle()).setText(R.id.time, item.getTime());
            ImageLoader.displayByUrl(mContext, item.getPic(), (ImageView) helper.getView(R.id.pic));
        }
    }

}
