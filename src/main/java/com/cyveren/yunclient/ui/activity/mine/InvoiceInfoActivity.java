/*
 * Shows one account's invoicing details. initData finds the seven TItemView rows and the three
 * mailing text views, then getData makes an asynchronous Retrofit request keyed by getUid and
 * getCid. A usable reply fills the rows and shows mLlLayout. A missing body or an unaccepted code
 * shows mLlNo instead.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mall.InvoiceInfoBean;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.widget.TItemView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceInfoActivity extends BaseActivity {
    private static final String TAG = InvoiceInfoActivity.class.getSimpleName();
    /**
     * The seven rows, in order, show the invoice title, tax number, invoice type, bank, account,
     * phone and registered address.
     */
    private TItemView itemview1;
    private TItemView itemview2;
    private TItemView itemview3;
    private TItemView itemview4;
    private TItemView itemview5;
    private TItemView itemview6;
    private TItemView itemview7;
    private LinearLayout mLlLayout;
    private LinearLayout mLlNo;
    private TextView mTvExName;
    private TextView mTvExMobile;
    private TextView mTvExAddress;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_invoice_info);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("开票信息");

        mLlLayout = findViewById(R.id.ll_layout);
        mLlNo = findViewById(R.id.ll_no);

        itemview1 = (TItemView) findViewById(R.id.itemview1);
        itemview1.setUIVisibility(View.VISIBLE, View.GONE, View.VISIBLE);
        itemview2 = (TItemView) findViewById(R.id.itemview2);
        itemview2.setUIVisibility(View.VISIBLE, View.GONE, View.VISIBLE);
        itemview3 = (TItemView) findViewById(R.id.itemview3);
        itemview3.setUIVisibility(View.VISIBLE, View.GONE, View.VISIBLE);
        itemview4 = (TItemView) findViewById(R.id.itemview4);
        itemview4.setUIVisibility(View.VISIBLE, View.GONE, View.VISIBLE);
        itemview5 = (TItemView) findViewById(R.id.itemview5);
        itemview5.setUIVisibility(View.VISIBLE, View.GONE, View.VISIBLE);
        itemview6 = (TItemView) findViewById(R.id.itemview6);
        itemview6.setUIVisibility(View.VISIBLE, View.GONE, View.VISIBLE);
        itemview7 = (TItemView) findViewById(R.id.itemview7);
        itemview7.setUIVisibility(View.VISIBLE, View.GONE, View.VISIBLE);

        mTvExName = (TextView) findViewById(R.id.tv_ex_name);
        mTvExMobile = (TextView) findViewById(R.id.tv_ex_mobile);
        mTvExAddress = (TextView) findViewById(R.id.tv_ex_address);

        // The request is started only after every view is looked up, because the callback writes
        // to them.
        getData();
    }



    /**
     * Retrofit on Android delivers these callbacks on the main thread, which is why they can set
     * views directly.
     */
    private void getData() {
        ApiClient5.getApis_Office().getInvoiceInfo(getUid(), getCid())
                .enqueue(new Callback<InvoiceInfoBean>() {
            @Override
            public void onResponse(Call<InvoiceInfoBean> call, Response<InvoiceInfoBean> response) {
                // Retrofit leaves the body null for non-2xx replies, and that case shows the empty
                // panel without a message.
                if (response.body() == null) {
                    mLlNo.setVisibility(View.VISIBLE);
                    mLlLayout.setVisibility(View.GONE);
                    return;
                }
                // Both 200 and 0 are accepted as success codes.
                if (response.body().getCode() == 200 || response.body().getCode() == 0) {
                    mLlNo.setVisibility(View.GONE);
                    mLlLayout.setVisibility(View.VISIBLE);
                    InvoiceInfoBean.DataBean data = response.body().getData();


                    itemview1.setUIText("发票抬头", "", data.getSubject_title());
                    itemview2.setUIText("税号", "", data.getDuty_paragraph());
                    // Only type "1" shows as 专票; any other value shows 其他.
                    itemview3.setUIText("发票类型", "", data.getType().equals("1")?"专票":"其他");
                    itemview4.setUIText("开户银行", "", data.getBank());
                    itemview5.setUIText("开户账户", "", data.getAccount());
                    itemview6.setUIText("电话", "", data.getPhone());
                    itemview7.setUIText("注册场所地址", "", data.getAddress());
                    mTvExName.setText(data.getEx_name());
                    mTvExMobile.setText(data.getEx_mobile());
                    mTvExAddress.setText(data.getEx_address());
                } else {
                    mLlNo.setVisibility(View.VISIBLE);
                    mLlLayout.setVisibility(View.GONE);
                    // Any other code shows the empty panel and the server's message as a toast.
                    ToastUtils.s(mContext, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<InvoiceInfoBean> call, Throwable t) {
                // On a transport failure the error is only logged, and neither panel's visibility
                // is changed.
                Log.d(TAG, "onFailure: " + t);
            }
        });
    }
}
