/*
 * Shows a product spec picker as a dialog fragment: one titled row of option chips per spec group,
 * a quantity counter and an OK button. While the dialog is open, the host activity's window is
 * dimmed to 0.6 alpha, and both the close button and onDismiss restore it. onActivityCreated fills
 * the header from the product and builds the groups through addGuiGe and createFlowLayout, which
 * attach clickListener to every chip. Each chip tap rebuilds selectedSku and selectedName. Once
 * isAllFenLeiSelected sees a choice in every group, the dialog requests spec info, and the OK
 * button hands its image url and price, with the quantity, to OnClickLisenter. Content appears
 * only when the three-argument constructor is used.
 */
package com.cyveren.yunclient.ui.view.mall;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.NewSpecsBean;
import com.cyveren.yunclient.entity.mall.Product;
import com.cyveren.yunclient.entity.mall.SpecsINfo;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseDialogFragment;
import com.cyveren.yunclient.widget.addCart.AnimUtils;
import com.cyveren.yunclient.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSpecsDialog extends BaseDialogFragment {
    @BindView(R.id.fl_guige)
    FrameLayout flGuige;

    /**
     * When non-null, holds option ids separated by ";"; createFlowLayout marks each chip whose id
     * matches one of them as selected when it builds the chip.
     */
    String tempSkuId = null;
    @BindView(R.id.guigeContainer)
    ViewGroup guigeContainer;
    @BindView(R.id.ok)
    RelativeLayout ok;
    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.iv_img)
    ImageView mIvImage;
    @BindView(R.id.tv_sku)
    TextView mTvSku;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.image_add)
    ImageView mImageAdd;
    @BindView(R.id.image_subtract)
    ImageView mImageSubtract;
    /**
     * Supplies the spec groups (spec_list) and value_list, which clickListener iterates over.
     */
    private NewSpecsBean.DataBean specsBean;
    /**
     * Product shown in the header; its pid and the selected sku key the spec info request.
     */
    private Product.ProductBean model;
    Unbinder unbinder;
    private boolean isSleep;
    private AnimUtils mAnimUtils;
    private FlowLayout flowLayout;
    private boolean flag = true;
    /**
     * Group names in the same order as the FlowLayouts in guigeContainer, so the n-th FlowLayout's
     * title is title_list.get(n).
     */
    private ArrayList<String> title_list;
    /**
     * "c" plus the option id for each group with a selection, concatenated in group order; for
     * example, ids 12 and 7 give "c12c7".
     */
    private String selectedSku;
    /**
     * Readable form of the selection, for example "Size:L  Color:Red  ", with two spaces after
     * each group.
     */
    private String selectedName;
    private OnClickLisenter onClickLisenter;
    private String imgUrl;
    private String price;
    /**
     * Most recent spec info request; onResponse drops the response of any other call.
     */
    private Call<SpecsINfo> specInfoCall;

    /**
     * Public no-arg constructor the fragment framework needs to recreate the dialog; it leaves
     * model and specsBean null.
     */
    public AddSpecsDialog() {
    }

    public AddSpecsDialog(Product.ProductBean model, NewSpecsBean.DataBean specsBean, OnClickLisenter onClickLisenter) {
        this.model = model;
        this.specsBean = specsBean;
        this.onClickLisenter = onClickLisenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root element's layout_ attributes are not turned
        // into layout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_specs_add, null);
        unbinder = ButterKnife.bind(this, view);
        // Dims the host activity's window, not the dialog's own; every path that closes the dialog
        // has to undo this, and mClose and onDismiss do.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        //设置透明度为0.6
        params.alpha = 0.6f;
        getActivity().getWindow().setAttributes(params);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restored by the system without a product, the dialog stays unfilled.
        if (model == null) {
            return;
        }
        isSleep = false;

        mTvPrice.setText("¥" + model.getPriceX());
        mTvShopName.setText(model.getNameX());
        mTvSku.setText("商品编号：" + model.getSkuX());
        // Requires a non-empty banner list; the first banner stays as the image until spec info
        // replaces it.
        ImageLoader.loarUrl(mIvImage, model.getSkuBanner().get(0));
        addGuiGe();
        // The count is parsed from mTvNum itself, so that text view is the only store of the
        // quantity; subtract stops at 1 and add stops at 99.
        mImageSubtract.setOnClickListener(view -> {
            int number = Integer.parseInt(mTvNum.getText().toString().trim());
            if (number > 1) {
                mTvNum.setText(number - 1 + "");
            }
        });
        mImageAdd.setOnClickListener(view -> {
            int number = Integer.parseInt(mTvNum.getText().toString().trim());
            if (number < 99) {
                mTvNum.setText(number + 1 + "");
            }

        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isAllFenLeiSelected returns null while any group still has no selection; price
                // is null until the selected sku's spec info has arrived.
                if (isAllFenLeiSelected() == null || price == null) {
                    Toast.makeText(getContext(), "请选择商品规格", Toast.LENGTH_LONG).show();
                } else {
                    // selectedSku is the "c"-prefixed key built in clickListener.
                    onClickLisenter.onclick(selectedSku, imgUrl, price, Integer.parseInt(mTvNum.getText().toString().trim()));
                }
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same restore as in onDismiss, done before dismiss(); onDismiss then repeats it.
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                //设置透明度为1.0，完全不透明
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dismiss();
            }
        });

    }

    //开启activity
    public void gotoActivity(Class<?> clz) {
        // Starts clz with an explicit, otherwise empty intent; getContext() is null when the
        // fragment is detached, so this is only usable while attached.
        Intent intent = new Intent();
        intent.setClass(this.getContext(), clz);
        this.getContext().startActivity(intent);
    }


    //添加规格
    private void addGuiGe() {
        // Each group adds a title and then its FlowLayout, so guigeContainer alternates title,
        // options, title, options; title_list is rebuilt here and stays in step with that order.
        title_list = new ArrayList<>();
        List<NewSpecsBean.DataBean.SpecListBean> spec_list = specsBean.getSpec_list();
        for (int i = 0; i < spec_list.size(); i++) {
            NewSpecsBean.DataBean.SpecListBean specListBean = spec_list.get(i);
            TextView title = createTitle(specListBean.getName());

            guigeContainer.addView(title);
            title_list.add(specListBean.getName());

            // The flowLayout field ends up holding the last group's layout; clickListener finds
            // layouts through guigeContainer instead.
            flowLayout = createFlowLayout(specListBean.getName(), spec_list.get(i).getItems(), "");
            guigeContainer.addView(flowLayout);
        }

    }


    /**
     * 创建个 FlowLayout
     */
    private FlowLayout createFlowLayout(String title, List<NewSpecsBean.DataBean.SpecListBean.ItemsBean> items, String key) {
        // Margin for each chip; for example, density 2 gives 5 * 2 + 0.5 = 10.5, truncated to 10
        // px.
        int dp_5 = dip2px(5);
        FlowLayout flowLayout = new FlowLayout(getContext());
        for (int i = 0; i < items.size(); i++) {
            // 往 flowLayout 中添加子 view
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackgroundResource(R.drawable.selector_guige);

            textView.setText(items.get(i).getName());
            // The default tag carries the option id used in sku keys, and the tag_first tag
            // carries its display name for selectedName.
            textView.setTag(items.get(i).getId());
            textView.setTag(R.id.tag_first, items.get(i).getName());
            textView.setOnClickListener(clickListener);
            // Preselects the chip when its id is one of the ";"-separated ids in tempSkuId; a
            // preselected chip keeps the dark text colour.
            if (tempSkuId != null) {
                String[] skuSplit = tempSkuId.split(";");
                for (String skuId : skuSplit) {
                    if (skuId.equals(textView.getTag().toString())) {
                        textView.setSelected(true);
                    }
                }
            }
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(dp_5, dp_5, dp_5, dp_5);
            textView.setLayoutParams(layoutParams);

            flowLayout.addView(textView);
        }
        return flowLayout;
    }

    //标题
    private TextView createTitle(String name) {
        TextView title = new TextView(getContext());
        title.setText(name);
        title.setTextColor(Color.BLACK);
        return title;
    }

    /**
     * Shared click handler for every option chip. It keeps at most one selected chip per group,
     * rebuilds selectedSku and selectedName in group order, and starts the spec info request once
     * every group has a choice.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 1.选中状态切换
            if (v.isSelected()) {
                // Tapping a selected chip only clears it. selectedSku, imgUrl and price keep their
                // old values, but OK still refuses because isAllFenLeiSelected now returns null.
                v.setSelected(false);
                ((TextView) v).setTextColor(Color.parseColor("#333333"));
                return;
            }
            FlowLayout mFlowLayout = null;
            StringBuilder stringBuilder = new StringBuilder();

            StringBuilder stringBuilder1 = new StringBuilder();
            int m = 0;
            // Walks the container in order, counting FlowLayouts in m to index title_list. A group
            // other than the tapped one contributes its first selected chip and jumps to the next
            // child. A group with nothing selected contributes nothing, so the key may cover fewer
            // groups than exist.
            OUTER:
            for (int i = 0; i < guigeContainer.getChildCount(); i++) {
                View view = guigeContainer.getChildAt(i);
                if (view instanceof FlowLayout) {
                    FlowLayout flowLayout = (FlowLayout) view;
                    int g = m++;
                    if (v.getParent() != flowLayout) {
                        for (int j = 0; j < flowLayout.getChildCount(); j++) {
                            View childAt = flowLayout.getChildAt(j);
                            if (childAt.isSelected()) {
                                stringBuilder.append("c" + childAt.getTag());
                                stringBuilder1.append(title_list.get(g) + ":" + childAt.getTag(R.id.tag_first) + "  ");
                                continue OUTER;
                            }
                        }
                    } else {
                        // The tapped chip counts for its own group even though it is not selected
                        // yet; its layout is kept in mFlowLayout for the step below.
                        stringBuilder.append("c" + v.getTag());
                        stringBuilder1.append(title_list.get(g) + ":" + v.getTag(R.id.tag_first) + "  ");
                        mFlowLayout = flowLayout;
                    }
                }
            }

            // mFlowLayout is non-null here because the tapped chip's parent is one of the
            // container's FlowLayouts.
            List<String> value_list = specsBean.getValue_list();
            selectedSku = stringBuilder.toString();
            selectedName = stringBuilder1.toString();
            // Clears the group's previously selected chip and selects the tapped one in white.
            // This runs once per value_list entry and only the first pass changes anything, so
            // with an empty value_list the tap selects nothing.
            for (int i = 0; i < value_list.size(); i++) {
                String skuValue = value_list.get(i);
                for (int j = 0; j < mFlowLayout.getChildCount(); j++) {
                    if (mFlowLayout.getChildAt(j).isSelected()) {
                        mFlowLayout.getChildAt(j).setSelected(false);
                        ((TextView) mFlowLayout.getChildAt(j)).setTextColor(Color.parseColor("#333333"));
                        break;
                    }
                }
                v.setSelected(true);

                ((TextView) v).setTextColor(Color.WHITE);

            }


            // The price and image are queried only when all groups are selected. On success the
            // shown image and price are replaced, and imgUrl and price are stored for the OK
            // button. imgUrl and price are cleared when a request starts, and only the latest
            // request's response is applied.
            if (isAllFenLeiSelected() != null) {
                imgUrl = null;
                price = null;
                specInfoCall = ApiClient.getApis_Mall().getSpecInfo(model.getPid(), selectedSku);
                specInfoCall.enqueue(new Callback<SpecsINfo>() {
                    @Override
                    public void onResponse(Call<SpecsINfo> call, Response<SpecsINfo> response) {
                        // Drops stale responses, responses that arrive after onDestroyView has
                        // nulled the bound views, and bodies without data.
                        if (call != specInfoCall || mIvImage == null || response.body() == null || response.body().getData() == null) {
                            return;
                        }
                        ImageLoader.loarUrl(mIvImage, response.body().getData().getImg_url());
                        mTvPrice.setText("¥" + response.body().getData().getPrice());
                        imgUrl = response.body().getData().getImg_url();
                        price = response.body().getData().getPrice();
                    }

                    // On failure price stays null, so OK keeps showing the spec prompt.
                    @Override
                    public void onFailure(Call<SpecsINfo> call, Throwable t) {

                    }
                });
            }
        }
    };


    /**
     * 根据手机的分辨率从 dp 的单位转成为 px
     */
    public static int dip2px(float dpValue) {
        // Converts dp to px, rounding to nearest; for example, 5 dp at density 3 gives 15.5, cast
        // to 15. If reading the density throws, the unscaled value is truncated and returned.
        try {
            dpValue = dpValue * AppContext.getInstance().getResources().getDisplayMetrics().density + 0.5f;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) dpValue;
    }

    /**
     * Height of the default display in pixels, read through the application context's window
     * service.
     */
    static public int screenHeigh() {
        WindowManager windowManager = (WindowManager) AppContext.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
// 屏幕高度
        return display.getHeight();
    }

    /**
     * Receives the sku key, image url, price and quantity chosen when OK is pressed.
     */
    public interface OnClickLisenter {
        void onclick(String selectedSku, String imgUrl, String price, int sum);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Restores full opacity and clears FLAG_DIM_BEHIND when the dialog closes by any path,
        // unless its host is already gone.
        if (getActivity() == null) {
            super.onDismiss(dialog);
            return;
        }
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        //设置透明度为1.0，完全不透明
        params.alpha = 1f;
        getActivity().getWindow().setAttributes(params);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (isSleep) {
            isSleep = false;
        }
        super.onDismiss(dialog);
    }

    /**
     * Returns the id of the first selected chip in each group, each followed by ";", for example
     * "12;7;". It returns null as soon as one group has no selection, and with no groups it
     * returns an empty, non-null string.
     */
    private String isAllFenLeiSelected() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < guigeContainer.getChildCount(); i++) {
            View view = guigeContainer.getChildAt(i);
            if (view instanceof FlowLayout) {
                FlowLayout fl = (FlowLayout) view;
                int j;
                for (j = 0; j < fl.getChildCount(); j++) {
                    // Every child of a FlowLayout is cast to TextView, as createFlowLayout builds
                    // them.
                    TextView childAt = (TextView) fl.getChildAt(j);
                    if (childAt.isSelected()) {
                        stringBuilder.append(childAt.getTag() + ";");
                        break;
                    }
                }
                // j only reaches the child count when the inner loop found no selected chip, so an
                // empty group also returns null.
                if (j == fl.getChildCount()) return null;
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the spec info callback checks through mIvImage.
        unbinder.unbind();

    }
}
