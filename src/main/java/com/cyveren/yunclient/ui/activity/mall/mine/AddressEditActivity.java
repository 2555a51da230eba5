/*
 * A form for creating or editing one shipping address. initData fills the fields from the "item"
 * extra when one is present, keeping its record id and four region codes. address() opens a region
 * picker, and its result replaces the region text and codes. submit validates the fields and then
 * sends an add or an edit to the MallNew API with the user id and the four codes. On success it
 * shows the server message and closes, and AddressActivity then reloads the list on resume.
 */
package com.cyveren.yunclient.ui.activity.mall.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.mall.Address;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.CommonUtil;

public class AddressEditActivity extends BaseActivity {
    ImageView mTempImg;
    RelativeLayout mImgBack;
    TextView mTitle;
    TextView mTitleRightTv;
    ImageView mTitleRightImg;
    RelativeLayout mRelTitle;
    EditText mName;
    EditText mPhone;
    TextView mAddress;
    EditText mAddress2;
    Button mSubmit;

    /**
     * Chooses the title and whether submit adds or edits; it is read from the intent separately
     * from "item".
     */
    private boolean isEdit = false;

    /**
     * Set only from an incoming item and sent only in the edit branch.
     */
    private String rid;
    /**
     * Null until an item or the picker supplies codes; submit needs exactly four, ordered
     * province, city, county, town.
     */
    private int[] idsAddr;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_address_edit);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        initTitle(isEdit ? "编辑收货地址" : "新增收货地址");

        Address item = (Address) getIntent().getSerializableExtra("item");
        if (item != null) {
            mName.setText(item.getName());
            mPhone.setText(item.getMobile());
            mAddress.setText(item.getRegion());
            mAddress2.setText(item.getAddress());
            rid = item.getId();
            idsAddr = new int[]{item.getJd_province(), item.getJd_city(), item.getJd_county(), item.getJd_town()};
        }
    }

    public void submit() {
        // Every field is trimmed, so whitespace-only input counts as empty. The checks run in
        // order: empty fields, then phone format, then the region codes.
        if (TextUtils.isEmpty(mName.getText().toString().trim()) ||
                TextUtils.isEmpty(mPhone.getText().toString().trim()) ||
                TextUtils.isEmpty(mAddress.getText().toString().trim()) ||
                TextUtils.isEmpty(mAddress2.getText().toString().trim())) {
            showToast("请先完善信息");
            return;
        }

        if (!CommonUtil.isMobileNo(mPhone.getText().toString().trim())) {
            showToast("手机号格式错误");
            return;
        }

        // This can happen when the region text is filled in but no codes were ever loaded from an
        // item or the picker.
        if (idsAddr == null){
            showToast("数据异常");
            return;
        }

        if (idsAddr.length != 4){
            showToast("地址有误");
            return;
        }
        // The dialog is shown only after every check passes, so an early return leaves no dialog
        // open.
        showLoadingDialog();
        if (!isEdit) {
            ApiClient.getApis_MallNew().addressAdd(
                    getUid(),
                    mName.getText().toString().trim(),
                    mPhone.getText().toString().trim(),
                    mAddress.getText().toString().trim(),
                    mAddress2.getText().toString().trim(),
                    idsAddr[0], idsAddr[1], idsAddr[2], idsAddr[3]).enqueue(getCallback());
        } else {
            ApiClient.getApis_MallNew().addressEdit(
                    rid,
                    getUid(),
                    mName.getText().toString().trim(),
                    mPhone.getText().toString().trim(),
                    mAddress.getText().toString().trim(),
                    mAddress2.getText().toString().trim(),
                    idsAddr[0], idsAddr[1], idsAddr[2], idsAddr[3]).enqueue(getCallback());
        }
    }

    /**
     * One callback type serves both the add and the edit request.
     */
    public MyCallback getCallback() {
        return new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel data, String msg) {
                showToast(msg);
                dismissLoadingDialog();
                // Finishing returns to AddressActivity, whose onResume reloads page 1.
                finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                showRequestError(errorCode, msg);
            }
        };
    }

    public void address() {
        // Request code 100 must match the check in onActivityResult.
        gotoActivityForResult(AddressSelectNew2Activity.class, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are read only on RESULT_OK, so a cancelled picker keeps the previous region text
        // and codes. The picker returns "addr" and "ids".
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String addr = data.getStringExtra("addr");
            idsAddr = data.getIntArrayExtra("ids");
            mAddress.setText(addr);
        }
    }
}
