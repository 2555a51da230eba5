/*
 * Binds the order-submit list, one row per cart entry (ShopCartNew). Each row shows the shop name,
 * a note field, and either a single-product layout or a horizontal image strip for several
 * products. setmInfos supplies the list and rebinds every row. onBindViewHolder fills each row,
 * routes taps to OnItemClickListener and saves typed notes in mNotes by row position through a
 * TextWatcher that is swapped on every bind. getMessage reads those notes back by position, so the
 * caller can collect one note per cart entry.
 */
package com.cyveren.yunclient.ui.activity.officesp.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.ShopCartNew;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderAdapter extends RecyclerView.Adapter<SubmitOrderAdapter.SubmitOrderHolder> {

    private Context context;
    /**
     * Called without a null check, so it must be non-null whenever rows can be tapped.
     */
    private OnItemClickListener listener;
    /**
     * Every bind appends its holder here in bind order, and nothing is ever removed.
     */
    List<SubmitOrderHolder> mHolder = new ArrayList<>();
    /**
     * Note text per row position, kept apart from the recycled holders.
     */
    private SparseArray<String> mNotes = new SparseArray<>();
    public interface OnItemClickListener {
        /**
         * 订单只有一件商品
         */
        void onOneClick(ShopCartNew.ProductBean bean);

        /**
         * 订单有多件商品
         */
        void onTwoClick(View view,ShopCartNew data);
    }

    private List<ShopCartNew> data = new ArrayList<>();


    public SubmitOrderAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Stores the given list itself rather than a copy, then rebinds every row. Notes in mNotes
     * stay keyed by position and are not cleared here. The list must not be null, since
     * getItemCount and binding read it directly.
     */
    public void setmInfos(List<ShopCartNew> list) {
        data = list;
        notifyDataSetChanged();
    }
    /**
     * Returns the same list passed to setmInfos, so entry i lines up with getMessage(i).
     */
    public List<ShopCartNew> getInfos() {
        return  data;
    }

    @Override
    public SubmitOrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_submit_order, parent, false);
        return new SubmitOrderHolder(view);
    }

    @Override
    public void onBindViewHolder(final SubmitOrderHolder holder, final int position) {
        //保存holder引用
        mHolder.add(holder);
        // The old watcher is detached before setText. Otherwise setting this row's note would fire
        // the watcher of the row the holder showed before. For example, a holder moved from
        // position 0 to position 5 would copy note 5 into mNotes[0].
        if (holder.watcher != null) {
            holder.et_message.removeTextChangedListener(holder.watcher);
        }
        // A row that was never typed into shows an empty note.
        holder.et_message.setText(mNotes.get(position, ""));
        // The watcher captures this bind's position, so each edit is saved under that row until
        // the holder is bound again.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mNotes.put(position, s.toString());
            }
        };
        holder.et_message.addTextChangedListener(holder.watcher);
        holder.tv_name.setText(data.get(position).getShops().getSname());
        // When the product list is null, both layouts are hidden.
        if (data.get(position).getProduct()!=null){
            // Only a list of exactly one product uses the single layout. Any other size, including
            // an empty list, takes the multi branch and shows, for example, "共0件" with an empty
            // strip.
            if (data.get(position).getProduct().size()==1){
                //一件
                holder.ll_one.setVisibility(View.VISIBLE);
                holder.ll_two.setVisibility(View.GONE);
                holder.tv_title.setText(data.get(position).getProduct().get(0).getName());
                ImageLoader.displayByUrlWhile2(context, data.get(position).getProduct().get(0).getPic(), holder.img_icon);
                // A null or empty specification hides tv_card with INVISIBLE, which keeps its
                // space in the layout, unlike GONE.
                if (data.get(position).getProduct().get(0).getSpecifications()!=null){
                    if (data.get(position).getProduct().get(0).getSpecifications().length()==0){
                        holder.tv_card.setVisibility(View.INVISIBLE);
                    }else{
                        holder.tv_card.setVisibility(View.VISIBLE);
                        holder.tv_card.setText(data.get(position).getProduct().get(0).getSpecifications());
                    }
                }else{
                    holder.tv_card.setVisibility(View.INVISIBLE);
                }
                // A VIP status of "1" shows the product's cost_price, and any other status shows
                // its price, both prefixed with ￥.
                if (AppContext.getInstance().getVipStatus().equals("1")){
                    holder.tv_price.setText("￥"+ data.get(position).getProduct().get(0).getCost_price());
                }else{
                    holder.tv_price.setText("￥"+ data.get(position).getProduct().get(0).getPrice());
                }

                // The quantity shows as, for example, "x3" for a num of 3.
                holder.tv_add.setText("x"+data.get(position).getProduct().get(0).getNum());
            }else {
                //多件
                holder.ll_one.setVisibility(View.GONE);
                holder.ll_two.setVisibility(View.VISIBLE);
                holder.tv_count.setText("共"+data.get(position).getProduct().size()+"件");
                // A new layout manager and a new SubmitOrderTwoAdapter are made on each bind, so a
                // recycled holder never keeps the previous row's products.
                LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                holder.recyclerView.setLayoutManager(manager);
                SubmitOrderTwoAdapter adapter = new SubmitOrderTwoAdapter(context);
                holder.recyclerView.setAdapter(adapter);
                adapter.setData(data.get(position).getProduct());
            }
        }else{
            holder.ll_one.setVisibility(View.GONE);
            holder.ll_two.setVisibility(View.GONE);
        }
        // Both click listeners read data at click time using the bound position. This one takes
        // product 0, and ll_one is visible, and so tappable, only when the list has exactly one
        // product.
        holder.ll_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件
                listener.onOneClick(data.get(position).getProduct().get(0));
            }
        });

        holder.ll_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes ll_two as the view, together with the whole cart entry.
                listener.onTwoClick(holder.ll_two,data.get(position));
            }
        });

        // Forwards ACTION_UP on the inner strip as a click on ll_two, so tapping the images acts
        // like tapping the row. Returning false lets the strip still handle the touch, so a
        // gesture that ends a scroll also ends in this click.
        holder.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_UP){
                    holder.ll_two.performClick();
                }
                return false;
            }
        });
    }

    /**
     *    点击保存时从适配器里面获取备注内容
     */
    public String  getMessage(int i){
        // Trimmed note text of row i.
        return mNotes.get(i, "").trim();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class SubmitOrderHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_one,ll_two;
        RecyclerView recyclerView;
        TextView tv_name,tv_title,tv_card,tv_price,tv_add,tv_count;
        ImageView img_icon;
        EditText et_message;
        /**
         * The watcher currently attached to et_message, kept so the next bind can remove it before
         * adding its own.
         */
        TextWatcher watcher;
        public SubmitOrderHolder(View itemView) {
            super(itemView);
            ll_one = (LinearLayout) itemView.findViewById(R.id.ll_one);
            ll_two = (LinearLayout) itemView.findViewById(R.id.ll_two);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            tv_name =  itemView.findViewById(R.id.tv_name);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            img_icon = (ImageView) itemView.findViewById(R.id.img_icon);
            tv_card = (TextView) itemView.findViewById(R.id.tv_card);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_add = (TextView) itemView.findViewById(R.id.tv_add);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
            et_message = itemView.findViewById(R.id.et_message);

        }
    }
}
