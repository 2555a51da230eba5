/*
 * Shows a product search result list that the user can sort, filter by price range, switch between
 * list and grid, and page through with pull-to-refresh and pull-to-load-more. initData(Bundle)
 * reads the launch extras and wires the sort tabs, price dialog, layout switch and search box,
 * then requests page 1. Later changes reset the page counter and call initData(int, ...), whose
 * callback sends usable pages to showInterData. Only in-stock items are kept. To fill the first
 * screen, showInterData and numberData keep requesting following pages into mList until ten items
 * are gathered or page 10 is reached. The number, chaNumber and indexNumber fields carry that
 * state into the next load-more, so items already shown from a partly used page are skipped.
 */
package com.cyveren.yunclient.ui.activity.officesp.shopping.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.ui.activity.officesp.activity.ProductDetailsActivity;
import com.cyveren.yunclient.ui.activity.officesp.bean.JCShoppingListBean;
import com.cyveren.yunclient.ui.activity.officesp.shopping.adapter.SearchResultAdapter;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;
import com.cyveren.yunclient.widget.ClickLimit;
import com.cyveren.yunclient.widget.MarginSpaceItemDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the search box's editor listener and as the adapter's item click listener;
 * initAdapter, initAdapter1 and initAdapter2 all pass this activity to each new adapter.
 */
public class SearchResultActivity extends BaseActivity implements TextView.OnEditorActionListener, SearchResultAdapter.OnRecyclerViewItemClickListener {
    private static final String TAG = SearchResultActivity.class.getSimpleName();

    private SmartRefreshLayout refreshLayout;
    private SearchResultAdapter searchResultAdapter;
    private LinearLayout ll_result;
    private RecyclerView recyclerView;
    private LinearLayout ll_no;
    private ImageView mIvRect;
    /**
     * True while the two-column grid is shown; flipped by taps on mIvRect.
     */
    private boolean isSwitch = false;
    private TextView tab1_tv, tab2_tv, tab3_tv;
    private ImageView image_tab1, image_tab2;
    private String name = "";//搜索条件
    private String id = "";//搜索条件
    /**
     * sort is empty for the default order or "price" from the price tab; sort_type is empty,
     * "desc" or "asc".
     */
    private String sort = "";//排序条件
    private String sort_type = "";//升序 降序
    private String shopType = "";
    private String fild = "";
    /**
     * Price bounds typed in the price dialog, trimmed but otherwise sent to the request as they
     * are.
     */
    private String low = "", tall = "";

    private static final String A_SHOPTYPE = "a_shoptype";
    private static final String A_FILD = "a_fild";

    /**
     * Becomes 过量 when the first screen took only the first chaNumber in-stock items of a page and
     * stepped the page counter back, so the next load-more refetches that page and skips those
     * items.
     */
    private String number = "正常";   // 正常 过量;
    /**
     * How many items were taken from that partly used page; e.g. 4 held and 8 arriving gives 10 -
     * 4 = 6.
     */
    private int chaNumber = 0;        // 和10 的差值
    /**
     * Running count of in-stock items gathered for the first screen; numberData compares it with
     * ten.
     */
    private int indexNumber = 0;
    /**
     * Collects first-screen items across the chained page requests.
     */
    private List<JCShoppingListBean.DataBean> mList = new ArrayList<>();
    private EditTextWithDel mEtWText;
    /**
     * One shared instance, so initAdapter1 removes exactly the decoration that initAdapter2 added.
     */
    private MarginSpaceItemDecoration spaceItemDecoration = new MarginSpaceItemDecoration(16, 2);

    /**
     * Launches the screen; these extra keys must match the ones initData(Bundle) reads.
     */
    public static void start(Context packageContext, String id, String name, String shoptype, String fild) {
        Intent intent = new Intent(packageContext, SearchResultActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra(A_SHOPTYPE, shoptype);
        intent.putExtra(A_FILD, fild);
        packageContext.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_search_result);
    }

