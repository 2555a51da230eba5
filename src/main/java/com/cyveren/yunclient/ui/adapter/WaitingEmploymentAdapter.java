/*
 * Shows a list of field rows in a RecyclerView, each with a title and a displayed value. A marker
 * view is shown only for entries with a nonzero mustType. For three known field names, the stored
 * code is mapped in two steps, first code to index and then index to a fixed label. Any other
 * field shows its raw value. setData swaps in a new list and redraws every row.
 */
package com.cyveren.yunclient.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.WaitingEmploymentBean;

import java.util.ArrayList;
import java.util.List;

public class WaitingEmploymentAdapter extends RecyclerView.Adapter<WaitingEmploymentAdapter.WaitingEmploymentHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount is 0 and nothing binds before setData is called.
     */
    private List<WaitingEmploymentBean.DataBean> data = new ArrayList<>();

    public WaitingEmploymentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference; passing null makes the next getItemCount throw.
     */
    public void setData(List<WaitingEmploymentBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public WaitingEmploymentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WaitingEmploymentHolder(LayoutInflater.from(context).inflate(R.layout.item_waiting_employment, parent, false));
    }

    @Override
    public void onBindViewHolder(WaitingEmploymentHolder holder, int position) {
        int mustType = data.get(position).getMustType();
        // Only 0 hides the marker; any other value, including a negative one, shows it.
        if (mustType == 0) {
            holder.tv_type.setVisibility(View.GONE);
        } else {
            holder.tv_type.setVisibility(View.VISIBLE);
        }
        holder.tv_title.setText(data.get(position).getName());
        if ("marital_status".equals(data.get(position).getFieldName())) {
            int status;
            // A switch on a String throws NullPointerException when getValue() is null. An unknown
            // code becomes -1, which clears tv_content.
            switch (data.get(position).getValue()) {
                case "1":
                    status = 0;
                    break;
                case "2":
                    status = 1;
                    break;
                case "3":
                    status = 2;
                    break;
                case "4":
                    status = 3;
                    break;
                default:
                    status = -1;
                    break;
            }
            switch (status) {
                case 0:
                    holder.tv_content.setText("已婚");
                    break;
                case 1:
                    holder.tv_content.setText("未婚");
                    break;
                case 2:
                    holder.tv_content.setText("离异");
                    break;
                case 3:
                    holder.tv_content.setText("丧偶");
                    break;
                default:
                    holder.tv_content.setText("");
                    break;
            }
        } else if ("political_status".equals(data.get(position).getFieldName())) {
            int status;
            // Only codes "1" to "3" are known here, so "4" falls to -1 and clears the text. A null
            // value throws here too.
            switch (data.get(position).getValue()) {
                case "1":
                    status = 0;
                    break;
                case "2":
                    status = 1;
                    break;
                case "3":
                    status = 2;
                    break;
                default:
                    status = -1;
                    break;
            }
            switch (status) {
                case 0:
                    holder.tv_content.setText("群众");
                    break;
                case 1:
                    holder.tv_content.setText("团员");
                    break;
                case 2:
                    holder.tv_content.setText("党员");
                    break;
                default:
                    holder.tv_content.setText("");
                    break;
            }
        } else if ("if_social_pay".equals(data.get(position).getFieldName())) {
            int status;
            // Codes for this field start at "0" rather than "1": "0" selects the first label and
            // "1" the second.
            switch (data.get(position).getValue()) {
                case "0":
                    status = 0;
                    break;
                case "1":
                    status = 1;
                    break;
                default:
                    status = -1;
                    break;
            }
            switch (status) {
                case 0:
                    holder.tv_content.setText("是");
                    break;
                case 1:
                    holder.tv_content.setText("否");
                    break;
                default:
                    holder.tv_content.setText("");
                    break;
            }
        } else {
            // Fields with no mapping display the stored value unchanged.
            holder.tv_content.setText(data.get(position).getValue());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Looks up the three text views once per inflated row, so binding reuses them without repeated
     * findViewById.
     */
    public static class WaitingEmploymentHolder extends RecyclerView.ViewHolder {
        private TextView tv_type, tv_title, tv_content;

        public WaitingEmploymentHolder(View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

}
