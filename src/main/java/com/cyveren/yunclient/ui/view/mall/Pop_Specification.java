/*
 * Shows a popup in which the user picks one value per product specification and resolves the picks
 * to a single SKU id. setData turns each spec into a header entry followed by a content entry
 * holding its tags, so content rows sit at data positions 1, 3, 5 and so on, and the quantity
 * control is the list footer. Each tag carries a list of SKU ids. Whether a tag is available, and
 * which SKU results, are both found by intersecting the SKU lists of the selected tags. Results
 * and conflicts go out as EventBus events, and button presses are forwarded through BtnClick.
 */
package com.cyveren.yunclient.ui.view.mall;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.event.EventId;
import com.cyveren.yunclient.entity.mall.GoodsSpecSection;
import com.cyveren.yunclient.entity.mall.Product;
import com.cyveren.yunclient.widget.flowlayout.FlowLayout;
import com.cyveren.yunclient.widget.flowlayout.TagAdapter;
import com.cyveren.yunclient.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/*规格*/
public class Pop_Specification extends PopupWindow {

    /**
     * Host activity. backgroundAlpha also uses it to dim its window, so the popup must be built
     * from an Activity rather than a plain Context.
     */
    private Activity mContext;
    private View view;

    private TextView price;
    private ImageView logo;
    private RecyclerView mRecyclerView;
    private Pop_buynum mFooter;
    private BtnClick mBtnClick;
    private SectionAdapter mAdapter;
    private TextView mTip;
    private TextView mAddrToCart;
    private String defaultLogo;
    /**
     * Image URL last applied by setImageLogo for a selected tag. It stays empty until then, and
     * getCurrentLogoUrl falls back to defaultLogo while it is empty.
     */
    private String currentLogoUrl = "";
    /**
     * Set by setData and replaced by doTagClickEnd only when getMixSku resolves a non-empty id, so
     * a conflicting selection leaves the previous value in place.
     */
    private String currentSkuid;

    public Pop_Specification(Activity context) {
        super(context);
        mContext = context;
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The quantity control is created before inflation so its listener can be attached below;
        // it is placed as the list footer on the first setData call.
        mFooter=new Pop_buynum(mContext);
        view = mLayoutInflater.inflate(R.layout.pop_specification, null);
        price = view.findViewById(R.id.price);
        logo = view.findViewById(R.id.logo);
        mRecyclerView = view.findViewById(R.id.rv_list);
        mTip = view.findViewById(R.id.tip);
        mAddrToCart = view.findViewById(R.id.addtocart);
        // Both surrounding areas and the close button dismiss the popup; the dismiss listener set
        // in init then restores the window alpha.
        view.findViewById(R.id.other2).setOnClickListener((v) -> {
            dismiss();
        });
        view.findViewById(R.id.other).setOnClickListener((v) -> {dismiss();
        });

        view.findViewById(R.id.close).setOnClickListener((v) -> {
            dismiss();
        });
        mAddrToCart.setOnClickListener((v) -> {
            if (mBtnClick != null) {
                mBtnClick.addToCart();
            }
        });
        // Plus and minus presses are forwarded to the same BtnClick and are dropped while no
        // listener is set.
        this.mFooter.setBtnClick(new Pop_buynum.BtnClick() {
            @Override
            public void add() {
                if (mBtnClick!=null){
                    mBtnClick.add();
                }
            }

            @Override
            public void del() {
                if (mBtnClick!=null){
                    mBtnClick.del();
                }
            }
        });
        // Must run after inflation, because init installs view as the content and reads
        // R.id.parent from it.
        init();
    }

    public String getCurrentSkuid() {
        return currentSkuid;
    }

    /**
     * true hides the tip and makes the add-to-cart button active and orange; false shows the tip
     * and greys out the disabled button.
     */
    public void updateTip(boolean enable) {
        mTip.setVisibility(enable ? View.GONE : View.VISIBLE);
        mAddrToCart.setEnabled(enable);
        mAddrToCart.setBackgroundColor(enable ? Color.parseColor("#F6A93B") : ContextCompat.getColor(mContext, R.color.light_gray));
    }

