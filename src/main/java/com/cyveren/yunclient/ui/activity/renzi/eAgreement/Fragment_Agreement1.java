/*
 * Shows a paged list of contracts for the current eId and cid through BaseRefreshFragment. getData
 * fetches page currentPage and passes its rows to finishLoading, and setCellData renders each row
 * with a status label. The data reloads on every resume. A tap on a row looks it up in listc, the
 * running copy of all loaded rows, by position. Rows with sign_state "0" request a signing URL
 * from invokeExtSign. Other rows fetch the contract through contractSelectOne. Both routes open
 * AgreementWebview with "url" and "id".
 */
package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.AgreementContent;
import com.cyveren.yunclient.entity.renzi.AgreementEntity;
import com.cyveren.yunclient.entity.renzi.HeTongUrl;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback2;
import com.cyveren.yunclient.ui.base.BaseRefreshFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Agreement1 extends BaseRefreshFragment<AgreementEntity.PageInfoBean.ListBean, List<AgreementEntity.PageInfoBean.ListBean>> {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Scratch label written by setCellData for the row being bound.
     */
    private String statuss;
    /**
     * Last non-empty page returned by getPageContract.
     */
    private List<AgreementEntity.PageInfoBean.ListBean> list = new ArrayList<>();
    /**
     * Every loaded row in display order, so a click position can index it the same way as the
     * adapter's rows.
     */
    private List<AgreementEntity.PageInfoBean.ListBean> listc = new ArrayList<>();


    @Override
    protected void initData(Bundle savedInstanceState) {
        // initAdapter comes from the base class and wires mRecyclerView to the cell layout and
        // this fragment's callbacks.
        initAdapter(mRecyclerView, 24);

    }

    /**
     * Left empty: results reach the list through the MyCallback2 in getData instead.
     */
    @Override
    public void onSuccess(List<AgreementEntity.PageInfoBean.ListBean> found, String info) {
    }

    @Override
    protected void getData() {
        ApiClient2.getApis_Renzi().getPageContract(currentPage, 0, 10, AppContext.getInstance().getEId()
                , AppContext.getInstance().getCid()).enqueue(new MyCallback2<AgreementEntity.PageInfoBean>() {
            @Override
            public void onSuccess(AgreementEntity.PageInfoBean mPageBean, String info) {
                    // A null list skips both finishLoading and the listc update. An empty list
                    // still reaches finishLoading, which lets the base class handle the
                    // end-of-data or empty case.
                    if (mPageBean.getList() != null) {
                        finishLoading(mPageBean.getList());
                        if (mPageBean.getList().size() > 0) {
                            list = mPageBean.getList();
                            // Page 1 replaces listc with a copy of the returned list (the
                            // adapter keeps the list itself), and later pages append to it.
                            if (currentPage==1) {
                                listc=new ArrayList<>(mPageBean.getList());
                            }else if (currentPage>1){
                                // Later pages are appended, so the index in listc matches the
                                // adapter position as long as pages arrive in order.
                                for (int i = 0; i <list.size(); i++) {
                                    listc.add(list.get(i));
                                }
                            }
                        }
                }
            }

            // This fragment does not use the two-page success variant.
            @Override
            public void onSuccess(AgreementEntity.PageInfoBean mPageBean, AgreementEntity.PageInfoBean pageBean, String info) {

            }

            @Override
            public void onFailure(int code, String info) {
                // Stops the pull-to-refresh spinner and marks the load-more footer failed, so the
                // user can retry.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                mAdapter.loadMoreFail();
                showToast("加载失败");
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
      // Reloading on every resume shows a new signing state after returning from AgreementWebview.
      autoGetData();
    }
    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // Before the first rows load, taps do nothing.
        if (listc == null || listc.size() == 0)
            return;
        // State "0" is the one setCellData labels pending signature. Only those rows go to the
        // signing flow.
        if (listc.get(position).getSign_state().equals("0")){
            ApiClient2.getApis_Renzi().invokeExtSign(listc.get(position).getId()+"",AppContext.getInstance().getEId()).enqueue(new Callback<HeTongUrl>() {
                @Override
                public void onResponse(Call<HeTongUrl> call, Response<HeTongUrl> response) {
                    if (response.body()==null)
                        return;
                    Bundle bundle = new Bundle();
                    bundle.putString("url", response.body().getSignUrl());
                    // The callback reads listc again when the reply arrives. A reload between the
                    // tap and the reply can therefore change which row's id is sent.
                    bundle.putInt("id",listc.get(position).getId());
                    gotoActivity(AgreementWebview.class, bundle);
                }

                @Override
                public void onFailure(Call<HeTongUrl> call, Throwable t) {

                }
            });
        }else {
            ApiClient2.getApis_Renzi().contractSelectOne(listc.get(position).getId(),getEid()).enqueue(new Callback<AgreementContent>() {
                @Override
                public void onResponse(Call<AgreementContent> call, Response<AgreementContent> response) {
                    if (response.body()!=null){
                        // The code arrives as a string, so success is the text "1". Any other
                        // value shows the server message.
                        if (response.body().getCode()!=null&&"1".equals(response.body().getCode())){
                            Bundle bundle = new Bundle();
                            bundle.putString("url", response.body().getContract().getViewpdf_url());
                            bundle.putInt("id",listc.get(position).getId());
                            gotoActivity(AgreementWebview.class, bundle);
                        }else {
                            showToast(response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AgreementContent> call, Throwable t) {
                    showToast("网络异常，请稍后重试");
                }
            });
        }
    }
    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.no_file_icon;
    }
    @Override
    protected String setEmptyViewStr() {
        return "暂时没有文件~";
    }

    @Override
    protected void setCellData(BaseViewHolder holder, AgreementEntity.PageInfoBean.ListBean item) {
        // Maps sign_state codes to labels, with "1" and "6" both shown as archived. statuss is a
        // field, so a code outside 0–6 shows the label left by the previously bound row.
        if (item.getSign_state().equals("0")){
            statuss="待签署";
        }else if (item.getSign_state().equals("1")||item.getSign_state().equals("6")){
            statuss="已归档";
        } else if (item.getSign_state().equals("2")){
            statuss="企业签署失败 ";
        }else if (item.getSign_state().equals("3")){
            statuss="待发送 ";
        }else if (item.getSign_state().equals("4")){
            statuss=" 员工签署成功 ";
        }else if (item.getSign_state().equals("5")){
            statuss="员工签署失败 ";
        }
        holder.setText(R.id.bianhao, "合同编号:"+item.getId())
                .setText(R.id.status, statuss)
                .setText(R.id.sendname, item.getParty1_name())
                .setText(R.id.takename, item.getParty2_name());
    }

    /**
     * Base-class hook that supplies colorAccent as this list's text colour.
     */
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



}
