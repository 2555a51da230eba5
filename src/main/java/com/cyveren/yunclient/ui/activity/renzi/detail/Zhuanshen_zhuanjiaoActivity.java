/*
 * Serves two operations on one screen, chosen by the "page" extra: transfer (ZHUANJIAO) or forward
 * for re-approval (ZHUANSHEN). initData reads the extras, sets the title, label and hint for the
 * page type, and maps etype to a picker type. selectChaosongren opens NewDepartmentActivity with
 * request 111. onActivityResult then reads the chosen person from the shared preference
 * "chaosongren", and "_id" from the same preferences, not from the result Intent. submit requires
 * a chosen person and posts to the endpoint that matches the page type and etype. The two lists
 * and shenpiid carry the chosen person's ids from onActivityResult into the requests.
 */
package com.cyveren.yunclient.ui.activity.renzi.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.entity.shenpi.NewDepartmentBean;
import com.cyveren.yunclient.entity.shenpi.ZhuanShen;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.contact.NewDepartmentActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.verification.utils.DateTimeClick;
import com.cyveren.yunclient.util.ContainsEmojiEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Zhuanshen_zhuanjiaoActivity extends BaseActivity {

    /**
     * Only a starting value; initData always overwrites it from the KEY extra.
     */
    public int currentPageType = ZHUANSHEN;
    public static final int ZHUANJIAO = 1;
    public static final int ZHUANSHEN = 2;
    public static final String KEY = "page";
    private String id;
    private String medid1;
    /**
     * Stays 0 until a pick from request 111 parses the stored "_id". Only the ApiClient2 forward
     * request sends it.
     */
    int shenpiid;
    private String etype;
    /**
     * User ids of the chosen person. After a pick it holds at most one entry, and only element 0
     * is sent. submit refuses while it is empty.
     */
    private List<String> list_chaosongren = new ArrayList<>();
    /**
     * Employee ids, passed back to the picker as "selected" so it can show the current choice.
     */
    private List<String> list_chaosongren_eid = new ArrayList<>();
    ImageView mChaosongren;
    TextView mName;
    /**
     * Picker type from getType, sent to NewDepartmentActivity as "type".
     */
    private String type;
    TextView mTitle1;
    ContainsEmojiEditText mContent;
    ImageView del;
    private boolean isKaoqing;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_zhuanshen_zhuanjiao);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing "page" extra gives ZHUANSHEN.
        currentPageType = getIntent().getIntExtra(KEY, ZHUANSHEN);
        id = getIntent().getStringExtra("id");
        etype = getIntent().getStringExtra("etype");
        medid1 = getIntent().getStringExtra("medid");
        isKaoqing = getIntent().getBooleanExtra("isKaoqing", false);
        initTitleAndText();
        type = getType(etype);
    }


    /**
     * Maps etype to the picker's type. The mapping is not sequential: "9" gives "3", "14" gives
     * "11", "19" gives "16" and "20" gives "17". "5" keeps the default "1", while any unlisted
     * value gives "0", and so does a null etype (the old affair detail sends none).
     */
    private String getType(String etype) {
        String type = "1";
        // The null check has to come first, because every later branch calls etype.equals and
        // would throw NullPointerException on null.
        if (etype == null) {
            type = "0";
        } else if (etype.equals("1")) {
            type = "8";
        } else if (etype.equals("5")) {
            // "5" keeps the default type
        } else if (etype.equals("6")) {
            type = "2";
        } else if (etype.equals("7")) {
            type = "9";
        } else if (etype.equals("8")) {
            type = "10";
        } else if (etype.equals("9")) {
            type = "3";
        } else if (etype.equals("10")) {
            type = "4";
        } else if (etype.equals("11")) {
            type = "5";
        } else if (etype.equals("12")) {
            type = "6";
        } else if (etype.equals("13")) {
            type = "7";
        } else if (etype.equals("14")) {
            type = "11";
        } else if (etype.equals("15")) {
            type = "12";
        } else if (etype.equals("17")) {
            type = "14";
        } else if (etype.equals("18")) {
            type = "15";
        } else if (etype.equals("20")) {
            type = "17";
        } else if (etype.equals("19")) {
            type = "16";
        } else if (etype.equals("21")) {
            type = "18";
        } else if (etype.equals("22")) {
            type = "19";
        } else {
            type = "0";
        }
        return type;
    }

    /**
     * Any page type other than ZHUANSHEN, ZHUANJIAO included, gets the transfer title, label and
     * hint.
     */
    private void initTitleAndText() {
        initTitle(currentPageType == ZHUANSHEN ? "转审操作" : "办理转交");
        mTitle1.setText(currentPageType == ZHUANSHEN ? "审批人:" : "选择转交人:");
        mContent.setHint(currentPageType == ZHUANSHEN ? "请输入转审意见" : "请输入转交意见");
    }


    @OnClick(R.id.chaosongren)
    public void selectChaosongren() {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putBoolean("chao_selected", true);
        // The cast holds because the field is always an ArrayList, which is Serializable.
        bundle.putSerializable("selected", (Serializable) list_chaosongren_eid);
        // Request code 111 matches the first branch of onActivityResult.
        gotoActivityForResult(NewDepartmentActivity.class, 111, bundle);
    }

    /**
     * Clears the avatar, name and both id lists. submit then refuses again until a new person is
     * picked.
     */
    @OnClick(R.id.del)
    public void del() {
        del.setVisibility(View.GONE);
        mChaosongren.setImageResource(R.mipmap.tianjia_xiaoxi);
        mName.setText("");
        list_chaosongren.clear();
        list_chaosongren_eid.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked here. Whether a pick happened depends only on what the
        // "chaosongren" preference holds.
        if (requestCode == 111) {
            String s = AppContext.getPreUtils().getString("chaosongren", "");
            try {
                List<NewDepartmentBean.DataBean> picked = new Gson().fromJson(s, new TypeToken<List<NewDepartmentBean.DataBean>>() {
                }.getType());
                // A null or empty parse returns early and leaves the previous selection untouched.
                if (picked == null) return;
                if (picked.size() == 0) {
                    return;
                }
                // Only the first picked person is used, even if the stored list holds several.
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, picked.get(0).getHead(), mChaosongren);
                mName.setText(picked.get(0).getName());
                del.setVisibility(View.VISIBLE);
                list_chaosongren.clear();

                list_chaosongren_eid.clear();
                list_chaosongren_eid.add(picked.get(0).getEmployee_id());
                list_chaosongren.add(picked.get(0).getUser_id());
                // If "_id" does not parse, NumberFormatException jumps to the catch. By then the
                // avatar, name and lists are already updated, and "chaosongren" is not removed.
                shenpiid = Integer.parseInt(AppContext
                        .getPreUtils().getString("_id", ""));
                // Removing the entry means a later return from the picker without a new pick
                // parses nothing and keeps the current choice.
                AppContext.getPreUtils().remove("chaosongren");

            } catch (Exception e) {
            }

        } else if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            // Request 222 is handled only with RESULT_OK. It updates the user-id list and avatar
            // but not mName or the employee-id list.
            if (data == null) return;

            Department.DepartmentBean bean = (Department.DepartmentBean) data.getSerializableExtra("data");
            if (bean == null) return;
            list_chaosongren.clear();

            list_chaosongren.add(bean.getUser_id());
            ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, bean.getHead(), mChaosongren);
            del.setVisibility(View.VISIBLE);
        }

    }


    @OnClick(R.id.submit)
    public void submit() {
        // Blocks submission until a user id is chosen, by either pick path.
        if (list_chaosongren.size() == 0) {
            showToast("请先选择转交人");
        } else {
            if (!DateTimeClick.isDoubleClick()) {
                // ZHUANJIAO posts a transfer; any other page type posts a forward.
                if (currentPageType == ZHUANJIAO) {
                    postZhuanjiao();
                } else {
                    postZhuanshen();
                }
            }
        }
    }

    //转交
    public void postZhuanjiao() {
        showLoadingDialog();
        // Sends the current uid, action 2, the item id, the chosen user id and the trimmed
        // comment.
        ApiClient.getApis_Renzi().do_shiwu(getUid(), 2, id,
                list_chaosongren.get(0), mContent.getText().toString().trim()).enqueue(new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel model, String msg) {
                dismissLoadingDialog();
                // Finishes with result code 102, not RESULT_OK, so the caller can tell a transfer
                // apart from a forward.
                setResult(102);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    //转审
    public void postZhuanshen() {
        showLoadingDialog();
        Log.e("类型", String.valueOf(etype));
        // Unlike the approval screen's list, "18" is not here, so etype "18" takes the do_shenpi
        // path below.
        if (etype != null && (etype.equals("9") || etype.equals("10") || etype.equals("12") || etype.equals("13") || etype.equals("14") || etype.equals("15") || etype.equals("17") || etype.equals("19"))) {
            // Status 5 and shenpiid go with the parsed medid, employee id and company id. This
            // comment text is sent untrimmed.
            ApiClient2.getApis_Renzi().updateMyeaatdStatus(Integer.parseInt(medid1), 5, Integer.parseInt(AppContext.getInstance().getEId())
                    , Integer.parseInt(AppContext.getInstance().getCid()), "app", mContent.getText().toString(), shenpiid).enqueue(new Callback<ZhuanShen>() {

                @Override
                public void onResponse(Call<ZhuanShen> call, Response<ZhuanShen> response) {
                    dismissLoadingDialog();
                    // Retrofit gives a null body for non-2xx responses, so this also covers HTTP
                    // errors and shows their code.
                    if (response.body() == null) {
                        showToast(response.code() + "错误");
                        return;
                    }
                    // Only error code "1004" keeps the screen open with the server's message. Any
                    // other code, null included, finishes and returns the response's medid as
                    // "id".
                    if ("1004".equals(response.body().getErrorCode())) {

                        showToast(response.body().getErrorMsg());
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("id", response.body().getMedid());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ZhuanShen> call, Throwable t) {
                    dismissLoadingDialog();

                    showToast(t + "错误");

                }
            });
        } else {
            // Sends the item id, action 2, the chosen user id, the trimmed comment and an empty
            // last argument.
            ApiClient.getApis_Renzi().do_shenpi(id, 2,
                    list_chaosongren.get(0), mContent.getText().toString().trim(),
                    "")
                    .enqueue(new MyCallback<EmptyModel>() {
                        @Override
                        public void onSuccess(EmptyModel model, String msg) {
                            dismissLoadingDialog();
                            Intent intent = new Intent();
                            // On this path the callback's msg string is what the caller gets back
                            // as "id".
                            intent.putExtra("id", msg);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            showRequestError(code, msg);
                        }
                    });
        }
    }
}
