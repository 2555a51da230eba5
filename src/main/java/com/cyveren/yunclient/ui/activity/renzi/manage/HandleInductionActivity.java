/*
 * Lists people waiting to complete onboarding, loaded page by page, with entries for scan-code
 * onboarding and manual adding. BaseRefreshActivity drives the paging: getData requests
 * currentPage with a size of 10, passes the list to finishLoading and calls stop when the response
 * reports no next page. autoGetData is called on every resume, so the list is reloaded after
 * coming back from another screen. Each row opens WaitingEmploymentActivity with that item's id.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.HandleInductionBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.view.LoadingDialog2;
import com.cyveren.yunclient.widget.ClickLimit;

import java.util.List;

/**
 * 待入职
 */
public class HandleInductionActivity extends BaseRefreshActivity<HandleInductionBean.ListData, List<HandleInductionBean.ListData>> {

    RecyclerView mRecyclerView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.ac_handle_induction);
    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.icon_no_file;
    }

    @Override
    protected String setEmptyViewStr() {
        return "暂无数据~";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("办理入职");
        // The page size of 10 matches the size sent in getData's request.
        initAdapter(mRecyclerView, 10);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_scan_code:
                // When ClickLimit.isOnClick returns false the tap is ignored, which also applies
                // to the add button and the row click.
                if (!ClickLimit.isOnClick()) return;
                gotoActivity(ScanCodeActivity.class);
                break;
            case R.id.ll_add_to:
                if (!ClickLimit.isOnClick()) return;
                gotoActivity(AddToActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, including the first, the list is not loaded in
        // initData.
        autoGetData();
    }

    @Override
    protected int setTextColor() {
        return mContext.getResources().getColor(R.color.m1067ee);
    }

    @Override
    protected void getData() {
        // The second argument is fixed at 1; only currentPage changes between calls.
        ApiClient2.getNew().pagePerEntry(getCid(), 1, currentPage, 10).enqueue(new MyCallback<HandleInductionBean>() {
            @Override
            public void onSuccess(HandleInductionBean data, String msg) {
                // A null body dismisses the loading dialog and shows a toast without calling
                // finishLoading or stop.
                if (data == null) {
                    LoadingDialog2.dismiss(mContext);
                    showToast("暂无数据");
                    return;
                }
                finishLoading(data.getList());
                // Paging ends once the server reports no next page.
                if (!data.isHasNextPage()) stop();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    @Override
    protected void setCellData(BaseViewHolder helper, final HandleInductionBean.ListData item) {
        ImageLoader.loarUrl((ImageView) helper.getView(R.id.img_icon), item.getUserPic());
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_data, "入职日期：" + item.getEntry_time())
                .setText(R.id.tv_flag, item.getCreate_type() == 0 ? "扫码入职" : "手动添加");
        helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickLimit.isOnClick()) return;
                Bundle bundle = new Bundle();
                // The id is sent as a string under the key "id".
                bundle.putString("id", item.getId() + "");
                gotoActivity(WaitingEmploymentActivity.class, bundle);
            }
        });
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_handle_induction;
    }

    /**
     * Left empty; results arrive through the callback inside getData instead.
     */
    @Override
    public void onSuccess(List<HandleInductionBean.ListData> list, String msg) {
    }
}