    /**
     * Unlike updateTip(false), this leaves the tip's visibility unchanged.
     */
    public void disableBtn() {
        mAddrToCart.setEnabled(false);
        mAddrToCart.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray));
    }

    /**
     * Each spec becomes two entries: a header with its sale name and a content row with its tag
     * list. Specs Color and Size give [Color, colorTags, Size, sizeTags], and a null specBeans
     * gives an empty list.
     */
    public void setData(String skuid, String defaultLogo, List<Product.ProductBean.SpecBean> specBeans, String price) {
        currentSkuid = skuid;
        setPriceAndLogo(price, defaultLogo);

        List<GoodsSpecSection> data = new ArrayList<>();
        if (specBeans != null) {
            for (Product.ProductBean.SpecBean specBean : specBeans) {
                data.add(new GoodsSpecSection(true, specBean.getSaleName()));
                data.add(new GoodsSpecSection(specBean.getSaleAttrList(), ""));
            }

        }

        // The layout manager, adapter and footer are set up only on the first call; later calls
        // just swap the data, so the footer is attached once.
        if (mAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new SectionAdapter();
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setFooterView(mFooter);
            mAdapter.setNewData(data);
        } else {
            mAdapter.setNewData(data);
        }
        // Runs after the data is in place so the logo reflects the first pre-selected tag.
        setImageLogo();
    }

    public void setPriceAndLogo(String price, String defaultLogo) {
        this.defaultLogo = defaultLogo;
        ImageLoader.loarUrl(logo, this.defaultLogo);
        // The price string is shown as given behind a yuan sign, so "99.00" becomes "¥99.00".
        this.price.setText("¥" + price);
    }

    /**
     * Returns "" when there is no adapter, no data, no common SKU, or when a lookup throws. The
     * catch turns an empty skuIds list, or no selection at all across several specs, into "".
     */
    private String getMixSku() {
        try {
            if (mAdapter == null) {
                return "";
            }
            List<GoodsSpecSection> data = mAdapter.getData();
            if (data.size() == 0) {
                return "";
            } else if (data.size() == 2) {
                for (GoodsSpecSection item : data) {
                    if (item.isHeader) {
                        continue;
                    }
                    List<Product.ProductBean.SpecBean.SaleAttrListBean> t = item.t;

                    for (Product.ProductBean.SpecBean.SaleAttrListBean bean : t) {
                        if (bean.getSelect()) {
                            return bean.getSkuIds().get(0);
                        }
                    }
                }
            } else if (data.size() > 2) {
                // Holds one SKU list per selected tag; with one selection per row, index i belongs
                // to the i-th content row.
                List<List<String>> skuidss = new ArrayList<List<String>>();
                for (GoodsSpecSection item : data) {
                    if (item.isHeader) {
                        continue;
                    }
                    List<Product.ProductBean.SpecBean.SaleAttrListBean> t = item.t;
                    for (Product.ProductBean.SpecBean.SaleAttrListBean bean : t) {
                        if (bean.getSelect()) {
                            skuidss.add(bean.getSkuIds());
                        }
                    }
                }

                Set set = new HashSet();
                Set set1 = new HashSet();
                set1.addAll(skuidss.get(0));
                //得到所有的集合  skus
                for (int i = 1; i < skuidss.size(); i++) {
                    set.clear();
                    set.addAll(skuidss.get(i));
                    set1.retainAll(set);
                    if (set1.isEmpty()) {
                        EventBus.getDefault().post(new EventId(66, i * 2 + 1));
                        return "";
                    }
                }
                // Any remaining id is returned; when several remain, HashSet order decides which
                // one.
                Iterator it = set1.iterator();
                if (it.hasNext()) {
                    return (String) it.next();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 更改该行数据，重置为默认选中
     *
     * @param position
     */
    public void changeAdapterLineData(int position) {
        if (mAdapter == null) {
            return;
        }
        // position must be a data index inside the list; a header position is ignored.
        GoodsSpecSection item = mAdapter.getData().get(position);
        if (item.isHeader) {
            return;
        }
        List<Product.ProductBean.SpecBean.SaleAttrListBean> t = item.t;

        // The selected tags are cleared, and the first tag that was not selected and matches the
        // selection of the rows above (which getMixSku found to match) becomes the new selection,
        // so a conflict further down then resets the next row.
        List<List<String>> above = new ArrayList<>();
        // Only odd positions above this row are read, matching the header/content layout built by
        // setData.
        for (int i = 1; i < position; i += 2) {
            for (Product.ProductBean.SpecBean.SaleAttrListBean bean : mAdapter.getData().get(i).t) {
                if (bean.getSelect()) {
                    above.add(bean.getSkuIds());
                }
            }
        }
        // u holds the SKUs compatible with every row above. getMixedSkusInListList is called only
        // on a non-empty list because it reads element 0 directly.
        List<String> u = above.isEmpty() ? new ArrayList<String>() : getMixedSkusInListList(above);
        boolean first = true;
        for (int i = 0; i < t.size(); i++) {
            Product.ProductBean.SpecBean.SaleAttrListBean bean = t.get(i);
            if (bean.getSelect()) {
                // 2 marks a tag unselected and 1 selected, the same codes the tag click listener
                // uses. The previously selected tag is therefore never the one picked here.
                bean.setSelect(2);
            } else {
                //设置第一个可选
                if (first && isInSkuids(bean.getSkuIds(), u)) {
                    bean.setSelect(1);
                    first = false;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        // Recomputes the SKU from the new selection and posts it if one is found.
        doTagClickEnd();
    }

    /**
     * Intersects the SKU lists of the selected tags in every row except the one under the header
     * named titleName, giving the SKUs a tag in that row can still lead to. With no other row
     * selected, getMixedSkusInListList throws on the empty list and the catch keeps the empty
     * result.
     */
    private List<String> getMixSkusExcludeThisLine(String titleName) {
        List<String> mixedSkusInListList = new ArrayList<>();
        try {
            if (mAdapter == null) {
                return mixedSkusInListList;
            }
            List<GoodsSpecSection> data = mAdapter.getData();
            if (data.size() == 0) {
                return mixedSkusInListList;
            } else {
                boolean checkthisLine = false;
                List<List<String>> skuidss = new ArrayList<List<String>>();
                for (GoodsSpecSection item : data) {
                    if (item.isHeader) {
                        // The flag is reset at each header, so it covers only the content row
                        // right after it; two specs with the same name would both be skipped.
                        checkthisLine = titleName.equals(item.header);
                        continue;
                    }
                    if (checkthisLine) {
                        continue;
                    }
                    List<Product.ProductBean.SpecBean.SaleAttrListBean> t = item.t;
                    for (Product.ProductBean.SpecBean.SaleAttrListBean bean : t) {
                        if (bean.getSelect()) {
                            skuidss.add(bean.getSkuIds());
                            // Only the first selected tag of a row counts.
                            break;
                        }
                    }
                }
                mixedSkusInListList = getMixedSkusInListList(skuidss);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mixedSkusInListList;
    }

    /**
     * Set intersection of all the lists: [a,b,c], [b,c] and [c,d] give [c]. The input must be
     * non-empty, and the output follows HashSet order.
     */
    private List<String> getMixedSkusInListList(List<List<String>> skuidss) {
        List<String> mStrings = new ArrayList<>();
        Set set = new HashSet();
        Set set1 = new HashSet();
        set1.addAll(skuidss.get(0));
        //得到所有的集合  skus
        for (int i = 1; i < skuidss.size(); i++) {
            set.clear();
            set.addAll(skuidss.get(i));
            set1.retainAll(set);
        }
        Iterator it = set1.iterator();
        while (it.hasNext()) {
            mStrings.add((String) it.next());
        }
        return mStrings;
    }

    /**
     * True when the two lists share at least one id. A null or empty skuIds is never a match, and
     * an empty second list gives false for every tag.
     */
    private boolean isInSkuids(List<String> skuIds, List<String> mixedSkusInListList) {
        if (skuIds == null || skuIds.size() == 0) {
            return false;
        }
        for (String skuId : skuIds) {
            for (String sku : mixedSkusInListList) {
                if (skuId.equals(sku)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the first selected tag from the top: its image if it has one, else defaultLogo. With
     * nothing selected, the logo set by setPriceAndLogo stays.
     */
    private void setImageLogo() {
        if (mAdapter == null) {
            return;
        }

        for (GoodsSpecSection item : mAdapter.getData()) {
            if (item.isHeader) {
                continue;
            }
            List<Product.ProductBean.SpecBean.SaleAttrListBean> t = item.t;
            for (Product.ProductBean.SpecBean.SaleAttrListBean bean : t) {
                if (bean.getSelect()) {
                    currentLogoUrl = !TextUtils.isEmpty(bean.getImagePath()) ? bean.getImagePath() : defaultLogo;
                    ImageLoader.loarUrl(logo, currentLogoUrl);
                    return;
                }
            }
        }
    }

    /**
     * Event 999 carries the new SKU id; on an empty result neither currentSkuid nor any listener
     * is updated.
     */
    private void doTagClickEnd() {
        String sku = getMixSku();
        if (!TextUtils.isEmpty(sku)) {
            currentSkuid = sku;
            EventBus.getDefault().post(new EventId(999, String.valueOf(currentSkuid)));
        }
    }

    public void setBtnClick(BtnClick mBtnClick) {
        this.mBtnClick = mBtnClick;
    }

    public void init() {
        this.setContentView(view);
        //弹出显示的宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //弹出显示的高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touch and focus let a tap outside dismiss the popup; the non-null background is
        // needed for PopupWindow to react to outside touches on older Android versions.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(android.R.style.Widget_KeyboardView);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        this.setOnDismissListener(() -> backgroundAlpha(1.0f));
        // Every touch on the root view is consumed, and a release above the top of the panel
        // R.id.parent dismisses the popup.
        view.setOnTouchListener((v, event) -> {
            int height = view.findViewById(R.id.parent).getTop();//这里是获取弹出框中真实区域的高度
            int y = (int) event.getY();//这里是获取手的点击位置的纵坐标高度
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    dismiss();
                }
            }
            return true;
        });
    }

    /**
     * @return 规格
     */
    public String getSpec() {
        // Requires setData to have run, since mAdapter is used without a null check. Color Red and
        // Size M give "Color：Red Size：M ", and "未选择" is returned as soon as a content row has no
        // selected tag.
        int size = mAdapter.getData().size();
        StringBuilder spec = new StringBuilder();
        for (int i = 0; i < size; i++) {
            GoodsSpecSection item = mAdapter.getItem(i);
            if (!item.isHeader) {
                List<Product.ProductBean.SpecBean.SaleAttrListBean> t = item.t;
                if (noSelect(t)) {
                    return "未选择";
                }
                for (int j = 0; j < t.size(); j++) {
                    Product.ProductBean.SpecBean.SaleAttrListBean bean = t.get(j);
                    if (bean.getSelect()) {
                        spec.append(bean.getSaleValue() + " ");
                        break;
                    }
                }
            } else {
                spec.append(item.header + "：");
            }
        }
        return spec.toString();
    }

    private boolean noSelect(List<Product.ProductBean.SpecBean.SaleAttrListBean> t) {
        boolean hasSelect = false;
        for (Product.ProductBean.SpecBean.SaleAttrListBean bean : t) {
            if (bean.getSelect()) {
                hasSelect = true;
                break;
            }
        }
        // An empty tag list also counts as having no selection.
        return !hasSelect;
    }

    /**
     * The quantity lives only in the footer's text, which is created in the constructor; these
     * methods read and write it there.
     */
    public void setNum(int num){
        if (mFooter!=null){
            mFooter.setNum(num);
        }
    }

    public int getNum(){
        if (mFooter!=null){
            return mFooter.getNum();
        }
        return 0;
    }
    /**
     * Callbacks for the footer's plus and minus buttons and the add-to-cart button, each skipped
     * while no listener is set.
     */
    public interface BtnClick {
        void add();
        void del();
        void addToCart();

        void updatePrice(String price);
    }

    /**
     * Falls back to defaultLogo until setImageLogo has stored a URL.
     */
    public String getCurrentLogoUrl() {
        return TextUtils.isEmpty(currentLogoUrl) ? defaultLogo : currentLogoUrl;
    }

    /**
     * Renders header entries as titles and content entries as tag rows. Adapter positions equal
     * data indexes because only a footer, and no header view, is added.
     */
    class SectionAdapter extends BaseSectionQuickAdapter<GoodsSpecSection, BaseViewHolder> {
        public SectionAdapter() {
            super(R.layout.item_goods_pop_content, R.layout.item_goods_pop_title, new ArrayList<GoodsSpecSection>());
        }

        @Override
        protected void convertHead(BaseViewHolder baseViewHolder, GoodsSpecSection item) {
            baseViewHolder.setText(R.id.title, item.header);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GoodsSpecSection item) {
            // Captured once per row and used to find this row's header at linePosition - 1 and to
            // treat position 1, the first spec, specially.
            final int linePosition = baseViewHolder.getAdapterPosition();
            TagFlowLayout tagFlowLayout = baseViewHolder.getView(R.id.tagview);
            tagFlowLayout.setAdapter(new TagAdapter<Product.ProductBean.SpecBean.SaleAttrListBean>(item.t) {
                @Override
                public View getView(FlowLayout parent, int position, Product.ProductBean.SpecBean.SaleAttrListBean s) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tagview_goods_pop,
                            tagFlowLayout, false);
                    tv.setText(s.getSaleValue());
                    // Every tag of the first spec stays selectable, so a pick there can conflict
                    // with lower rows, which getMixSku reports through event 66.
                    if (linePosition == 1) {//选择第一个的时候
                        s.setCanSelect(true);
                        if (s.getSelect()) {
                            tv.setTextColor(Color.WHITE);
                            tv.setBackgroundResource(R.drawable.bg_borde_tag2);
                        } else {
                            tv.setTextColor(mContext.getResources().getColor(R.color.m666666));
                            tv.setBackgroundResource(R.drawable.bg_borde_tag1);
                        }
                    } else {
                        // In the other rows, an unselected tag is selectable only if its SKUs meet
                        // the intersection of the selections in all other rows. With Red mapping
                        // to SKUs {1,2} and tag L to {3}, L is greyed out.
                        if (s.getSelect()) {
                            tv.setTextColor(Color.WHITE);
                            tv.setBackgroundResource(R.drawable.bg_borde_tag2);
                        } else {
                            String titleName = getData().get(linePosition - 1).header;
                            List<String> u = getMixSkusExcludeThisLine(titleName);
                            boolean canSelect = isInSkuids(s.getSkuIds(), u);
                            s.setCanSelect(canSelect);
                            if (canSelect) {
                                tv.setTextColor(mContext.getResources().getColor(R.color.m666666));
                                tv.setBackgroundResource(R.drawable.bg_borde_tag1);
                            } else {
                                tv.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                                tv.setBackgroundResource(R.drawable.bg_borde_tag3);
                            }
                        }
                    }

                    // A tag with an empty, non-null SKU list is forced unselectable and grey
                    // whatever was decided above; a null list keeps that decision.
                    if (s.getSkuIds() != null && s.getSkuIds().size() == 0) {
                        s.setCanSelect(false);
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                        tv.setBackgroundResource(R.drawable.bg_borde_tag3);
                    }
                    return tv;
                }
            });
            tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
                List<Product.ProductBean.SpecBean.SaleAttrListBean> bs = item.t;

                Product.ProductBean.SpecBean.SaleAttrListBean bean = bs.get(position);
                // A click on the selected tag or on an unavailable one is consumed without change.
                if (bean.getSelect()) {
                    return true;
                }

                if (!bean.isCanSelect()) {
                    return true;
                } else {
                    // Selects the clicked tag (1) and unselects the rest (2), then refreshes every
                    // row so availability elsewhere is recomputed before the SKU is resolved.
                    for (int i = 0; i < bs.size(); i++) {
                        bs.get(i).setSelect(i == position ? 1 : 2);
                    }
                    mAdapter.notifyDataSetChanged();
                    doTagClickEnd();
                }
                return true;
            });
        }
    }

    //设置屏幕透明度
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the host activity's whole window; the dismiss listener resets it to
        // 1.0.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }
}
