/*
 * Feeds banner images to a RollPagerView carousel. setImages swaps in a new list and refreshes,
 * getRealCount reports the true number of images to LoopPagerAdapter, and getView builds a
 * full-size ImageView for a page and loads that banner's picture url into it.
 */
package com.cyveren.yunclient.ui.activity.officesp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.ui.activity.officesp.bean.BannerBean;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 办公用品/劳保用品轮播图
 */
public class TestLoopAdapter extends LoopPagerAdapter {
    private Context mContext;
    /**
     * Starts empty, so the carousel has zero real pages until setImages is called.
     */
    private List<BannerBean.DataBean.BannerJobBean> images = new ArrayList<>();

    public TestLoopAdapter(Context context, RollPagerView viewPager) {
        super(viewPager);
        this.mContext = context;
    }

    public void setImages(List<BannerBean.DataBean.BannerJobBean> images) {
        // The list is kept as passed, not copied, and notifyDataSetChanged makes the pager rebuild
        // its pages from it.
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // A fresh ImageView is built on each call, and FIT_XY stretches the picture to fill the
        // page whatever its aspect ratio.
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.displayByUrl(mContext, images.get(position).getPic(), view);
        return view;
    }

    @Override
    public int getRealCount() {
        return images.size();
    }
}
