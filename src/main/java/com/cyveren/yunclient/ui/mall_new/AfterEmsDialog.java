/*
 * Shows a dialog with two text fields for logistics details and sends them, together with a uid
 * and csnum given at creation, to the mall API. newInstance stores the two strings in the fragment
 * arguments and sets the listener directly, and initView reads the strings back. Confirm sends the
 * request, passes the server message to the listener and closes the dialog.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.base.ResultBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.base.dialog.BaseDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 物流信息dialog
 */
@ActivityFragmentInject(contentViewId = R.layout.dialog_ems_after)
public class AfterEmsDialog extends BaseDialog {
    /**
     * Bound to et_ems and et_ordernum by the matching binding class; their texts are sent as the
     * second and third request values.
     */
    EditText mEtLogistic;
    EditText mEtOrderNum;

    private String uid;
    private String csnum;
    OnSelectListener onSelectListener;
    public static AfterEmsDialog newInstance(String uid,String csnum,OnSelectListener onSelectListener ) {
        AfterEmsDialog inst = new AfterEmsDialog();
        Bundle data=new Bundle();
        data.putString("uid", uid);data.putString("csnum", csnum);
        // The listener is held only as a field, while uid and csnum travel in the arguments
        // Bundle.
        inst.setOnSelectListener(onSelectListener);
        inst.setArguments(data);

        return inst;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, BaseDialog baseDialog) {
        // Reads back the two strings that newInstance stored under the same keys.
        uid = getArguments().getString("uid");
        csnum = getArguments().getString("csnum");
        baseDialog.setShowBottomEnable(1);
    }

    public void OnClick(View view){
        switch (view.getId()){
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Either field being empty makes confirm do nothing, with no message to the user.
                if(TextUtils.isEmpty(mEtLogistic.getText().toString())){
                    return;
                }
                if(TextUtils.isEmpty(mEtOrderNum.getText().toString())){
                    return;
                }
                ApiClient.getApis_Mall().OrderEms(uid,mEtLogistic.getText().toString(),mEtOrderNum.getText().toString(),csnum).enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        // The listener hears only responses with a parsed body, but the dialog
                        // closes after any response, including error statuses.
                        if (onSelectListener != null && response.body() != null) {
                            onSelectListener.onMsg(response.body().getMsg());
                        }
                        dismiss();
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {

                    }
                });
                break;
        }

    }



    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onMsg(String msg);
    }
}
