/*
 * Shows a paged, pull-to-refresh contract list and opens the tapped contract's PDF viewer. The
 * base refresh fragment drives the flow: initData sets up the adapter, onResume calls autoGetData,
 * getData asks for 20 rows of currentPage and hands them to finishLoading, and setCellData fills
 * each row. A tap fetches that contract by id, and a server code of "1" passes its view URL and id
 * to AgreementWebview. The list field links loading and clicking, because taps do nothing until a
 * non-empty page has arrived.
 */
package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.AgreementContent;
import com.cyveren.yunclient.entity.renzi.AgreementEntity;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback2;
import com.cyveren.yunclient.ui.base.BaseRefreshFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Agreement4 extends BaseRefreshFragment<AgreementEntity.PageInfoBean.ListBean, List<AgreementEntity.PageInfoBean.ListBean>> {

    RecyclerView mRecyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the latest non-empty page from getData. An empty page leaves the previous rows in
     * place, and item clicks are enabled once this list has rows.
     */
    private List<AgreementEntity.PageInfoBean.ListBean> list = new ArrayList<>();
    /**
     * Label text for the row being bound, kept in one field and overwritten by each setCellData
     * call rather than stored per row.
     */
    private String statuss;
    @Override
    protected void initData(Bundle savedInstanceState) {
        initAdapter(mRecyclerView, 24);
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        // The guard blocks the request until a non-empty page has loaded. The item itself comes
        // from the adapter at the tapped position, not from this list.
        if (list != null && list.size() != 0) {
            final AgreementEntity.PageInfoBean.ListBean item = (AgreementEntity.PageInfoBean.ListBean) adapter.getItem(position);
            // Fetches one contract using the row's id and the value from getEid. The body carries
            // a code, a message and the contract.
            ApiClient2.getApis_Renzi().contractSelectOne(item.getId(),getEid())
                    .enqueue(new Callback<AgreementContent>() {
                        @Override
                        public void onResponse(Call<AgreementContent> call, Response<AgreementContent> response) {
                            if (response.body()!=null) {
                                // Only code "1" opens the viewer, any other code shows the server
                                // message. A null body does nothing.
                                if (response.body().getCode()!=null&&"1".equals(response.body().getCode())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", response.body().getContract().getViewpdf_url());
                                    // The id is read from the row that was tapped.
                                    bundle.putInt("id", item.getId());
                                    gotoActivity(AgreementWebview.class, bundle);
                                }else {
                                    showToast(response.body().getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<AgreementContent> call, Throwable t) {
                            // A transport failure only shows a toast and opens nothing.
                            showToast("网络异常，请稍后重试");
                        }
                    });
        }
    }

    @Override
    protected void getData() {
        // Asks for page currentPage with 20 rows. The other arguments are passed as they stand,
        // and the AppContext getEId and getCid values are read again on every call.
        ApiClient2.getApis_Renzi()
                .getPageContract(currentPage, 20, 0, "6", AppContext.getInstance().getEId(),AppContext.getInstance().getCid())
                .enqueue(new MyCallback2<AgreementEntity.PageInfoBean>() {
                    @Override
                    public void onSuccess(AgreementEntity.PageInfoBean response, String message) {
                        if (response.getList()!=null){
                            // Every non-null page, empty ones included, goes to finishLoading so
                            // the base class can end the refresh or load-more. A null list skips
                            // finishLoading entirely.
                            finishLoading(response.getList());
                            if (response.getList().size()>0) {
                                list = response.getList();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The refresh layout is checked for null before its spinner is stopped.
                        // Load-more is then marked failed so the adapter shows its failure state.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        mAdapter.loadMoreFail();
                        showToast("加载失败");
                    }

                    @Override
                    public void onSuccess(AgreementEntity.PageInfoBean result, AgreementEntity.PageInfoBean result2, String message) {

                    }
                });
    }

    @Override
    protected void setCellData(BaseViewHolder helper, AgreementEntity.PageInfoBean.ListBean item) {
        // Maps sign_state to a label: 0 is waiting to sign, 1 and 6 both mean archived, 2 and 5
        // share the party-one failure text, 3 is waiting to send, and 4 is party-two success.
        // sign_state must not be null, because equals is called on it.
        if (item.getSign_state().equals("0")) {
            statuss = "待签署";
        } else if (item.getSign_state().equals("1") || item.getSign_state().equals("6")) {
            statuss = "已归档";
        } else if (item.getSign_state().equals("2")) {
            statuss = "甲方签署失败 ";
        } else if (item.getSign_state().equals("3")) {
            statuss = "待发送 ";
        } else if (item.getSign_state().equals("4")) {
            statuss = " 乙方签署成功 ";
        } else if (item.getSign_state().equals("5")) {
            statuss = "甲方签署失败 ";
        }
        // Each row shows the contract id after a fixed prefix, then the status label and both
        // party names.
        helper.setText(R.id.bianhao, "合同编号:" + item.getId())
                .setText(R.id.status, statuss)
                .setText(R.id.sendname, item.getParty1_name())
                .setText(R.id.takename, item.getParty2_name())
        ;
    }

    @Override
    protected int setTextColor() {
        return getResources().getColor(R.color.colorAccent);
    }

    @Override
    protected int getCellLayout() {
    return R.layout.item_hetong;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_a1;
    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.no_file_icon;
    }


    /**
     * Left empty, because list data arrives through the callback in getData.
     */
    @Override
    public void onSuccess(List<AgreementEntity.PageInfoBean.ListBean> response, String message) {
    }

    @Override
    protected String setEmptyViewStr() {
        return "暂时没有文件~";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the viewer shows fresh statuses.
        autoGetData();
    }
}
