/*
 * Builds a home screen with a header holding a banner carousel and a four-column menu grid, above
 * a two-column product list that pulls to refresh and loads more on demand. initData(Bundle) finds
 * the views and wires the refresh layout, adapters and click listeners. It then calls initBanner,
 * which starts the banner request and, right after enqueuing it, the menu and first product page
 * requests; their callbacks fill the adapters in whatever order they return. The load-more
 * listener and getData share paging state through currentPage and AllPage, and getData rolls the
 * page back when a later page fails. Taps on banners, menu entries and products each open a
 * different activity.
 */
package com.cyveren.yunclient.ui.activity.labor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseData;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.mall.AdvInfo;
import com.cyveren.yunclient.entity.mall.MainMall2;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.ui.activity.mall.JdProductListActivity;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivity;
import com.cyveren.yunclient.ui.activity.officesp.activity.ProductDetailsActivity;
import com.cyveren.yunclient.ui.activity.officesp.adapter.DefaultAdapter;
import com.cyveren.yunclient.ui.activity.officesp.adapter.EnterpriseCollectionClassAdapter;
import com.cyveren.yunclient.ui.activity.officesp.adapter.EnterpriseShoppingListAdapter;
import com.cyveren.yunclient.ui.activity.officesp.adapter.TestLoopAdapter;
import com.cyveren.yunclient.ui.activity.officesp.bean.BannerBean;
import com.cyveren.yunclient.ui.activity.officesp.bean.JobMenuBean;
import com.cyveren.yunclient.ui.activity.officesp.shopping.activity.SearchResultActivity;
import com.cyveren.yunclient.ui.activity.others.WebActivity;
import com.cyveren.yunclient.ui.activity.renzi.gonggao.NoticeSearchActivity;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.ui.mall_new.AdvActivity;
import com.cyveren.yunclient.ui.mall_new.NullAdvActivity;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.widget.ClickLimit;
import com.cyveren.yunclient.widget.NewSpaceItemDecoration;
import com.cyveren.yunclient.widget.NoScrollRecyclerView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for both the menu adapter (onItemClick) and the product adapter
 * (onShoppingItemClick).
 */
