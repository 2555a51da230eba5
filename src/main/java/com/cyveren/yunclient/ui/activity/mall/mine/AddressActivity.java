/*
 * Shows the user's shipping addresses in a paged list with swipeable rows, reloading page 1 on
 * every resume. A tapped row either opens AddressEditActivity or, when the activity was started
 * with the "select" extra, is handed back to the caller as result extras and the activity
 * finishes. Child clicks on a row, its checkbox or its delete button all arrive in
 * onItemChildClick_my, which calls the mall API and then updates the adapter's list in place
 * instead of reloading it. The inner adapter reads the activity's forSetResult flag to hide the
 * default checkbox in selection mode, and any scroll closes all open swipe rows.
 */
package com.cyveren.yunclient.ui.activity.mall.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.mall.Address;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.adapter.SwipeBaseAdapter;
import com.cyveren.yunclient.ui.base.old.BaseRefreshActivity2;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseRefreshActivity2 {

    /**
     * Assigned by AddressActivity_ViewBinding from R.id.recyclerView.
     */
    RecyclerView mRecyclerView;
    QuickAdapter mAdapter;

    /**
     * True when the caller passed "select"; it turns a row tap from opening the editor into
     * returning the address, and convert hides the default checkbox while it is set.
     */
    private boolean forSetResult = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_address);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("收货地址");

        forSetResult = getIntent().getBooleanExtra("select", false);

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
                // Closes every open swipe row on any scroll, so a revealed delete button does not
                // stay open on a row that is moving or being recycled.
                mAdapter.getItemManger().closeAllItems();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 makes getData replace the list instead of appending, so changes made
        // in AddressEditActivity show up on return.
        currentPage = 1;
        showLoadingDialog();
        getData();
    }

    @Override
    public void getData() {
        // Page 1 replaces the adapter's rows and any other page appends to them; on failure only
        // the dialog is dismissed and the rows already shown stay.
        ApiClient.getApis_Mall().mallAddressList(currentPage).enqueue(new MyCallback<List<Address>>() {
            @Override
            public void onSuccess(List<Address> data, String msg) {
                if (currentPage == 1)
                    mAdapter.setNewData(data);
                else
                    mAdapter.addData(data);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onItemChildClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick_my(adapter, view, position);

        Address item = mAdapter.getData().get(position);
        if (item == null) return;

        if (view.getId() == R.id.cell) {
            // In normal mode the whole Address goes to the editor as a Serializable under "item",
            // with "isEdit" set so the editor sends an edit rather than an add.
            if (!forSetResult) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit", true);
                bundle.putSerializable("item", item);
                gotoActivity(AddressEditActivity.class, bundle);
            } else {
                Intent intent = new Intent();
                intent.putExtra("address", item.getAddress());
                // Region and street are joined with no separator, the same text the row shows
                // after its label.
                intent.putExtra("addressAll", item.getRegion() + item.getAddress());
                intent.putExtra("name", item.getName());
                intent.putExtra("phone", item.getMobile());
                intent.putExtra("address_id", item.getId());
                // Four region codes in the order province, city, county, town, the same layout
                // AddressEditActivity keeps in idsAddr.
                intent.putExtra("ids", new int[]{item.getJd_province(), item.getJd_city(), item.getJd_county(), item.getJd_town()});

                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else if (view.getId() == R.id.checkbox) {
            // After the server accepts, the local flags are rewritten rather than reloaded: the
            // clicked position gets 1 and every other row gets 2. For example, with three rows and
            // a click on position 1 the flags become 2, 1, 2.
            ApiClient.getApis_Mall().mallAddressSetDefault(item.getId()).enqueue(new MyCallback<EmptyModel>() {
                @Override
                public void onSuccess(EmptyModel data, String msg) {
                    List<Address> datas = mAdapter.getData();
                    for (int i = 0; i < datas.size(); i++) {
                        if (i == position) {
                            datas.get(i).setIsdefault(1);
                        } else {
                            datas.get(i).setIsdefault(2);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    showRequestError(errorCode, msg);
                }
            });

        } else if (view.getId() == R.id.del) {

            // The callback finds the row again by its Address reference, not by the click
            // position, because the list can change before the response arrives.
            ApiClient.getApis_Mall().mallAddressDel(item.getId()).enqueue(new MyCallback<EmptyModel>() {
                @Override
                public void onSuccess(EmptyModel data, String msg) {
                    // The row is dropped locally only after the server confirms the delete.
                    // Rebinding the rows from the removed row onward refreshes the adapter positions that
                    // convert hands to the swipe manager.
                    int index = mAdapter.getData().indexOf(item);
                    if (index >= 0) {
                        mAdapter.getData().remove(index);
                        mAdapter.notifyItemRemoved(index);
                        mAdapter.notifyItemRangeChanged(index, mAdapter.getData().size());
                    }

                    // the removed address was the default one, so the first remaining becomes default
                    if (item.getIsdefault() == 1 && mAdapter.getData().size() > 0) {
                        Address address = mAdapter.getData().get(0);
                        ApiClient.getApis_Mall().mallAddressSetDefault(address.getId()).enqueue(new MyCallback<EmptyModel>() {
                            @Override
                            public void onSuccess(EmptyModel data, String msg) {
                                // The local flag is set only after the server accepts the new
                                // default.
                                address.setIsdefault(1);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(int errorCode, String msg) {
                                showRequestError(errorCode, msg);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    showRequestError(errorCode, msg);
                }
            });
        }
    }

    /**
     * Bound to R.id.add; it opens the editor with no extras, so the editor starts in add mode with
     * empty fields.
     */
    public void add() {
        gotoActivity(AddressEditActivity.class);
    }

    /**
     * Declared as an inner class so convert can read the activity's forSetResult.
     */
    class QuickAdapter extends SwipeBaseAdapter<Address, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_myaddress, new ArrayList<Address>());
        }

        @Override
        protected void convert(BaseViewHolder helper, Address item) {
            // Registers the row with the swipe manager under its current adapter position, which
            // is what closeAllItems and the open and closed swipe state are keyed on.
            mItemManger.bindView(helper.itemView, helper.getAdapterPosition());
            helper.setText(R.id.address, "收货地址:" + item.getRegion() + item.getAddress())
                    .setText(R.id.name, "收货人:" + item.getName())
                    .setText(R.id.phone, item.getMobile())
                    .setChecked(R.id.checkbox, 1 == item.getIsdefault())
                    .addOnClickListener(R.id.cell)
                    .addOnClickListener(R.id.checkbox)
                    .addOnClickListener(R.id.del);

            // setPadding takes raw pixels. Both branches set visibility and padding explicitly, so
            // a recycled holder never keeps the other mode's state.
            if (forSetResult) {
                helper.getView(R.id.checkbox).setVisibility(View.GONE);
                helper.getView(R.id.cell).setPadding(20, 0, 0, 0);
            } else {
                helper.getView(R.id.checkbox).setVisibility(View.VISIBLE);
                helper.getView(R.id.cell).setPadding(0, 0, 0, 0);
            }
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            // Every row uses the same swipe layout id, whatever its position.
            return R.id.swipe;
        }

        /**
         * Exposes the swipe manager so the activity's scroll listener can close open rows.
         */
        public SwipeItemRecyclerMangerImpl getItemManger() {
            return mItemManger;
        }
    }
}