    /**
     * Reads the launch extras and wires every control; each handler resets the page counter to 1
     * before reloading.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing id or name becomes an empty string, while shopType and fild stay null when
        // absent.
        if (getIntent().getStringExtra("id") == null) {
            id = "";
        } else {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().getStringExtra("name") != null) {
            name = getIntent().getStringExtra("name");
        }
        shopType = getIntent().getStringExtra(A_SHOPTYPE);
        fild = getIntent().getStringExtra(A_FILD);

        refreshLayout = findViewById(R.id.refreshLayout);
        ll_result = findViewById(R.id.layout_result);
        recyclerView = findViewById(R.id.recycler_view);
        ll_no = findViewById(R.id.ll_no);

        mIvRect = findViewById(R.id.ic_round_rect);
        tab1_tv = findViewById(R.id.tab1_tv);
        tab2_tv = findViewById(R.id.tab2_tv);
        tab3_tv = findViewById(R.id.tab3_tv);
        image_tab1 = findViewById(R.id.image_tab1);
        image_tab2 = findViewById(R.id.image_tab2);

        mEtWText = findViewById(R.id.edittext);
        mEtWText.setText(name);
        mEtWText.setOnEditorActionListener(this);

        findViewById(R.id.back).setOnClickListener(view -> finish());
        // Default-order tab: clears price sorting and reloads page 1, keeping any price range.
        findViewById(R.id.tab1_ll).setOnClickListener(view -> {
            selected(1);
            sort_type = "";
            currentPage = 1;
            sort = "";
            initData(currentPage, sort, sort_type, low, tall, "set");
        });

        // selected(2) swaps the icon, then the view's tag drives the toggle: 默认 gives desc and
        // sets the tag to 降序, and 降序 gives asc and sets it back to 默认. Taps therefore alternate
        // desc, asc, desc. selected(1) resets the tag, so the next price tap starts at desc again.
        findViewById(R.id.tab2_ll).setOnClickListener(view -> {
            selected(2);
            if (image_tab2.getTag().equals("默认")) {
                image_tab2.setImageResource(R.mipmap.two_desc_icon);
                image_tab2.setTag("降序");
                sort_type = "desc";
            } else if (image_tab2.getTag().equals("降序")) {
                image_tab2.setImageResource(R.mipmap.two_asc_icon);
                image_tab2.setTag("默认");
                sort_type = "asc";
            }
            currentPage = 1;
            sort = "price";
            initData(currentPage, sort, sort_type, low, tall, "set");
        });

        // The price range tab only opens the dialog and does not call selected(3).
        findViewById(R.id.tab3_ll).setOnClickListener(view -> {
            showSearchPrice();
        });

        mIvRect.setOnClickListener(view -> {
            // ClickLimit gates repeated taps; when it returns false the tap is ignored.
            if (!ClickLimit.isOnClick()) {
                return;
            }
            // Each switch builds a fresh, empty adapter, so the chosen initAdapter method also
            // reloads page 1; the flag is also stored under isSwitchProduct.
            if (!isSwitch) {
                isSwitch = true;
                mIvRect.setImageResource(R.mipmap.ic_rounded);
                getPreUtils().put("isSwitchProduct", isSwitch);
                initAdapter2(isSwitch);
            } else {
                isSwitch = false;
                mIvRect.setImageResource(R.mipmap.ic_rectangle);
                getPreUtils().put("isSwitchProduct", isSwitch);
                initAdapter1(isSwitch);
            }

        });

        // The adapter and paging listeners are set up before the first request, which sends empty
        // sort and price values. selected(1) then highlights the default tab and sets the 默认 tag
        // that the price tab reads.
        initAdapter();
        currentPage = 1;
        initData(currentPage, sort, sort_type, low, tall, "set");
        selected(1);
    }

    /**
     * Shows a centered, full-width dialog prefilled with the current bounds; back cancels it but a
     * touch outside does not. Confirm stores the trimmed bounds and reloads page 1 with the
     * current sort, while cancel leaves the bounds unchanged.
     */
    private void showSearchPrice() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_search_price, null);
        Dialog bottomDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        bottomDialog.setCancelable(true);
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.setContentView(view);
        Window dialogWindow = bottomDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(20, 0, 20, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 高度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        bottomDialog.show();
        EditText et_low = view.findViewById(R.id.et_low);
        EditText et_tall = view.findViewById(R.id.et_tall);
        et_low.setText(low);
        et_tall.setText(tall);
        view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> {
            bottomDialog.dismiss();
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(view1 -> {
            low = et_low.getText().toString().trim();
            tall = et_tall.getText().toString().trim();
            currentPage = 1;
            initData(currentPage, sort, sort_type, low, tall, "set");
            bottomDialog.dismiss();
        });
    }

    /**
     * Initial one-column setup. The paging listeners are registered only here; later layout
     * switches replace just the adapter and layout manager.
     */
    private void initAdapter() {
        initPaginate();
        searchResultAdapter = new SearchResultAdapter(mContext, this, shopType);
        recyclerView.setAdapter(searchResultAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initPaginate() {
        refreshLayout.setEnableAutoLoadMore(false);//关闭列表滚动到底部自动加载更多
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 in set mode, so the first-screen filling runs again.
                currentPage = 1;
                initData(currentPage, sort, sort_type, low, tall, "set");
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more advances the shared page counter and asks in add mode, which appends.
                // The counter may have been stepped back earlier so that a partly shown page is
                // fetched again.
                currentPage = currentPage + 1;
                initData(currentPage, sort, sort_type, low, tall, "add");
            }
        });
    }

    /**
     * Requests one page with the given sort and price values plus the id, name and fild fields,
     * after showing the loading dialog. loading is "set" to build the first screen or "add" to
     * append.
     */
    private void initData(int currentPage, String sort, String sort_type,
                          String low, String tall, String loading) {
        Log.d(TAG, "initData: " + currentPage + "-" + id + "-" + sort + "-" + name + "-" + sort_type + "-" + low + "-" + tall + "-" + getUid());

        showLoadingDialog();
        ApiClient5.getApis_Office().getShoppingClassList(id, currentPage, sort, name,
                sort_type, low, tall, fild, getUid())
                .enqueue(new Callback<BaseMode<List<JCShoppingListBean.DataBean>>>() {
                    @Override
                    public void onResponse(Call<BaseMode<List<JCShoppingListBean.DataBean>>> call,
                                           Response<BaseMode<List<JCShoppingListBean.DataBean>>> response) {
                        // No body: only stop the refresh and load-more animations and the dialog.
                        if (response.body() == null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            dismissLoadingDialog();
                            return;
                        }
                        // fastjson writes a null data list as the text null, so the comparison
                        // below works as a null check. An empty list gives [] and goes on to the
                        // code check.
                        String dataJson = JSON.toJSONString(response.body().getData());
                        Log.d(TAG, "onResponse: " + dataJson);
                        if (dataJson.equals("null")) {
                            // This reads the page counter field at response time, not the page
                            // argument; on page 1, no data means nothing was found.
                            if (SearchResultActivity.this.currentPage == 1 && dataJson.equals("null")) {
                                ll_result.setVisibility(View.GONE);
                                ll_no.setVisibility(View.VISIBLE);
                                refreshLayout.finishRefresh();
                                dismissLoadingDialog();
                                return;
                            } else if (SearchResultActivity.this.currentPage > 1 && dataJson.equals("null")) {
                                refreshLayout.finishLoadMore();
                                if (loading.equals("set") && mList.size() == 0) {
                                    ll_result.setVisibility(View.GONE);
                                    ll_no.setVisibility(View.VISIBLE);
                                } else if (loading.equals("set")) {
                                    searchResultAdapter.setData(mList);
                                }
                                dismissLoadingDialog();
                                return;
                            }
                        } else if (response.body().getCode() == 200 || response.body().getCode() == 0) {
                            // 首条商品 SKU 与关键词一致时直接展示结果，并关闭刷新和加载更多
                            if (!response.body().getData().isEmpty()
                                    && response.body().getData().get(0).getSku().equals(name)) {
                                // A first SKU equal to the keyword shows the raw list, without the
                                // stock filter or mList, and turns paging off. A later response
                                // taking the other branch turns paging back on.
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.setEnableRefresh(false);
                                searchResultAdapter.setData(response.body().getData());
                                ll_result.setVisibility(View.VISIBLE);
                                ll_no.setVisibility(View.GONE);
                                dismissLoadingDialog();
                            } else {
                                // Re-enables paging that an earlier SKU match may have turned off.
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setEnableRefresh(true);
                                showInterData(response, loading);
                            }
                        } else {
                            if (SearchResultActivity.this.currentPage == 1 && dataJson.equals("null")) {
                                ll_result.setVisibility(View.GONE);
                                ll_no.setVisibility(View.VISIBLE);
                                dismissLoadingDialog();
                                return;
                            } else if (SearchResultActivity.this.currentPage > 1 && dataJson.equals("null")) {
                                refreshLayout.finishLoadMore();
                                dismissLoadingDialog();
                                return;
                            }
                            // Any other code stops the animations and the dialog without touching
                            // the list.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseMode<List<JCShoppingListBean.DataBean>>> call, Throwable t) {
                        // A failed request leaves the list as it is and only ends the animations
                        // and the dialog.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        Log.d(TAG, "onFailure: " + t);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Filters the page to in-stock items, then either fills the first screen up to ten or appends.
     * In set mode on page 1, fewer than ten resets mList to them and requests page 2, while ten or
     * more go straight to the adapter without touching mList. On later pages, fewer than ten go to
     * numberData, and ten or more are cut down to fill mList to ten.
     */
    private void showInterData(Response<BaseMode<List<JCShoppingListBean.DataBean>>> response, String loading) {
        List<JCShoppingListBean.DataBean> jsonList = new ArrayList<>();
        jsonList.addAll(postListBean(response.body().getData()));
        if (loading.equals("set")) {
            refreshLayout.finishRefresh();
            // A new first screen clears any leftover partial-page state.
            if (currentPage == 1) {
                number = "正常";
                chaNumber = 0;
            }
            if (jsonList.size() < 10) {
                if (currentPage == 1) {
                    if (mList.size() > 0) {
                        mList.clear();
                    }
                    mList.addAll(jsonList);
                    indexNumber = mList.size();
                    // Keep filling: e.g. if page 1 has 4 in stock, mList holds 4 and page 2 is
                    // requested in set mode.
                    currentPage++;
                    initData(currentPage, sort, sort_type, low, tall, "set");
                } else if (currentPage == 2 || currentPage == 3 || currentPage == 4 || currentPage == 5 || currentPage == 6 ||
                        currentPage == 7 || currentPage == 8 || currentPage == 9 || currentPage == 10) {
                    // Pages 2 to 10 are merged by numberData; beyond page 10 no further page is
                    // requested.
                    if (response.body().getData() != null) {
                        numberData(jsonList);
                    } else {
                        searchResultAdapter.setData(mList);
                        dismissLoadingDialog();
                    }
                }
            } else {
                if (currentPage == 1) {
                    searchResultAdapter.setData(jsonList);
                    dismissLoadingDialog();
                } else {
                    // Ten or more in-stock items on a later page: take just enough to reach ten.
                    // E.g. 3 held gives chaNumber 7. Then step the counter back so the next
                    // load-more asks for this page again, and 过量 tells that load-more to skip the
                    // 7 already shown.
                    chaNumber = 10 - mList.size();
                    List<JCShoppingListBean.DataBean> chaList = new ArrayList<>();
                    for (int i = 0; i < chaNumber; i++) {
                        chaList.add(jsonList.get(i));
                    }
                    mList.addAll(mList.size(), chaList);
                    searchResultAdapter.setData(mList);
                    currentPage = currentPage - 1;
                    number = "过量";
                    dismissLoadingDialog();
                }
            }
        } else if (loading.equals("add")) {
            // 正常 means the page is new, so it is appended whole.
            if (number.equals("正常")) {
                searchResultAdapter.addData(jsonList);
                dismissLoadingDialog();
            } else if (number.equals("过量")) {
                number = "正常";
                List<JCShoppingListBean.DataBean> elseList = new ArrayList<>();
                for (int i = 0; i < jsonList.size(); i++) {
                    if (i >= chaNumber) {
                        elseList.add(jsonList.get(i));
                    }
                }
                searchResultAdapter.addData(elseList);
                dismissLoadingDialog();
            }
            refreshLayout.finishLoadMore();
        }
        // Reaching this point counts as having results, so the list replaces the empty view.
        ll_result.setVisibility(View.VISIBLE);
        ll_no.setVisibility(View.GONE);
    }

    /**
     * Merges a later page's in-stock items into mList; indexNumber equals mList.size() on entry.
     * Under ten in total: append and request the next page, stopping at page 10 to show what was
     * gathered. Exactly ten: append and show. Over ten: take only 10 - mList.size() items and mark
     * the page as partly used.
     */
    private void numberData(List<JCShoppingListBean.DataBean> jsonList) {
        indexNumber = indexNumber + jsonList.size();
        if (indexNumber < 10) {
            mList.addAll(mList.size(), jsonList);
            indexNumber = mList.size();
            if (currentPage == 10) {
                searchResultAdapter.setData(mList);
                dismissLoadingDialog();
            } else {
                currentPage = currentPage + 1;
                initData(currentPage, sort, sort_type, low, tall, "set");
            }
        } else {
            if (indexNumber == 10) {
                mList.addAll(mList.size(), jsonList);
                searchResultAdapter.setData(mList);
                dismissLoadingDialog();
            } else {
                // E.g. 4 held and 8 arriving makes indexNumber 12, so chaNumber is 6. mList
                // becomes 10, the counter drops to 1, and load-more then refetches page 2 and
                // appends its last 2.
                chaNumber = 10 - mList.size();
                List<JCShoppingListBean.DataBean> chaList = new ArrayList<>();
                for (int i = 0; i < chaNumber; i++) {
                    chaList.add(jsonList.get(i));
                }
                mList.addAll(mList.size(), chaList);
                searchResultAdapter.setData(mList);
                currentPage = currentPage - 1;
                number = "过量";
                dismissLoadingDialog();
            }
        }
    }

    /**
     * Keeps only items whose stock_status is 1, in their original order; every paging count above
     * works on this filtered list.
     */
    private List<JCShoppingListBean.DataBean> postListBean(List<JCShoppingListBean.DataBean> dataBeanList) {
        List<JCShoppingListBean.DataBean> list = new ArrayList<>();
        for (JCShoppingListBean.DataBean bean : dataBeanList) {
            if (bean.getStock_status() == 1) {
                list.add(bean);
            }
        }
        return list;
    }

    private void setGraphStatus(List<JCShoppingListBean.DataBean> data) {
        if (data != null) {
            ll_result.setVisibility(View.VISIBLE);
            ll_no.setVisibility(View.GONE);
        } else {
            ll_result.setVisibility(View.GONE);
            ll_no.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the matching tab label as selected. Case 1 resets the price arrow and its 默认 tag, and
     * case 2 shows the descending arrow before the caller's toggle replaces it. Other values only
     * change the label states.
     */
    public void selected(int index) {
        tab1_tv.setSelected(1 == index);
        tab2_tv.setSelected(2 == index);
        tab3_tv.setSelected(3 == index);
        switch (index) {
            case 1://按综合排序
                image_tab1.setImageResource(R.mipmap.one_desc_on_icon);
                image_tab2.setImageResource(R.mipmap.two_sort_icon);
                image_tab2.setTag("默认");
                break;
            case 2:
                image_tab1.setImageResource(R.mipmap.one_desc_off_icon);
                image_tab2.setImageResource(R.mipmap.two_desc_icon);
                break;
            default:
                break;
        }
    }

    /**
     * 商品详情
     *
     * @param id
     * @param pos
     */
    @Override
    public void onItemClick(String id, int pos) {
        // Opens product details with the tapped item's id and the app-wide shopping id, unless
        // ClickLimit rejects the tap.
        if (!ClickLimit.isOnClick()) {
            return;
        }
        ProductDetailsActivity.start(mContext, id, AppContext.getInstance().getShoppingId());
    }

    /**
     * Back to a one-column list. It removes the grid spacing first so decorations never stack,
     * installs a fresh adapter given isRect, and reloads page 1 because the new adapter starts
     * empty.
     */
    private void initAdapter1(boolean isRect) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.removeItemDecoration(spaceItemDecoration);
        recyclerView.setLayoutManager(layoutManager);

        searchResultAdapter = new SearchResultAdapter(mContext, this, shopType);
        searchResultAdapter.setVisibility(isRect);
        recyclerView.setAdapter(searchResultAdapter);

        currentPage = 1;
        initData(currentPage, sort, sort_type, low, tall, "set");
    }

    /**
     * Two-column grid using the shared spacing decoration. Like initAdapter1, it replaces the
     * adapter and reloads page 1 with the current sort and price filters.
     */
    private void initAdapter2(boolean isRect) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.addItemDecoration(spaceItemDecoration);
        recyclerView.setLayoutManager(gridLayoutManager);

        searchResultAdapter = new SearchResultAdapter(mContext, this, shopType);
        searchResultAdapter.setVisibility(isRect);
        recyclerView.setAdapter(searchResultAdapter);

        currentPage = 1;
        initData(currentPage, sort, sort_type, low, tall, "set");
    }

    /**
     * Only the search action is handled, and returning false leaves the event unconsumed. A
     * non-empty trimmed keyword replaces name, clears id and reloads page 1 with the current sort
     * and price filters; an empty box shows a toast instead.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String name = mEtWText.getText().toString().trim();
            if (!TextUtils.isEmpty(name)) {
                this.name = name;
                currentPage = 1;
                id = "";
                initData(currentPage, sort, sort_type, low, tall, "set");
            } else {
                showToast("请先输入关键字");
            }
        }
        return false;
    }
}
