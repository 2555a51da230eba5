/*
 * Builds a header view whose rolling pager shows banner images loaded from URLs. The constructor
 * inflates the layout into this view, binds the child view fields and then attaches an empty
 * adapter to the pager, so callers only need setBanner with a list of pictures to fill it. The
 * adapter keeps that list and makes a fresh image view for each page the pager asks for.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.AdvInfo;

import java.util.List;

public class AdvHeader extends RelativeLayout{
    ImageView advImg;
    RollPagerView rollview;//商城广告
    RelativeLayout rlAdv;
    RelativeLayout rlRv;
    RelativeLayout rlMain;
    TextView goodName1;//商品名称
    TextView goodName2;//商品名称
    TextView goodName3;//商品名称
    LinearLayout llType1;
    TextView goodPrice1;//价格
    ImageView goodImage1;//物品图片
    TextView buyNow1;//立即购买
    TextView goodPrice2;//价格
    ImageView goodImage2;//物品图片
    TextView buyNow2;//立即购买
    TextView goodPrice3;//价格
    ImageView goodImage3;//物品图片
    TextView buyNow3;//立即购买
    ImageView goodTypeIv1;//物品类型
    ImageView goodTypeIv2;//物品类型
    Context mContext;

    public AdvHeader (Context context) {
        super(context);
        mContext = context;
        // Inflating with this view as root adds the layout's views as its own children, which is
        // where the binding step looks them up by id.
        LayoutInflater.from(context).inflate(R.layout.head_mall_tab1, this);
        // Must run before initBanner, because rollview stays null until binding fills it.
        ButterKnife.bind(this);
        initBanner();
    }
    /**
     * A null or empty list is ignored, so the pager keeps whatever pictures it showed before.
     */
    public void setBanner(List<AdvInfo.DataBean.PicsBean> list_banner) {

        if (list_banner!= null && list_banner.size() > 0) {
            mBannerAdapter.setData(list_banner);
        }
    }
    /**
     * Created by initBanner during construction, so setBanner always finds it set.
     */
    TestNomalAdapter mBannerAdapter;
    public void initBanner(){
        mBannerAdapter = new TestNomalAdapter();
        rollview.setAdapter(mBannerAdapter);
    }

    private class TestNomalAdapter extends StaticPagerAdapter {
        List<AdvInfo.DataBean.PicsBean> list_banner;

        public TestNomalAdapter(){
        }

        public List<AdvInfo.DataBean.PicsBean> getData() {
            return list_banner;
        }

        public void setData(List< AdvInfo.DataBean.PicsBean> list_banner) {
            this.list_banner = list_banner;
            notifyDataSetChanged();
        }

        @Override
        public View getView(ViewGroup container, int position) {
            AdvInfo.DataBean.PicsBean data = list_banner.get(position);
            // A new view is built for every page request; FIT_XY stretches each picture to fill
            // the page whatever its aspect ratio.
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoader.displayByUrl(mContext, data.getPic(), view);
            return view;
        }

        @Override
        public int getCount() {
            // Reports zero pages until setData has supplied a list, so the pager never reads the
            // list while it is still null.
            return list_banner==null ? 0: list_banner.size();
        }
    }
}
