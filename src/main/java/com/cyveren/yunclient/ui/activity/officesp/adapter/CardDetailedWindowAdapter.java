/*
 * Shows a list of card-number strings on top of DefaultAdapter, one TextView per row. Rows come
 * from its setmInfos data, each is inflated from item_card_detailed_window and bound by the inner
 * holder, and clicks go through DefaultAdapter's item listener.
 */
package com.cyveren.yunclient.ui.activity.officesp.adapter;

import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.R;

/*
 * 描    述：卡号适配器
 */
public class CardDetailedWindowAdapter extends DefaultAdapter<String> {


    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        return new CardDetailedWindowHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_card_detailed_window;
    }

    class CardDetailedWindowHolder extends BaseHolder<String> {

        TextView tv_card;

        public CardDetailedWindowHolder(View itemView) {
            super(itemView);

            tv_card = itemView.findViewById(R.id.tv_card);
        }

        @Override
        public void setData(String data, int position) {
            // A null entry shows as empty text instead of being passed to setText.
            tv_card.setText(data == null ? "" : data);
        }
    }
}
