/*
 * Lists bank cards as rows of "bank name(last four characters of the code)". The row whose index
 * equals flag gets a check image, and a tap reports that card's bean to the listener. setData
 * replaces the list and the selected index together and redraws every row.
 */
package com.cyveren.yunclient.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mine.BankListBean;

import java.util.ArrayList;
import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.ViewHolder> {

    private List<BankListBean> data = new ArrayList<>();
    private Context context;
    private OnBankItemClickListener listener;
    /**
     * Index of the checked row; a value outside 0..size-1 checks no row.
     */
    int flag = 0;

    public BankCardAdapter(Context context, OnBankItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<BankListBean> data, int flag) {
        this.data = data;
        this.flag = flag;

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bank_card, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Copied into a final local so the click handler can use the bound index.
        final int position = i;
        // Shows the last four characters of the bank code after the name. For example, name "A"
        // with code "0012345678" shows "A(5678)".
        viewHolder.tv_bank.setText(data.get(i).getBankName() + "(" + data.get(i).getBankCode().substring(data.get(i).getBankCode().length() - 4, data.get(i).getBankCode().length()) + ")");

        if (i == flag) {
            viewHolder.img_select.setVisibility(View.VISIBLE);
        } else {
            viewHolder.img_select.setVisibility(View.GONE);
        }

        viewHolder.ll_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping does not move the check mark; only a later setData with a new flag does.
                listener.onItemClick(data.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView tv_bank;
        private ImageView img_select;
        private LinearLayout ll_bank;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            tv_bank = view.findViewById(R.id.tv_bank);
            img_select = view.findViewById(R.id.img_select);
            ll_bank = view.findViewById(R.id.ll_bank);
        }
    }

    public interface OnBankItemClickListener {
        void onItemClick(BankListBean data);
    }
}
