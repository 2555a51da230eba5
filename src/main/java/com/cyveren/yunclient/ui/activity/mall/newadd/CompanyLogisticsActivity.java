/*
 * Shows the delivery tracking of one order, with a header holding the product picture, name and
 * order number above a list of tracking steps. initData copies five intent extras, fills the
 * header and calls getData. getData makes no request when ordernumWZ is empty; otherwise it
 * fetches the steps by ordernum and id. On success the steps are numbered and handed to the nested
 * LogisticsAdapter. An empty result or a failed request hides the list and shows the empty image
 * instead.
 */
package com.cyveren.yunclient.ui.activity.mall.newadd;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.Logistics;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.ta.utdid2.android.utils.StringUtils;

import io.rong.imkit.widget.adapter.BaseAdapter;

import java.util.List;

public class CompanyLogisticsActivity extends BaseActivity {
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_ordernum)
    TextView tv_ordernum;
    @BindView(R.id.iv_null)
    ImageView iv_null;
    private String product_pic;
    private String product_name;
    private String id;
    private String wzOrderId;
    private String ordernum;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_company_logistics);
        initTitle("物流详情");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        ordernum = getIntent().getStringExtra("ordernum");
        product_pic = getIntent().getStringExtra("product_pic");
        product_name = getIntent().getStringExtra("product_name");
        // The number shown in the header and the one sent to the server come from different
        // extras: ordernumWZ here, ordernum in the request.
        wzOrderId = getIntent().getStringExtra("ordernumWZ");
        tv_ordernum.setText(wzOrderId);
        textView.setText(product_name);
        ImageLoader.loarUrl(imageview,product_pic);
        getData();

    }

    LogisticsAdapter logisticsAdapter;

    private void getData() {
        showLoadingDialog();
        // With no order number to show, the empty image appears at once and the dialog just opened
        // is closed again.
        if (StringUtils.isEmpty(wzOrderId)) {
            iv_null.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            dismissLoadingDialog();
        } else {
            ApiClient.getApis1_2().company_exchange_logistics(ordernum, id).enqueue(new MyCallback<List<Logistics>>() {
                @Override
                public void onSuccess(List<Logistics> data, String message) {
                    dismissLoadingDialog();
                    if (data != null && data.size() > 0) {
                        logisticsAdapter = new LogisticsAdapter();
                        // The loop below numbers the steps after they are added. That works as
                        // long as the adapter keeps these same Logistics objects, since rows are
                        // bound only after setAdapter runs.
                        logisticsAdapter.addCollection(data);
                        for (int i = 0; i < data.size(); i++) {
                            // Numbers count down from the list size. With 3 steps, items 0, 1 and
                            // 2 get 3, 2 and 1, so the first row shows the highest number.
                            data.get(i).setItemPosition(data.size() - i);
                        }
                        listView.setAdapter(logisticsAdapter);
                    } else {
                        iv_null.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    // A failed request falls back to the same empty state as an empty result.
                    showRequestError(code, msg);
                    iv_null.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            });


        }


    }


    /**
     * Inflates one row layout per position and fills in the message, the time and the step number
     * set in getData.
     */
    public class LogisticsAdapter extends BaseAdapter<Logistics> {

        @Override
        protected View newView(Context context, int position, ViewGroup parent) {
            // The row is inflated with no parent, so layout params on the row layout's root are
            // not applied from the list.
            return View.inflate(CompanyLogisticsActivity.this, R.layout.activity_company_logistics_item, null);
        }

        @Override
        protected void bindView(View view, int position, Logistics item) {
            TextView tv_msg = view.findViewById(R.id.tv_msg);
            TextView tv_num = view.findViewById(R.id.tv_num);
            tv_msg.setText(item.getMsg());
            TextView tv_dateline = view.findViewById(R.id.tv_dateline);
            tv_dateline.setText(item.getTime());
            // Appending an empty string turns the int into text; passing the int to setText
            // directly would be read as a string resource id.
            tv_num.setText(item.getItemPosition() + "");
        }

        @Override
        public long getItemId(int position) {
            // The position itself serves as the row id.
            return position;
        }
    }


}
