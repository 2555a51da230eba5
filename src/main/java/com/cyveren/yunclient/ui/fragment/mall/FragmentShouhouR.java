/*
 * Lists the user's after-sales records page by page from a separate service. Each row shows the
 * record's number, time, product, picture, and a status line with the step highlighted. getData
 * uses its own Retrofit callback and hands the page to finishLoading directly. Tapping the
 * progress button picks one of three detail screens by the record's sale type.
 */
package com.cyveren.yunclient.ui.fragment.mall;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.AfterListBean;
import com.cyveren.yunclient.http.ApiClient3;
import com.cyveren.yunclient.ui.activity.mall.order.ShouhouDetailActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshFragment;
import com.cyveren.yunclient.ui.mall_new.AfterDetials;
import com.cyveren.yunclient.ui.mall_new.OrderReturnInfoActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentShouhouR extends BaseRefreshFragment<AfterListBean.DataBean, List<AfterListBean.DataBean>> {
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shouhou_r;
    }

    @Override
    protected void initData(Bundle bundle) {
        // The first batch loads at once through refresh, which shows the loading dialog before
        // fetching.
        initAdapter(mRecyclerView, 15);
        refresh();
    }

    public void refresh() {
        showLoadingDialog();
        getData();
    }

    @Override
    protected void getData() {
        // Each request is keyed by the user id from getUid and the base class's currentPage.
        ApiClient3.getService().getAfterSaleList(getUid(), currentPage).enqueue(new Callback<BaseResponse<AfterListBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<AfterListBean>> call, Response<BaseResponse<AfterListBean>> response) {
                dismissLoadingDialog();
                // Only a body with code 200 counts as success. A null body, an HTTP error or any
                // other code ends load-more, and passing true hides the end view.
                if (response.body() != null && response.body().getCode() == 200) {
                    finishLoading(response.body().getData().getData());
                } else {
                    mAdapter.loadMoreComplete();
                    mAdapter.loadMoreEnd(true);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AfterListBean>> call, Throwable t) {
                // On failure a toast is shown and load-more is marked as failed.
                dismissLoadingDialog();
                showToast(t.getMessage());
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Left empty because getData handles replies in its own callback rather than through
     * myCallback.
     */
    @Override
    public void onSuccess(List<AfterListBean.DataBean> data, String msg) {

    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_shouhou;
    }

    @Override
    protected void setCellData(BaseViewHolder holder, AfterListBean.DataBean item) {
        ImageLoader.displayByUrl(mContext, item.getPic(), (ImageView) holder.getView(R.id.img));
        holder.setText(R.id.danhao, item.getAfterSaleNo()).
                setText(R.id.tv_time, item.getCreateTime()).
                setText(R.id.name, item.getProductName()).
                setText(R.id.tv_status, matcherSearchText(item.getTypeName() + "  " + item.getStepName(), item.getStepName())).
                setOnClickListener(R.id.chaxunjindu, v -> {
                    Bundle bundle = new Bundle();
                    // saleType "1" opens ShouhouDetailActivity with the record id, and "2" opens
                    // AfterDetials with the after-sale number. "3" opens OrderReturnInfoActivity
                    // with the parsed type and the id. Any other value opens nothing.
                    switch (item.getSaleType()) {
                        case "1":
                            bundle.putString("rid", item.getId());
                            gotoActivity(ShouhouDetailActivity.class, bundle);
                            break;
                        case "2":
                            bundle.putString("csnum", item.getAfterSaleNo());
                            gotoActivity(AfterDetials.class, bundle);
                            break;
                        case "3":
                            // type must be an integer string here, or parseInt throws before the
                            // screen opens.
                            bundle.putInt("type", Integer.parseInt(item.getType()));
                            bundle.putString("id", item.getId());
                            gotoActivity(OrderReturnInfoActivity.class, bundle);
                            break;
                    }

                });
    }

    /*找到特定字符的下标*/
    public SpannableString matcherSearchText(String text, String target) {
        SpannableString spannableString = new SpannableString(text);
        // A null step returns the text unstyled; the caller's concatenation has already written
        // "null" into it.
        if (target == null) {
            return spannableString;
        }
        // quote makes the step match literally, so characters such as "(" or "." are not read as
        // regex syntax.
        Pattern pattern = Pattern.compile(Pattern.quote(target));
        Matcher matcher = pattern.matcher(spannableString);
        // Every occurrence is styled, including one inside the type name. With type "XY" and step
        // "Y", the text "XY  Y" is styled at index 1 and index 4.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.style_color_FA9A3A), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.icon_wudingdan;
    }
}
