/*
 * Builds an office-supplies home screen: a pull-to-refresh list whose first row is an inflated
 * header (banner carousel plus a four-column category grid), followed by a two-column product
 * grid. initData wires the views, then initBanner enqueues three independent requests: banners,
 * the category menu (initTopData) and page 1 of recommended products (initData, then getData).
 * Pull-to-refresh reloads the menu and page 1. Load-more advances the shared currentPage and
 * requests the next page, and getData's callbacks close the refresh and load indicators and step
 * currentPage back when a later page fails. Category taps open search results and product taps
 * open product details.
 */
package com.cyveren.yunclient.ui.activity.officesp.fragment;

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

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 办公用品
 */

public class OfficeHomeFragment extends BaseFragment implements DefaultAdapter.OnRecyclerViewItemClickListener, EnterpriseShoppingListAdapter.ShoppingItemClickListener {
    /**
     * Banner carousel inside the header, hidden as soon as the header is inflated.
     */
    private RollPagerView mRollview;
    /**
     * Created only inside a banner response with an accepted code, so it stays null until then.
     */
    private TestLoopAdapter mLoopAdapter;
    private static final String TAG = OfficeHomeFragment.class.getCanonicalName();
    /**
     * Category grid that lives inside the list header, not directly in the fragment layout.
     */
    private NoScrollRecyclerView recyclerView_top;
    /**
     * Main scrolling list: header row first, then products.
     */
    private RecyclerView recyclerView_bottom;
    private EnterpriseShoppingListAdapter shoppingListAdapter;
    private EnterpriseCollectionClassAdapter topAdapter;

    /**
     * Shared by initFresh and every getData callback, which must close its refresh and load-more
     * indicators.
     */
    private SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_office_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The search bar opens the notice search screen with fixed arguments.
        mBaseview.findViewById(R.id.ll_search).setOnClickListener(v -> NoticeSearchActivity.startSearch(mContext, "OfficeHome", "1", "2"));
        recyclerView_bottom = mBaseview.findViewById(R.id.recyclerView_bottom);

        refreshLayout = mBaseview.findViewById(R.id.refreshLayout);
        // Listeners are attached before any data request is sent.
        initFresh();

