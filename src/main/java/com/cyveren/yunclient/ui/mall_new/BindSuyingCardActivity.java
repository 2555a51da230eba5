/*
 * Screen for adding a card by number and password for the current user. initData copies a set of
 * order details from the launching Intent and wires the next button to send the card to the mall
 * API. On server code 200 the type extra decides whether to open the card list with or without
 * those details, or just close. The checkbox and position lists and the order strings are only
 * carried through to the card list, so this screen acts as a step between its caller and that
 * list.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 绑定苏鹰卡
 */
public class BindSuyingCardActivity extends BaseActivity {

    @BindView(R.id.card_no)
    EditText cardNo;
    @BindView(R.id.card_pwd)
    EditText cardPwd;
    @BindView(R.id.next)
    TextView next;
    /**
     * Read from the extra named i and passed on under the same key.
     */
    private boolean extraFlag;
    private ArrayList<String> temp_checkboxs = new ArrayList<String>();
    private ArrayList<String> checkboxs = new ArrayList<String>();
    private ArrayList<Integer> list_pos = new ArrayList<Integer>();
    private ArrayList<Integer> temp_list_pos = new ArrayList<Integer>();
    private int pos = 999;
    private String url;
    private String leixing;
    private String source;
    private String start_place;
    private String end_place;
    private String pay_money;
    private String quota;
    private String orderno;
    private String type;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_bind_suyingcard);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("添加苏鹰卡");
        Log.e("类型",AppContext.getInstance().getUserId_2());
        Intent i = getIntent();
        extraFlag = i.getBooleanExtra("i", false);
        temp_checkboxs = i.getStringArrayListExtra("check_boxs");
        temp_list_pos = i.getIntegerArrayListExtra("list_pos");
        url = i.getStringExtra("url");
        leixing = i.getStringExtra("leixing");
        source = i.getStringExtra("source");
        // A missing extra becomes an empty list, so addAll below and the later Bundle never see
        // null.
        if (temp_checkboxs == null) {
            temp_checkboxs = new ArrayList<String>();
        }
        checkboxs.addAll(temp_checkboxs);
        if (temp_list_pos == null) {
            temp_list_pos = new ArrayList<Integer>();
        } else {
            // A list holding only 999 is treated as no selection, so for example [999] arrives at
            // the card list as [].
            if (temp_list_pos.size() == 1 && temp_list_pos.get(0) == 999) {
                temp_list_pos = new ArrayList<Integer>();
            }
        }
        list_pos.addAll(temp_list_pos);
        orderno = i.getStringExtra("order_no");
        start_place = i.getStringExtra("start_place");
        end_place = i.getStringExtra("end_place");
        pay_money = i.getStringExtra("price");
        quota = i.getStringExtra("quota");

        // With no type extra this stays null until a response arrives, where it is set to 978.
        type=getIntent().getStringExtra("type");
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Card number is checked before password, so with both empty only the card number
                // message shows.
                if (TextUtils.isEmpty(cardNo.getText().toString())){
                    showToast("卡号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(cardPwd.getText().toString())){
                    showToast("卡密不能为空");
                    return;
                }
                // The user id comes from AppContext at click time, not from the Intent.
                ApiClient.getApis_Mall().addCard(AppContext.getInstance().getUserId_2(),cardNo.getText().toString(),cardPwd.getText().toString())
                .enqueue(new Callback<BaseMode<String>>() {
                    @Override
                    public void onResponse(Call<BaseMode<String>> call, Response<BaseMode<String>> response) {
                        if (response.body() == null) {
                            showToast("请求失败，请稍后重试");
                            return;
                        }
                        // The server message is shown for every parsed reply, successful or not;
                        // any code other than 200 leaves the screen open for another try.
                        showToast(response.body().getMsg());
                        // Defaulting to 978 sends a missing type to the last branch, which
                        // forwards all the order details.
                        if (type==null){
                            type="978";
                        }
                        if (response.body().getCode()==200){

                            // 111 opens the card list with no extras, 112 just closes back to the
                            // caller, and any other value opens the card list with the details
                            // read in initData.
                            if (type.equals("111")){
                                gotoActivity(SuyingCardListActivity.class);
                                finish();
                            }else  if (type.equals("112")){
                                finish();
                            }else {
                                Bundle bundle = new Bundle();
                                bundle.putString("url",url);
                                // These are the copies made in initData, with the lone 999
                                // placeholder already removed.
                                bundle.putIntegerArrayList("list_pos", list_pos);
                                bundle.putStringArrayList("check_boxs", checkboxs);
                                bundle.putString("price", pay_money);
                                bundle.putString("start_place", start_place);
                                bundle.putString("end_place", end_place);
                                bundle.putString("quota", quota);
                                bundle.putString("leixing", leixing);
                                bundle.putString("order_no", orderno);
                                bundle.putString("source", source);
                                bundle.putBoolean("i", extraFlag);
                                gotoActivity(SuyingCardListActivity.class,bundle);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseMode<String>> call, Throwable t) {
                        // Only transport failures land here; HTTP error replies arrive in
                        // onResponse with a null body and get the other message.
                        showToast("网络异常，请稍后重试");
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
