/*
 * Shows a paged list of mall products for the category given by the intent's type. Requests go to
 * mall_reco with the type and current page. Pull-to-refresh resets the page to 1, load-more
 * advances it, and each onResume reloads page 1. Page-1 results replace the list, later pages are
 * appended, and an empty first page shows a hint instead. Tapping an item opens
 * DetailGoodsActivity with that product's skuid. The base-class hooks setCellData, getCellLayout
 * and onItemClick_my format and handle rows of the inherited mAdapter.
 */
package com.cyveren.yunclient.ui.activity.mall.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.GoodsList;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.officesp.adapter.LaborAdapter;
import com.cyveren.yunclient.ui.activity.renzi.gonggao.NoticeSearchActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshActivityMall;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.widget.springview.widget.SpringView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GoodsListActivity extends BaseRefreshActivityMall<GoodsList.DataBean.ProductsBean, List<GoodsList.DataBean.ProductsBean>> {
    private LaborAdapter laborAdapter;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.rv_goodsList)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_mall_search)
    LinearLayout activityMallSearch;
    /**
     * With any other value, including the default 0, no title is set and the search bar visibility
     * is left as in the layout.
     */
    private int type;//1:办公用品 2:劳保用品

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mall_goods_list);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            initTitle("办公用品");
            findViewById(R.id.ll_search).setVisibility(View.GONE);
        } else if (type == 2) {
            initTitle("劳保用品");
            findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
        }

        // The listener is attached for every type, and it opens the search screen with fixed
        // arguments.
        findViewById(R.id.ll_search).setOnClickListener(view -> {
            NoticeSearchActivity.startSearch(mContext, "OfficeHome", "2", "93");
        });
        initAdapter();
    }

    private void initAdapter() {
        // The refresh layout is configured before the adapter is created.
        initPaginate();
        laborAdapter = new LaborAdapter(mContext);
        // rv_data uses LaborAdapter, which is separate from the base class's mAdapter.
        rv_data.setAdapter(laborAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_data.setLayoutManager(linearLayoutManager);
        laborAdapter.setClickListener(new LaborAdapter.LaborItemClickListener() {
            @Override
            public void onLaborItemClick(GoodsList.DataBean.ProductsBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("skuid", bean.getSkuid());
                gotoActivity(DetailGoodsActivity.class, bundle);
            }
        });
    }

    private void initPaginate() {
        // Auto load-more is off, so a further page loads only when the user pulls up.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getData("");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and onFailure steps it back if the
                // request fails.
                currentPage++;
                getData("");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, for example on returning from a detail screen, which also
        // resets any pages loaded earlier.
        currentPage = 1;
        getData("");
    }

    /**
     * Left empty because results are handled inside getData's own callback.
     */
    @Override
    public void onSuccess(List<GoodsList.DataBean.ProductsBean> data, String SuccessMessage) {
    }

    @Override
    protected void onFailure(int code, String msg) {
    }

    @Override
    protected void getData(String param) {
        showLoadingDialog();
        ApiClient.getApis_Renzi().mall_reco(type, currentPage).enqueue(new retrofit2.Callback<GoodsList>() {
            @Override
            public void onResponse(Call<GoodsList> call, Response<GoodsList> response) {
                dismissLoadingDialog();
                // A null body or null data changes no view.
                if (response.body() != null && response.body().getData() != null) {
                    // An empty page after the first means there are no more results. An empty
                    // first page clears the adapter and swaps the list for the hint text.
                    if (response.body().getData().getProducts().size() == 0) {
                        if (currentPage != 1) {
                            ToastUtils.s(mContext, "已到最后页!");
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishRefresh();
                            laborAdapter.setData(response.body().getData().getProducts());
                            tv_hint.setVisibility(View.VISIBLE);
                            rv_data.setVisibility(View.GONE);
                        }
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        rv_data.setVisibility(View.VISIBLE);
                        // Page 1 replaces the adapter's data, and any later page appends to it.
                        if (currentPage == 1) {
                            refreshLayout.finishRefresh();
                            laborAdapter.setData(response.body().getData().getProducts());
                        } else {
                            laborAdapter.addData(response.body().getData().getProducts());
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GoodsList> call, Throwable t) {
                dismissLoadingDialog();
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                // Restores the page a failed load-more had advanced, keeping it at 1 or more. For
                // example, a load-more from page 2 to 3 that fails leaves currentPage at 2.
                if (currentPage > 1) {
                    currentPage--;
                }
                ToastUtils.s(mContext, "加载失败");
            }
        });
    }

    @Override
    protected void setCellData(BaseViewHolder helper, GoodsList.DataBean.ProductsBean item) {
        ImageLoader.loarUrl((ImageView) helper.getView(R.id.img), item.getPic());
        // CommonUtil.setCenterLine is applied to the reference-price view before its text is set.
        CommonUtil.setCenterLine(new View[]{helper.getView(R.id.jdprice)});
        // the reference price is only shown when it is higher than the selling price
        boolean showJdPrice = false;
        try {
            // For example, a jd_price of "12.5" against a price of "10" gives true. A value that
            // fails to parse leaves showJdPrice false.
            showJdPrice = Double.parseDouble(item.getJd_price()) > Double.parseDouble(item.getPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.title, item.getName())
                .setText(R.id.price_new, "¥" + item.getPrice())
                .setGone(R.id.jdprice, showJdPrice)
                .setText(R.id.jdprice, "参考价:¥" + item.getJd_price())
                .setText(R.id.price_old, "");
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // Reads from the base mAdapter by position, not from laborAdapter.
        GoodsList.DataBean.ProductsBean bean = (GoodsList.DataBean.ProductsBean) mAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("skuid", bean.getSkuid());
        gotoActivity(DetailGoodsActivity.class, bundle);
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_goods_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are assigned only by this call, after super.onCreate returns.
        ButterKnife.bind(this);
    }
}
