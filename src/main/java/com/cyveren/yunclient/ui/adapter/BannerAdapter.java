/*
 * Feeds a RollPagerView looping banner from a list of image URLs. For each page it builds a new
 * center-cropped ImageView that fills the container and loads that page's URL through ImageLoader.
 */
package com.cyveren.yunclient.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.cyveren.yunclient.config.ImageLoader;

import java.util.List;

public class BannerAdapter extends LoopPagerAdapter {

    List<String> list_banner;

    private Context mContext;

    public BannerAdapter(RollPagerView viewPager, Context context) {
        super(viewPager);
        this.mContext = context;
    }

    /**
     * Unlike setData, this also tells the pager to refresh.
     */
    public void setList_banner(List<String> list_url) {
        list_banner = list_url;

        notifyDataSetChanged();
    }

    public List<String> getData() {
        return list_banner;
    }

    /**
     * Replaces the list without notifying, so the pager shows the change only after a later
     * refresh.
     */
    public void setData(List<String> list_banner) {
        this.list_banner = list_banner;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // position indexes list_banner directly, so it must stay below getRealCount.
        ImageLoader.loarUrl(view, list_banner.get(position));
        return view;
    }

    @Override
    public int getRealCount() {
        // A null list counts as zero pages.
        return list_banner == null ? 0 : list_banner.size();
    }
}
