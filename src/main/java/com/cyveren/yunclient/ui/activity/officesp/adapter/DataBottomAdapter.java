/*
 * Shows product cards for a bottom product list, filled through refresh, which replaces, appends
 * or prepends a page of MainMall.ProductsBean depending on a status word. Each card gets a
 * picture, a title, a price with a ¥ sign and a buyer count. Products of type 1 get a tag image in
 * front of the title, drawn by routing a resource id through Html.fromHtml.
 */
package com.cyveren.yunclient.ui.activity.officesp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.MainMall;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：底部商品适配器
 */
public class DataBottomAdapter extends RecyclerView.Adapter<DataBottomAdapter.DataBottomViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<MainMall.ProductsBean> mList;

    public DataBottomAdapter(Context context) {

        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        if (mList == null) {
            mList = new ArrayList<>();
        }
    }

    /**
     * "刷新" clears the list so the new page starts at 0, "加载" appends after the current end, and
     * any other word inserts the page at index 0, ahead of the items already there. For example,
     * with 3 items, "加载" and 2 results puts the new items at positions 3 and 4. statustype must
     * not be null, since equals is called on it. The whole list is rebound afterwards.
     */
    public void refresh(List<MainMall.ProductsBean> result, String statustype) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (statustype.equals("刷新")) {
            mList.clear();
        }
        int start;
        if (statustype.equals("加载")) {
            start = mList.size();
        } else {
            start = 0;
        }
        mList.addAll(start, result);
        notifyDataSetChanged();
    }

    @Override
    public DataBottomAdapter.DataBottomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_mall_grid2, parent, false);

        return new DataBottomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DataBottomAdapter.DataBottomViewHolder holder, int position) {

        MainMall.ProductsBean bean = mList.get(position);
        //获取图片
        ImageLoader.displayByUrlWhile4(mContext, bean.getPic(), holder.mIvPic);
        //获取内容
        String text;
        int type = bean.getType();
        if (type == 1) {
            // The tag's integer resource id is written as the img source. For a name such as Pen,
            // the text becomes the img tag, two spaces, then Pen.
            text = "<img src=\"" + R.mipmap.ic_goods_tag + "\">" + "  " + bean.getName();
        } else {
            text = bean.getName();
        }
        holder.mTvTitle.setText(Html.fromHtml(text, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // Turns the source back into the resource id written above. The bounds must be set
                // to the intrinsic size, or the drawable would have no area to draw in.
                Drawable drawable = ContextCompat.getDrawable(mContext, Integer.parseInt(source));
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        }, null));
        holder.mTvPrice.setText("¥" + bean.getPrice());
        // Shows the buyer count from getPnum followed by a fixed suffix.
        holder.mTvTip.setText(bean.getPnum() + "人购买");

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class DataBottomViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout mRlItem;
        ImageView mIvPic;
        TextView mTvTitle;
        TextView mTvPrice;
        TextView mTvTip;


        public DataBottomViewHolder(View item) {
            super(item);
            mRlItem = item.findViewById(R.id.item);
            mIvPic = item.findViewById(R.id.pic);
            mTvTitle = item.findViewById(R.id.title);
            mTvPrice = item.findViewById(R.id.tv_price);
            mTvTip = item.findViewById(R.id.tip);

        }
    }
}
