/*
 * Shows the mall's home tab: a header with banners and special activities above a two-column
 * staggered grid of recommended products that loads page by page. initData builds the grid and
 * header, then getData sends the banner and recommendation requests, plus the activity request on
 * the first page only. onSuccess fills or extends the grid, and setCellData sizes each cell from
 * its picture's aspect ratio. Clicks on products, the cart, the category button and the service
 * button open other screens, each gated by ClickLimit. getHeader creates the header once, and
 * refresh and teardown share it to reload its data and clear its activity timer.
 */
package com.cyveren.yunclient.ui.fragment.mall;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.mall.ExpiredBean;
import com.cyveren.yunclient.entity.mall.MainMall;
import com.cyveren.yunclient.entity.mall.MallActivity;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivity;
import com.cyveren.yunclient.ui.activity.mall.goods.ProductListActivity;
import com.cyveren.yunclient.ui.activity.officesp.shopping.activity.ShoppingCartActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshFragmentMall;
import com.cyveren.yunclient.ui.dialog.TelCallDialog;
import com.cyveren.yunclient.ui.view.mall.MallHeader;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.ContainsEmojiEditText;
import com.cyveren.yunclient.util.SystemUtil;
import com.cyveren.yunclient.widget.ClickLimit;
import com.wildma.idcardcamera.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Mall_Tab1 extends BaseRefreshFragmentMall<MainMall.ProductsBean, MainMall> {
    RecyclerView mRecyclerView;
    RelativeLayout mLeft;
    ContainsEmojiEditText mEtSearch;
    RelativeLayout mRight;
    LinearLayout mTitlebar;
    ImageView mImgLeft;
    /**
     * Shown in onResume when isInCompany() is false and hidden otherwise.
     */
    View mNoCidView;
    RelativeLayout cart;
    RelativeLayout kefu;
    private int Totle_right, Totle_left;
    private List<Integer> totle_heigh = new ArrayList<>();
    private boolean isopposite;
    /**
     * Created once by getHeader and added as the grid's header; onRefresh and onDestroy null-check
     * it before use.
     */
    private MallHeader mMallHeader;
    Unbinder unbinder;
    /**
     * Optional listener that receives the header's click; set through setLastItemClick.
     */
    LastItemClick mLastItemClick;
    int moveposition = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter and header must exist before getData runs, since its responses write into
        // mAdapter and mMallHeader.
        initAdapter();
        getData();
        Totle_left = 0;
        Totle_right = 0;
        isopposite = false;
        mLeft.setVisibility(View.GONE);
        // The search field opens the product search screen instead of taking input here.
        mEtSearch.setOnClickListener(v -> ProductListActivity.startSearch(mContext));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a view of this tab with the user id, the code 2, the device IMEI, the model and
        // the app version; both callbacks ignore the result.
        ApiClient.getApis_Mall().mallViewLog(AppContext.getInstance().getUserId_2()
                , 2
                , SystemUtil.getIMEI(getContext())
                , SystemUtil.getSystemModel()
                , AppContext.getInstance().getAppVersionName())
                .enqueue(new Callback<BaseMode>() {
                    @Override
                    public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                    }

                    @Override
                    public void onFailure(Call<BaseMode> call, Throwable t) {

                    }
                });
        // Checked on every resume, so the no-company cover follows any change made while the tab
        // was hidden.
        if (isInCompany()) {
            mNoCidView.setVisibility(View.GONE);

        } else {

            mNoCidView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets a host react to the header's click, which getHeader forwards to clickLastOne.
     */
    public interface LastItemClick {
        void clickLastOne();
    }

    @Override
    public void getData() {

        // Banner data goes to the header; an empty body returns early and leaves the loading
        // dialog as it is.
        ApiClient.getApis_Mall().Bannerindex(getUid()).enqueue(new Callback<ExpiredBean>() {
            @Override
            public void onResponse(Call<ExpiredBean> call, Response<ExpiredBean> response) {
                if (response.body() == null) return;
                mMallHeader.setBanner(response.body().getData());
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(Call<ExpiredBean> call, Throwable t) {

            }
        });

        // Requests the current page of recommended products through the base class's myCallback.
        ApiClient.getApis_Mall().mall_reco(currentPage).enqueue(myCallback);
        // Special activities belong to the header, so they are fetched with the first page only,
        // not with each further page.
        if (currentPage == 1) {
            ApiClient.getApis1_2().getSpecialAct().enqueue(new MyCallback<List<MallActivity>>() {
                @Override
                public void onSuccess(List<MallActivity> data, String message) {
                    if (mMallHeader != null) {
                        mMallHeader.setActivitys(data);
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // On failure the header's activity section is hidden.
                    showRequestError(errorCode, msg);
                    mMallHeader.setActivityGone();
                }


            });

        }

    }

    @Override
    public void onSuccess(MainMall mainMall, String msg) {
        // Page 1 replaces the list, as on a refresh; later pages append, so page 3 adds its
        // products after those of pages 1 and 2.
        if (currentPage == 1) {
            mAdapter.setNewData(mainMall.getProducts());
        } else {
            mAdapter.addData(mainMall.getProducts());
        }
        dismissLoadingDialog();
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_mall_grid;
    }

    @Override
    protected void setCellData(BaseViewHolder holder, MainMall.ProductsBean item) {

        // A size reported as 0 falls back to 800, which makes the picture square.
        float picWidth = item.getPic_width() == 0 ? 800 : item.getPic_width();
        float picHeight = item.getPic_height() == 0 ? 800 : item.getPic_height();

        // Keeping the holder out of the recycling pool keeps each row view with the item whose
        // sizes are set below.
        holder.setIsRecyclable(false);

        int position = holder.getAdapterPosition();
        RelativeLayout itemLayout = holder.getView(R.id.item);
        // Column width is half of the screen width less 28 pixels; on a 1080-pixel screen it is
        // (1080 - 28) / 2 = 526, and an 800 x 1200 picture then gets 526 / 800 * 1200 = 789 pixels
        // of height.
        float getwidth = (ScreenUtils.getScreenWidth(mContext) - 28) / 2;
        float picHeightTemp = getwidth / picWidth * picHeight;

        // the cell is half a column width taller than the picture
        float getheigh = getwidth / 2;
        // With the example above, the cell is 263 + 789 = 1052 pixels tall.
        RelativeLayout.LayoutParams linearParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (getheigh + picHeightTemp));
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(mContext, picHeightTemp));

        // These explicit values replace the height given in the constructor, so the picture is
        // sized exactly to the column width and the scaled height in pixels, with 4 dp margins.
        linearParams.height = (int) picHeightTemp;
        linearParams.width = (int) getwidth;
        totle_heigh.add((int) getwidth);
        linearParams.leftMargin = CommonUtil.dip2px(mContext, 4);
        linearParams.rightMargin = CommonUtil.dip2px(mContext, 4);
        linearParams.topMargin = CommonUtil.dip2px(mContext, 4);
        ((ImageView) holder.getView(R.id.pic)).setLayoutParams(linearParams);
        linearParams1.width = (int) getwidth;
        // The left and right margins here are raw pixels, while the top margin is converted from
        // dp.
        linearParams1.setMargins(8, CommonUtil.dip2px(mContext, 8), 4, 0);
        itemLayout.setLayoutParams(linearParams1);

        ImageLoader.displayByUrlWhile4(mContext, item.getPic(), holder.getView(R.id.pic));


        TextView title = holder.getView(R.id.title);
        String finalText = "";
        // Type 1 products get a tag icon before the name; every other type shows the name alone.
        if (item.getType() == 1) {
            // The img source is the icon's resource id as a decimal string, which the image getter
            // below parses back with Integer.parseInt.
            finalText = "<img src=\"" + R.mipmap.ic_goods_tag + "\">" + "  " + item.getName();
        } else if (item.getType() == 2) {
            finalText = item.getName();
        } else {
            finalText = item.getName();
        }
        title.setText(Html.fromHtml(finalText, source -> {

            Drawable drawable = ContextCompat.getDrawable(mContext, Integer.parseInt(source));
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            return drawable;

        }, null));
        // The price gets a yuan sign in front, and the buyer count gets a text suffix.
        holder
                .setText(R.id.number, "¥" + item.getPrice())
                .setText(R.id.time, item.getPnum() + "人购买");
    }

    /**
     * Creates the header on the first call and returns the same instance afterwards, so the grid,
     * refresh and teardown all use one header.
     */
    public MallHeader getHeader() {
        if (mMallHeader == null) {
            mMallHeader = new MallHeader(mContext);
            mMallHeader.setHeadClick(() -> {
                if (mLastItemClick != null) {
                    mLastItemClick.clickLastOne();
                }
            });
        }
        return mMallHeader;
    }

    public void setLastItemClick(LastItemClick Click) {
        mLastItemClick = Click;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the inflated layout's views to this fragment's fields; onDestroyView releases them
        // through unbinder.
        unbinder = ButterKnife.bind(this, onCreateView);
        return onCreateView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so nothing may touch them past this point.
        unbinder.unbind();
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // When ClickLimit.isOnClick() returns false the tap is dropped and no detail screen opens.
        if (!ClickLimit.isOnClick()) {
            return;
        }
        MainMall.ProductsBean productsBean = (MainMall.ProductsBean) mAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        // The detail screen receives the product only by its skuid.
        bundle.putString("skuid", productsBean.getSkuid());
        gotoActivity(DetailGoodsActivity.class, bundle);
    }

    public void initAdapter() {
        // Two vertical columns; GAP_HANDLING_NONE keeps items in the columns they were laid out in
        // rather than moving them to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        initAdapter(layoutManager, mRecyclerView, 0, 0);
        // The header is added once the adapter exists, which puts banners and activities above the
        // first product.
        mAdapter.addHeaderView(getHeader());
    }

    public void bindClick(View view) {
        switch (view.getId()) {
            // Each branch drops the click when ClickLimit.isOnClick() returns false.
            case R.id.cart:
                if (!ClickLimit.isOnClick()) {
                    return;
                }
                gotoActivity(ShoppingCartActivity.class);
                break;
            case R.id.left:
                if (!ClickLimit.isOnClick()) {
                    return;
                }
                gotoActivity(KindActivity.class);
                break;
            case R.id.kefu:
                if (!ClickLimit.isOnClick()) {
                    return;
                }
                // The service number is fetched first; the dialog shows it, and on confirm
                // ACTION_DIAL opens the dialer with the number filled in, without placing the
                // call.
                ApiClient.getApis_Mine().getService_tel_sc().enqueue(new MyCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        TelCallDialog.newInstance(() -> {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri uri = Uri.parse("tel:" + data);
                            intent.setData(uri);
                            startActivity(intent);
                        }, data).show(getFragmentManager(), "");
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        showRequestError(errorCode, msg);
                    }
                });
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab1_mall;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The header keeps its own data, so a pull-to-refresh reloads it alongside the base
        // class's refresh.
        if (mMallHeader != null) {
            mMallHeader.freshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the header's activity timer when the fragment is destroyed.
        if (mMallHeader != null) {
            mMallHeader.clearActivityTimer();
        }
    }
}
