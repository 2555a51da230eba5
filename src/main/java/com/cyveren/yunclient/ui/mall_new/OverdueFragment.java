/*
 * Shows a list of Fulidou.FulidouBean rows that cannot be refreshed or paged, in one of four
 * display styles chosen by the "type" argument. newInstance stores the type and an initial list in
 * the fragment arguments. initData reads them, fills the adapter and, only for type 4, fetches a
 * fresh list from expire() through refresh(). setCellData then formats each row from fields that
 * differ per type: the amount sign, the colour and the title pattern.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.Fulidou;
import com.cyveren.yunclient.entity.Group;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseRefreshFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OverdueFragment extends BaseRefreshFragment<Fulidou.FulidouBean, List<Fulidou.FulidouBean>> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Read from the "type" argument in initData. It stays 0 when there are no arguments, and
     * setCellData writes nothing for 0 or any value above 4, leaving each row as the cell layout
     * defines it.
     */
    private int currentPageType;

    private List<Group> list_data = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview;
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_fulidou_detail;
    }

    @Override
    public void setCellData(BaseViewHolder helper, Fulidou.FulidouBean item) {

        // Type 1 picks the title from item.getType(): the values 1, 2 and 3 each map to a fixed
        // label, and any other value gives an empty title. The amount is num with a "+" prefix.
        if (currentPageType == 1) {
            TextView tv_amount = (TextView) helper.getView(R.id.tv_amount);
            tv_amount.setTextColor(getResources().getColor(R.color.tv_ondine));
            helper.setText(R.id.title, (item.getType() == 1 ? "福利发放" : (item.getType() == 2 ? "获取福利豆（退还）" : (item.getType() == 3 ? "兑换码兑换" : ""))))
                    .setText(R.id.time, item.getTime());
            helper.setText(R.id.tv_amount, "+" + item.getNum());
        } else if (currentPageType == 2) {
            TextView tv_amount = (TextView) helper.getView(R.id.tv_amount);
            tv_amount.setTextColor(getResources().getColor(R.color.bg_red));
            // The title joins the order number and order type, so ordernum "A1" with order type
            // "x" reads 订单A1【x】 使用, and a usequota of 5 shows as "-5".
            helper.setText(R.id.title, "订单" + item.getOrdernum() + "【" + item.getOrder_type() + "】 使用")
                    .setText(R.id.time, item.getTime());
            helper.setText(R.id.tv_amount, "-" + item.getUsequota());
        } else if (currentPageType == 3) {
            TextView tv_amount = (TextView) helper.getView(R.id.tv_amount);
            tv_amount.setTextColor(getResources().getColor(R.color.tv_ondine));
            // Unlike type 2, this branch reads order_no, date and quota for the title, time and
            // amount.
            helper.setText(R.id.title, "订单" + item.getOrder_no() + "【" + item.getOrder_type() + "】 退还")
                    .setText(R.id.time, item.getDate());
            helper.setText(R.id.tv_amount, "+" + item.getQuota());
        } else if (currentPageType == 4) {
            TextView tv_amount = (TextView) helper.getView(R.id.tv_amount);
            // Type 4 rows use end_time as the time and show the balance with a "-" prefix.
            tv_amount.setTextColor(getResources().getColor(R.color.m666666));
            helper.setText(R.id.title, "过期福利豆(" + item.getCorporate_name() + ")")
                    .setText(R.id.time, item.getEnd_time());
            helper.setText(R.id.tv_amount, "-" + item.getBalance());
        }

    }

    /**
     * Pull-to-refresh and load-more are both off, so the list changes only through initData and
     * refresh().
     */
    @Override
    public boolean setCanRefresh() {
        return false;
    }

    @Override
    public boolean setCanLoadMore() {
        return false;
    }

    /**
     * Left empty, as is onSuccess below. This fragment's rows come from the arguments or from
     * setDate's own callback.
     */
    @Override
    protected void getData() {

    }

    @Override
    public void onSuccess(List<Fulidou.FulidouBean> data, String msg) {

    }

    public static OverdueFragment newInstance(int type, List<Fulidou.FulidouBean> list) {
        OverdueFragment overdueFragment = new OverdueFragment();
        Bundle bundle = new Bundle();

        bundle.putInt("type", type);
        // The list is cast to Serializable, so the caller must pass a list that implements it,
        // such as ArrayList; otherwise the cast throws ClassCastException.
        bundle.putSerializable("data", (Serializable) list);
        overdueFragment.setArguments(bundle);

        return overdueFragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        if (bundle != null) {
            list_data = (List<Group>) bundle.getSerializable("data");
            currentPageType = bundle.getInt("type");
        }

        // The adapter must exist before setNewData and the empty-view setup below use mAdapter.
        initAdapter(mRecyclerView, 1);

        // A missing "data" entry leaves the adapter empty, which shows the empty view configured
        // next.
        if (list_data != null) {
            mAdapter.setNewData(list_data);
        }
        setEmptyViewInRecycler(mAdapter, setEmptyViewRes(), setEmptyViewStr(),
                setTextColor());

        // Calls expire() only for type 4. A non-null response then replaces the list passed in
        // the arguments.
        if (currentPageType == 4) {
            refresh();
        }
    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.icon_no_data_red;
    }

    private void setDate() {

        // Failures are ignored, and a null success body also changes nothing, so in both cases the
        // rows from the arguments stay on screen.
        ApiClient.getApis1_3().expire().enqueue(new MyCallback<List<Fulidou.FulidouBean>>() {
            @Override
            public void onSuccess(List<Fulidou.FulidouBean> data, String msg) {
                if (data != null) {
                    mAdapter.setNewData(data);
                }

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Public so a host can reload the list. It calls expire() whatever the current type.
     */
    public void refresh() {
        setDate();
    }
}
