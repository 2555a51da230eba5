/*
 * Lets a user pick which company to act under. initData reads the login values passed in the
 * intent, wires the back button and requests the user's company list, and each company becomes a
 * row of companyAdapter. Tapping a row calls changeCid. On success, the returned UserInfo plus the
 * intent's pass, phone and token are written to AppContext and its preferences before MainActivity
 * opens. A token error from either request clears the preferences, disconnects RongIM and restarts
 * at LoginActivity in a fresh task.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.CompanyList;
import com.cyveren.yunclient.entity.UserInfo;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.http.callback.MyCallback2;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;

import io.rong.imkit.RongIM;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ChooseCompany extends BaseActivity {
    RelativeLayout imgBack;

    RecyclerView recycleView;

    private companyAdapter mAdapter;

    private String uid;
    private String pass;
    private String phone;
    private String token;
    /**
     * True when this screen is reached straight from login; it picks the back destination and
     * suppresses the switch toast.
     */
    private boolean isfirstlogin;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_choose_company);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
        }
        uid = getIntent().getStringExtra("uid");
        pass = getIntent().getStringExtra("pass");
        phone = getIntent().getStringExtra("phone");
        // Read from the "token1" extra and later stored under the same preference key.
        token = getIntent().getStringExtra("token1");
        isfirstlogin = getIntent().getBooleanExtra("isfirstlogin", false);
        initTitle("选择公司");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes to LoginActivity during a first login and to MainActivity otherwise;
                // this activity is not finished here.
                if (isfirstlogin) {
                    gotoActivity(LoginActivity.class);
                } else {
                    gotoActivity(MainActivity.class);
                }
            }
        });
        ApiClient2.getApis_Renzi().companyList(uid).enqueue(new retrofit2.Callback<CompanyList>() {
            @Override
            public void onResponse(Call<CompanyList> call, Response<CompanyList> response) {
                // A missing body, like a network failure in onFailure below, leaves the list empty
                // with no message.
                if (response.body() == null) {
                    return;
                }
                if (StatusCode.ERROR_TOKEN == response.body().getCode()) {
                    showTokenToast();
                    AppContext.getPreUtils().clear();
                    RongIM.getInstance().disconnect();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK removes every activity in the task, so back cannot
                    // return to screens from the rejected session.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // One span per row, so the grid lays out as a single column.
                    recycleView.setLayoutManager(new GridLayoutManager(ChooseCompany.this, 1));
                    mAdapter = new ChooseCompany.companyAdapter(this
                            , response.body().getData());
                    recycleView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFailure(Call<CompanyList> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void Activate_identity() {

    }

    /**
     * Builds one row per company in the list it is given; getItemCount reads list.size(), so the
     * list must not be null.
     */
    public class companyAdapter extends RecyclerView.Adapter<companyAdapter.Myholder> {

        private List<CompanyList.DataBean> list;

        @Override
        public Myholder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view;
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_choose_company, viewGroup, false);
            return new Myholder(view);
        }

        @Override
        public void onBindViewHolder(Myholder myholder, int position) {
            // Holders are never reused, so a shenpinum view hidden for a zero count cannot carry
            // its GONE state into another row.
            myholder.setIsRecyclable(false);
            myholder.companyname.setText(list.get(position).getCorporate_name());
            if (list.get(position).getCount_apply() == 0) {
                myholder.shenpinum.setVisibility(View.GONE);
            } else {
                // A count of 3 displays "3条审批申请".
                myholder.shenpinum.setText(list.get(position).getCount_apply() + "条审批申请");
            }
            myholder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the one passed to this onBindViewHolder call; it indexes list to
                    // pick the corporate_id to switch to.
                    ApiClient2.getApis_Renzi().changeCid(uid,list.get(position).getCorporate_id()).enqueue(new MyCallback2<UserInfo>() {
                        @Override
                        public void onSuccess(UserInfo userInfo, String msg) {
                            // pass, phone and token come from the intent, not the response; every
                            // other stored value comes from the returned UserInfo.
                            AppContext.getPreUtils().put("pass", pass);
                            AppContext.getPreUtils().put("comname", userInfo.getCorporate_name());
                            AppContext.getPreUtils().put("token1", token);
                            AppContext.getPreUtils().put("user_type", userInfo.getUser_type());
                            AppContext.getInstance().setUserId(userInfo.getUid());
                            AppContext.getInstance().setEId(userInfo.getEid());
                            AppContext.getInstance().setPhone(phone);
                            AppContext.getInstance().setCid(userInfo.getCid());
                            AppContext.getInstance().setDid(userInfo.getDid());
                            AppContext.getInstance().setToken(userInfo.getImtoken());
                            // Stored as a boolean that is true only when getIsAdmin() equals 1.
                            AppContext.getPreUtils().put("admin", userInfo.getIsAdmin() == 1);
                            AppContext.getInstance().setSalaryPwd(userInfo.getXzcxpwd());
                            AppContext.getInstance().setUserInfo(userInfo);
                            if (!isfirstlogin) {
                                // Reads back the company name that was just stored in preferences
                                // above.
                                showToast("您切换到公司：" + AppContext.getPreUtils().getString("comname", ""));
                            }
                            gotoActivity(MainActivity.class);
                            // finish() after starting MainActivity removes this screen from the
                            // back stack.
                            finish();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // Only token errors are handled; any other failure code leaves the
                            // user on this screen with no message.
                            if (code == StatusCode.ERROR_TOKEN) {
                                showTokenToast();
                                AppContext.getPreUtils().clear();
                                RongIM.getInstance().disconnect();
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onSuccess(UserInfo data, UserInfo data2, String msg) {

                        }
                    });
                }
            });
        }

        public companyAdapter(retrofit2.Callback<CompanyList> callback, List<CompanyList.DataBean> list) {
            this.list = list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
        /**
         * Looks up the name text, the approval-count text and the clickable row container once per
         * row view.
         */
        class Myholder extends RecyclerView.ViewHolder {
            private TextView companyname;
            private TextView shenpinum;
            private RelativeLayout item;

            public Myholder(View view) {
                super(view);
                companyname = (TextView) view.findViewById(R.id.companyname);
                shenpinum = (TextView) view.findViewById(R.id.shenpinum);
                item = (RelativeLayout) view.findViewById(R.id.item);
            }
        }
    }
}
