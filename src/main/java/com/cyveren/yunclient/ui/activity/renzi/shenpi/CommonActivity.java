/*
 * Sets up the shared approval form for a general request and sends it. initData hides the time,
 * type, day and appointment sections, sets type to "7" and the content hint, then hands over to
 * the base class. A click on the submit view calls submit, which checks the title, description and
 * approver selection, joins the approver and copy-recipient IDs, and posts them with the text,
 * pictures, eid and cid.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.http.ApiClient2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonActivity extends BaseNewShenPiActionPage {
    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("通用");
        type = "7";
        commmonTitle.setVisibility(View.VISIBLE);
        layoutTimeStart.setVisibility(View.GONE);
        mLayoutType.setVisibility(View.GONE);
        mLayoutDay.setVisibility(View.GONE);
        arraw5.setVisibility(View.INVISIBLE);
        mContent.setHint("请简述下具体事情方便沟通（必填）");

        mTvChaosong.setVisibility(View.VISIBLE);
        mChaosong.setVisibility(View.VISIBLE);

        mLayoutTimeEnd.setVisibility(View.GONE);
        mLayoutYuYue.setVisibility(View.GONE);
        // The base initData is called last, after type and the section visibilities above are set.
        super.initData(savedInstanceState);

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_qingjia);
    }

    public void submit() {
        if (TextUtils.isEmpty(etTitle.getText().toString())){
            showToast("请先完善标题");
            return;
        }
        // Length counts the raw characters, so a 31-character title is refused and exactly 30
        // passes; the emptiness check above does not trim, unlike the description check below.
        if (etTitle.getText().length() > 30) {
            showToast("标题请改为30字以内");
            return;
        }
        if (TextUtils.isEmpty(mContent.getText().toString().trim())) {
            showToast("请先填写简述");
            return;
        }
        if (list_chaosongren_string.size() == 0) {
            showToast("请选择审批人");
            return;
        }
        showLoadingDialog();
        //审批人
        String sprs="";
        // IDs are joined with commas and no trailing separator, e.g. ["12","34","56"] gives
        // "12,34,56"; an empty list leaves an empty string.
        if(list_chaosongren_eid.size()>0){

            sprs=(list_chaosongren_eid.get(0));
            for(int i=1;i<list_chaosongren_eid.size();i++){
                sprs = sprs +","+ (list_chaosongren_eid.get(i));
            }
        }
        String csr="";
        //抄送人
        if(list_chaosong_eid.size()>0){

            csr=(list_chaosong_eid.get(0));
            for(int i=1;i<list_chaosong_eid.size();i++){
                csr = csr +","+ (list_chaosong_eid.get(i));
            }
        }
        ApiClient2.getApis_YuyueButton().addAnnex(sprs, mContent.getText().toString(), etTitle.getText().toString(),
                csr, getPics(), AppContext.getInstance().getEId(), AppContext.getInstance().getCid())
                .enqueue(new Callback<BaseMode>() {
                    @Override
                    public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                        dismissLoadingDialog();
                        // A null body or any code other than 0 counts as failure, and the activity
                        // stays open so the entered data can be sent again.
                        if (response.body() != null && response.body().getCode() == 0) {
                            showToast("成功");
                            CommonActivity.this.finish();
                        } else {
                            showToast("提交失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseMode> call, Throwable t) {
                        dismissLoadingDialog();
                        showToast("提交失败");
                    }
                });

    }
}
