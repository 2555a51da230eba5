/*
 * Renames a group. The id and the current name arrive as intent extras, and the field starts out
 * holding the current name. The title's 保存 button saves the trimmed text through the contact API.
 * On success the new name goes back to the caller as the "name" extra with RESULT_OK. On failure
 * the base class shows the error and the screen stays open.
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;

public class GroupSetNameActivity extends BaseActivity {
    private String id;
    EditText mName;
    private String origanStr;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_group_set_name);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("群组名称", "保存");
        id = getIntent().getStringExtra("id");
        origanStr = getIntent().getStringExtra("data");
        mName.setText(origanStr);
    }

    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        final String data = mName.getText().toString().trim();
        // Blank or whitespace-only input is rejected before any request is made. Unlike on the
        // announcement screen, an unchanged name is still sent.
        if (TextUtils.isEmpty(data)) {
            showToast("请输入群组名称");
            return;
        }
        updateName(data);
    }

    public void updateName(final String data) {
        ApiClient.getApis_Contact().groupInfoEditName(id, data).enqueue(new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel emptyModel, String extra) {
                Intent intent = getIntent();
                intent.putExtra("name", data);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(int code, String error) {
                showRequestError(code, error);
            }
        });
    }
}
