/*
 * Lets the user pick a refund reason and submit a refund request for one order. initData copies
 * the order id, contact name, phone, pid and spid from the launching intent into fields and
 * inputs. The reason row opens a list dialog of the fixed labels in info and writes the chosen
 * label into mType. submit refuses to send while mType is blank, then passes these values with the
 * constant 3 to order_return_money and closes the screen on success.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;

public class ApplyRefoundActivity extends BaseActivity {

    /**
     * The dialog index maps straight back into this array, so the text placed in mType, and sent
     * to the server, is always one of these labels.
     */
    String[] info = {"配送信息有误", "发票信息有误", "买错了", "错误下单", "无法支付", "其它渠道价格更低", "不想买了", "其它"};
    private String orderId;
    private String pid, spid;
    @BindView(R.id.temp_img)
    ImageView mTempImg;
    @BindView(R.id.img_back)
    RelativeLayout mImgBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_right_tv)
    TextView mTitleRightTv;
    @BindView(R.id.title_right_img)
    ImageView mTitleRightImg;
    @BindView(R.id.rel_title)
    RelativeLayout mRelTitle;
    @BindView(R.id.arraw)
    ImageView mArraw;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.layout_reason)
    RelativeLayout mLayoutReason;
    @BindView(R.id.content)
    EditText mContent;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.submit)
    Button mSubmit;
    @BindView(R.id.activity_apply_refound)
    LinearLayout mActivityApplyRefound;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_apply_refound);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("申请退款");
        // None of these extras is checked, so a missing orderId, pid or spid stays null until
        // submit sends it.
        orderId = getIntent().getStringExtra("orderId");
        mName.setText(getIntent().getStringExtra("name"));
        mPhone.setText(getIntent().getStringExtra("mobile"));
        pid = getIntent().getStringExtra("pid");
        spid = getIntent().getStringExtra("spid");
    }

    @OnClick(R.id.layout_reason)
    public void layout_reason() {

        AlertDialog alertDialog = new AlertDialog.Builder(mContext).setItems(info, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mType.setText(info[which]);
            }
        }).create();
        // The height change is applied after show(), so it replaces the size the dialog window had
        // when it was first shown.
        alertDialog.show();

        WindowManager.LayoutParams params = getLayoutParams(alertDialog);
        alertDialog.getWindow().setAttributes(params);
    }

    @OnClick(R.id.submit)
    public void submit() {

        // Only the reason is required; description, name and phone may be empty. Trimming means a
        // reason made only of spaces counts as missing.
        if (TextUtils.isEmpty(mType.getText().toString().trim())) {
            showToast("请选择退款原因");
            return;
        }
        // The reason is sent untrimmed, unlike the text checked above.
        ApiClient.getApis_Mall().order_return_money(orderId, 3, mType.getText().toString(),
                mContent.getText().toString(), pid, mName.getText().toString(), mPhone.getText().toString(), spid).enqueue(new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel data, String msg) {
                showToast(msg);
                // The screen closes only on success; on failure the form stays filled for another
                // try.
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    @NonNull
    public WindowManager.LayoutParams getLayoutParams(AlertDialog alertDialog) {
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值

        // Height is half the display height, for example a 1920-pixel-tall display gives a
        // 960-pixel dialog; the width keeps its current value.
        p.height = (int) ( d.getHeight() * 0.5);
        return p;
    }
}
