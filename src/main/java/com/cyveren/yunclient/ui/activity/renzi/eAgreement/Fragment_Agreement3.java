/*
 * Lists contracts page by page through BaseRefreshFragment. getPageContract is called with the
 * extra "4" argument and reloads each time the fragment resumes. Every tap opens
 * AgreementContentActivity with the tapped row's id, whatever its sign_state, so this list has no
 * signing branch. Rows are rendered with the same code-to-label mapping as the other contract
 * lists.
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
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback2;
import com.cyveren.yunclient.ui.base.BaseRefreshFragment;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Agreement3 extends BaseRefreshFragment<AgreementEntity.PageInfoBean.ListBean, List<AgreementEntity.PageInfoBean.ListBean>> {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Scratch label written by setCellData for each bound row.
     */
    private String statuss;
    /**
     * Holds the latest non-empty page; clicks read the adapter's rows. An empty or null page keeps the
     * old one.
     */
    private List<AgreementEntity.PageInfoBean.ListBean> list = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The base class attaches the adapter built from getCellLayout and setCellData to
        // mRecyclerView.
        initAdapter(mRecyclerView, 24);

    }

    /**
     * Left empty: page results are handled by the callback inside getData.
     */
    @Override
    public void onSuccess(List<AgreementEntity.PageInfoBean.ListBean> found, String info) {
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // Taps are ignored until at least one non-empty page has loaded.
        if (list == null || list.size() == 0)
            return;
        Bundle bundle = new Bundle();
        // The id comes from the adapter's row at this position, so it stays correct for rows from
        // earlier pages.
        bundle.putInt("id",((AgreementEntity.PageInfoBean.ListBean) adapter.getItem(position)).getId());
        gotoActivity(AgreementContentActivity.class, bundle);
    }



    @Override
    protected void getData() {
        // currentPage is kept by the base class; the call otherwise matches the other list's
        // request except for "4".
        ApiClient2.getApis_Renzi().getPageContract(currentPage, 20, 0, "4",AppContext.getInstance().getEId()
                , AppContext.getInstance().getCid()).enqueue(new MyCallback2<AgreementEntity.PageInfoBean>() {
            @Override
            public void onSuccess(AgreementEntity.PageInfoBean mPageBean, String info) {
                // A null list leaves paging state untouched. An empty list still goes to
                // finishLoading so the base class can show the empty view.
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

            @Override
            public void onFailure(int code, String info) {
                // On failure the spinner stops and the load-more footer is marked failed, so
                // scrolling can retry.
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
        // Each resume reloads, so the list reflects changes made on the content screen.
        autoGetData();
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
        // "1" and "6" both map to archived. An unmatched code reuses the label left by the
        // previous row, because statuss is a field.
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
