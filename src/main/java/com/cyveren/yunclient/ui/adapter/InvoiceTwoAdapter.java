/*
 * Shows the items of one invoice order through the DefaultAdapter and BaseHolder pair. getLayoutId
 * and getHolder supply the row layout and holder, and the holder's setData binds each bean. Each
 * checkbox follows the bean's isSelect, and a change the user makes is reported with the item
 * value from the constructor and the row position. Every row shows the same invoice amount, also
 * set in the constructor.
 */
package com.cyveren.yunclient.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.InvoiceOrderBean;
import com.cyveren.yunclient.ui.activity.officesp.adapter.BaseHolder;
import com.cyveren.yunclient.ui.activity.officesp.adapter.DefaultAdapter;
import com.cyveren.yunclient.ui.activity.officesp.view.EqualImageView;
import com.cyveren.yunclient.util.KeyWordUtil;

public class InvoiceTwoAdapter extends DefaultAdapter<InvoiceOrderBean.DataBean.OrderItemListBean> {

    private Context mContext;
    private onItemClickListener listener;
    private String receiptAmount;
    /**
     * Set once in the constructor and passed back unchanged in every callback, next to the row
     * position.
     */
    private int item;

    public InvoiceTwoAdapter(Context mContext, onItemClickListener listener, int item, String receiptAmount) {
        this.mContext = mContext;
        this.listener = listener;
        this.item = item;
        this.receiptAmount = receiptAmount;
    }

    @Override
    public BaseHolder<InvoiceOrderBean.DataBean.OrderItemListBean> getHolder(View v, int viewType) {
        return new InvoiceTwoHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_invoice_two;
    }

    public interface onItemClickListener {
        void onItemClick(boolean isChecked, int item, int position);
    }

    class InvoiceTwoHolder extends BaseHolder<InvoiceOrderBean.DataBean.OrderItemListBean> {
        CheckBox mCheck;
        EqualImageView mEivImage;
        TextView mTvName;//商品名称
        TextView mTvPrice;//商品单价
        TextView mTvNumber;//商品数量
        TextView mTvMoney;//商品金额

        public InvoiceTwoHolder(View itemView) {
            super(itemView);
            mCheck = (CheckBox) itemView.findViewById(R.id.checkbox);
            mEivImage = (EqualImageView) itemView.findViewById(R.id.img_icon);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            mTvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            mTvMoney = (TextView) itemView.findViewById(R.id.tv_money);
        }

        @Override
        public void setData(InvoiceOrderBean.DataBean.OrderItemListBean bean, int position) {
            // This runs before the new listener is attached, so a listener left on a recycled
            // holder still fires; the isPressed check drops that call.
            mCheck.setChecked(bean.isSelect());
            ImageLoader.displayByUrlWhile2(mContext, bean.getProductImage(), mEivImage);
            mTvName.setText(bean.getProductName());
            mTvPrice.setText("￥" + bean.getPrice());
            mTvNumber.setText("X" + bean.getNum());
            // The text uses receiptAmount from the constructor, so every row shows the same
            // amount, not its own item's price.
            mTvMoney.setText(KeyWordUtil.matcherSearchTitle(Color.parseColor("#FA3E3E"), "开票金额 ￥ " + receiptAmount, "开票金额",false));
            mCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // setChecked from code also fires this callback, so only a touch on the box
                    // reaches the listener.
                    if (!buttonView.isPressed())
                        return;
                    listener.onItemClick(isChecked, item, position);
                }
            });
        }
    }
}
