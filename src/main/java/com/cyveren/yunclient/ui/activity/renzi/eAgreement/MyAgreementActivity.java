/*
 * Shows the user's contract summary: a count of contracts waiting on the user, a count of signed
 * ones, and a list. All three are fetched using the AppContext getEId and getCid values. onResume
 * calls getData, so everything is fetched again each time the screen returns to the front. Three
 * tappable areas open AgreementDetail, each with a different flag. A "8888" answer ends the
 * session and sends the user to the login screen in a fresh task.
 */
package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.SelectMyCount;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.widget.SpacesItemDecoration;
import com.cyveren.yunclient.widget.springview.utils.DensityUtil;

import io.rong.imkit.RongIM;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyAgreementActivity extends BaseActivity {


    RecyclerView recyclerView;
    TextView textView2;
    TextView textView3;
    RelativeLayout complete;
    TextView tv_next1;
    RelativeLayout waitwrite;
    RelativeLayout imgBack;
    LinearLayout ll_no_file;
    /**
     * Replaced by each successful response and handed to a new AgreementAdapter.
     */
    private List<SelectMyCount.PageInfoBean.ListBean> list;
    private String statuss;

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_myagreement);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("我的合同");
        // complete sends flag 2, tv_next1 sends 0 and waitwrite sends 1, each under the bundle key
        // "flag".
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 2);
                gotoActivity(AgreementDetail.class, bundle);

            }
        });
        tv_next1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 0);
                gotoActivity(AgreementDetail.class, bundle);
            }
        });
        waitwrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 1);
                gotoActivity(AgreementDetail.class, bundle);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    protected void getData() {
        ApiClient2.getApis_Renzi().selectMyCount(AppContext.getInstance().getEId(),AppContext.getInstance().getCid())
                .enqueue(new retrofit2.Callback<SelectMyCount>() {
                    @Override
                    public void onResponse(Call<SelectMyCount> call, Response<SelectMyCount> response) {
                        // A response without a body is ignored, and the counts and list already on
                        // screen stay as they are.
                        if (response.body() == null) {
                            return;
                        }
                        // Code 8888 logs the user out. Stored preferences are cleared and the
                        // RongIM connection is dropped. The login screen then starts with NEW_TASK
                        // and CLEAR_TASK, so no earlier screen remains in the back stack.
                        if ("8888".equals(response.body().getCode())) {
                            showTokenToast();
                            AppContext.getPreUtils().clear();
                            RongIM.getInstance().disconnect();
                            Intent it = new Intent(mContext, LoginActivity.class);
                            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(it);
                        } else {
                            // Any other code is treated as success. A list with rows is shown, an
                            // empty list shows the no-file view instead, and a null list changes
                            // neither view.
                            list = response.body().getPageInfo().getList();
                            if (list != null) {
                                if (list.size() > 0) {
                                    ll_no_file.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // A new layout manager and adapter are set on every load, so
                                    // the rows shown are only those of the latest response.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                    recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(mContext,0)));
                                    AgreementAdapter adapter = new AgreementAdapter(list, mContext);
                                    recyclerView.setAdapter(adapter);
                                }else {
                                    ll_no_file.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                            // Adding an empty string turns the count into text. Passing an int to
                            // setText would make it look up a string resource id instead.
                            textView2.setText("" + response.body().getWaitPerCount());
                            textView3.setText("" + response.body().getSignedCount());
                        }
                    }

                    // Network failures are ignored, and the screen keeps what it already showed.
                    @Override
                    public void onFailure(Call<SelectMyCount> call, Throwable t) {

                    }
                });

    }

}
