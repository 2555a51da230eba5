/*
 * Shows a user's collected commodities in a RecyclerView, one row per CommodityCollectionBean with
 * picture, price and a title that starts with an inline type icon. checkB switches the rows into a
 * mode that shows a checkbox. select_all sets every checkbox on or off, and setSelect_all also
 * fills or empties the caller's selection list. Checkbox changes the user makes and row taps go to
 * the OnCheckClickListener. remove then takes the chosen beans out of the same list object that
 * setData stored.
 */
package com.cyveren.yunclient.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.CommodityCollectionBean;

import java.util.ArrayList;
import java.util.List;

public class CommodityCollectionAdapter extends RecyclerView.Adapter<CommodityCollectionAdapter.CommodityCollectionHolder> {

    private Context context;
    private List<CommodityCollectionBean> data=new ArrayList<>();
    /**
     * When true, each bound row shows its checkbox; setCheckB rebinds every row so the change
     * shows at once.
     */
    private boolean checkB=false;
    private OnCheckClickListener listener;
    /**
     * Each bind sets the checkbox from this flag alone, not from any per-item state, so a rebind
     * resets a box the user changed by hand.
     */
    private boolean select_all=false;

    public CommodityCollectionAdapter(Context context, OnCheckClickListener listener) {
        this.context=context;
        this.listener=listener;
    }

    public void setData(List<CommodityCollectionBean> data){
        this.data=data;
        notifyDataSetChanged();
    }

    public void setCheckB(boolean checkB) {
        this.checkB = checkB;
        notifyDataSetChanged();
    }

    public void remove(List<CommodityCollectionBean> remove_data){

        // removeAll matches by the bean's equals and changes the very list passed to setData, so
        // the caller's list shrinks as well.
        data.removeAll(remove_data);
        select_all=false;
        notifyDataSetChanged();
    }

    public void setSelect_all(boolean b,List<CommodityCollectionBean>select_data) {
        if(b){
            // addAll appends without checking what is already there, so calling this twice with
            // true puts every item into select_data twice.
            select_data.addAll(data);
        }else{
            select_data.clear();
        }

        this.select_all = b;
        notifyDataSetChanged();
    }

    @Override
    public CommodityCollectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_commodity_collection, parent, false);

        return new CommodityCollectionHolder(view);
    }

    @Override
    public void onBindViewHolder(CommodityCollectionHolder holder, final int position) {
        // This runs before the new listener is attached, so the listener left on a recycled holder
        // still fires; the isPressed check below drops that call.
        if (select_all){
            holder.checkbox.setChecked(true);
        }else {
            holder.checkbox.setChecked(false);
        }
        ImageLoader.displayByUrlWhile4(context, data.get(position).getPic(),holder.img_picture);
        // Only type "4" shows the enterprise label; the same value also picks the last icon in
        // getType.
        if ("4".equals(data.get(position).getType())){
            holder.tv_enterprise.setVisibility(View.VISIBLE);
        }else {
            holder.tv_enterprise.setVisibility(View.GONE);
        }
        // getType writes the icon as an img tag whose src is a resource id, and LocalImageGetter
        // turns that id back into a drawable.
        holder.tv_title.setText(Html.fromHtml(getType(data.get(position).getType(),data.get(position).getName()), new LocalImageGetter(), null));
        holder.tv_price.setText("￥"+data.get(position).getPrice());
        if (checkB){
            holder.checkbox.setVisibility(View.VISIBLE);
        }else {
            holder.checkbox.setVisibility(View.GONE);
        }


        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // setChecked from code also fires this callback, but isPressed is false then, so
                // only a touch on the box is reported.
                if (!buttonView.isPressed()){
                    return;
                }
                // position is the value captured when the row was bound; the current item count
                // goes along with the bean.
                listener.onCheckClick(data.get(position),isChecked,getItemCount());
            }
        });
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on the row content sends the bound item's sku, type, pid and
                // co_type, whether or not the checkbox is shown.
                listener.onItemClick(data.get(position).getSku(),data.get(position).getType(),data.get(position).getPid(),data.get(position).getCo_type());
            }
        });
    }

    // Prefixes the name with an inline icon whose src is a drawable resource id
    public String getType(String status,String name){
        // A null status throws NullPointerException in a String switch, and any value other than
        // "1" to "4" returns name unchanged; for example, status "2" with name "Pen" gives an img
        // tag for ic_goods_type2, two spaces, then "Pen".
        switch (status){
            case "1":
                name="<img src=\"" + R.mipmap.ic_goods_type1 + "\">"+"  "+ name;
                break;
            case "2":
                name="<img src=\"" + R.mipmap.ic_goods_type2 + "\">"+"  "+ name;
                break;
            case "3":
                name="<img src=\"" + R.mipmap.ic_goods_type0 + "\">"+"  "+ name;
                break;
            case "4":
                name="<img src=\"" + R.mipmap.ic_goods_type9 + "\">"+"  "+ name;
                break;
        }
        return name;
    }

    /**
     * The source string is the decimal resource id written by getType, so parseInt turns it back
     * into the id; a source that is not a number throws NumberFormatException.
     */
    private class LocalImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = ContextCompat.getDrawable(context, Integer.parseInt(source));
            // Html draws the drawable inside its bounds, and new bounds are empty, so without this
            // the icon would take no space.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up each child view once per holder so binding does not call findViewById again.
     */
    public class CommodityCollectionHolder extends RecyclerView.ViewHolder {

        ImageView img_picture;
        TextView tv_title;
        TextView tv_price;
        TextView tv_enterprise;
        CheckBox checkbox;
        LinearLayout ll_content;

        public CommodityCollectionHolder(View itemView) {
            super(itemView);
            img_picture=itemView.findViewById(R.id.img_picture);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_price=itemView.findViewById(R.id.tv_price);
            tv_enterprise=itemView.findViewById(R.id.tv_enterprise);
            checkbox=itemView.findViewById(R.id.checkbox);
            ll_content=itemView.findViewById(R.id.ll_content);
        }
    }

    /**
     * onCheckClick is called only for checkbox changes the user makes; onItemClick is called for
     * taps on the row content.
     */
    public interface OnCheckClickListener{
        public void onCheckClick(CommodityCollectionBean bean,boolean isChecked,int size);

        public void onItemClick(String sku, String type,String pid,String coType);
    }
}
