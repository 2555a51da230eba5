/*
 * Shows one shop's header and a paged product list that four tabs can re-sort. The shop comes from
 * the shopBean intent extra. initData fills the header, sets up the adapter and selects tab 1,
 * which resets to page 1 and requests data. getData sends the shop id, currentPage and the current
 * sort key; onSuccess replaces the list for page 1 and appends for later pages. Tapping an item
 * opens DetailGoodsActivity with its sku.
 */
package com.cyveren.yunclient.ui.activity.mall.goods;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.Product;
import com.cyveren.yunclient.entity.mall.ShopList;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.mall.JdProductListActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshActivityMall;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.SystemUtil;

import java.util.List;

public class ShopActivity extends BaseRefreshActivityMall<ShopList, List<ShopList>> {

    ImageView mLogo;
    TextView mName;
    Button mCall;

    Button mLianxikefu;
    TextView mTab1Tv;
    TextView mTab2Tv;
    TextView mTab3Tv;
    TextView mTab4Tv;
    RecyclerView mRecyclerView;
    /**
     * Read once in initData; updateHead and getData use it without a null check, unlike bindClick.
     */
    private Product.ShopBean info;
    /**
     * Sort key sent with each request: empty for tab 1, or pnum, time or price for tabs 2 to 4.
     */
    private String sort = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_shop);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        info = (Product.ShopBean) getIntent().getSerializableExtra("shopBean");
        updateHead();
        // The adapter must exist before selected(1) starts the first load, because onSuccess
        // writes into mAdapter.
        initAdapter(mRecyclerView, 1, R.mipmap.icon_no_data_red);
        selected(1);
    }

    public void updateHead() {
        // Assumes info is non-null; a missing shopBean extra throws here.
        ImageLoader.displayByUrl(mContext, info.getPic(), mLogo);
        mName.setText(info.getNameX());
    }

    @Override
    protected void getData(String keyWord) {
        // currentPage is reset to 1 by selected, so a tab change always starts from the first
        // page.
        ApiClient.getApis1_2().getShopList(info.getId(), currentPage, sort, "").enqueue(myCallback);
    }

    @Override
    public void onSuccess(List<ShopList> data, String msg) {
        // Page 1 replaces the adapter contents, for example after a tab switch, while later pages
        // are appended.
        if (currentPage == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // Hides the dialog that selected shows before each fresh load.
        dismissLoadingDialog();
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_goods;
    }

    @Override
    protected void setCellData(BaseViewHolder helper, ShopList item) {
        boolean showReference = false;
        // The reference price is shown only when jd_price parses to a larger number than price,
        // for example 59.9 against 49.9. If either value fails to parse, the flag stays false and
        // the line is hidden.
        try {
            showReference = Double.parseDouble(item.getJd_price()) > Double.parseDouble(item.getPrice());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        ImageLoader.loarUrl((ImageView) helper.getView(R.id.logo), item.getPic());
        CommonUtil.setCenterLine(helper.getView(R.id.tv_reference_price));
        helper.setText(R.id.title, item.getName())
                .setText(R.id.tv_product_price, "¥" + item.getPrice())
                .setText(R.id.tv_reference_price, "参考价:¥" + item.getJd_price())
                .setGone(R.id.tv_reference_price, showReference)
                .setText(R.id.tv_free_shipping, "");
        ((ImageView) helper.getView(R.id.addtocart)).setImageResource(item.getIsincart() == 1 ? R.mipmap.gouwuche : R.mipmap.gouwuche2);
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // The item is read by position from the adapter's current data; a null entry is ignored.
        ShopList sl = (ShopList) mAdapter.getData().get(position);
        if (sl == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("skuid", sl.getSku());
        bundle.putBoolean("fromShop", true);
        gotoActivity(DetailGoodsActivity.class, bundle);
    }

    /**
     * Each tab sets its sort key before calling selected, because selected fetches at once with
     * the current sort.
     */
    public void tabClick(View v) {
        switch (v.getId()) {
            case R.id.tab1_tv:
                sort = "";
                selected(1);
                break;
            case R.id.tab2_tv:
                sort = "pnum";
                selected(2);
                break;
            case R.id.tab3_tv:
                sort = "time";
                selected(3);
                break;
            case R.id.tab4_tv:
                sort = "price";
                selected(4);
                break;
        }
    }

    /**
     * Highlights exactly one of the four tabs, resets to page 1, shows loading and refetches. It
     * runs for every tab change, including the initial one.
     */
    public void selected(int position) {
        mTab1Tv.setSelected(1 == position);
        mTab2Tv.setSelected(2 == position);
        mTab3Tv.setSelected(3 == position);
        mTab4Tv.setSelected(4 == position);
        currentPage = 1;
        showLoadingDialog();
        getData("");
    }

    /**
     * The call and edittext cases check info for null, so those clicks do nothing when there is no
     * shop.
     */
    public void bindClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.call:
                if (info != null) {
                    SystemUtil.call(mContext,info.getMobile());
                }
                break;
            case R.id.edittext:
                if (info != null) {
                    JdProductListActivity.startSearchInShop(mContext, info.getId());
                }
                break;
        }
    }
}
