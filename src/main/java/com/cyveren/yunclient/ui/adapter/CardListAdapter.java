/*
 * Shows the user's non-default bank cards as rounded cards tinted with each card's color, with the
 * bank name, a Glide-loaded image and a masked number ending in the card's last four characters.
 * Tapping a card asks the WalletCenterListener to unbind it, passing the card's projectUserBankId
 * and its current position. deleteData removes a single row.
 */
package com.cyveren.yunclient.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mine.CardListBean;

import java.util.ArrayList;
import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.ViewHolder> {

    private List<CardListBean.NoDefaultCard> data;
    private Context context;
    private WalletCenterListener listener;

    /**
     * Scratch value that is reset on every bind, so it carries nothing from one row to the next.
     */
    private String offBankCard;

    public CardListAdapter(Context context, WalletCenterListener listener) {
        this.context = context;
        this.listener = listener;
        data = new ArrayList<>();
    }

    public void setData(List<CardListBean.NoDefaultCard> data) {
        this.data = data;

        notifyDataSetChanged();
    }

    /**
     * Only notifyItemRemoved is sent, so the rows after i shift without being rebound; this is why
     * the click handler reads the live adapter position rather than the bound index.
     */
    public void deleteData(int i) {
        data.remove(i);
        notifyItemRemoved(i);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wallet_center, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        viewHolder.tv_name.setText(data.get(i).getBankName());
        offBankCard = "";
        if (data.get(i).getBankCode() != null) {
            offBankCard = data.get(i).getBankCode().substring(data.get(i).getBankCode().length() - 4, data.get(i).getBankCode().length());

        }
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // The radius is in pixels, not dp.
        gd.setCornerRadius(10);
        // getColor must return a string that Color.parseColor accepts, such as "#3A7BD5"; any
        // other value makes it throw IllegalArgumentException.
        gd.setColor(Color.parseColor(data.get(i).getColor()));
        viewHolder.rl_back.setBackground(gd);
        Glide.with(context).load(data.get(i).getBack()).into(viewHolder.img_bank_icon);
        viewHolder.tv_card.setText("****　****　****　" + offBankCard);

        viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current adapter position is handed back so the caller can pass it to deleteData
                // after unbinding.
                int current = viewHolder.getAdapterPosition();
                // NO_POSITION occurs when the row has been removed or the data changed and layout
                // has not caught up yet; the tap is then ignored.
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.unbunding(data.get(current).getProjectUserBankId(), current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_card;
        private LinearLayout ll_content;
        private ImageView img_bank_icon;
        private RelativeLayout rl_back;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_card = view.findViewById(R.id.tv_card);
            ll_content = view.findViewById(R.id.ll_content);
            img_bank_icon = view.findViewById(R.id.img_bank_icon);
            rl_back = view.findViewById(R.id.rl_back);
        }
    }

    public interface WalletCenterListener {
        /**
         * po is the row's adapter position at the moment of the tap.
         */
        void unbunding(int projectUserBankId, int po);
    }
}
