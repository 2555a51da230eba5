/*
 * Lists contracts page by page through BaseRefreshFragment. It calls getPageContract with the
 * extra "0" argument and reloads on every resume. A tap reads the row straight from the adapter.
 * Rows with sign_state "0" fetch a signing URL and open AgreementWebview with "url" and "id". All
 * other rows open AgreementContentActivity with just the contract id. Status labels follow the
 * same codes as the other contract lists, but codes 2, 4 and 5 use party-based wording.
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

public class Fragment_Agreement2 extends BaseRefreshFragment<AgreementEntity.PageInfoBean.ListBean, List<AgreementEntity.PageInfoBean.ListBean>> {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Scratch label set by setCellData for the row being bound.
     */
    private String statuss;
    /**
     * Holds the most recent non-empty page; item clicks read the adapter's rows. An empty or null
     * page leaves it unchanged.
     */
    private List<AgreementEntity.PageInfoBean.ListBean> list = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The base class binds the adapter to mRecyclerView using getCellLayout and setCellData.
        initAdapter(mRecyclerView, 24);

    }

    /**
     * Left empty: rows arrive through the MyCallback2 in getData.
     */
    @Override
    public void onSuccess(List<AgreementEntity.PageInfoBean.ListBean> found, String info) {
    }

    @Override
    protected void getData() {
        ApiClient2.getApis_Renzi().getPageContract(currentPage, 20, 0, "0",AppContext.getInstance().getEId()
                , AppContext.getInstance().getCid()).enqueue(new MyCallback2<AgreementEntity.PageInfoBean>() {
            @Override
            public void onSuccess(AgreementEntity.PageInfoBean mPageBean, String info) {
                // A null list skips finishLoading entirely. An empty list still reaches it, so the
                // base class can show the empty view or end paging.
                if (mPageBean.getList() != null) {
                    finishLoading(mPageBean.getList());
                    if (mPageBean.getList().size() > 0) {
                            list = mPageBean.getList();
                    }
                }
            }

            @Override
            public void onSuccess(AgreementEntity.PageInfoBean mPageBean, AgreementEntity.PageInfoBean pageBean, String info) {

            }

            // On failure the refresh spinner stops and the load-more footer is set to failed, so
            // paging can be retried.
            @Override
            public void onFailure(int code, String info) {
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
        // Reloading on each resume picks up signing results after returning from the web view.
        autoGetData();
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // An empty list means no page has loaded rows yet, so the tap is ignored.
        if (list == null || list.size() == 0)
            return;
        // Taking the row from the adapter keeps positions correct across pages, since list holds
        // only the latest page.
        final AgreementEntity.PageInfoBean.ListBean item = (AgreementEntity.PageInfoBean.ListBean) adapter.getItem(position);
        if (item.getSign_state().equals("0")){
            ApiClient2.getApis_Renzi().invokeExtSign(item.getId()+"",AppContext.getInstance().getEId()).enqueue(new Callback<HeTongUrl>() {
                @Override
                public void onResponse(Call<HeTongUrl> call, Response<HeTongUrl> response) {
                    // A missing body tells the user the signing address could not be fetched,
                    // instead of opening an empty page.
                    if (response.body() == null) {
                        showToast("获取签署地址失败");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("url", response.body().getSignUrl());
                    bundle.putInt("id",item.getId());
                    gotoActivity(AgreementWebview.class, bundle);

                }

                @Override
                public void onFailure(Call<HeTongUrl> call, Throwable t) {
                    showToast("网络请求失败");
                }
            });
        }else {
            // Already-signed or other states need no network call here. The content screen gets
            // only the id and loads the contract itself.
            Bundle bundle = new Bundle();
            bundle.putInt("id",item.getId());
            gotoActivity(AgreementContentActivity.class, bundle);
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
        // "1" and "6" share the archived label. A code outside 0–6 keeps the label left in statuss
        // by the previous row.
        if (item.getSign_state().equals("0")){
            statuss="待签署";
        }else if (item.getSign_state().equals("1")||item.getSign_state().equals("6")){
            statuss="已归档";
        } else if (item.getSign_state().equals("2")){
            statuss="甲方签署失败 ";
        }else if (item.getSign_state().equals("3")){
            statuss="待发送 ";
        }else if (item.getSign_state().equals("4")){
            statuss=" 乙方签署成功 ";
        }else if (item.getSign_state().equals("5")){
            statuss="乙方签署失败 ";
        }
        holder.setText(R.id.bianhao, "合同编号:"+item.getId())
                .setText(R.id.status, statuss)
                .setText(R.id.sendname, item.getParty1_name())
                .setText(R.id.takename, item.getParty2_name());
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



}
