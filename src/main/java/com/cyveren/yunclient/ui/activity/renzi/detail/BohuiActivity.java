/*
 * Collects a rejection reason, sends it through one of two API clients chosen by the "etype"
 * extra, then returns RESULT_OK and closes. initData reads the id, etype and medid extras. submit
 * refuses an empty reason and picks the endpoint, and the caller learns of success only through
 * the result code.
 */
package com.cyveren.yunclient.ui.activity.renzi.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.shenpi.ZhuanShen;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.ContainsEmojiEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BohuiActivity extends BaseActivity {


    /**
     * Record id for do_shenpi; it must be present or the screen closes, even when the etype branch
     * sends medid instead.
     */
    private String id;

    ContainsEmojiEditText mContent;
    Button mSubmit;

    private String etype;
    /**
     * Parsed to an int only on the etype branch, so other types can leave it out.
     */
    private String medid1;


    @Override
    protected void setContentView() {

        setContentView(R.layout.activity_bohui);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("驳回意见");
        id=getIntent().getStringExtra("id");
        etype=getIntent().getStringExtra("etype");
        medid1 = getIntent().getStringExtra("medid");
        if(TextUtils.isEmpty(id)){
            showToast("异常");
            finish();
        }
    }
    public void submit(){
        // Whitespace-only input counts as empty because the text is trimmed first.
        if(TextUtils.isEmpty(mContent.getText().toString().trim())){
            showToast("请输入驳回原因");
            return;
        }
        showLoadingDialog();
        // Only types 9, 10, 12 to 15, 17, 18 and 19 take this branch; for example "12" goes here,
        // while "11" or a missing etype goes to do_shenpi.
        if (etype != null && (etype.equals("9") || etype.equals("10") || etype.equals("12") || etype.equals("13") || etype.equals("14") || etype.equals("15") || etype.equals("17") || etype.equals("18") || etype.equals("19"))) {
            // Sends medid, 6, the getEId and getCid values parsed as ints, "app", the reason
            // untrimmed, and 0.
            ApiClient2.getApis_Renzi().updateMyeaatdStatus(Integer.parseInt(medid1)
                    , 6, Integer.parseInt(AppContext.getInstance().getEId()), Integer.parseInt(AppContext.getInstance().getCid()), "app", mContent.getText().toString(), 0)
                    .enqueue(new Callback<ZhuanShen>() {
                        @Override
                        public void onResponse(Call<ZhuanShen> call, Response<ZhuanShen> response) {
                            dismissLoadingDialog();
                            // A non-2xx HTTP response shows its status code and keeps the screen
                            // open.
                            if (!response.isSuccessful()) {
                                showToast(response.code() + "错误");
                                return;
                            }
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(Call<ZhuanShen> call, Throwable t) {
                            dismissLoadingDialog();
                            showToast(t + "错误");
                        }
                    });
        } else {
            // Sends id, 3 and the trimmed reason as the fourth argument.
            ApiClient.getApis_Renzi().do_shenpi(id, 3, "", mContent.getText().toString().trim(), "")
                    .enqueue(new MyCallback<EmptyModel>() {
                        @Override
                        public void onSuccess(EmptyModel tResponse, String msg) {
                            dismissLoadingDialog();
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            showRequestError(code,msg);
                        }
                    });
        }

    }


}
