/*
 * Shows a transfer request form. It reads a chosen post and department from the launch extras and
 * fetches the employee's current post from the server. On submit it sends both sets together with
 * the reason, approvers, copy recipients and pictures. submit refuses to send until currentEmp is
 * set, so it depends on the earlier lookup reply. Tapping the post row opens ChangePostActivity
 * and finishes this screen.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.PersonalInfoBean;
import com.cyveren.yunclient.entity.shenpi.ZhuanZhengBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.util.DialogUtils;
import com.cyveren.yunclient.widget.ClickLimit;

import io.rong.imkit.RongIM;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 调岗申请
 */

public class DiaoGangActivity extends BaseGuanLiActionPage {

    TextView name;

    TextView timeEnd;

    RelativeLayout gangwei;
    TextView tvGangwei;
    private String postname;
    private String postnameid;
    private String partmentname;
    private String partmentnameid;
    /**
     * Null until the selectPostByEmp reply succeeds; submit checks it before reading the current
     * post and department.
     */
    private PersonalInfoBean.EmpBean currentEmp;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_diaogang);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("调岗申请");
        // type is a base-class field, and it is set before super.initData runs below.
        type = "12";
        // Only postname is tested; when it is present the other three extras are read as they come
        // and may still be null.
        if (getIntent().getStringExtra("postname") != null) {
            partmentname = getIntent().getStringExtra("partmentname");
            partmentnameid = getIntent().getStringExtra("partmentnameid");

            postname = getIntent().getStringExtra("postname");
            postnameid = getIntent().getStringExtra("postnameid");
            tvGangwei.setText(postname);
        }
        // Loads the employee's current post and department into currentEmp. submit sends them as
        // the current values next to the chosen ones.
        ApiClient2.getApis_Renzi().selectPostByEmp(getEid(), AppContext.getInstance().getCid()).enqueue(new Callback<PersonalInfoBean>() {
            @Override
            public void onResponse(Call<PersonalInfoBean> call, Response<PersonalInfoBean> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                // Code 8888 clears stored preferences, disconnects RongIM and starts LoginActivity
                // with NEW_TASK and CLEAR_TASK, which removes this screen along with the rest of
                // the task.
                if ("8888".equals(response.body().getCode())) {
                    showTokenToast();
                    AppContext.getPreUtils().clear();
                    RongIM.getInstance().disconnect();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {

                    name.setText(AppContext.getInstance().getUserInfo().getRealname());
                    currentEmp = response.body().getEmp();
                    if (response.body().getEmp().getPost_name() == null) {
                        timeEnd.setText("");
                    } else {
                        timeEnd.setText(response.body().getEmp().getPost_name());
                    }

                }
            }

            // On failure, name and timeEnd keep their layout contents and currentEmp stays unset.
            @Override
            public void onFailure(Call<PersonalInfoBean> call, Throwable t) {
            }
        });
        super.initData(savedInstanceState);
        gangwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() drops this instance; a chosen post reaches this screen only through the
                // extras read above on a fresh launch.
                gotoActivity(ChangePostActivity.class);
                finish();
            }
        });

    }

    public void submit() {
        // Returns with no toast when ClickLimit.isOnClick reports false, so repeated taps are
        // filtered before any check runs.
        if (!ClickLimit.isOnClick()) {
            return;
        }
        // Checks run in this order: reason, approvers, target post, loaded current post. The first
        // failure shows its toast and nothing is sent.
        if (TextUtils.isEmpty(mContent.getText().toString().trim())) {
            showToast("请先填写原因");
            return;
        }

        if (list_chaosongren_string.size() == 0) {
            showToast("请选择审批人");
            return;
        }
        if (TextUtils.isEmpty(postnameid)) {
            showToast("请选择调岗岗位");
            return;
        }
        // Covers a tap that comes before the selectPostByEmp reply, or after that call has failed.
        if (currentEmp == null) {
            showToast("信息加载中，请稍后重试");
            return;
        }
        showLoadingDialog();
        String chuanyueren = "";
        String chaosongren = "";
        // Joins approver ids with commas, e.g. ["3","7"] gives "3,7"; an empty list leaves the
        // empty string.
        if (list_chaosongren_eid.size() > 0) {
            chuanyueren = list_chaosongren_eid.get(0);
            for (int i = 1; i < list_chaosongren_eid.size(); i++) {
                chuanyueren += "," + list_chaosongren_eid.get(i);

            }
        }

        // Copy recipients are joined the same way, and sending with none selected sends an empty
        // string.
        if (list_chaosong_eid.size() > 0) {
            chaosongren = list_chaosong_eid.get(0);
            for (int i = 1; i < list_chaosong_eid.size(); i++) {
                chaosongren += "," + list_chaosong_eid.get(i);

            }
        }

        // Current values come from currentEmp and target values from the extras. The department
        // arguments interleave: new id, current id, new name, current name.
        ApiClient2.getApis_YuyueButton().addPostAppeal(getEid(), chuanyueren,
                mContent.getText().toString(), currentEmp.getPost_id(), currentEmp.getPost_name(), postnameid, postname, chaosongren,
                AppContext.getInstance().getCid(), partmentnameid, currentEmp.getDepartmentId(), partmentname, currentEmp.getDepartmentName(), getPics(), "app")
                .enqueue(new Callback<ZhuanZhengBean>() {
                    @Override
                    public void onResponse(Call<ZhuanZhengBean> call, Response<ZhuanZhengBean> response) {
                        dismissLoadingDialog();
                        // A non-2xx reply or an empty body counts as failure; the loading dialog
                        // was already dismissed above on every path.
                        if (!response.isSuccessful() || response.body() == null) {
                            showToast("提交失败");
                            return;
                        }
                        // Only errorCode "1" counts as success and closes the screen; any other
                        // code shows the server message and keeps the form open for another try.
                        if (response.body().getErrorCode().equals("1")) {

                            showToast("提交成功");
                            finish();
                        } else {
                            showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ZhuanZhengBean> call, Throwable t) {
                        dismissLoadingDialog();
                        showToast("提交失败");
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds views after super.onCreate, and the bound view fields stay null until this
        // returns.
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request 102 must return exactly three grants, all granted, before the gallery or camera
        // picker opens; anything else shows the exception dialog.
        if (requestCode == 102) {
            if (grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                DialogUtils.dismiss();
                selectFromGalleryAndCapture();
            } else {
                DialogUtils.showExceptionDialog(mContext);

            }
        }
    }
}
