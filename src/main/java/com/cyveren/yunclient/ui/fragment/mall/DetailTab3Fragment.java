/*
 * Shows a product's reviews as a paged list filtered by one of four tabs, with each review's
 * photos in a three-column grid that opens a photo browser. newInstance stores the product id in
 * the arguments, and initData reads it back and calls refresh. Each tab method resets the page to
 * 1, stores its level and calls selected, which marks that tab and requests data. The request goes
 * out with myCallback, and onSuccess hands the list to finishLoading. Together, pid, level and
 * currentPage decide which page of reviews is fetched.
 */
package com.cyveren.yunclient.ui.fragment.mall;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.Evaluate;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.others.PhotoBroserActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DetailTab3Fragment extends BaseRefreshFragment<Evaluate, List<Evaluate>> {
    TextView mTab1Tv;
    TextView mTab2Tv;
    TextView mTab3Tv;
    TextView mTab4Tv;

    RecyclerView mRecyclerView;
    /**
     * Filter sent with every request: 1 to 4, matching the tab last chosen. refresh resets it to
     * 1.
     */
    private int level = 1;
    private String pid;

    /**
     * The id goes into the arguments Bundle under "id" so that initData can read it back,
     * including after the fragment is recreated.
     */
    public static DetailTab3Fragment newInstance(String proId) {
        Bundle args = new Bundle();
        args.putString("id", proId);
        DetailTab3Fragment fragment = new DetailTab3Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_detail_tab3;
    }

    @Override
    protected void initData(Bundle bundle) {
        // getArguments is used without a null check, so the fragment must have been created with
        // arguments, as newInstance does.
        pid = getArguments().getString("id");
        initAdapter(mRecyclerView, 2);
        refresh(pid);
    }

    /**
     * Shows the first page of the product's reviews under tab 1. Before the view is first built,
     * only the id is kept, for initData to load.
     */
    public void refresh(String pid) {
        this.pid = pid;
        // Writing the id back into the arguments makes a recreated fragment load this product
        // rather than the one it was created with.
        getArguments().putString("id", pid);
        currentPage = 1;
        level = 1;
        if (mTab1Tv != null) selected(1);
    }

    @Override
    protected void getData() {
        // Asks for page currentPage of the reviews for pid at the current level, so callers must
        // set those fields before this runs.
        ApiClient.getApis_Mall().getEvaluateList(pid, level, currentPage).enqueue(myCallback);
    }

    @Override
    public void onSuccess(List<Evaluate> data, String msg) {
        finishLoading(data);
    }


    @Override
    protected int getCellLayout() {
        return R.layout.item_pingjia;
    }

    @Override
    protected void setCellData(BaseViewHolder holder, Evaluate item) {
        holder.setText(R.id.name, item.getName())
                .setText(R.id.time, item.getTime())
                .setText(R.id.content, item.getContent());
        RatingBar ratingBar = holder.getView(R.id.ratingbar);
        // The star string is parsed as an integer and sets how many stars the bar has, so "4"
        // gives four stars. A non-numeric value makes parseInt throw while the row is bound.
        ratingBar.setNumStars(Integer.parseInt(item.getStar()));
        List<String> pics = new ArrayList<>();
        String pic = item.getPics();
        // pics holds comma-separated URLs: "a.jpg,b.jpg" gives two grid cells, while a null or
        // empty value leaves the grid empty.
        if (!TextUtils.isEmpty(pic)) {
            Collections.addAll(pics, pic.split(","));
        }
        RecyclerView recyclerView = holder.getView(R.id.recyclerview2);
        // A new InsideAdapter is made on every bind, so a recycled row never shows the previous
        // review's pictures.
        initAdapterInside(recyclerView, new InsideAdapter(), pics);
    }

    public void initAdapterInside(RecyclerView recyclerView, InsideAdapter adapter, List<String> pics) {
        // Both scroll directions are turned off so the picture grid lays out inside the review row
        // and never scrolls on its own.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setNewData(pics);
    }

    class InsideAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public InsideAdapter() {
            super(R.layout.item_pic, new ArrayList<String>());
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, String item) {
            ImageLoader.displayByUrl(mContext, item, (ImageView) viewHolder.getView(R.id.image));
            viewHolder.getView(R.id.image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The browser gets this adapter's full URL list and the tapped position, so it
                    // opens on that photo among the others.
                    PhotoBroserActivity.startActivity(mContext, getData(), viewHolder.getAdapterPosition());
                }
            });
        }
    }


    public void tab1(View view) {
        currentPage = 1;
        level = 1;
        selected(1);
    }

    public void tab2() {
        currentPage = 1;
        level = 2;
        selected(2);
    }

    public void tab3() {
        currentPage = 1;
        level = 3;
        selected(3);
    }

    public void tab4() {
        currentPage = 1;
        level = 4;
        selected(4);
    }


    /**
     * Selects only the tab matching type, then fetches, so callers set level and currentPage
     * first. The tab views are used without null checks, so this must run only after binding.
     */
    public void selected(int type) {
        mTab1Tv.setSelected(1 == type);
        mTab2Tv.setSelected(2 == type);
        mTab3Tv.setSelected(3 == type);
        mTab4Tv.setSelected(4 == type);
        getData();
    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.icon_no_data_red;
    }
}
