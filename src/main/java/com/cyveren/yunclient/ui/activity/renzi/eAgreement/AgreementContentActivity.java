/*
 * Shows one contract's details. It reads the contract id from the "id" extra, fetches the contract
 * with contractSelectOne using that id and the current eid, and fills the bound text views when
 * the reply arrives. sign_state drives both the overall status label and the per-party status
 * labels, and nonzero sign times are shown as dates. The TextView fields are set by
 * AgreementContentActivity_ViewBinding when ButterKnife.bind runs in onCreate.
 */
package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.renzi.AgreementContent;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.DateUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgreementContentActivity extends BaseActivity {


    TextView status;
    TextView tvName;
    TextView content;
    TextView party1Name;
    TextView party1Status;
    TextView party1Time;
    TextView party2Name;
    TextView party2Status;
    TextView party2Time;
    /**
     * Holds the overall status label; it is assigned only inside the response handler.
     */
    private String statuss;
    private int id;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_agreementcontent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("合同详情");
        // A missing extra yields id 0, which is still sent to the server.
        id = getIntent().getIntExtra("id", 0);

        ApiClient2.getApis_Renzi().contractSelectOne(id, getEid()).enqueue(new Callback<AgreementContent>() {
            @Override
            public void onResponse(Call<AgreementContent> call, Response<AgreementContent> response) {
                // A null body, as on an HTTP error status, leaves every view untouched and shows
                // no message; only a transport failure reaches onFailure.
                if (response.body() != null) {
                    tvName.setText("合同编号:" + response.body().getContract().getId());
                    // State "3" reads as waiting to be sent. State "2" reads as company signing
                    // failed and "5" as party B failed.
                    if (response.body().getContract().getSign_state().equals("0")) {
                        statuss = "待签署";
                    } else if (response.body().getContract().getSign_state().equals("1") || response.body().getContract().getSign_state().equals("6")) {
                        statuss = "已归档";
                    } else if (response.body().getContract().getSign_state().equals("2")) {
                        statuss = "公司签署失败 ";
                    } else if (response.body().getContract().getSign_state().equals("3")) {
                        statuss = "待发送";
                    } else if (response.body().getContract().getSign_state().equals("4")) {
                        statuss = " 乙方签署成功 ";
                    } else if (response.body().getContract().getSign_state().equals("5")) {
                        statuss = "乙方签署失败 ";
                    }

                    status.setText(statuss);

                    // Party labels per state: for "0" both are pending; for "1" and "6" both are
                    // complete; for "4" party 1 is pending and party 2 has signed; for "2" and "5"
                    // party 1 shows the failure text and party 2 has signed. State "3" sets
                    // neither label, so the layout's text stays.
                    if (response.body().getContract().getSign_state().equals("2")) {
                        party1Status.setText("公司签署失败");
                        party2Status.setText("已签署");
                    } else if (response.body().getContract().getSign_state().equals("0")) {
                        party1Status.setText("待签署");
                        party2Status.setText("待签署");
                    } else if (response.body().getContract().getSign_state().equals("1") || response.body().getContract().getSign_state().equals("6")) {
                        party1Status.setText("签署完成");
                        party2Status.setText("签署完成");

                    } else if (response.body().getContract().getSign_state().equals("4")) {

                        party1Status.setText("待签署");
                        party2Status.setText("已签署");
                    } else if (response.body().getContract().getSign_state().equals("5")) {
                        party1Status.setText("乙方签署失败");
                        party2Status.setText("已签署");
                    }

                    content.setText(response.body().getContract().getContract_desc());

                    party1Name.setText(response.body().getContract().getParty1_name());

                    party2Name.setText(response.body().getContract().getParty2_name());

                    // A sign time of zero means that party has not signed, so its date is cleared.
                    // Otherwise DateUtils formats the time and the first ten characters of the
                    // result are shown.
                    if (Long.valueOf(response.body().getContract().getParty1_sign_time()) == 0) {
                        party1Time.setText("");
                    } else {
                        // keep only the date part
                        String dateStr = DateUtils.getDateStr(response.body().getContract().getParty1_sign_time()).substring(0, 10);
                        party1Time.setText(dateStr);
                    }
                    if (Long.valueOf(response.body().getContract().getParty2_sign_time()) == 0) {
                        party2Time.setText("");
                    } else {
                        String dateStr = DateUtils.getDateStr(response.body().getContract().getParty2_sign_time()).substring(0, 10);
                        party2Time.setText(dateStr);
                    }



                }
            }

            @Override
            public void onFailure(Call<AgreementContent> call, Throwable t) {
                Toast.makeText(AgreementContentActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this bind runs, every TextView field is null, and any handler that touches them
        // would throw.
        ButterKnife.bind(this);
    }
}