public class LaborHomeFragment extends BaseFragment implements DefaultAdapter.OnRecyclerViewItemClickListener, EnterpriseShoppingListAdapter.ShoppingItemClickListener {
    /**
     * Created anew on each successful banner response and bound to mRollview there.
     */
    private TestLoopAdapter mLoopAdapter;
    private static final String TAG = LaborHomeFragment.class.getCanonicalName();
    private NoScrollRecyclerView recyclerView_top;
    private RecyclerView recyclerView_bottom;
    private EnterpriseCollectionClassAdapter topAdapter;
    private EnterpriseShoppingListAdapter shoppingListAdapter;
    /**
     * Total reported by the last page response that carried data; it is 0 until one arrives, so a
     * load-more before then stops at once because page 2 exceeds 0.
     */
    private int AllPage;
    private com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    private com.jude.rollviewpager.RollPagerView mRollview;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_office_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The search entry only opens the search screen with fixed arguments and does not change
        // this fragment's data.
        mBaseview.findViewById(R.id.ll_search).setOnClickListener(v ->
                //通知搜索
                NoticeSearchActivity.startSearch(mContext, "OfficeHome",
                        "2",
                        "93"));
        recyclerView_bottom = (RecyclerView) mBaseview.findViewById(R.id.recyclerView_bottom);
        refreshLayout = (SmartRefreshLayout) mBaseview.findViewById(R.id.refreshLayout);
        // initFresh configures refreshLayout directly, so the view must be found before this call.
        initFresh();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        // The first item spans both columns and each later item takes one, so the items after the
        // first sit two per row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        recyclerView_bottom.setLayoutManager(gridLayoutManager);
        shoppingListAdapter = new EnterpriseShoppingListAdapter(mContext, this);
        recyclerView_bottom.setAdapter(shoppingListAdapter);
        recyclerView_bottom.addItemDecoration(new NewSpaceItemDecoration(16, 2));
        //添加头部布局
        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_office_header, null);
        // The header goes into the product adapter, so the carousel and menu scroll together with
        // the products.
        shoppingListAdapter.addHeadView(headView.getRootView(), -1);
        //  轮播图
        mRollview = (RollPagerView) headView.findViewById(R.id.rollview);
        // Starts hidden; the banner response below sets its adapter and images without changing
        // this visibility.
        mRollview.setVisibility(View.GONE);
        recyclerView_top = (NoScrollRecyclerView) headView.findViewById(R.id.recyclerView_top);
        recyclerView_top.setLayoutManager(new GridLayoutManager(mContext, 4));
        topAdapter = new EnterpriseCollectionClassAdapter(mContext);
        recyclerView_top.setAdapter(topAdapter);
        // Menu taps come back to onItemClick below.
        topAdapter.setOnItemClickListener(this);
        //初始化广告
        initBanner();
    }

    private void initFresh() {
        // Load-more runs only when the user pulls up at the bottom, never automatically.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down reloads page 1 and the menu; the banner request is not repeated.
                initData();
                initTopData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The page is advanced before the check. Example: with AllPage 3 and currentPage
                // 3, it becomes 4 > 3, so the footer closes with a last-page toast and no request;
                // otherwise getData fetches the new page and steps it back itself if that fetch
                // fails.
                currentPage++;
                if (currentPage > AllPage) {
                    refreshLayout.finishLoadMore();
                    ToastUtils.s(mContext, "已到最后页!!!");
                } else {
                    getData(currentPage);
                }

            }
        });
    }

    private void initBanner() {
        // The response is read here and again inside the click listener, which looks up the tapped
        // banner by carousel position in the same data.
        ApiClient5.getApis_Office().BannerPpeindex().enqueue(new Callback<BannerBean>() {
            @Override
            public void onResponse(Call<BannerBean> call, Response<BannerBean> response) {
                String string = JSON.toJSONString(response.body());
                Log.d(TAG, "onResponse: " + string);
                if (response.body() == null)
                    return;
                // Only codes 200 and 0 count as success; any other code shows a toast with that
                // code and builds no adapter.
                if (!(response.body().getCode() == 200) && !(response.body().getCode() == 0)) {
                    ToastUtils.s(mContext, "接口返回异常" + response.body().getCode());
                    return;
                }
                mLoopAdapter = new TestLoopAdapter(mContext, mRollview);
                mRollview.setAdapter(mLoopAdapter);
                mRollview.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The position indexes straight into the list that setImages receives
                        // below, so carousel order must match list order.
                        BannerBean.DataBean.BannerJobBean bannerJobBean =
                                response.body().getData().getBannerJob().get(position);

                        // A banner with no link does nothing when tapped.
                        if (TextUtils.isEmpty(bannerJobBean.getLink_url())) {
                            return;
                        }
                        // 点击轮播图进入相应的页面
                        //0普通链接、 1商品详情、2 京东一级分类、3 京东二级分类、4 京东三级分类
                        if ("0".equals(bannerJobBean.getLink_type())) {
                            // Every branch passes link_url as its extra; only the target activity
                            // and the extra key change with the type. Types 2, 3 and 4 share one
                            // activity and differ only by key, and any type not matched here, such
                            // as 5, is ignored.
                            Intent intent = new Intent(mContext, WebActivity.class);
                            intent.putExtra("url", bannerJobBean.getLink_url());
                            mContext.startActivity(intent);
                        } else if ("1".equals(bannerJobBean.getLink_type())) {
                            Intent intent = new Intent(mContext, DetailGoodsActivity.class);
                            intent.putExtra("skuid", bannerJobBean.getLink_url());
                            mContext.startActivity(intent);
                        } else if ("2".equals(bannerJobBean.getLink_type())) {
                            Intent intent = new Intent(mContext, JdProductListActivity.class);
                            intent.putExtra("flid", bannerJobBean.getLink_url());
                            mContext.startActivity(intent);
                        } else if ("3".equals(bannerJobBean.getLink_type())) {
                            Intent intent = new Intent(mContext, JdProductListActivity.class);
                            intent.putExtra("slid", bannerJobBean.getLink_url());
                            mContext.startActivity(intent);
                        } else if ("4".equals(bannerJobBean.getLink_type())) {
                            Intent intent = new Intent(mContext, JdProductListActivity.class);
                            intent.putExtra("catId", bannerJobBean.getLink_url());
                            mContext.startActivity(intent);
                        } else if ("6".equals(bannerJobBean.getLink_type())) {
                            //6 是活动广告
                            Call<AdvInfo> advInfoCall = ApiClient.getApis_Mall().getActivityInfo(AppContext.getInstance().getUserId_2(), 2, bannerJobBean.getLink_url(), 3, 1);
                            // Type 6 first asks for the activity's info with the user id and
                            // link_url and decides where to go only once that answer arrives; a
                            // missing body or a failed call opens nothing.
                            advInfoCall.enqueue(new Callback<AdvInfo>() {
                                @Override
                                public void onResponse(Call<AdvInfo> call, Response<AdvInfo> response) {
                                    if (response.body() == null) {
                                        return;
                                    }
                                    // Code 301 opens the empty-activity screen; any other code
                                    // opens AdvActivity.
                                    if (response.body().getCode() == 301) {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, NullAdvActivity.class);
                                        mContext.startActivity(intent);
                                    } else {
                                        // This call is sent just before AdvActivity opens and its
                                        // result is ignored either way, so the screen opens
                                        // whether or not it succeeds.
                                        Call<BaseMode> call1 = ApiClient.getApis_Mall().bannerView(2, 2, bannerJobBean.getId());
                                        call1.enqueue(new Callback<BaseMode>() {
                                            @Override
                                            public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                                            }

                                            @Override
                                            public void onFailure(Call<BaseMode> call, Throwable t) {
                                            }
                                        });

                                        // AdvActivity receives the link under the key linkturl
                                        // together with source 2.
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("source", 2);
                                        bundle.putString("linkturl", bannerJobBean.getLink_url());
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, AdvActivity.class);
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                }

                                @Override
                                public void onFailure(Call<AdvInfo> call, Throwable t) {

                                }
                            });
                        }
                    }
                });
                // Images are set after the listener, from the same list the listener indexes.
                mLoopAdapter.setImages(response.body().getData().getBannerJob());
            }

            @Override
            public void onFailure(Call<BannerBean> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t);
            }
        });
        // These start right after the banner request is enqueued, not after it answers, so the
        // three requests run side by side.
        initTopData();
        initData();
    }

    private void initTopData() {
        ApiClient5.getApis_Office().getSetPpeMenu().enqueue(new Callback<BaseData<JobMenuBean>>() {
            @Override
            public void onResponse(Call<BaseData<JobMenuBean>> call, Response<BaseData<JobMenuBean>> response) {
                String string = JSON.toJSONString(response.body());
                Log.d(TAG, "onResponse: " + string);
                // No body returns silently; a body without data shows a no-data toast and keeps
                // the current menu.
                if (response.body() == null)
                    return;
                if (response.body().getData() != null) {
                    topAdapter.setmInfos(response.body().getData().getList());
                } else {
                    ToastUtils.s(mContext, "未获取到数据");

                }
            }

            @Override
            public void onFailure(Call<BaseData<JobMenuBean>> call, Throwable t) {

            }
        });
    }

    private void initData() {
        // Resets paging to page 1; getData then replaces the list rather than appending, because
        // currentPage is 1.
        currentPage = 1;
        getData(currentPage);
    }

    private void getData(int page) {
        Call<BaseMode<MainMall2>> call = ApiClient5.getApis_Office().mall_reco(2, page);
        call.enqueue(new Callback<BaseMode<MainMall2>>() {
            @Override
            public void onResponse(Call<BaseMode<MainMall2>> call, Response<BaseMode<MainMall2>> response) {
                // A missing body or data closes both indicators and, for a later page that is
                // still the current one, steps currentPage back. Example: a load-more to page 3
                // fails, currentPage returns to 2, and the next pull-up asks for page 3 again.
                if (response.body() == null || response.body().getData() == null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (page > 1 && currentPage == page) {
                        currentPage--;
                    }
                    return;
                }
                // AllPage is updated from every response that has data, before the product list is
                // checked.
                AllPage = response.body().getData().getTotal();
                // An empty product list leaves the adapter unchanged and only closes both
                // indicators.
                if (response.body().getData().getProducts().size() > 0) {
                    // The branch follows currentPage, not page: a value of 1 replaces the list and
                    // closes the refresh header, while anything higher appends and closes the
                    // footer.
                    if (currentPage == 1) {
                        refreshLayout.finishRefresh();
                        shoppingListAdapter.setData(response.body().getData().getProducts());
                    } else {
                        refreshLayout.finishLoadMore();
                        shoppingListAdapter.addData(response.body().getData().getProducts());
                    }
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(Call<BaseMode<MainMall2>> call, Throwable t) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Same rollback as for an empty response, so the failed page is requested again on
                // the next pull-up.
                if (page > 1 && currentPage == page) {
                    currentPage--;
                }
                Log.e(TAG, "onFailure: " + t.toString());
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, Object data, int tag) {
        // The cast runs before the repeat-tap check, so every menu item's data must be a
        // JobMenuBean.ListBean.
        JobMenuBean.ListBean listBean = (JobMenuBean.ListBean) data;
        if (!ClickLimit.isOnClick()) {
            return;
        }
        // Passes the menu entry's tlid, with fixed values for the remaining arguments.
        SearchResultActivity.start(mContext, listBean.getTlid(), "", "2", "93");
    }

    @Override
    public void onShoppingItemClick(MainMall2.ProductsBean data) {
        // 别重复点击
        if (!ClickLimit.isOnClick()) {
            return;
        }
        // Opens product details for the tapped product's skuid along with the app-wide shopping
        // id.
        ProductDetailsActivity.start(mContext, data.getSkuid(), AppContext.getInstance().getShoppingId());
    }

}