        // Two columns, with the span lookup below deciding row layout; for example position 0
        // takes span 2 (a full row), and positions 1 and 2 take span 1 each and share the next
        // row.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 2);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the header spans the full width
                if (position == 0) {

                    return 2;
                } else {
                    return 1;
                }


            }
        });
        recyclerView_bottom.setLayoutManager(mGridLayoutManager);
        shoppingListAdapter = new EnterpriseShoppingListAdapter(mContext, OfficeHomeFragment.this);
        recyclerView_bottom.setAdapter(shoppingListAdapter);
        recyclerView_bottom.addItemDecoration(new NewSpaceItemDecoration(16,2));
        // Inflated with no parent; the result becomes the adapter's header, which must be position
        // 0 for the span lookup above to give it the full width.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_office_header, null);
        // Added before any products arrive, so the header is in place when setData or addData
        // fills the list.
        shoppingListAdapter.addHeadView(inflate.getRootView(), -1);

        mRollview = inflate.findViewById(R.id.rollview);
        mRollview.setVisibility(View.GONE);
        recyclerView_top = inflate.findViewById(R.id.recyclerView_top);
        recyclerView_top.setLayoutManager(new GridLayoutManager(mContext, 4));
        topAdapter = new EnterpriseCollectionClassAdapter(mContext);
        recyclerView_top.setAdapter(topAdapter);
        // Category taps come back to onItemClick in this fragment.
        topAdapter.setOnItemClickListener(this);

        // Starts the banner request and, right after it, the menu and first product page.
        initBanner();

    }

    /**
     * Holds getTotal() from the last non-empty product response and is compared against
     * currentPage before each load-more; it starts at 0, so a pull-up before any data makes
     * currentPage 2, which exceeds 0 and ends with the last-page toast.
     */
    private int AllPage;

    private void initFresh() {
        // With auto load-more off, the next page is only requested by an explicit pull-up.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the menu and resets to page 1; the banner is not requested
                // again.
                initTopData();
                initData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currentPage is raised before the check: with AllPage = 3 and currentPage = 3 it
                // becomes 4, exceeds 3, and the load ends with a toast and no request.
                currentPage++;
                if (currentPage > AllPage) {
                    OfficeHomeFragment.this.refreshLayout.finishLoadMore();
                    ToastUtils.s(mContext, "已到最后页!!!");
                    return;
                } else {
                    getData(currentPage);
                }
            }
        });
    }

    private void initBanner() {

        ApiClient5.getApis_Office().Bannerindex().enqueue(new Callback<BannerBean>() {
            @Override
            public void onResponse(Call<BannerBean> call, retrofit2.Response<BannerBean> response) {
                String s = JSON.toJSONString(response.body());
                Log.d(TAG, "onResponse: " + s);
                // A null body stops silently; the log line above has already run.
                if (response.body() == null) {
                    return;
                }
                // Codes 200 and 0 both go on to build the carousel; any other code shows a toast
                // with the code and stops.
                if (response.body().getCode() != 200) {
                    if (response.body().getCode() == 0) {
                    } else {
                        ToastUtils.s(mContext, "接口返回异常" + response.body().getCode());
                        return;
                    }
                }
                // A new adapter is made for each accepted response and bound to the carousel.
                mLoopAdapter = new TestLoopAdapter(mContext, mRollview);
                mRollview.setAdapter(mLoopAdapter);

                mRollview.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        // The tapped position indexes the banner list of the response this
                        // listener was built from.
                        BannerBean.DataBean.BannerJobBean item = response.body().getData().getBannerJob().get(position);

                        if (TextUtils.isEmpty(item.getLink_url())) {
                            return;
                        }
                        // link_type picks the destination, and link_url carries the matching
                        // payload: a web URL for "0", a goods skuid for "1", and "flid", "slid" or
                        // "catId" extras on the product list for "2", "3" and "4". Any other type,
                        // including "5", does nothing.
                        if ("0".equals(item.getLink_type())) {
                            Intent intent = new Intent(mContext, WebActivity.class);
                            intent.putExtra("url", item.getLink_url());
                            mContext.startActivity(intent);
                        } else if ("1".equals(item.getLink_type())) {
                            Intent intent = new Intent(mContext, DetailGoodsActivity.class);
                            intent.putExtra("skuid", item.getLink_url());
                            mContext.startActivity(intent);
                        } else if ("2".equals(item.getLink_type())) {
                            Intent intent = new Intent(mContext, JdProductListActivity.class);
                            intent.putExtra("flid", item.getLink_url());
                            mContext.startActivity(intent);
                        } else if ("3".equals(item.getLink_type())) {
                            Intent intent = new Intent(mContext, JdProductListActivity.class);
                            intent.putExtra("slid", item.getLink_url());
                            mContext.startActivity(intent);
                        } else if ("4".equals(item.getLink_type())) {
                            Intent intent = new Intent(mContext, JdProductListActivity.class);
                            intent.putExtra("catId", item.getLink_url());
                            mContext.startActivity(intent);
                        } else if ("6".equals(item.getLink_type())) {
                            // Type "6" first asks for activity info: code 301 opens the
                            // empty-activity screen, and any other code records a banner view and
                            // opens the activity page with source 2 and the link.
                            ApiClient.getApis_Mall().getActivityInfo(AppContext.getInstance().getUserId_2(), 2, item.getLink_url(), 3, 1).enqueue(new Callback<AdvInfo>() {
                                @Override
                                public void onResponse(Call<AdvInfo> call, retrofit2.Response<AdvInfo> response) {
                                    if (response.body() == null) {
                                        return;
                                    }
                                    if (response.body().getCode() == 301) {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, NullAdvActivity.class);
                                        mContext.startActivity(intent);
                                    } else {
                                        // The view record is not awaited, and both of its
                                        // callbacks ignore the result.
                                        ApiClient.getApis_Mall().bannerView(2, 2, item.getId()).enqueue(new Callback<BaseMode>() {
                                            @Override
                                            public void onResponse(Call<BaseMode> call, retrofit2.Response<BaseMode> response) {

                                            }

                                            @Override
                                            public void onFailure(Call<BaseMode> call, Throwable t) {

                                            }
                                        });
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("source", 2);
                                        bundle.putString("linkturl", item.getLink_url());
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
                // Images are set after the click listener, so every shown banner already has a
                // handler.
                mLoopAdapter.setImages(response.body().getData().getBannerJob());
            }

            @Override
            public void onFailure(Call<BannerBean> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t);
            }
        });

        // Enqueued straight after the banner call without waiting for it, so the three responses
        // can arrive in any order.
        initTopData();
        initData();
    }

    private void initTopData() {
        ApiClient5.getApis_Office().getSetJobMenu().enqueue(new Callback<BaseData<JobMenuBean>>() {
            @Override
            public void onResponse(Call<BaseData<JobMenuBean>> call, retrofit2.Response<BaseData<JobMenuBean>> response) {
                // A missing body or data shows a "no data" toast and leaves the menu unchanged.
                if (response.body() != null && response.body().getData() != null) {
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
        // Resetting to 1 makes getData's response take the replace branch instead of appending.
        currentPage = 1;
        getData(currentPage);
    }

    private void getData(int page) {
        ApiClient5.getApis_Office().mall_reco(1, page).enqueue(new Callback<BaseMode<MainMall2>>() {
            @Override
            public void onResponse(Call<BaseMode<MainMall2>> call, retrofit2.Response<BaseMode<MainMall2>> response) {
                String s = JSON.toJSONString(response.body());
                Log.d(TAG, "refreshUiwithoutPop: " + s);
                // With no body or data, both indicators close. currentPage steps back only if it
                // still points at this later page: a failed load of page 3 returns currentPage to
                // 2, so the next pull-up asks for 3 again. If a refresh has meanwhile reset it to
                // 1, nothing changes.
                if (response.body() == null || response.body().getData() == null) {
                    OfficeHomeFragment.this.refreshLayout.finishRefresh();
                    OfficeHomeFragment.this.refreshLayout.finishLoadMore();
                    if (page > 1 && currentPage == page) {
                        currentPage--;
                    }
                    return;
                }
                List<MainMall2.ProductsBean> products = response.body().getData().getProducts();
                // An empty page closes both indicators and shows the last-page toast. AllPage and
                // the list are left unchanged.
                if (products.size() == 0) {
                    OfficeHomeFragment.this.refreshLayout.finishRefresh();
                    OfficeHomeFragment.this.refreshLayout.finishLoadMore();
                    ToastUtils.s(mContext, "已到最后页!!!");
                    return;
                }
                // Only set from non-empty pages; load-more compares it with currentPage to decide
                // when to stop.
                AllPage = response.body().getData().getTotal();

                if (products.size() > 0) {
                    // The branch follows the shared currentPage, not the page argument: page 1
                    // closes the refresh indicator and replaces the list, and later pages close
                    // load-more and append.
                    if (currentPage == 1) {
                        OfficeHomeFragment.this.refreshLayout.finishRefresh();
                        shoppingListAdapter.setData(products);
                    } else {
                        OfficeHomeFragment.this.refreshLayout.finishLoadMore();
                        shoppingListAdapter.addData(products);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseMode<MainMall2>> call, Throwable t) {
                // Checked before use here, unlike the other callbacks.
                if (OfficeHomeFragment.this.refreshLayout != null) {
                    OfficeHomeFragment.this.refreshLayout.finishRefresh();
                    OfficeHomeFragment.this.refreshLayout.finishLoadMore();
                }
                // Same rollback rule as for an empty response body.
                if (page > 1 && currentPage == page) {
                    currentPage--;
                }
                Log.e(TAG, "onFailure: " + t.toString());
            }
        });
    }

    /**
     * 顶部分类
     */
    @Override
    public void onItemClick(View v, int position, Object data, int type) {
        // The data object is a menu item supplied by topAdapter from the getSetJobMenu list.
        JobMenuBean.ListBean info = (JobMenuBean.ListBean) data;

        // ClickLimit gates repeated taps before any screen opens.
        if (!ClickLimit.isOnClick()) {
            return;
        }
        // Opens search results filtered by the tapped category's tlid.
        SearchResultActivity.start(mContext, info.getTlid(), "", "1", "2");

    }


    /**
     * 底部商品
     */
    @Override
    public void onShoppingItemClick(MainMall2.ProductsBean info) {
        // Same tap gate as the category grid.
        if (!ClickLimit.isOnClick()) {
            return;
        }
        // Opens details for the product's skuid together with the app's stored shopping id.
        ProductDetailsActivity.start(
                mContext,
                info.getSkuid(), AppContext.getInstance().getShoppingId());

    }


}
