/*
 * Shows a paged news list from the Renzi API, ten items per request, in a RecyclerView inside a
 * SwipeRefreshLayout. getData asks for the base class's currentPage. A response with no body is
 * routed to onFailure. Code 8888 clears stored preferences, disconnects RongIM and restarts at
 * LoginActivity. Any other code hands the items and last-page value to finishLoading. Tapping the
 * search field opens NewsSearchActivity, and tapping a row opens LeadNewsActivity with that row's
 * id. Views are bound in onCreateView and released in onDestroyView, and onResume calls
 * autoGetData on every resume.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.NewsDetail;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.mall.news.NewsSearchActivity;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.activity.renzi.LeadNewsActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshFragment;
import com.cyveren.yunclient.util.ContainsEmojiEditText;
import com.cyveren.yunclient.widget.MyLoadMoreView;

import io.rong.imkit.RongIM;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Tab2 extends BaseRefreshFragment<NewsDetail.DataBean.ListBean, List<NewsDetail.DataBean.ListBean>> {
    @BindView(R.id.et_search)
    ContainsEmojiEditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set in onCreateView and released in onDestroyView, so it is null before the view exists.
     */
    Unbinder unbinder;
    /**
     * Holds the data part of the latest response whose code was not 8888; it is only written here.
     */
    private NewsDetail.DataBean list;
    @OnClick(R.id.et_search)
    public void et_search(){
        NewsSearchActivity.startSearch(mContext);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initAdapter(mRecyclerView, 1);
        // Replaces the footer the adapter shows while a further page is loading.
        mAdapter.setLoadMoreView(new MyLoadMoreView());
    }
    @Override
    protected void getData() {
        // The request runs asynchronously, and Retrofit on Android delivers both callbacks on the
        // main thread; the page size is fixed at 10 and the third argument is always null.
        ApiClient2.getApis_Renzi().getReceptionPage(currentPage, 10, null).
                enqueue(new Callback<NewsDetail>() {
            @Override
            public void onResponse(Call<NewsDetail> call, Response<NewsDetail> response) {
                // Retrofit leaves body null for non-2xx responses, so those become a failure whose
                // message carries the status, for example "HTTP 500".
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                // "8888" means the login token is no longer valid
                if ("8888".equals(response.body().getCode())) {
                    showTokenToast();
                    AppContext.getPreUtils().clear();
                    RongIM.getInstance().disconnect();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from the
                    // login screen cannot return to this list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // This assumes getData() is non-null on every non-8888 response.
                    finishLoading(response.body().getData().getList(), response.body().getData().getLastPage());
                    list = response.body().getData();
                }
            }

            @Override
            public void onFailure(Call<NewsDetail> call, Throwable t) {
                // The callback can arrive after onDestroyView has unbound the views, which leaves
                // this field null.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                mAdapter.loadMoreFail();
                Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected boolean loadFinish() {
        // Marks load-more as ended; passing false keeps the end footer visible, and the true
        // result is returned unconditionally.
        mAdapter.loadMoreEnd(false);
        return true;
    }

    @Override
    public void onSuccess(List<NewsDetail.DataBean.ListBean> listBases, String msg) {

    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // The row is read straight from the adapter's data list, so position is taken as an index
        // into that list.
        NewsDetail.DataBean.ListBean listBean = (NewsDetail.DataBean.ListBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // Only the article id is passed on, under the key "id".
        bundle.putInt("id", listBean.getId());
        gotoActivity(LeadNewsActivity.class, bundle);
    }

    @Override
    protected void setCellData(BaseViewHolder helper, NewsDetail.DataBean.ListBean item) {
        // Parsing and then formatting with the same pattern keeps only the date part, so
        // "yyyy-MM-dd HH:mm" text shows as "yyyy-MM-dd", because parse reads from the start and
        // ignores trailing text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date parse = sdf.parse(item.getCreateTime());
            helper.setText(R.id.new_title, item.getArticleTitle()).
                    setText(R.id.from, "来自" + item.getArticleSource()).
                    setText(R.id.time, sdf.format(parse));
            ImageView view = helper.getView(R.id.new_img);
            Glide.with(getContext()).load(item.getTitlePic()).into(view);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_news;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class inflated, so the @BindView fields exist only
        // from here until onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields, which is why onFailure checks swipeRefreshLayout for
        // null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests data again on every resume, for example after returning from LeadNewsActivity
        // or NewsSearchActivity.
        autoGetData();
    }
}
