/*
 * Shows a paged list of ShiWu records, fetched from one of two endpoints chosen by the id
 * argument, and opens DetailActivity for a tapped record. initData reads id and builds the
 * adapter. Each onResume resets currentPage to 1 and calls getData, whose shared callback replaces
 * the adapter's data on page 1 and appends on later pages. id also sets the detail title, the key
 * and type passed to the detail screen, and the status badge on each row.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.renzi.ShiWu;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.renzi.detail.DetailActivity;
import com.cyveren.yunclient.ui.base.old.BaseRefreshFragmentOld;
import com.cyveren.yunclient.util.StatusPic;

import java.util.ArrayList;
import java.util.List;

public class Fragment_blcx extends BaseRefreshFragmentOld {
    RecyclerView mRecyclerView;

    QuickAdapter mAdapter;


    /**
     * Holds the latest page from the server. The adapter is built over this list while it is still
     * empty, and each successful response reassigns it.
     */
    List<ShiWu> list_data = new ArrayList<>();

    /**
     * 0: 我申请的，1: 待我审的
     */
    private int id;

    public Fragment_blcx() {
    }

    /**
     * Values other than 0 or 1 take the review endpoint in getData, but the title falls back to
     * "详情" and no status badge is set. id goes into the arguments, so a list the system
     * recreates gets it back.
     */
    public Fragment_blcx(int id)
    {
        Bundle args = new Bundle();
        args.putInt("id", id);
        setArguments(args);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        id = getArguments().getInt("id");

        mAdapter = new QuickAdapter();
        initAdapter(mRecyclerView, 30, mAdapter, true, R.mipmap.icon_no_file, "暂无数据~", getResources().getColor(R.color.colorAccent));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading from page 1 on each resume fetches the list again whenever the fragment comes
        // back into view, for example on return from DetailActivity.
        currentPage = 1;
        showLoadingDialog();
        getData();
    }

    @Override
    protected void getData() {
        // id 0 uses shiwu_wo. Any other id, including 1, uses shiwo_wo_dai. Both calls pass the
        // current user id and currentPage.
        if (id == 0) {
            ApiClient.getApis_Renzi().shiwu_wo(getUid(), currentPage).enqueue(getCallback());
        } else {
            ApiClient.getApis_Renzi().shiwo_wo_dai(getUid(), currentPage).enqueue(getCallback());

        }
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        ShiWu shiWu = mAdapter.getData().get(position);
        if (shiWu != null) {

            Bundle bundle = new Bundle();
            bundle.putString("title", getDetailTitle(shiWu));
            // Records in the id 0 list are opened by aid with type 1; all others are opened by
            // afcid with type 2.
            bundle.putString("aid", id == 0 ? shiWu.getAid() : shiWu.getAfcid());
            bundle.putInt("type", id == 0 ? 1 : 2);
            gotoActivity(DetailActivity.class, bundle);
        }

    }

    public MyCallback getCallback() {
        return new MyCallback<List<ShiWu>>() {
            @Override
            public void onSuccess(List<ShiWu> useritems, String resultMsg) {
                list_data = useritems;

                // Page 1 swaps in the new list, so a refresh drops the old rows. Later pages are
                // appended below the rows already shown.
                if (currentPage == 1) {
                    mAdapter.setNewData(list_data);
                } else {
                    mAdapter.addData(list_data);

                }

                dismissLoadingDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.loadMoreComplete();

                // A page with fewer than 10 items is taken as the last one, and load-more is
                // ended. A page of 10 or more leaves load-more open for the next request.
                if (useritems.size() < 10) {
                    mAdapter.loadMoreEnd(true);

                }


            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Ending load-more here stops the list from asking for the next page after a
                // failed call.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.loadMoreEnd(true);
                dismissLoadingDialog();


            }
        };
    }

    /**
     * Maps the type code "1", "2" or "3" to a certificate name, and any other value to "其它", then
     * frames it by id. For example, id 1, type "2" and realname R give R + "的在职证明详情".
     */
    public String getDetailTitle(ShiWu shiWu) {

        String name = "";

        if ("1".equals(shiWu.getType())) {
            name = "收入证明";
        } else if ("2".equals(shiWu.getType())) {
            name = "在职证明";
        } else if ("3".equals(shiWu.getType())) {
            name = "公积金提取";
        } else {
            name = "其它";
        }

        if (id == 0) {
            return "我申请的" + name + "详情";
        } else if (id == 1) {
            return shiWu.getRealname() + "的" + name + "详情";

        } else
            return "详情";

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_blcx;
    }


    class QuickAdapter extends BaseQuickAdapter<ShiWu, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_blcx, list_data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShiWu item) {
            ImageView pic = helper.getView(R.id.pic);

            ImageLoader.displayByUrlWithErrorPortrait(mContext, item.getPic(), pic);


            helper.setText(R.id.title, item.getRealname())
                    .setText(R.id.type, "办理类型:" + ("1".equals(item.getType()) ? "收入证明" : "2".equals(item.getType()) ? "在职证明" : "3".equals(item.getType()) ? "公积金提取" : "其它"))
                    .setText(R.id.time, "提交时间:" + item.getTime())
                    .setBackgroundRes(R.id.status, getStatusDrawable(item.getStatus(), item.getStatus_record()));


        }


        /**
         * Returns the drawable id for the row's status badge. It returns 0 when no case matches,
         * and setBackgroundRes then clears the badge background.
         */
        public int getStatusDrawable(String status, String status_record) {
            int pic = 0;
            // For id 0 only status counts: "1", "2" and "3" each give a badge, and any other value
            // gives none.
            if (id == 0)//我申请的
            {
                if ("1".equals(status)) {
                    pic = StatusPic.getStatusPic("办理中");

                } else if ("2".equals(status)) {
                    pic = StatusPic.getStatusPic("已办理");


                } else if ("3".equals(status)) {
                    pic = StatusPic.getStatusPic("已撤销");
                }
            } else if (id == 1) {

                // For id 1, a status_record of "3" overrides status. Status "2" with status_record
                // "3" shows the "已撤销" badge rather than "办理中".
                if ("3".equals(status_record)) {
                    pic = StatusPic.getStatusPic("已撤销");
                } else {
                    if ("1".equals(status)) {
                        pic = StatusPic.getStatusPic("待办理");

                    } else if ("2".equals(status)) {
                        pic = StatusPic.getStatusPic("办理中");


                    } else if ("3".equals(status)) {
                        pic = StatusPic.getStatusPic("已处理");
                    } else if ("4".equals(status)) {
                        pic = StatusPic.getStatusPic("已转交");
                    }

                }


            }

            return pic;
        }
    }
}
