/*
 * Lists the user's exchange records page by page and offers logistics and confirm-receipt actions
 * on each row. setCellData wires the confirm button to a dialog that posts ConfirmGoods. On code
 * 200 the order number goes into confirmedOrders and the adapter rebinds, so that order's button
 * stays hidden while the activity lives. Both logistics buttons reach showGoodDialog through
 * onItemChildClick_my. That method stores the record in a field and lists its products; each
 * product's button then opens CompanyLogisticsActivity with the product's and the stored record's
 * order numbers.
 */
package com.cyveren.yunclient.ui.activity.mall.newadd;

import android.app.AlertDialog;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.ChangeRecordBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.widget.springview.utils.DensityUtil;

import io.rong.imkit.widget.adapter.BaseAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanySpecialRecordActivity extends BaseRefreshActivity<ChangeRecordBean, List<ChangeRecordBean>> {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * The record whose products the dialog last showed. GoodDailogAdapter reads its order number
     * on click, and showGoodDialog sets it before the adapter is attached.
     */
    private ChangeRecordBean record;
    /**
     * Order numbers confirmed on this screen. Nothing here clears it, so a refreshed list still
     * hides their confirm buttons.
     */
    private final Set<String> confirmedOrders=new HashSet<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_normal_refresh_list_write_bar);
        initTitle("领取记录");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The first page is loaded once here rather than in onResume, so this screen does not
        // reload when the user returns to it.
        showLoadingDialog();
        initAdapter(mRecyclerview,0);
        getData();
    }

    @Override
    protected void getData() {
        // Requests page currentPage of the current user's records.
        ApiClient.getApis1_2().ExcehangeRecord(getUid(),currentPage,0).enqueue(myCallback);
    }

    @Override
    public void onSuccess(List<ChangeRecordBean> data, String msg) {
        finishLoading(data);
    }

    @Override
    protected int getCellLayout() {
        return R.layout.activity_company_exchange_record_item;
    }

    @Override
    protected void setCellData(BaseViewHolder helper, ChangeRecordBean item) {

        // Integer.parseInt throws NumberFormatException if type is null or not an integer string;
        // the same parse is repeated below.
        String unit="";
        if (Integer.parseInt(item.getType())==1){
            unit="(次)";
        }else {
            unit="(元)";
        }
        // Only type 1 sets the use-count label. Other types restore the layout's own label.
        TextView tvUse=helper.getView(R.id.tv_use);
        // The first bind of each view caches the layout's own text in the tag. A recycled view
        // that last showed 使用次数 can then be restored for other types.
        if (tvUse.getTag()==null){
            tvUse.setTag(tvUse.getText());
        }
        if (Integer.parseInt(item.getType())==1){
            helper.setText(R.id.tv_use,"使用次数：");
        }else {
            tvUse.setText((CharSequence) tvUse.getTag());
        }
        // When countnum is "0", the old logistics button shows and layoutNew is gone; any other
        // value shows layoutNew. For example, exchange_sum 3, countnum 10, type 1 gives 3/10(次).
        // Both logistics buttons are registered as child click targets.
        helper.setText(R.id.tv_packagename,item.getName())
                .setText(R.id.tv_data,item.getTime())
                .setText(R.id.tv_data2,item.getExchange_sum()+"/"+item.getCountnum()+unit)
                .setText(R.id.tv_ordernum,item.getOrdernum())
                .setVisible(R.id.btn_wuliu_old,"0".equals(item.getCountnum()))
                .setGone(R.id.layoutNew,!"0".equals(item.getCountnum()))
                .addOnClickListener(R.id.btn_wuliu)
                .addOnClickListener(R.id.btn_wuliu_old);
        // Status 1 shows the confirm-receipt button unless the order was confirmed here. Otherwise
        // it is hidden so a recycled row does not keep it.
        if (item.getStatus()==1&&!confirmedOrders.contains(item.getOrdernum())){
            // The listener is replaced on every bind and captures this row's item, so a recycled
            // view confirms the order it currently shows.
            helper.setGone(R.id.tv_confirm_goods,true)
                    .setOnClickListener(R.id.tv_confirm_goods, v -> {
                        new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("是否确认收货")
                        .setCancelable(false)
                        .setNegativeButton("取消",null)
                        .setPositiveButton("确定", (dialog, which) -> {
                            ApiClient.getApis1_2().ConfirmGoods(getUid(),item.getOrdernum())
                                    .enqueue(new Callback<BaseResponse>() {
                                        @Override
                                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                            // Retrofit gives a null body for unsuccessful
                                            // responses; then nothing is shown and the row stays
                                            // as it was.
                                            if (response.body()==null){
                                                return;
                                            }
                                            showToast(response.body().getMessage());
                                            if (response.body().getCode()==200){
                                                // Only code 200 marks the order confirmed, which
                                                // hides its button whenever its row is bound.
                                                confirmedOrders.add(item.getOrdernum());
                                                // Rebinding every row lets setCellData's
                                                // confirmedOrders check hide this order's button.
                                                mRecyclerview.getAdapter().notifyDataSetChanged();
                                            }
                                        }

                                        // A network failure shows nothing and leaves the button in
                                        // place.
                                        @Override
                                        public void onFailure(Call<BaseResponse> call, Throwable t) {

                                        }
                                    });
                        }).create().show();

                            }
                    );
        }else {
            // Rows that are not status 1, or were confirmed here, hide the button.
            helper.setGone(R.id.tv_confirm_goods,false);
        }
    }

    /**
     * The dialog most recently created by showGoodDialog; the cancel button closes it only while
     * it is showing.
     */
    Dialog goodDialog;
    public void showGoodDialog(ChangeRecordBean record) {
        View view= View.inflate(this,R.layout.dialog_special_record,null);
        ListView listView=view.findViewById(R.id.listView);
        LinearLayout btnCancel=view.findViewById(R.id.btnCancel);
        LinearLayout content=view.findViewById(R.id.content);
        btnCancel.setOnClickListener(v -> {
            if (goodDialog!=null&& goodDialog.isShowing()){
                goodDialog.cancel();
            }
        });
        this.record=record;
        // With three or more products the content area is fixed at 290dp; fewer products keep the
        // layout's own height.
        if (record.getProduct()!=null&&this.record.getProduct().size()>=3){
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) content.getLayoutParams();
            layoutParams.height= DensityUtil.dip2px(this,290);
            content.setLayoutParams(layoutParams);
        }
        GoodDailogAdapter adapter=new GoodDailogAdapter();
        adapter.addCollection(record.getProduct());
        listView.setAdapter(adapter);

        // A new dialog is built on each call and is cancelable, so back or a touch outside also
        // closes it.
        goodDialog =new Dialog(this);
        goodDialog.setContentView(view);
        goodDialog.setCancelable(true);
        goodDialog.show();
    }

    @Override
    public void onItemChildClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick_my(adapter, view, position);
        // The old and new logistics buttons open the same product dialog.
        if (view.getId()==R.id.btn_wuliu
                ||view.getId()==R.id.btn_wuliu_old){//物流信息
            showGoodDialog((ChangeRecordBean) adapter.getItem(position));
        }
    }

    @Override
    protected int setEmptyViewRes(){
        return R.mipmap.icon_no_data_red;
    }

    /**
     * Backs the dialog's product list: newView inflates a row layout and bindView fills it for one
     * product; getItemId uses the position as the id.
     */
    public class GoodDailogAdapter extends BaseAdapter<ChangeRecordBean.ProductBean>{

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        protected View newView(Context context, int position, ViewGroup parent) {
            return View.inflate(CompanySpecialRecordActivity.this,R.layout.dialog_special_record_good_item,null);
        }

        @Override
        protected void bindView(View view, int position, ChangeRecordBean.ProductBean item) {
            ImageView img= view.findViewById(R.id.img);
            ImageLoader.loarUrl(img,item.getPic());
            TextView tvName=view.findViewById(R.id.title);
            tvName.setText(item.getName());
            TextView tvSpecification=view.findViewById(R.id.tv_specification);
            tvSpecification.setText(item.getSpecifications());
            // Sends the product's own order number, plus the record field's number as ordernumWZ.
            // That field holds the record of the dialog opened last, at click time.
            view.findViewById(R.id.btn_wuliu).setOnClickListener(v -> {
                Bundle bundle=new Bundle();
                bundle.putString("ordernum",item.getOrdernum());
                bundle.putString("ordernumWZ",record.getOrdernum());
                bundle.putString("id",item.getId());
                bundle.putString("product_pic",item.getPic());
                bundle.putString("product_name",item.getName());
                gotoActivity(CompanyLogisticsActivity.class,bundle);
            });
        }
    }
}
