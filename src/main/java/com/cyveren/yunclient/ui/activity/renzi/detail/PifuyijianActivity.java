/*
 * Collects an approve or reject decision and a comment for one approval item, posts it, and closes
 * with RESULT_OK when the request succeeds. initData reads the extras "id", "etype", "medid" and
 * "onlyYes" and sets up the screen. The four click handlers keep the pass flag and the two radio
 * buttons in step. submit picks one of two endpoints by etype. initData already uses mContent and
 * mTop, so the views must be bound before it runs.
 */
package com.cyveren.yunclient.ui.activity.renzi.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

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

public class PifuyijianActivity extends BaseActivity {

    LinearLayout mActivityPfyj;
    private String id;
    private String etype;
    private String medid1;
    ImageView mTempImg;
    TextView mBackTitle;
    RelativeLayout mImgBack;
    TextView mTitle;
    TextView mTitleRightTv;
    ImageView mTitleRightImg;
    RelativeLayout mRelTitle;
    RadioButton mLeft;
    LinearLayout mLayoutLeft;
    RadioButton mRight;
    LinearLayout mLayoutRight;
    ContainsEmojiEditText mContent;
    Button mSubmit;
    RadioGroup mTop;
    private boolean onlyYes; //只显示  【同意 提交】 的页面
    /**
     * True means agree. Only the do_shenpi request reads it, sending "1" for true and "2" for
     * false. It starts true, so submitting without tapping either option counts as agree.
     */
    private boolean pass = true;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("批复意见");
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        etype = intent.getStringExtra("etype");
        medid1 = intent.getStringExtra("medid");

        // A missing "onlyYes" extra defaults to false, which shows the agree/disagree choice.
        onlyYes = intent.getBooleanExtra("onlyYes", false);
        // With onlyYes, the radio group is hidden, so pass can no longer be set to false, and the
        // hint marks the reason as optional.
        if (onlyYes) {
            mContent.setHint("请输入同意原因(非必填类)");
            mTop.setVisibility(View.GONE);
            pass = true;
        } else {
            mTop.setVisibility(View.VISIBLE);
            pass = true;
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_pfyj);
    }

    @OnClick(R.id.submit)
    public void submit() {
        showLoadingDialog();
        // etype picks the backend. For example, "12" goes to ApiClient2.updateMyeaatdStatus, while
        // "5" or a null etype falls through to ApiClient.do_shenpi.
        if (etype != null && (etype.equals("9") || etype.equals("10") || etype.equals("12") || etype.equals("13") || etype.equals("14") || etype.equals("15") || etype.equals("17") || etype.equals("18") || etype.equals("19"))) {

            // Arguments: medid parsed to int, status 3, the employee and company ids from
            // AppContext parsed to int, "app", the trimmed comment and 0. This path never reads
            // pass. Integer.parseInt throws NumberFormatException when any of these strings is not
            // a decimal integer.
            ApiClient2.getApis_Renzi().updateMyeaatdStatus(Integer.parseInt(medid1), 3, Integer.parseInt(AppContext.getInstance().getEId())
                    , Integer.parseInt(AppContext.getInstance().getCid()), "app", mContent.getText().toString().trim(),
                    0
            ).enqueue(new Callback<ZhuanShen>() {

                @Override
                public void onResponse(Call<ZhuanShen> call, Response<ZhuanShen> response) {
                    dismissLoadingDialog();
                    // A non-2xx response shows its HTTP code and keeps the screen open. A 2xx
                    // response is taken as success without looking at the body.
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
                    // The toast text is Throwable.toString(), which is the exception class name
                    // plus its message.
                    showToast(t + "错误");

                }
            });

        } else {
            // Sends the item id, action 1, an empty third argument, the trimmed comment, and "1"
            // or "2" from pass.
            ApiClient.getApis_Renzi().do_shenpi(id, 1, "",
                    mContent.getText().toString().trim(),
                    pass? "1" : "2").enqueue(new MyCallback<EmptyModel>() {
                @Override
                public void onSuccess(EmptyModel model, String msg) {
                    dismissLoadingDialog();

                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int code, String msg) {
                    showRequestError(code, msg);
                }
            });
        }
    }

    /**
     * Tapping the whole left row and tapping its radio button do the same thing, so either target
     * selects agree and swaps the hint.
     */
    @OnClick(R.id.layout_left)
    public void layoutLeft() {
        pass = true;
        mLeft.setChecked(true);
        mRight.setChecked(false);

        mContent.setHint("请输入同意的原因");
    }

    @OnClick(R.id.left)
    public void left() {
        pass = true;
        mLeft.setChecked(true);
        mRight.setChecked(false);

        mContent.setHint("请输入同意的原因");
    }

    /**
     * Mirrors layoutLeft for disagree: pass becomes false, so the do_shenpi request sends "2".
     */
    @OnClick(R.id.layout_right)
    public void layoutRight() {
        pass = false;
        mLeft.setChecked(false);
        mRight.setChecked(true);

        mContent.setHint("请输入不同意的原因");
    }

    @OnClick(R.id.right)
    public void right() {
        pass = false;
        mLeft.setChecked(false);
        mRight.setChecked(true);

        mContent.setHint("请输入不同意的原因");
    }
}
