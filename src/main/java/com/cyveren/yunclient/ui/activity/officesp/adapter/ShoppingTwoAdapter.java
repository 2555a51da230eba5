/*
 * Lists one shop's products inside a ShoppingAdapter row: picture, name, specification, a price
 * chosen by VIP status, a quantity with plus and minus buttons, and a checkbox. Every user action
 * goes to the shared onItemClickListener. Check events carry clickPosition, the shop row index
 * fixed at construction, so one listener can tell the shops apart. Plus and minus change the
 * quantity shown before the listener is told, and the adapter does not write the new count into
 * the product bean.
 */
package com.cyveren.yunclient.ui.activity.officesp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.ShopCartNew;
import com.cyveren.yunclient.ui.activity.officesp.view.EqualImageView;

import java.util.ArrayList;
import java.util.List;

public class ShoppingTwoAdapter extends RecyclerView.Adapter<ShoppingTwoAdapter.ShoppingTwoHolder> {
    private Context context;
    private List<ShopCartNew.ProductBean> data = new ArrayList<>();
    private onItemClickListener listener;
    /*点击的哪个List*/
    private int clickPosition;

    public ShoppingTwoAdapter(Context context, onItemClickListener listener, int clickPosition) {
        this.context = context;
        this.listener = listener;
        this.clickPosition = clickPosition;
    }

    public void setData(List<ShopCartNew.ProductBean> data) {
        // Keeps the given list itself, the shop's own product list, not a copy.
        this.data = data;
        notifyDataSetChanged();
    }

    public interface onItemClickListener {
        void onTwoCheckClick(ShopCartNew.ProductBean s, boolean check, int position, int positionTwo);

        void setCount(ShopCartNew.ProductBean s, int position, String id, int count);

        /**
         * state is -1 when sent from the plus button and -2 from the minus button; count is the
         * quantity already shown after the change.
         */
        void onAddOrReduce(ShopCartNew.ProductBean s, int position, String id, int count, int state);

        void onItemClick(String skuId, String fltype);
    }

    @Override
    public ShoppingTwoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_shopping_two, parent, false);
        return new ShoppingTwoHolder(view);
    }

    @Override
    public void onBindViewHolder(ShoppingTwoHolder holder, int position) {
        ImageLoader.displayByUrlWhile2(context, data.get(position).getPic(), holder.img_icon);
        holder.tv_name.setText(data.get(position).getName());
        holder.checkbox.setChecked(data.get(position).getIscheck() == 1);
        holder.tv_card.setText(data.get(position).getSpecifications());
        // INVISIBLE rather than GONE keeps the row the same height whether or not a specification
        // exists.
        holder.tv_card.setVisibility(data.get(position).getSpecifications().equals("") ? View.INVISIBLE : View.VISIBLE);
        // VIP status "1" shows getCost_price; any other status shows getPrice.
        if (AppContext.getInstance().getVipStatus().equals("1")) {
            holder.tv_price.setText("￥" + data.get(position).getCost_price());
        } else {
            holder.tv_price.setText("￥" + data.get(position).getPrice());
        }
        holder.tv_count.setText("" + data.get(position).getNum());
        //加号
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts from the displayed text, not the bean, so repeated taps before a rebind
                // keep counting up: "3" becomes "4", then "5". Text that is not a number resets
                // the shown count to "1".
                String num = holder.tv_count.getText().toString();
                int count = 1;
                try {
                    count = Integer.parseInt(num);
                    count = count + 1;
                    holder.tv_count.setText("" + count);
                } catch (NumberFormatException e) {
                    holder.tv_count.setText("1");
                }
                // Re-reads the text just written, so the count reported is the one on screen.
                listener.onAddOrReduce(data.get(position), position, data.get(position).getId(), Integer.parseInt(holder.tv_count.getText().toString()), -1);
            }
        });
        //减号
        holder.tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String num = holder.tv_count.getText().toString();
                int count = 1;
                try {
                    count = Integer.parseInt(num);
                    // Never goes below 1: "1" stays "1" but is still reported with state -2.
                    if (count > 1) {
                        count = count - 1;
                    }
                    holder.tv_count.setText("" + count);
                } catch (NumberFormatException e) {
                    holder.tv_count.setText("1");
                }
                listener.onAddOrReduce(data.get(position), position, data.get(position).getId(), Integer.parseInt(holder.tv_count.getText().toString()), -2);
            }
        });
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes only the product's skuId and fltype, not the bean or its position.
                listener.onItemClick(data.get(position).getSkuId(), data.get(position).getFltype());
            }
        });
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Bind-time setChecked leaves the box unpressed, so only a user tap is reported.
                if (!compoundButton.isPressed()) {
                    return;
                }
                /*点击第几个LIst的第几个对象*/
                listener.onTwoCheckClick(data.get(position), checked, clickPosition, position);
            }
        });
        holder.ll_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the quantity currently displayed, which can already differ from getNum
                // after plus or minus taps.
                listener.setCount(data.get(position), position, data.get(position).getId(), Integer.parseInt(holder.tv_count.getText().toString()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ShoppingTwoHolder extends RecyclerView.ViewHolder {
        private CheckBox checkbox;
        private EqualImageView img_icon;
        private TextView tv_name, tv_card, tv_price, tv_add, tv_count, tv_reduce;
        private LinearLayout ll_content, ll_count;

        public ShoppingTwoHolder(View itemView) {
            super(itemView);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            img_icon = (EqualImageView) itemView.findViewById(R.id.img_icon);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_card = (TextView) itemView.findViewById(R.id.tv_card);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_add = (TextView) itemView.findViewById(R.id.tv_add);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
            tv_reduce = (TextView) itemView.findViewById(R.id.tv_reduce);
            ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
            ll_count = (LinearLayout) itemView.findViewById(R.id.ll_count);
        }
    }
}
