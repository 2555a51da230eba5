/*
 * Shows a paged product list for one promotion section, chosen by the "page" extra. start launches
 * it with one of the PAGE_ constants. initData reads the section, sets the title, and adds a
 * section-specific banner as the list header before autoGetData starts loading. getData requests
 * that section's products for the current page, and onSuccess hands the result to finishLoading.
 * Each row shows the image, the name, a section-specific price label, the activity price, and a
 * struck-through reference price. Tapping a row opens the goods detail screen by skuid.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.Goods;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.List;

public class SpecialBlockActivity extends BaseRefreshActivity<Goods,List<Goods>> {
    /**
     * These values also go unchanged to getActiveProductList as the section id.
     */
    public static final int PAGE_BANGONGYONGPIN = 3;//办公用品专区
    public static final int PAGE_YUANGONGZHUANQU = 4;//员工专区
    public static final int PAGE_JEIRILIPIN = 5;//节日礼品
    public static final int PAGE_MEIRITEHUI = 6;//每日特惠
    public static final int PAGE_MEIZHOUTEHUI = 7;//每周特惠

    RecyclerView mRecyclerView;
    private int currentPageType;


    /**
     * Callers pass one of the PAGE_ constants as page; any other value gives an empty title, an
     * empty price label and no banner.
     */
    public static void start(Context context, int page){
        Intent intent = new Intent(context,SpecialBlockActivity.class);
        intent.putExtra("page",page);
        context.startActivity(intent);
    }
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_normal_refresh_list_write_bar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra gives 0, which matches no section but is still sent in the request.
        currentPageType = getIntent().getIntExtra("page",0);
        initTitle(getTitleStr());
        initAdapter(mRecyclerView,1);
        // Keeps the banner header visible when the list is empty, instead of showing only the
        // empty view.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setHeaderView(getView(mContext, mRecyclerView));
        autoGetData();

    }

    private View getView(Context context,RecyclerView recyclerView) {
        // The parent is passed only for layout parameters; attachToRoot is false because the
        // adapter adds the view as its header.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_img135,(ViewGroup) recyclerView.getParent(),false);
        ImageView img = (ImageView) inflate.findViewById(R.id.img);
        // The weekly and daily constants map to the banner images bg_benzhoutehui and
        // bg_jinritehui. An unknown section leaves the image unset.
        if (currentPageType == PAGE_BANGONGYONGPIN){
            img.setImageResource(R.mipmap.bg_bangongyongpin);
        }else if (currentPageType == PAGE_JEIRILIPIN){
            img.setImageResource(R.mipmap.bg_jierilipin);
        }else if (currentPageType == PAGE_YUANGONGZHUANQU){
            img.setImageResource(R.mipmap.bg_yuangongzhuanqu);
        }else if (currentPageType == PAGE_MEIZHOUTEHUI){
            img.setImageResource(R.mipmap.bg_benzhoutehui);
        }else if (currentPageType == PAGE_MEIRITEHUI){
            img.setImageResource(R.mipmap.bg_jinritehui);
        }

        return inflate;
    }

    private String getTitleStr(){
        switch (currentPageType){
            case PAGE_BANGONGYONGPIN:return "办公用品专区";
            case PAGE_YUANGONGZHUANQU:return "员工专区";
            case PAGE_JEIRILIPIN:return "节日礼品";
            case PAGE_MEIZHOUTEHUI:return "每周特惠";
            case PAGE_MEIRITEHUI:return "每日特惠";
            default:return "";
        }
    }
    /**
     * The weekly and daily sections share one label. Each label ends with the currency sign, so
     * the price text follows directly after it.
     */
    private String getPriceTip(){
        switch (currentPageType){
            case PAGE_BANGONGYONGPIN:return "企业价：¥";
            case PAGE_YUANGONGZHUANQU:return "员工价：¥";
            case PAGE_JEIRILIPIN:return "节日价：¥";
            case PAGE_MEIZHOUTEHUI:return "特惠价：¥";
            case PAGE_MEIRITEHUI:return "特惠价：¥";
            default:return "";
        }
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_specialbolck;
    }

    @Override
    protected void getData() {
        // currentPage comes from the base class, which advances it between loads.
        ApiClient.getApis1_3().getActiveProductList(currentPageType,currentPage).enqueue(myCallback);
    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.icon_zanwuhuodong;
    }

    @Override
    public void onSuccess(List<Goods> data, String info) {
        // finishLoading in the base class decides how the page of goods is added to the list.
        finishLoading(data);
    }

    @Override
    protected void setCellData(BaseViewHolder helper, Goods goods) {
        //中划线
        CommonUtil.setCenterLine(helper.getView(R.id.price2));
        ImageLoader.loarUrl((ImageView) helper.getView(R.id.img),goods.getPic());
        helper.setText(R.id.title,goods.getName())
                .setText(R.id.flag1, getPriceTip())
                .setText(R.id.price, goods.getAct_price())
                .setText(R.id.price2,"参考价：¥"+goods.getPrice());

    }


    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // The tapped item's skuid is the only value passed to DetailGoodsActivity.
        Goods item = (Goods) mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("skuid", item.getSkuid());
        gotoActivity(DetailGoodsActivity.class, bundle);
    }
}
