/*
 * Paged list of risky staff. initData reads flag and id from the intent, sets up the adapter and
 * triggers the first load. getData asks the staff endpoint for page currentPage, twenty rows at a
 * time, and hands each page to finishLoading until the server reports no next page. setCellData
 * draws one row with avatar, name and reason.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.RiskStaffBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.view.LoadingDialog2;

import java.util.List;

public class RiskStaffActivity extends BaseRefreshActivity<RiskStaffBean.DataBean, List<RiskStaffBean.DataBean>> {
    RecyclerView recyclerView;

    /**
     * With 0 the request's final argument is "0"; with 1 it is id. The value is set from the
     * intent before the first load, and any other value makes getData send nothing.
     */
    private int flag = 0;
    private int id = -1;
    @Override
    protected void setContentView() {
        setContentView(R.layout.ac_risk_staff);
    }

    @Override
    protected void getData() {
        if(flag==0){
            // Both branches send eid, uid, cid, the current page and page size 20; only the final
            // argument differs.
            ApiClient2.getNew().riskStaffItem(getEid(),getUid(),getCid(), currentPage, 20, "0").enqueue(new MyCallback<RiskStaffBean>() {
                @Override
                public void onSuccess(RiskStaffBean data, String msg) {
                    // A null body ends this load with a dialog dismissal and a no-data toast,
                    // without calling finishLoading or stop.
                    if(null == data){
                        LoadingDialog2.dismiss(mContext);
                        showToast("暂无数据");
                        return;
                    }

                    finishLoading(data.getList());
                    // The rows are added before stop is called, so a last page such as page 3 with
                    // hasNextPage false is still shown.
                    if(!data.isHasNextPage()){
                        stop();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    showRequestError(code, msg);
                }
            });
        }else if(flag==1){
            // id becomes its decimal string, so the default -1 is sent as "-1" when the caller
            // gave no id.
            ApiClient2.getNew().riskStaffItem(getEid(),getUid(),getCid(), currentPage, 20, id+"").enqueue(new MyCallback<RiskStaffBean>() {
                @Override
                public void onSuccess(RiskStaffBean data, String msg) {
                    if(null == data){
                        LoadingDialog2.dismiss(mContext);
                        showToast("暂无数据");
                        return;
                    }

                    finishLoading(data.getList());
                    if(!data.isHasNextPage()){
                        stop();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    showRequestError(code, msg);
                }
            });
        }

    }

    @Override
    public void onSuccess(List<RiskStaffBean.DataBean> data, String msg) {

    }

    @Override
    protected void setCellData(BaseViewHolder helper, RiskStaffBean.DataBean bean) {
        ImageLoader.displayByUrlWithErrorPortrait_Round(mContext,bean.getIcon() , (ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_name,bean.getName());
        helper.setText(R.id.tv_reason,bean.getType());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("风险员工");
        // The extras must be read before autoGetData, because getData picks its branch and
        // argument from these fields.
        flag = getIntent().getIntExtra("flag",0);
        id = getIntent().getIntExtra("id",-1);
        initAdapter(recyclerView, 1);
        autoGetData();
    }

    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();

    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_risk_staff;
    }

}
