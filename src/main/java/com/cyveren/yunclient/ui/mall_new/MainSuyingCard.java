/*
 * Shows the user's card figures and opens the search, bind and rules screens. The figures are
 * fetched from the mall API in every onResume, so returning from another screen such as binding
 * shows fresh values. ButterKnife binds the views in onCreate after super.onCreate, and the
 * network callback writes into those bound TextViews.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.mall.SuyingCardBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainSuyingCard extends BaseActivity{

    TextView cardNum;
    TextView cardBalance;
    TextView cardTotal;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mainsuyingcard);    }
    @Override
    protected void initData(Bundle bundle) {
        initTitle("苏鹰卡");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is asynchronous and keyed by the user id from AppContext. On Android,
        // Retrofit delivers the callbacks on the main thread, which lets them touch views
        // directly.
        ApiClient.getApis_Mall().userInfo(AppContext.getInstance().getUserId_2()).enqueue(new Callback<SuyingCardBean>() {
            @Override
            public void onResponse(Call<SuyingCardBean> call, Response<SuyingCardBean> response) {
                // A missing body or missing data gets the same failure toast as a network error,
                // and the fields keep their previous text.
                if (response.body() == null || response.body().getData() == null) {
                    Toast.makeText(MainSuyingCard.this, "加载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Getter names do not match field names here: balance goes to cardBalance, money
                // goes to cardTotal, and total goes to cardNum. Keep this mapping in mind when
                // changing the layout or the bean.
                cardBalance.setText(response.body().getData().getBalance());
                cardTotal.setText(response.body().getData().getMoney());
                cardNum.setText(response.body().getData().getTotal());
            }
            @Override
            public void onFailure(Call<SuyingCardBean> call, Throwable t) {
                Toast.makeText(MainSuyingCard.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    public void bindClick(View v){
        switch (v.getId()){
            case R.id.layoutSearchSuyingCard:
                gotoActivity(SearchSuyingCardActivity.class);
                break;
            case R.id.layoutBindSuyingCard:
                Bundle bundle = new Bundle();
                // The type value "112" is passed to BindSuyingCardActivity exactly as it stands.
                bundle.putString("type", "112");
                gotoActivity(BindSuyingCardActivity.class, bundle);
                break;
            case R.id.layoutRuleSuyingCard:
                gotoActivity(RuleSuyingCardActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

}
