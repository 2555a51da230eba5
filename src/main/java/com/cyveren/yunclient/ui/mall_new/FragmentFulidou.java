/*
 * Shows one list of records, either income or spending, chosen by the type argument. newInstance
 * packs the type and list into the arguments. initData unpacks them, builds the adapter with an
 * empty view and loads the list once. Refresh and load-more are turned off and getData does
 * nothing, so the list only changes through refresh.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.Fulidou;
import com.cyveren.yunclient.ui.base.BaseRefreshFragment;

import java.io.Serializable;
import java.util.List;

/**
 * 福利豆 发放明细 (type 1) and 支出明细 (type 2), filled from the lists FulidouActivity loads.
 */
public class FragmentFulidou extends BaseRefreshFragment<Fulidou.FulidouBean, List<Fulidou.FulidouBean>> {
    RecyclerView mRecyclerView;
    /**
     * Read from the type argument; with no arguments it stays 0, and setCellData then fills no
     * text in any row.
     */
    private int currentPageType;

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview;
    }

    /**
     * Type 1 rows show a positive amount in one colour with a title chosen by the record type;
     * type 2 rows show a negative usequota in red with the order number and order type. For
     * example, a type 1 page with record type 3 and num 5 shows 兑换码兑换 and +5.
     */
    @Override
    public void setCellData(BaseViewHolder helper, Fulidou.FulidouBean fulidouBean) {
        if (currentPageType == 1) {
            ((TextView) helper.getView(R.id.price)).setTextColor(getResources().getColor(R.color.tv_ondine));
            // Record types other than 1, 2 or 3 get an empty title but still show time and amount.
            helper.setText(R.id.title, fulidouBean.getType() == 1 ? "福利发放" : fulidouBean.getType() == 2 ? "获取福利豆（退还）" : fulidouBean.getType() == 3 ? "兑换码兑换" : "")
                    .setText(R.id.time, fulidouBean.getTime()).setText(R.id.price, "+" + fulidouBean.getNum());
        } else if (currentPageType == 2) {
            ((TextView) helper.getView(R.id.price)).setTextColor(getResources().getColor(R.color.bg_red));
            helper.setText(R.id.title, "订单" + fulidouBean.getOrdernum() + "【" + fulidouBean.getOrder_type() + "】" + " 使用")
                    .setText(R.id.time, fulidouBean.getTime()).setText(R.id.price, "-" + fulidouBean.getUsequota());
        }
    }

    /**
     * count is stored as the page type. The list is cast to Serializable, so a list class that is
     * not Serializable throws ClassCastException here.
     */
    public static FragmentFulidou newInstance(int count, List<Fulidou.FulidouBean> value) {
        FragmentFulidou fragment = new FragmentFulidou();
        Bundle bundle = new Bundle();
        bundle.putInt("type", count);
        bundle.putSerializable("data", (Serializable) value);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        List<Fulidou.FulidouBean> list = null;
        if (arguments != null) {
            list = (List<Fulidou.FulidouBean>) arguments.getSerializable("data");
            currentPageType = arguments.getInt("type");
        }
        // The adapter must exist before refresh runs, since refresh writes straight into mAdapter.
        initAdapter(mRecyclerView, 1);
        setEmptyViewInRecycler(mAdapter, setEmptyViewRes(), setEmptyViewStr(), setTextColor());
        // A null list, from missing arguments or a missing data entry, leaves the adapter empty
        // and shows the empty view.
        refresh(list);
    }

    /**
     * Replaces the whole adapter list with data. A null argument is ignored and the current rows
     * stay. Calling this before initData has built the adapter would fail.
     */
    public void refresh(List<Fulidou.FulidouBean> data) {
        if (data != null) {
            mAdapter.setNewData(data);
        }
    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.icon_no_data_red;
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_fulidou_detail;
    }

    @Override
    public boolean setCanLoadMore() {
        return false;
    }

    @Override
    public boolean setCanRefresh() {
        return false;
    }

    /**
     * Left empty because this fragment issues no request whose result would come back here.
     */
    @Override
    public void onSuccess(List<Fulidou.FulidouBean> data, String info) {

    }
}
