/*
 * Shows the after-sales details for one request. initData reads the "rid" extra, attaches
 * QuickAdapter to the RecyclerView and calls getData. getData fetches the record with
 * getServiceInfo and fills the header views: number, time, status, image, name, quantity/spec and
 * price. It then hands the service track list to the adapter, which draws it as a vertical
 * timeline.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.DetailReturn;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;

import java.util.ArrayList;

public class ShouhouDetailActivity extends BaseActivity {
    TextView mDanhao;
    TextView mTime;
    TextView mStatus;
    RecyclerView mRecyclerView;
    ImageView mLogo;
    LinearLayout bohui;
    TextView mName;
    TextView mTip;
    TextView mPrice;
    TextView reason2;

    private String rid;
    private String service;
    private QuickAdapter mAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_shouhou_detail);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("售后查询");
        // rid is the only input; every request in getData is keyed on it.
        rid = getIntent().getStringExtra("rid");
        mAdapter=new QuickAdapter();
        initNormalAdapter(mRecyclerView, mAdapter);
        showLoadingDialog();
        getData();
    }

   public void getData(){
       ApiClient.getApis1_2().getServiceInfo(rid).enqueue(new MyCallback<DetailReturn>() {
           @Override
           public void onSuccess(DetailReturn dr, String msg) {
               dismissLoadingDialog();
               // A successful call with no body is treated as "no after-sales information": a
               // toast is shown and the views keep their layout defaults.
               if (dr == null){
                   showLongToast("暂无售后信息");
                   return;
               }
              mDanhao.setText(dr.getCsnum());
              mTime.setText(dr.getTime());
              mStatus.setText(dr.getStepName());
              ImageLoader.loarUrl(mLogo,dr.getPic());
              mName.setText(dr.getName());
              // Without a spec the line reads only the quantity, e.g. "数量:2"; with one it becomes
              // "数量:2  红色".
              if (TextUtils.isEmpty(dr.getSpec())){
                  mTip.setText("数量:"+dr.getNum());
              }else {
                  mTip.setText("数量:"+dr.getNum()+"  "+dr.getSpec());
              }
              mPrice.setText("¥"+dr.getPrice());
              mAdapter.setNewData(dr.getServiceTrack());
           }

           @Override
           public void onFailure(int code, String msg) {
               showRequestError(code, msg);
           }
       });
   }

    /**
     * Renders each ServiceTrackBean as one timeline step, using its context text and creation
     * date.
     */
    class QuickAdapter extends BaseQuickAdapter<DetailReturn.ServiceTrackBean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_step_service, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, DetailReturn.ServiceTrackBean item) {
            int position =helper.getAdapterPosition();
            View top = helper.getView(R.id.top);
            View buttom = helper.getView(R.id.bottom);
            // The connector above the first step and the one below the last step are hidden. For
            // three steps, position 0 hides top, position 2 hides bottom, and position 1 shows
            // both; a single step hides both.
            top.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            buttom.setVisibility(position == getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);
            // Only position 0, the first entry in the server's list, gets the red text colour;
            // every later step uses the grey colour.
            helper.setText(R.id.name, item.getContext())
                    .setText(R.id.time, item.getCreateDate())
                    .setTextColor(R.id.name, mContext.getResources().getColor(position == 0 ?R.color.red_my : R.color.m333333));
        }
    }
}
