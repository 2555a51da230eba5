/*
 * Shows invoice orders one page at a time. setList copies each page it receives, then in a posted
 * message clears the list for page 1 and appends the copy. Each row shows a status text and
 * buttons chosen by invoiceStatus, details of the order's first item and the order fee. The apply
 * button sends the order number and id to the first listener, and the reject label sends the
 * reason to the second.
 */
package com.cyveren.yunclient.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.InvoiceOrderBean;
import com.cyveren.yunclient.ui.activity.officesp.view.EqualImageView;

import java.util.ArrayList;
import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceVH> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<InvoiceOrderBean.DataBean> mList;
    private OnItemClickListener onItemClickListener;
    private OnItemClickListener2 onItemClickListener2;

    /**
     * A null list is ignored. Page 1 replaces the contents and any other page appends, so page 1
     * with 10 orders followed by page 2 with 10 orders leaves 20.
     */
    public void setList(List<InvoiceOrderBean.DataBean> list, int currentPage) {
        if (list != null) {
            // The copy is taken now, so changes the caller makes to its list before the posted
            // message runs are not picked up.
            List<InvoiceOrderBean.DataBean> items = new ArrayList<>(list);
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one. The contents change and the refresh happens together after the
            // current message finishes, not inside this call.
            new Handler().post(()->{
                if (currentPage == 1) {
                    mList.clear();//如果是第一页需要清空
                }
                // Adding at index size is the same as appending to the end.
                mList.addAll(mList.size(),items);
                notifyDataSetChanged();
            });
        }
    }

    public InvoiceAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // The field has no initializer, so this check always passes and the constructor always
        // creates the list.
        if (mList == null){
            mList = new ArrayList<>();
        }
    }


    class InvoiceVH extends RecyclerView.ViewHolder{
        private TextView tv_title;
        private TextView tv_state;
        private TextView tv_reject;
        private TextView tv_apply;
        EqualImageView mEivImage;
        TextView mTvName;//商品名称
        TextView mTvPrice;//商品单价
        TextView mTvNumber;//商品数量
        TextView mTvMoney;//商品金额

        public InvoiceVH(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_reject = (TextView) itemView.findViewById(R.id.tv_reject);
            tv_apply = (TextView) itemView.findViewById(R.id.tv_apply);
            mEivImage = (EqualImageView) itemView.findViewById(R.id.img_icon);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            mTvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            mTvMoney = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }

    @Override
    public InvoiceVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_invoice_one, parent, false);
        return new InvoiceVH(view);
    }

    @Override
    public void onBindViewHolder(InvoiceVH holder, int position) {
        // Reads the item at the holder's layout position instead of the position argument.
        InvoiceOrderBean.DataBean bean = mList.get(holder.getLayoutPosition());
        holder.tv_title.setText(bean.getsName());
        // A null status throws NullPointerException here. A status outside "0" to "3" changes
        // neither the text nor the visibility, so a recycled holder keeps what it last showed.
        if (bean.getInvoiceStatus().equals("0")) {
            holder.tv_state.setText("待开票");
            holder.tv_apply.setVisibility(View.VISIBLE);
            holder.tv_reject.setVisibility(View.GONE);
        } else if (bean.getInvoiceStatus().equals("1")) {
            holder.tv_state.setText("审核中");
            holder.tv_apply.setVisibility(View.GONE);
            holder.tv_reject.setVisibility(View.GONE);
        } else if (bean.getInvoiceStatus().equals("2")) {
            holder.tv_state.setText("已开票");
            holder.tv_apply.setVisibility(View.GONE);
            holder.tv_reject.setVisibility(View.GONE);
        } else if (bean.getInvoiceStatus().equals("3")) {
            holder.tv_state.setText("已驳回");
            holder.tv_apply.setVisibility(View.VISIBLE);
            holder.tv_reject.setVisibility(View.VISIBLE);
        }

        // Only the first order item is shown, and an empty item list throws
        // IndexOutOfBoundsException.
        ImageLoader.displayByUrlWhile2(mContext, bean.getOrderItemList().get(0).getProductImage(), holder.mEivImage);
        holder.mTvName.setText(bean.getOrderItemList().get(0).getProductName());
        holder.mTvPrice.setText("￥" + bean.getOrderItemList().get(0).getPrice());
        holder.mTvNumber.setText("X" + bean.getOrderItemList().get(0).getNum());
        holder.mTvMoney.setText("￥" + bean.getOrderFee());
        // The lambdas capture this row's bean, so a tap reports the order that was bound, not the
        // position.
        holder.tv_apply.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean.getOrderNum(),bean.getOrderId());
            }
        });
        holder.tv_reject.setOnClickListener(view -> {
            if (onItemClickListener2 != null) {
                onItemClickListener2.onItemClick2(bean.getReason());
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener2(OnItemClickListener2 onItemClickListener2){
        this.onItemClickListener2 = onItemClickListener2;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with an order when the list changes.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(String orderNum, int orderId);
    }

    public interface OnItemClickListener2 {
        void onItemClick2(String reason);
    }
}
