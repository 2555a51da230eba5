/*
 * Shows a paged list of company rule notices for one selected year, and opens a detail screen when
 * a row is tapped. The year starts at the current calendar year. Tapping the title opens a year
 * picker, and the two arrow images step the year by one; each change rewrites the title and calls
 * autoGetData. getData requests page currentPage of 20 items for that year and the enterprise id,
 * then hands the list to finishLoading. A null body or a network failure goes to onFailure, and
 * code "8888" clears local preferences and restarts at the login screen.
 */
package com.cyveren.yunclient.ui.activity.renzi.gonggao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.CompanyRules;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.util.StatusPic;
import com.cyveren.yunclient.widget.calendar.Utils;
import com.cyveren.yunclient.widget.pickerview.helper.PopDateHelper_Y;

import io.rong.imkit.RongIM;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyRulesActivity extends BaseRefreshActivity<CompanyRules.PageInfoBean.ListBean,List<CompanyRules.PageInfoBean.ListBean>> {
    RecyclerView recyclerView;
    /**
     * Year sent with every request and shown in the title; no range is enforced, so the arrows can
     * step it any distance.
     */
    private int currentYear;
    /**
     * Created on the first title tap and reused on later taps, so the OK listener is attached only
     * once.
     */
    PopDateHelper_Y mPopDate;
    TextView xtitle;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_companyrules);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("规章制度");
        initCurrentTime();
        initAdapter(recyclerView,1);
    }
    @Override
    protected int setTextColor() {
        return getResources().getColor(R.color.colorAccent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the detail screen, so the list reloads
        // each time.
        autoGetData();
    }
    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.mtitle:  //点击title
                if (mPopDate == null) {
                    mPopDate = new PopDateHelper_Y(mContext,2);
                    mPopDate.setOnClickOkListener(new PopDateHelper_Y.OnClickOkListener() {
                        @Override
                        public void onClickOk(String date, String date2) {
                            try {
                                // A picker value that does not parse as an integer is swallowed,
                                // leaving the year, title and list unchanged.
                                currentYear = Integer.parseInt(date);
                                setTitle1();
                                autoGetData();
                            } catch (Exception e) {
                            }
                        }
                    });
                }
                mPopDate.show(view);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.lastMonthImg:  //前一年
                titleTimeChanged(false);
                break;
            case R.id.nextMonthImg:  //后一年
                titleTimeChanged(true);
                break;
        }
    }

    /**
     * @param isAdd true 为后一年，false 为前一年
     */
    private void titleTimeChanged(boolean isAdd) {
        if (!isAdd) {
            // For example, 2024 becomes 2023, and the title reads "2023年" before the reload.
            currentYear--;
        } else {
            currentYear++;
        }
        setTitle1();
        autoGetData();
    }
    /**
     * 年份标题
     */
    public void setTitle1() {
        xtitle.setText(currentYear + "年");
    }
    /**
     * 初始当前时间
     */
    public void initCurrentTime() {
        Utils.clearData();
        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
    }
    @Override
    protected void getData() {
        // The year is sent as a decimal string, with the page index from the base class and a
        // fixed page size of 20.
        ApiClient2.getApis_Renzi().regPage(currentYear+"",getEid(),currentPage,20)
                .enqueue(new Callback<CompanyRules>() {
                    @Override
                    public void onResponse(Call<CompanyRules> call, Response<CompanyRules> response) {
                        // A non-2xx reply has no body; it ends loading as a server error, as
                        // MyCallback does.
                        if (response.body() == null) {
                            CompanyRulesActivity.this.onFailure(StatusCode.ERROR_SERVER, "");
                            return;
                        }
                        // Code "8888" ends the session: local preferences are cleared, the RongIM
                        // connection is dropped and the login screen starts with NEW_TASK and
                        // CLEAR_TASK, so no earlier screen stays on the back stack. finishLoading
                        // is not called on this path.
                        if ("8888".equals(response.body().getCode())) {
                            showTokenToast();
                            AppContext.getPreUtils().clear();
                            RongIM.getInstance().disconnect();
                            Intent it = new Intent(mContext, LoginActivity.class);
                            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(it);
                            return;
                        }
                        List<CompanyRules.PageInfoBean.ListBean> list = response.body().getPageInfo().getList();
                        finishLoading(list);
                    }
                    @Override
                    public void onFailure(Call<CompanyRules> call, Throwable t) {
                        CompanyRulesActivity.this.onFailure(StatusCode.ERROR_SERVER, "");
                    }
                });
    }

    /**
     * Left empty because results arrive through finishLoading in getData.
     */
    @Override
    public void onSuccess(List<CompanyRules.PageInfoBean.ListBean> data, String mes) {
    }

    @Override
    protected void setCellData(BaseViewHolder helper, CompanyRules.PageInfoBean.ListBean item) {
        String title = "";
        // Titles of ten or more characters keep the first ten plus "....."; for example,
        // "ABCDEFGHIJKL" shows as "ABCDEFGHIJ.....", and a title of exactly ten characters also
        // gets the suffix. For a shorter or null title substring throws, and the catch shows the
        // title as it is.
        try{
            title = item.getTitle().substring(0,10)+".....";
        }catch (Exception e){
            title = item.getTitle();
        }
        helper.setText(R.id.title,title)
                .setText(R.id.time,item.getCreate_time());
    }
    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        //打开详情页面
        CompanyRules.PageInfoBean.ListBean it = (CompanyRules.PageInfoBean.ListBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // Passed under the key "id", which the detail screen reads with a default of 0.
        bundle.putInt("id",it.getId());
        gotoActivity(CompanyRulesDetailActivity.class,bundle);
    }

    public String getStatusString(String status){
        // Only the exact string "0" counts as read; any other value, null included, maps to the
        // unread label.
        if ("0".equals(status)){
            return "已读";
        }else{
            return "未读";
        }
    }
    public int getStatusDrawable(String status){
        String status1 = "未读";
        // Status "0" yields 0; every other status gets the picture that StatusPic returns for the
        // unread label.
        if ("0".equals(status)){
            return 0;
        }else{
            return StatusPic.getStatusPic(status1);
        }
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_gonggao;
    }
    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.wuguizhang;
    }

    @Override
    protected String setEmptyViewStr() {
        return "暂无规章制度~";
    }
}
