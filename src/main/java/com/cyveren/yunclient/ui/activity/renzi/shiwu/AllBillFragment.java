/*
 * Shows the current user's bill records, rewards and deductions, as a paged list with
 * pull-to-refresh and load-more, which BaseRefreshFragment drives. On load, initData sets up the
 * adapter and starts the first fetch. After that, getData asks the server for the page held in
 * currentPage and hands the rows to finishLoading, and setCellData draws each row. Tapping a row
 * opens BillNoticeDetailsActivity for that record. If the server answers with code "8888", the
 * user is logged out and sent to the login screen.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.MyBillBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshFragment;

import io.rong.imkit.RongIM;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The first type argument is the row type drawn by setCellData, and the second is the list type
 * passed to onSuccess.
 */
public class AllBillFragment extends BaseRefreshFragment<MyBillBean.DataBean.ListBean, List<MyBillBean.DataBean.ListBean>> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter must exist before autoGetData, because the fetch result is pushed into it.
        initAdapter(recyclerView);
        autoGetData();
    }

    @Override
    protected void getData() {
        // The request uses the base class's currentPage, so the same call serves the first load
        // and every later page.
        Call<MyBillBean> call = ApiClient2.getApis_Renzi().getBill("", 10 ,currentPage,getCid());
        call.enqueue(new Callback<MyBillBean>() {
            @Override
            public void onResponse(Call<MyBillBean> call, Response<MyBillBean> response) {
                // A response without a body is dropped without updating the list.
                if (response.body() == null) {
                    return;
                }
                // This branch clears the stored preferences, drops the RongIM connection and
                // restarts at LoginActivity.
                if ("8888".equals(response.body().getCode())) {
                    showTokenToast();
                    AppContext.getPreUtils().clear();
                    RongIM.getInstance().disconnect();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot
                    // return to this screen once logged out.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else{
                    // Passes the page's rows and the server's last-page value to the base class,
                    // which decides whether more pages can load.
                    finishLoading(response.body().getData().getList(),response.body().getData().getLastPage());

                 }
            }

            @Override
            public void onFailure(Call<MyBillBean> call, Throwable t) {
                // On a transport failure, the base class shows its network-error state instead of
                // a list.
                showRequestError(StatusCode.ERROR_NETWORK, "");
            }
        });
    }

    /**
     * Left empty because results arrive through finishLoading in getData, not through this
     * callback.
     */
    @Override
    public void onSuccess(List<MyBillBean.DataBean.ListBean> data, String errorMessage) {

    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        Bundle bundle=new Bundle();
        // The key "bonusPunishId" must match the one BillNoticeDetailsActivity reads in initView.
        bundle.putString("bonusPunishId", ((MyBillBean.DataBean.ListBean)adapter.getData().get(position)).getBonusPunishId());
        bundle.putInt("flag",1);
        gotoActivity(BillNoticeDetailsActivity.class,bundle);
    }

    @Override
    protected void setCellData(BaseViewHolder helper, MyBillBean.DataBean.ListBean item) {
        // Only the type "奖励" gets a plus sign, and every other type is shown as a deduction. For
        // example, money 50 shows "+￥50" for "奖励" and "-￥50" for any other type.
        if("奖励".equals(item.getType())){
            helper.setText(R.id.tv_money,"+￥"+item.getMoney());
        }else{
            helper.setText(R.id.tv_money,"-￥"+item.getMoney());
        }
        helper.setText(R.id.tv_lssued_by,item.getApplyName())
                .setText(R.id.tv_state,item.getType())
                .setText(R.id.tv_text,item.getContent())
                .setText(R.id.tv_time,item.getCreateTime());

    }

    @Override
    protected int setTextColor() {
        return getResources().getColor(R.color.colorAccent);
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_bill_record;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fr_my_bill;
    }

    /**
     * These two values build the view the list shows when it has no rows.
     */
    @Override
    protected int setEmptyViewRes() {

        return R.mipmap.icon_no_file;
    }

    @Override
    protected String setEmptyViewStr() {
        return "暂无数据~";
    }
}
