/*
 * Shows one list of Fulidou records, whose row format is chosen by a page type. newInstance stores
 * the type and an initial list as arguments. initData reads them, shows the list, and for type 3
 * fetches the refund list from the server, which replaces it. setCellData picks the amount colour,
 * the title, the time field, and a signed amount per type. Refresh, load-more, getData and
 * onSuccess do nothing, so rows come only from the arguments or from setDate.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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

public class ReturnFragment extends BaseRefreshFragment<Fulidou.FulidouBean,List<Fulidou.FulidouBean>> {
    RecyclerView mRecyclerView;
    /**
     * Set from the "type" argument. Values 1 to 4 pick a row format; any other value leaves the
     * row views unfilled.
     */
    private int currentPageType;
    /**
     * Starts as an empty list. It is replaced by the "data" argument, which may be null.
     */
    private List<Group> list_data = new ArrayList<>();
    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview;
    }

    @Override
    public void setCellData(BaseViewHolder helper, Fulidou.FulidouBean fulidouBean) {
        // Each type reads different bean fields. Type 1 takes its title from getType (1, 2 and 3
        // map to fixed labels, anything else is empty) and shows "+" with getNum. Type 2 uses
        // getOrdernum and "-" with getUsequota, in red. Type 3 uses getOrder_no and getDate, and
        // shows "+" with getQuota. For example, type 2 with usequota 30 shows "-30".
        if (currentPageType==1){
            //获得类型为1的数据
            ((TextView)helper.getView(R.id.price)).setTextColor(getResources().getColor(R.color.tv_ondine));//金额颜色
            //标题
            helper.setText(R.id.title,fulidouBean.getType()==1?"福利发放":fulidouBean.getType()==2?"获取福利豆（退还）":fulidouBean.getType()==3?"兑换码兑换":"")
                    .setText(R.id.time,fulidouBean.getTime()).setText(R.id.price,"+"+fulidouBean.getNum());
        }else if (currentPageType==2){
            //获得类型为2的数据
            ((TextView)helper.getView(R.id.price)).setTextColor(getResources().getColor(R.color.bg_red));//金额颜色
            //标题
            helper.setText(R.id.title,"订单"+fulidouBean.getOrdernum()+"【"+fulidouBean.getOrder_type()+"】"+" 使用")
                    .setText(R.id.time,fulidouBean.getTime()).setText(R.id.price,"-"+fulidouBean.getUsequota());

        }else if (currentPageType==3){
            //获得类型为3的数据
            ((TextView)helper.getView(R.id.price)).setTextColor(getResources().getColor(R.color.tv_ondine));//金额颜色
            //标题
            helper.setText(R.id.title,"订单"+fulidouBean.getOrder_no()+"【"+fulidouBean.getOrder_type()+"】"+" 退还")
                    .setText(R.id.time,fulidouBean.getDate()).setText(R.id.price,"+"+fulidouBean.getQuota());
        }else if (currentPageType==4){
            //标题
            ((TextView)helper.getView(R.id.price)).setTextColor(getResources().getColor(R.color.m666666));//金额颜色
            // Expired entries show the company name in the title, getEnd_time as the time, and "-"
            // with the balance, in grey.
            helper.setText(R.id.title,"过期福利豆("+fulidouBean.getCorporate_name()+")")
                    .setText(R.id.time,fulidouBean.getEnd_time()).setText(R.id.price,"-"+fulidouBean.getBalance());
        }
    }


    /**
     * count is stored as the page "type". value is cast to Serializable, so the list's runtime
     * class must be serializable or the cast throws.
     */
    public static ReturnFragment newInstance(int count, List<Fulidou.FulidouBean> value) {
        ReturnFragment fragment = new ReturnFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", count);
        bundle.putSerializable("data", (Serializable) value);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Left empty: this fragment's rows come from its arguments or from setDate, not from the base
     * class's paging load.
     */
    @Override
    protected void getData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments the type stays 0 and the list stays empty, so no rows are formatted.
        if (arguments != null) {
            list_data = (List<Group>) arguments.getSerializable("data");
            currentPageType = arguments.getInt("type");// 传来的页面类型
        }

        // mAdapter is used only after this call, so the data and empty-view steps below must stay
        // after it.
        initAdapter(mRecyclerView,1);
        // The passed list shows first. On the refund page (type 3) refresh() then replaces it
        // with the server's refund list.
        if(list_data != null){
                mAdapter.setNewData(list_data);
        }
        setEmptyViewInRecycler(mAdapter,setEmptyViewRes(),setEmptyViewStr(),setTextColor());
        if (currentPageType == 3) {
            refresh();
        }
    }

    //获取退还单据信息
    private void setDate() {
        // A null result or a failure leaves the current rows unchanged; only non-null data
        // replaces them.
        ApiClient.getApis1_3().getRefundQuota().enqueue(new MyCallback<List<Fulidou.FulidouBean>>() {
            @Override
            public void onSuccess(List<Fulidou.FulidouBean> data, String info) {
                if (data!=null){
                    mAdapter.setNewData(data);
                }
            }
            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
    }

    /**
     * Public entry for reloading; in this code it is called only for type 3.
     */
    public void refresh() {
        setDate();
    }



    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.icon_no_data_red;
    }
    @Override
    protected int getCellLayout() {
        return R.layout.item_fulidou_detail;
    }


    /**
     * Paging is off because the list arrives whole.
     */
    @Override
    public boolean setCanLoadMore() {
        return false;
    }

    /**
     * Pull-to-refresh is off, so refresh() runs only when called directly.
     */
    @Override
    public boolean setCanRefresh() {
        return false;
    }





    @Override
    public void onSuccess(List<Fulidou.FulidouBean> data, String info) {

    }

}
