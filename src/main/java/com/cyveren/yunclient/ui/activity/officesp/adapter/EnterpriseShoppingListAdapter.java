/*
 * Lists enterprise products below an optional header row. Header views added through addHeadView
 * are stacked in one vertical LinearLayout that occupies adapter position 0, so product positions
 * shift by one once any header view exists. setData replaces the products and refreshes at once,
 * while addData appends and posts the refresh. Product cards show a picture, a tagged title, the
 * price and the cost price, and a tap passes the product to the ShoppingItemClickListener.
 */
package com.cyveren.yunclient.ui.activity.officesp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.MainMall2;
import com.cyveren.yunclient.ui.activity.officesp.view.EqualImageView;

import java.util.ArrayList;
import java.util.List;

/*
 * 描    述：企业商品列表适配器
 */
public class EnterpriseShoppingListAdapter extends RecyclerView.Adapter<EnterpriseShoppingListAdapter.EnterpriseShoppingListHolder> {
    private Context mContext;
    private List<MainMall2.ProductsBean> data = new ArrayList<>();
    private ShoppingItemClickListener listener;

    public EnterpriseShoppingListAdapter(Context context, ShoppingItemClickListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen.
     */
    public void setData(List<MainMall2.ProductsBean> productsBeans) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.clear();
        data.addAll(productsBeans);
        notifyDataSetChanged();

    }

    public void addData(List<MainMall2.ProductsBean> list) {
        if (data == null) {
            data = new ArrayList<>();
        }
        int size = data.size();
        data.addAll(size, list);
        // Appends after the current end, so 8 items plus a page of 4 fill indices 8 to 11. It then
        // posts a full refresh rather than reporting only the inserted range.
        new Handler().post(this::notifyDataSetChanged);
    }

    @Override
    public EnterpriseShoppingListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EnterpriseShoppingListHolder holder;
        // Type -1 marks the header row. Its holder wraps the single shared header layout, which
        // the first addHeadView call creates.
        if (viewType != -1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_mall_grid2, parent, false);
            holder = new EnterpriseShoppingListHolder(view);
        } else {
            holder = new EnterpriseShoppingListHolder(mHeaderLayout);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(EnterpriseShoppingListHolder holder, int position) {
        // The header holder needs no binding, because its content is the live header layout
        // itself.
        if (holder.getItemViewType() != -1) {
            // Converts the adapter position to a data index: with a header present, position 3
            // reads data index 2.
            int i = position - (mHeaderView.isEmpty() ? 0 : 1);
            MainMall2.ProductsBean item = data.get(i);
            holder.tv_price.setText("¥" + item.getPrice());
            holder.tv_price_vip.setText("¥" + item.getCost_price());
            ImageLoader.displayByUrlWhile4(mContext, item.getPic(), holder.mIvPic);
            String text;
            int type = item.getType();
            if (type == 1) {
                text = "<img src=\"" + R.mipmap.ic_goods_tag + "\">" + "  " + item.getName();
            } else {
                text = item.getName();
            }
            holder.tv_title.setText(Html.fromHtml(text, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    Drawable drawable = ContextCompat.getDrawable(mContext, Integer.parseInt(source));
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null));
            // The click listener is only attached when one was given to the constructor; the
            // lambda captures this bind's product.
            if (listener != null) {
                holder.itemView.setOnClickListener((View v) -> {
                    listener.onShoppingItemClick(item);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The header container counts as one extra row ahead of the products.
        return data.size() + (mHeaderView.isEmpty() ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        Log.d("HomeAdapter", "getItemViewType: " + position);
        // Position 0 is reported as the header type. Other positions are turned into data indices
        // before getDefItemViewType is asked.
        if (position == 0) {
            return -1;
        } else {
            position = hasHeaderView() ? position - 1 : position;
            return getDefItemViewType(position);
        }
    }

    /**
     * Hook for subclasses: it receives a data index and by default returns RecyclerView.Adapter's
     * default type, 0.
     */
    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Grows in step with the header layout's children. Only whether it is empty is used, to decide
     * the one-row offset and the extra count.
     */
    private List<View> mHeaderView = new ArrayList<>();
    private LinearLayout mHeaderLayout;
    int HEADER_VIEW = 0x10000111;

    /**
     * Reads the header layout, so it relies on addHeadView having created it.
     */
    private boolean hasHeaderView() {
        return mHeaderLayout.getChildCount() > 0;

    }

    public int addHeadView(View headView, int index) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(headView.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        int childCount = mHeaderLayout.getChildCount();
        // An index outside 0..childCount is clamped to the end: with 2 header views, index -1 or 5
        // becomes 2. The adjusted index is what gets returned.
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        mHeaderView.add(headView);
        mHeaderLayout.addView(headView, index);
        // Only the first header view creates the header row, so only then is an insertion at
        // position 0 reported. Later header views just grow the existing layout.
        if (mHeaderLayout.getChildCount() == 1) {
            int position = 0;
            notifyItemInserted(position);
        }
        Log.d("HomeAdapter", "getItemViewType2: " + index);

        return index;

    }

    /**
     * Receives the product bean of the tapped card.
     */
    public interface ShoppingItemClickListener {
        void onShoppingItemClick(MainMall2.ProductsBean bean);
    }

    public class EnterpriseShoppingListHolder extends RecyclerView.ViewHolder {
        private EqualImageView mIvPic;
        private TextView tv_title;
        private TextView tv_price;
        private TextView tv_price_vip;
        private TextView mTvVipMoney;

        public EnterpriseShoppingListHolder(View view) {
            super(view);
            mIvPic = (EqualImageView) view.findViewById(R.id.pic);
            tv_title = (TextView) view.findViewById(R.id.title);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_price_vip = (TextView) view.findViewById(R.id.price_vip);
            mTvVipMoney = (TextView) view.findViewById(R.id.tv_vip_money);
        }
    }

}
