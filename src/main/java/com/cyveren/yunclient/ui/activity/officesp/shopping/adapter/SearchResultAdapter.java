/*
 * Binds product entries to cards that show a picture, a title, a price and a cost price, and
 * reports each tap by the product's sku and position. setData replaces the list, addData appends
 * to it, and getData returns the live list. setVisibility chooses which of two picture views the
 * cards show, taking effect on the next bind. Titles are parsed by Html.fromHtml with a local
 * image getter, so getType can prefix an inline icon that is referenced by resource id.
 */
package com.cyveren.yunclient.ui.activity.officesp.shopping.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.ui.activity.officesp.bean.JCShoppingListBean;
import com.cyveren.yunclient.ui.activity.officesp.view.EqualImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.CommoditySortHolder> {
    /**
     * Never null: setData assigns a fresh list and addData only appends.
     */
    private List<JCShoppingListBean.DataBean> data = new ArrayList<>();
    /**
     * When true, cards show img_picture_two instead of img_picture. setVisibility does not notify
     * the adapter, so the caller must refresh the list.
     */
    private boolean pictureTwoMode = false;
    private Context context;
    private String shopType;

    public SearchResultAdapter(Context context, OnRecyclerViewItemClickListener mOnItemClickListener, String shopType) {
        this.context = context;
        this.shopType = shopType;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setData(List<JCShoppingListBean.DataBean> data) {
        // Copies the argument before clearing, so passing the list returned by getData still
        // works; clearing first would empty the very list being copied. Anyone holding the old
        // list sees it emptied.
        List<JCShoppingListBean.DataBean> newData = new ArrayList<>(data);
        if (this.data.size() > 0) {
            this.data.clear();
        }
        this.data = new ArrayList<>();
        this.data.addAll(newData);

        // Called directly, so the adapter is notified before any later layout pass reads the new list.
        notifyDataSetChanged();
    }

    public void addData(List<JCShoppingListBean.DataBean> data) {
        // Appends at the end. The notify call is posted through a Handler on the calling thread's
        // looper, so the list grows at once but the RecyclerView learns of it on a later message.
        this.data.addAll(this.data.size(), data);

        new Handler().post(this::notifyDataSetChanged);
    }

    public List<JCShoppingListBean.DataBean> getData() {
        return this.data;
    }

    public void setVisibility(boolean isPictureTwo) {
        this.pictureTwoMode = isPictureTwo;
    }

    public class CommoditySortHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;  // 整个item的布局
        EqualImageView img_picture; // 商品图片
        TextView tv_title; // 商品标题
        TextView tv_shop_name; // 店铺名
        TextView tv_count; // 商品数量
        TextView tv_price; // 商品价格
        TextView tv_enter; // 企业价
        EqualImageView img_picture_two; //商品图片
        TextView mTvPriceVip; //Vip价
        TextView mTvVipMoney; //省
        public CommoditySortHolder(View view) {
            super(view);
            ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
            img_picture = (EqualImageView) view.findViewById(R.id.img_picture);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_count = (TextView) view.findViewById(R.id.tv_count);
            mTvPriceVip = (TextView) view.findViewById(R.id.price_vip);
            mTvVipMoney = (TextView) view.findViewById(R.id.tv_vip_money);
            tv_shop_name = (TextView) view.findViewById(R.id.tv_shop_name);
            tv_enter = (TextView) view.findViewById(R.id.tv_enter);
            img_picture_two = (EqualImageView) view.findViewById(R.id.img_picture_two);
        }
    }

    @Override
    public CommoditySortHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jc_commodity_sort, parent, false);
        return new CommoditySortHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommoditySortHolder holder, final int position) {
        holder.itemView.setVisibility(View.VISIBLE);
        // Both image views get the same picture, so switching modes needs no reload. A null
        // picture skips loading and clears both views.
        if (data.get(position).getPic() != null) {
            ImageLoader.displayByUrlWhile2(context, data.get(position).getPic(), holder.img_picture);
            ImageLoader.displayByUrlWhile2(context, data.get(position).getPic(), holder.img_picture_two);
        } else {
            holder.img_picture.setImageDrawable(null);
            holder.img_picture_two.setImageDrawable(null);
        }

        // Type 4 matches no case in getType, so the name goes to Html.fromHtml unchanged and any
        // markup in it is still parsed.
        holder.tv_title.setText(Html.fromHtml(getType(4, data.get(position).getName()), new LocalImageGetter(), null));
        holder.tv_price.setText("￥" + data.get(position).getPrice());
        holder.mTvPriceVip.setText("￥" + data.get(position).getCost_price());
        holder.mTvPriceVip.setVisibility(View.VISIBLE);
        holder.mTvVipMoney.setVisibility(View.VISIBLE);
        if (pictureTwoMode) {
            holder.img_picture.setVisibility(View.GONE);
            holder.img_picture_two.setVisibility(View.VISIBLE);
        } else {
            holder.img_picture.setVisibility(View.VISIBLE);
            holder.img_picture_two.setVisibility(View.GONE);
        }

        // The listener captures the position at bind time, so the sku and index reported are those
        // of the bound entry.
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(data.get(position).getSku(), position);
            }
        });
    }

    /**
     * Types 0, 1, 2 and 9 prefix the name with an img tag whose src is the decimal resource id of
     * an icon, followed by two spaces. Any other type returns the name unchanged; for example,
     * getType(4, "Pen") returns "Pen".
     */
    public String getType(int type, String name) {
        String str = name;
        switch (type) {
            case 9:
                str = "<img src=\"" + R.mipmap.ic_goods_type9 + "\">";
                str = str + "  " + name;
                break;
            case 0:
                str = "<img src=\"" + R.mipmap.ic_goods_type0 + "\">";
                str = str + "  " + name;
                break;
            case 1:
                str = "<img src=\"" + R.mipmap.ic_goods_type1 + "\">";
                str = str + "  " + name;
                break;
            case 2:
                str = "<img src=\"" + R.mipmap.ic_goods_type2 + "\">";
                str = str + "  " + name;
                break;
        }
        return str;
    }

    /**
     * Reverses getType's encoding by parsing the src string back to an int resource id, so a
     * non-numeric src throws NumberFormatException. Without bounds the drawable would have zero
     * size in the text, so they are set to its intrinsic size.
     */
    private class LocalImageGetter implements Html.ImageGetter {
        public Drawable getDrawable(String source) {
            int id = Integer.parseInt(source);
            Drawable d = ContextCompat.getDrawable(context, id);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            return d;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Set by the constructor and replaceable with setOnItemClickListener. Click handlers read this
     * field at click time, so a replacement also applies to cards already bound.
     */
    protected OnRecyclerViewItemClickListener mOnItemClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(String skuid, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
