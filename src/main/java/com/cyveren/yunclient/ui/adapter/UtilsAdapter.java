/*
 * Shows utility entries keyed by short code strings, each mapped to a fixed icon and a Chinese
 * label. UtilsAdapter supplies the item layout and a UtilsHolder through getLayoutId and
 * getHolder, and the holder's setData turns one code string into an icon and a label.
 */
package com.cyveren.yunclient.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.officesp.adapter.BaseHolder;
import com.cyveren.yunclient.ui.activity.officesp.adapter.DefaultAdapter;

public class UtilsAdapter extends DefaultAdapter<String> {
    private Context mContext;

    public UtilsAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        return new UtilsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every item uses the same layout, whatever the viewType is.
        return R.layout.item_utils_data;
    }

    class UtilsHolder extends BaseHolder<String> {
        ImageView mIvWallet;
        TextView mTvName;

        public UtilsHolder(View itemView) {
            super(itemView);
            mIvWallet = itemView.findViewById(R.id.iv_wallet);
            mTvName = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void setData(String data, int position) {
            // Codes "1" to "8" each set an icon and a label; for example, "3" shows the
            // truemessage icon with 消息. Codes "7" and "8" share icon_commodity but have different
            // labels. Any other code leaves both views unchanged, and the position argument is not
            // used. A null code throws NullPointerException, because a switch on a String calls
            // hashCode.
            switch (data) {
                case "1":
                    mIvWallet.setImageResource(R.mipmap.wallet_center);
                    mTvName.setText("钱包中心");
                    break;
                    case "2":
                        mIvWallet.setImageResource(R.mipmap.shouhuo);
                        mTvName.setText("收货地址");
                        break;
                    case "3":
                        mIvWallet.setImageResource(R.mipmap.truemessage);
                        mTvName.setText("消息");
                        break;
                    case "4":
                        mIvWallet.setImageResource(R.mipmap.fphone);
                        mTvName.setText("平台客服");
                        break;
                    case "5":
                        mIvWallet.setImageResource(R.mipmap.ddfpsq);
                        mTvName.setText("订单发票申请");
                        break;
                    case "6":
                        mIvWallet.setImageResource(R.mipmap.kpxx);
                        mTvName.setText("开票信息");
                        break;
                    case "7":
                        mIvWallet.setImageResource(R.mipmap.icon_commodity);
                        mTvName.setText("岗位收藏");
                        break;
                    case "8":
                        mIvWallet.setImageResource(R.mipmap.icon_commodity);
                        mTvName.setText("好工赚");
                        break;
                default:
                    break;
            }
        }
    }



}
