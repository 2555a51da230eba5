/*
 * Lists the user's exchange records page by page. Each row's button opens a dialog listing that
 * record's products, and each product in it can open its logistics screen. The base refresh
 * activity drives loading: initData sets the title, binds the adapter and calls autoGetData,
 * getData asks for the current page, onSuccess passes the page back, and setCellData fills each
 * row. The dialog and its adapter live in this activity, and the adapter launches
 * CompanyLogisticsActivity with the chosen product's fields.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.ChangeRecordBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.mall.newadd.CompanyLogisticsActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.widget.springview.utils.DensityUtil;

import io.rong.imkit.widget.adapter.BaseAdapter;

import java.util.List;

public class PackageRecordActivity extends BaseRefreshActivity<ChangeRecordBean, List<ChangeRecordBean>> {
    /**
     * Holds the most recently shown product dialog. Each call to showGoodDialog replaces it, and
     * the cancel button closes whatever it holds at click time.
     */
    Dialog goodDialog;
    /**
     * Record behind the dialog opened last, set in showGoodDialog.
     */
    private ChangeRecordBean record;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerview;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_normal_refresh_list_write_bar);
    }

    @Override
    protected void initData(Bundle bundle) {
        initTitle("兑换记录");
        initAdapter(mRecyclerview, 0);
        autoGetData();
    }

    @Override
    protected void getData() {
        // Requests page currentPage of this user's records, with the third argument fixed at 1,
        // and routes the reply through the base class's shared myCallback.
        ApiClient.getApis1_2().ExcehangeRecord(getUid(),currentPage,1).enqueue(myCallback);
    }

    @Override
    public void onSuccess(List<ChangeRecordBean> data, String msg) {
        finishLoading(data);
    }

    @Override
    protected void setCellData(BaseViewHolder holder, ChangeRecordBean data) {
        // The row picture comes from the first product, so each record shown here needs a
        // non-empty product list.
        ImageLoader.loarUrl((ImageView) holder.getView(R.id.pic),data.getProduct().get(0).getPic());
        holder.setText(R.id.tv_packagename,data.getName())
                .setText(R.id.tv_data,data.getTime())
                .setText(R.id.tv_ordernum,data.getOrdernum());
        // Each bind attaches a fresh listener that captures this row's record, so a recycled row
        // opens the dialog for the record it now shows.
        holder.getView(R.id.btn_wuliu).setOnClickListener(view -> {
            showGoodDialog(data);
        });
    }

    public void showGoodDialog(ChangeRecordBean data){
        // The dialog view is inflated anew on every call, so no list state carries over from an
        // earlier dialog.
        View view = View.inflate(PackageRecordActivity.this, R.layout.dialog_special_record, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        LinearLayout btnCancel = (LinearLayout) view.findViewById(R.id.btnCancel);
        LinearLayout content =  (LinearLayout) view.findViewById(R.id.content);
        // The listener reads the goodDialog field when clicked. The field is assigned below before
        // show, so the click closes this dialog.
        btnCancel.setOnClickListener(v -> {
            if (goodDialog != null && goodDialog.isShowing()){
                goodDialog.cancel();
            }
        });
        record = data;
        // With three or more products the content area is fixed at 290dp, converted to pixels for
        // this screen. With fewer products, or a null list, it keeps the layout's own height.
        if (record.getProduct()!=null) {
            if (record.getProduct().size()>=3) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
                layoutParams.height = DensityUtil.dip2px(PackageRecordActivity.this, 290);
                content.setLayoutParams(layoutParams);
            }
        }
        // Fills the list with every product of the record.
        GoodDailogAdapter adapter = new GoodDailogAdapter();
        adapter.addCollection(data.getProduct());
        listView.setAdapter(adapter);
        goodDialog = new Dialog(PackageRecordActivity.this);
        goodDialog.setContentView(view);
        goodDialog.setCancelable(true);
        goodDialog.show();
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_package_exchange_record;
    }
    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.icon_no_data_red;
    }

    /**
     * List adapter for the dialog: one row per product, showing its picture and name and a button
     * to its logistics screen.
     */
    public class GoodDailogAdapter extends BaseAdapter<ChangeRecordBean.ProductBean>{

        @Override
        protected View newView(Context context, int position, ViewGroup parent) {
            // Inflates a new row on each call, using the activity rather than the given context or
            // parent.
            return View.inflate(PackageRecordActivity.this, R.layout.dialog_special_record_good_item, null);
        }

        @Override
        protected void bindView(View view, int position, ChangeRecordBean.ProductBean data) {
            ImageLoader.loarUrl((ImageView) view.findViewById(R.id.image),data.getPic());
            ((TextView) view.findViewById(R.id.title)).setText(data.getName());
            // Both order-number keys get the product's own ordernum, not the record's. The rest of
            // the bundle is the product's id, picture and name.
            view.findViewById(R.id.btn_wuliu).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("ordernum",data.getOrdernum());
                bundle.putString("ordernumWZ",data.getOrdernum());
                bundle.putString("id",data.getId());
                bundle.putString("product_pic",data.getPic());
                bundle.putString("product_name",data.getName());
                gotoActivity(CompanyLogisticsActivity.class,bundle);
            });
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as the id, so an id stays stable only while the list is
            // unchanged.
            return position;
        }
    }
}
