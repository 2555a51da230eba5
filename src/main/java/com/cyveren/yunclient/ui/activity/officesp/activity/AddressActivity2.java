/*
 * Lists the user's shipping addresses in a swipeable RecyclerView and reloads page 1 on every
 * resume. Tapping a row returns the address to the caller through setResult. With the "select"
 * extra set, the whole AddressBean is returned; otherwise its parts go into separate extras. The
 * checkbox and delete actions call the server first and change the local list only on success.
 * Deleting the default address promotes the first remaining one. The inner adapter reads
 * forSetResult to hide the checkbox in selection mode.
 */
package com.cyveren.yunclient.ui.activity.officesp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.mall.mine.AddressEditActivity;
import com.cyveren.yunclient.ui.activity.officesp.bean.AddressBean;
import com.cyveren.yunclient.ui.adapter.SwipeBaseAdapter;
import com.cyveren.yunclient.ui.base.old.BaseRefreshActivity2;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity2 extends BaseRefreshActivity2 {
    private static final String TAG = AddressActivity2.class.getSimpleName();

    /**
     * Set from the "select" extra in initData before any row binds. It decides the result format
     * and whether the default checkbox shows.
     */
    private boolean forSetResult = false;

    RecyclerView mRecyclerView;
    QuickAdapter mAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_address);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("收货地址");
        forSetResult = getIntent().getBooleanExtra("select", false);
        // The adapter must exist before initNormalAdapter receives it and before the scroll
        // listener below dereferences it.
        mAdapter = new QuickAdapter();
        initNormalAdapter(mRecyclerView, 5, mAdapter, R.mipmap.icon_sousuoquesheng, "您还没有收货地址~", getResources().getColor(R.color.colorAccent));
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滚到对应的地方就把之前划出的关掉
                mAdapter.getItemManger().closeAllItems();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 makes onSuccess replace the list rather than append to it. Because
        // onResume also runs after returning from AddressEditActivity, a newly added address shows
        // up.
        currentPage = 1;
        showLoadingDialog();
        getData();
    }

    @Override
    public void getData() {
        //地址列表
        ApiClient.getApis_Mall().mallAddressListBean(currentPage).enqueue(new MyCallback<List<AddressBean>>() {
            @Override
            public void onSuccess(List<AddressBean> data, String msg) {
                // currentPage is read when the response arrives, not when the request is sent. For
                // example, after onResume sets it to 1, the result replaces all rows via
                // setNewData.
                if(currentPage == 1){
                    mAdapter.setNewData(data);
                }else {
                    mAdapter.addData(data);
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String error) {
                // Failure only hides the dialog; unlike the other requests, it shows no error, and
                // the list keeps its previous contents.
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onItemChildClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick_my(adapter, view, position);
        // The bean is fetched by the clicked position, and a null entry makes the click do
        // nothing.
        final AddressBean addressBean = mAdapter.getData().get(position);
        if(addressBean == null){
            return;
        }
        if(view.getId() == R.id.cell){
            if(forSetResult){//选择地址 返回结果
                Intent intent = new Intent();
                intent.putExtra("addressBean", addressBean);
                setResult(RESULT_OK, intent);
                finish();
            }else {
                Intent intent = new Intent();
                intent.putExtra("address", addressBean.getAddress());
                // addressAll joins region and address with no separator.
                intent.putExtra("addressAll", addressBean.getRegion()+addressBean.getAddress());
                intent.putExtra("name", addressBean.getName());
                intent.putExtra("phone", addressBean.getMobile());
                intent.putExtra("address_id", addressBean.getId());
                // The array order is fixed as province, city, county, town, taken from the four
                // jd_ fields.
                int[] ids = new int[]{addressBean.getJd_province(), addressBean.getJd_city(), addressBean.getJd_county(), addressBean.getJd_town()};
                intent.putExtra("ids", ids);
                setResult(RESULT_OK, intent);
                finish();
            }
        }else if(view.getId() == R.id.checkbox){
            // The local default flags are rewritten only after the server accepts the change.
            ApiClient.getApis_Mall().mallAddressSetDefault(addressBean.getId()).enqueue(new MyCallback<EmptyModel>() {
                @Override
                public void onSuccess(EmptyModel data, String msg) {
                    List<AddressBean> list = mAdapter.getData();
                    // Uses the position captured at click time. For example, clicking row 2 of 4
                    // leaves the flags as 2, 2, 1, 2.
                    for (int i = 0; i < list.size(); i++) {
                        if(i == position){//1是默认，2不是默认
                            list.get(i).setIsdefault(1);
                        }else {
                            list.get(i).setIsdefault(2);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(int code, String error) {
                    showRequestError(code, error);
                }
            });
        }else if(view.getId() == R.id.del){
            ApiClient.getApis_Mall().mallAddressDel(addressBean.getId()).enqueue(new MyCallback<EmptyModel>() {
                @Override
                public void onSuccess(EmptyModel data, String msg) {
                    // Uses indexOf rather than the click position, so this exact bean is removed
                    // even if rows shifted while the request ran; an index of -1 means it is
                    // already gone.
                    int index = mAdapter.getData().indexOf(addressBean);
                    if (index >= 0) {
                        mAdapter.getData().remove(index);
                        mAdapter.notifyItemRemoved(index);
                        // Rebinds the rows from the removed index onward, so convert runs again
                        // and gives the swipe manager their new positions.
                        mAdapter.notifyItemRangeChanged(index, mAdapter.getData().size());
                    }
                    if(addressBean.getIsdefault() == 1){//删除的是默认地址 就 设置第一个为默认地址
                        // If the deleted address was the last one, no default is set.
                        if(mAdapter.getData().size() > 0) {
                            // Shadows the deleted bean; from here on, addressBean is the new first
                            // row.
                            final AddressBean addressBean = mAdapter.getData().get(0);
                            ApiClient.getApis_Mall().mallAddressSetDefault(addressBean.getId()).enqueue(new MyCallback<EmptyModel>() {
                                @Override
                                public void onSuccess(EmptyModel data, String msg) {
                                    // The flag is set only after the server confirms, and the full
                                    // refresh redraws the checkbox.
                                    addressBean.setIsdefault(1);
                                    mAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onFailure(int code, String error) {
                                    showRequestError(code, error);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(int code, String error) {
                    showRequestError(code, error);
                }
            });
        }

    }

    /**
     * Opens the editor with no extras. The new address appears through the onResume reload, not
     * through a result.
     */
    public void add(){
        gotoActivity(AddressEditActivity.class);
    }

    /**
     * A non-static inner class, so convert can read the outer forSetResult. It exposes mItemManger
     * so the scroll listener can close open swipe rows.
     */
    class QuickAdapter extends SwipeBaseAdapter<AddressBean, BaseViewHolder> {
        public SwipeItemRecyclerMangerImpl getItemManger() {
            return mItemManger;
        }

        public QuickAdapter() {
            super(R.layout.item_myaddress, new ArrayList<AddressBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressBean item) {
            // Registers the row with the swipe manager under its current adapter position, which
            // is how its open or closed state is tracked.
            mItemManger.bindView(helper.itemView, helper.getAdapterPosition());
            // The checkbox is ticked only when isdefault is 1. Clicks are registered on cell,
            // checkbox and del, the three ids that onItemChildClick_my tells apart.
            helper.setText(R.id.address, "收货地址:" + item.getRegion() + item.getAddress())
                    .setText(R.id.name, "收货人:" + item.getName())
                    .setText(R.id.phone, item.getMobile())
                    .setChecked(R.id.checkbox, 1 == item.getIsdefault())
                    .addOnClickListener(R.id.cell)
                    .addOnClickListener(R.id.checkbox)
                    .addOnClickListener(R.id.del);
            // Both branches set visibility and padding because rows are recycled; otherwise a row
            // keeps whatever state it was last bound with. The padding values are in pixels.
            if (forSetResult){
                helper.getView(R.id.checkbox).setVisibility(View.GONE);
                helper.getView(R.id.cell).setPadding(20,0,0,0);
            }else {
                helper.getView(R.id.checkbox).setVisibility(View.VISIBLE);
                helper.getView(R.id.cell).setPadding(0,0,0,0);
            }
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            // Every position uses the same swipe layout id from item_myaddress.
            return R.id.swipe;
        }
    }


}
