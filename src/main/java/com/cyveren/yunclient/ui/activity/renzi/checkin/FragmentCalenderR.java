/*
 * Shows the current employee's sign-in records for one date as a list. Each row carries the user's
 * photo and name, a running count, the time, place and remarks, and an optional horizontal strip
 * of attached pictures. The date comes from the "date" argument or from refresh. getData is called
 * from initData and from refresh, always with the fixed second argument 2. Tapping a picture opens
 * the photo browser with the row's full picture list.
 */
package com.cyveren.yunclient.ui.activity.renzi.checkin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.renzi.RecordBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.others.PhotoBroserActivity;
import com.cyveren.yunclient.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

/**
 * 我的打卡fragment
 */

public class FragmentCalenderR extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private QuickAdapter mAdapter;
    private String dateParam;

    /**
     * Initial backing list handed to the QuickAdapter constructor.
     */
    private List<RecordBean> list_data = new ArrayList<>();

    public static FragmentCalenderR newInstance(String data) {

        Bundle args = new Bundle();
        args.putString("date", data);
        FragmentCalenderR fragment = new FragmentCalenderR();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the date and reloads at once.
     */
    public void refresh(String date) {
        dateParam = date;
        getData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_calender_r;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            dateParam = arguments.getString("date");
        }

        mAdapter = new QuickAdapter();
        initNormalAdapter(mRecyclerView, mAdapter);
        mAdapter.setEmptyView(getEmptyView2(R.mipmap.icon_no_file));
        getData();

    }

    @Override
    public void onItemChildClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick_my(adapter, view, position);
    }

    /**
     * On success the returned list replaces the rows. On any failure the current rows are cleared,
     * so records from an earlier date are not left showing.
     */
    public void getData() {
        Call<BaseMode<List<RecordBean>>> call = ApiClient2.getApis_Renzi().getShowRecord(AppContext.getInstance().getEId(), 2, dateParam);
        call.enqueue(new MyCallback<List<RecordBean>>() {
            @Override
            public void onSuccess(List<RecordBean> list, String msg) {
                dismissLoadingDialog();
                mAdapter.setNewData(list);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    class QuickAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_checkin2, list_data);
        }

        @Override
        protected void convert(BaseViewHolder holder, RecordBean item) {
            int position = holder.getAdapterPosition();
            // The connector line is hidden only above the first row.
            holder.getView(R.id.line).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            ImageLoader.displayByUrlWithErrorPortrait(mContext, AppContext.getInstance().getUserInfo().getPic(), (ImageView) holder.getView(R.id.head));
            // Name and photo come from the signed-in user, not from the record. The count is
            // position plus one, so the third row reads "今日已签到3次".
            holder.setText(R.id.name, AppContext.getInstance().getUserInfo().getRealname())
                    .setText(R.id.checkin, "今日已签到" + (position + 1) + "次")
                    .setText(R.id.time, item.getAtime())
                    .setText(R.id.area, item.getArea())
                    .setText(R.id.desc, item.getRemarks());
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.myRecycler);
            // pics is comma-separated; for example "a.jpg,b.jpg" yields two thumbnails. A new
            // adapter and a horizontal layout manager are set on every bind.
            if (TextUtils.isEmpty(item.getPics())) {
                recyclerView.setVisibility(View.GONE);
            } else {
                List<String> list = Arrays.asList(item.getPics().split(","));
                if (list != null && list.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    MyQuickAdapter adapter = new MyQuickAdapter(list);
                    recyclerView.setAdapter(adapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    adapter.setEmptyView(getEmptyView2(R.mipmap.icon_no_file));
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows one thumbnail per picture URL and keeps its own ArrayList copy. That copy is passed
     * whole to PhotoBroserActivity together with the tapped position.
     */
    class MyQuickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private ArrayList<String> list;

        public MyQuickAdapter(List<String> data) {
            super(R.layout.item_checkin3, data);
            list = new ArrayList<>(data);

        }

        @Override
        protected void convert(final BaseViewHolder viewHolder, String url) {
            ImageLoader.displayByUrl(mContext, url, (ImageView) viewHolder.getView(R.id.pic1));
            viewHolder.setOnClickListener(R.id.pic1, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhotoBroserActivity.startActivity(mContext, list, viewHolder.getAdapterPosition());
                }
            });
        }
    }

}
