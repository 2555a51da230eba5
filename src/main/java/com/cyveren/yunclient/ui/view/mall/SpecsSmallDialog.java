/*
 * Builds a product-spec picker dialog. For each spec group in the supplied bean it adds a title
 * and a FlowLayout of tappable options to guigeContainer. If that content grows past 70% of the
 * screen height, it is wrapped in a height-limited scroll view. Tapping an option makes it the
 * only selection in its group and rebuilds selectedSku and selectedName from every group in order.
 * OK hands those two strings to the listener only once every group has a selection. The host
 * window is dimmed on creation, and the dimming is undone on close, on OK and by onDismiss.
 */
package com.cyveren.yunclient.ui.view.mall;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.cyveren.yunclient.entity.mall.NewSpecsBean;
import com.cyveren.yunclient.ui.base.BaseDialogFragment;
import com.cyveren.yunclient.widget.XScrollView;
import com.cyveren.yunclient.widget.flowlayout.FlowLayout;
import com.cyveren.yunclient.widget.springview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecsSmallDialog extends BaseDialogFragment {
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views below are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.guige_container)
    ViewGroup guigeContainer;
    @BindView(R.id.ok)
    RelativeLayout ok;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.fl_guige)
    FrameLayout flGuige;
    /**
     * Only the two-argument constructor fills this; it stays null otherwise, which
     * onActivityCreated checks before building anything.
     */
    private NewSpecsBean.DataBean specsBean;
    private String selectedSku;
    private String selectedName;
    /**
     * Spec group names in the same order as the FlowLayouts in guigeContainer; the click listener
     * indexes into it to label selectedName.
     */
    private ArrayList<String> title_list;
    /**
     * Receives the result from the OK button; with the no-argument constructor it stays null.
     */
    private NunSpecListener mListener;
    //已选的规格

    String tempSkuId = null;

    /**
     * Leaves specsBean and mListener null, so the dialog shows its layout with no options.
     */
    public SpecsSmallDialog() {
    }

    public SpecsSmallDialog(NewSpecsBean.DataBean specsBean, NunSpecListener mListener) {
        this.specsBean = specsBean;
        this.mListener = mListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent; the window settings that follow change the host
        // activity's window, not the dialog's.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_spec_layout, null);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Binding must come after inflation and before the view is returned, because addGuiGe and
        // the listeners use these fields in onActivityCreated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in the constructor because it needs the views bound in
        // onCreateView. Restored by the system without specs, the dialog stays unfilled.
        if (specsBean == null) {
            return;
        }
        addGuiGe();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null result means at least one group has no option selected, so nothing is
                // reported and the dialog stays open.
                if (isAllFenLeiSelected() == null) {//未选中
                    Toast.makeText(getContext(), "请选择商品规格", Toast.LENGTH_LONG).show();
                } else {//选中
                    // The name string goes first and the "c"-prefixed id string second, matching
                    // the NumSpec parameter order.
                    mListener.NumSpec(selectedName, selectedSku);
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.alpha = 1f;
                    getActivity().getWindow().setAttributes(lp);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    dismiss();
                }
            }
        });
    }

    public void gotoActivity(Class<?> targetClass) {
        Intent mIntent = new Intent();
        mIntent.setClass(getContext(), targetClass);
        getContext().startActivity(mIntent);
    }

    /**
     * 添加规格选项
     *
     */
    private void addGuiGe() {
        // Rebuilt from scratch here, so its indices line up with the FlowLayouts added in this
        // same loop.
        title_list = new ArrayList<>();
        List<NewSpecsBean.DataBean.SpecListBean> spec_list = specsBean.getSpec_list();
        for (int i = 0; i < spec_list.size(); i++) {
            NewSpecsBean.DataBean.SpecListBean list = spec_list.get(i);
            String name = list.getName();//规格名称：冰镇
            TextView title = createTitle(name);//创建标题的tv
            guigeContainer.addView(title);//把tv加入总布局
            title_list.add(name);//把规格名称存入列表
            // The field is overwritten on each pass, so after the loop it refers only to the last
            // group's layout.
            flowLayout = createFlowLayout(list.getName(), spec_list.get(i).getItems(), "");//创建可流布局
            guigeContainer.addView(flowLayout);//把可流布局存入总布局
        }
        // The container's height is only known after layout, so the size check waits for the first
        // global layout pass.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    // Removing the listener makes the check run once; any failure to remove it is
                    // swallowed.
                    container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } catch (Throwable t) {
                }
                // For example, on a 1920 px tall screen the content is wrapped once its height
                // exceeds 1344 px.
                if (container.getHeight() > DensityUtil.screenHeigh() * 0.7) {
                    int h = DensityUtil.screenHeigh() - DensityUtil.dip2px(280);
                    XScrollView view = new XScrollView(getContext());
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
                    view.setLayoutParams(lp);
                    // guigeContainer is detached from its parent and put inside the scroll view,
                    // which is then appended at the end of that parent's children.
                    ViewGroup parent = (ViewGroup) guigeContainer.getParent();
                    parent.removeView(guigeContainer);
                    view.addView(guigeContainer);
                    parent.addView(view);
                }
            }
        });
    }

    private FlowLayout flowLayout;

    /**
     * 创建可流布局
     *
     * @param title
     * @param datas
     */
    private FlowLayout createFlowLayout(String title, final List<NewSpecsBean.DataBean.SpecListBean.ItemsBean> datas, String childId) {
        int dp5 = dip2px(5);
        FlowLayout flowLayout = new FlowLayout(getContext());
        for (int i = 0; i < datas.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setBackgroundResource(R.drawable.selector_guige);
            // Each option carries its id as its plain tag and its name under tag_first; the click
            // listener and isAllFenLeiSelected read both.
            tv.setText(datas.get(i).getName());
            tv.setTag(datas.get(i).getId());
            tv.setTag(R.id.tag_first, datas.get(i).getName());
            tv.setOnClickListener(clickListener);
            //显示之前选中的规格
            if (tempSkuId != null) {
                // Expects the same "id;id;" form that isAllFenLeiSelected returns. For example,
                // "3;9;" pre-selects the options tagged 3 and 9 in whichever groups hold them.
                String [] ids = tempSkuId.split(";");
                for (String id:ids) {
                    if (id.equals(tv.getTag().toString())) {
                        tv.setSelected(true);
                    }
                }
            }
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            // Gives 5 dp of spacing on every side of each option chip.
            lp.setMargins(dp5, dp5, dp5, dp5);
            tv.setLayoutParams(lp);
            flowLayout.addView(tv);
        }
        return flowLayout;
    }

    /**
     * 给每个分类创建一个title
     *
     * @param title
     */
    private TextView createTitle(String title) {
        TextView tvTitle = new TextView(getContext());
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.BLACK);
        return tvTitle;
    }

    /**
     * Rounds to the nearest pixel. For example, 5 dp at density 3 gives 5*3+0.5 = 15.5, which
     * becomes 15. If the resources cannot be read, the dp value is returned truncated.
     */
    public static int dip2px(float dpValue) {
        int pxValue = (int) dpValue;
        try {
            final float scale = AppContext.getInstance().getResources().getDisplayMetrics().density;
            pxValue = (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pxValue;
    }

    public static int screenHeigh() {
        WindowManager wm = (WindowManager) AppContext.getInstance().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * 每个子条目的点击事件
     *
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Tapping an already selected option only clears it; selectedSku and selectedName keep
            // their previous values.
            if (view.isSelected()) {
                view.setSelected(false);
                ((TextView) view).setTextColor(Color.parseColor("#333333"));
            } else {
                FlowLayout tappedGroup = null;
                int j = 0;
                StringBuilder stringBuffer = new StringBuilder();
                StringBuilder stringBuffer2 = new StringBuilder();
                // Walks the groups in display order. Other groups contribute their first selected
                // option, and the tapped group contributes the tapped view. With groups Color
                // (Red, id 3, already chosen) and Size, tapping L (id 9) gives "c3c9" and
                // "Color:Red  Size:L  ".
                for (int i = 0; i < guigeContainer.getChildCount(); i++) {
                    View child = guigeContainer.getChildAt(i);
                    if (child instanceof FlowLayout) {
                        FlowLayout group = (FlowLayout) child;
                        if (view.getParent() != group) {
                            for (int z = 0; z < group.getChildCount(); z++) {
                                View v = group.getChildAt(z);
                                if (v.isSelected()) {
                                    stringBuffer.append("c" + v.getTag());
                                    stringBuffer2.append(title_list.get(j++) + ":" + v.getTag(R.id.tag_first) + "  ");
                                    break;
                                }
                            }
                        } else {
                            tappedGroup = group;
                            stringBuffer.append("c" + view.getTag());
                            stringBuffer2.append(title_list.get(j++) + ":" + view.getTag(R.id.tag_first) + "  ");
                        }
                    }
                }
                //判断点击的是否在当前选中的同一个层级中
                List<String> list = specsBean.getValue_list();//选中商品的规格的属性值的排列组合
                selectedSku = stringBuffer.toString();//选中商品的规格id
                selectedName = stringBuffer2.toString();//选中商品的规格名称拼接成的字符串
                // The body clears the tapped group's current selection and selects the tapped
                // view. It runs once per value_list entry, so an empty value_list leaves the tap
                // with no visible effect.
                for (int i = 0; i < list.size(); i++) {
                    String s = list.get(i);
                    for (int y = 0; y < tappedGroup.getChildCount(); y++) {
                        if (tappedGroup.getChildAt(y).isSelected()) {
                            tappedGroup.getChildAt(y).setSelected(false);
                            ((TextView) tappedGroup.getChildAt(y)).setTextColor(Color.parseColor("#333333"));
                            break;
                        }
                    }
                    view.setSelected(true);
                    ((TextView) view).setTextColor(Color.WHITE);
                }
                isAllFenLeiSelected();
            }
        }
    };

    /**
     * 是否所有的分类都选中了
     *
     */
    private String isAllFenLeiSelected() {
        // Returns the first selected option id of every group joined as "id;". For example, "3;9;"
        // for two groups. It returns null as soon as one group, including an empty one, has no
        // selection, and returns "" when there are no groups.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < guigeContainer.getChildCount(); i++) {
            View view = guigeContainer.getChildAt(i);
            if (view instanceof FlowLayout) {
                FlowLayout f = (FlowLayout) view;
                int j = 0;
                for (; j < f.getChildCount(); j++) {
                    TextView child = (TextView) f.getChildAt(j);
                    if (child.isSelected()) {
                        stringBuilder.append(child.getTag() + ";");
                        break;
                    }
                }
                // j equals the child count only when the loop ran to the end without finding a
                // selected child.
                if (j == f.getChildCount()) {//未选中
                    return null;
                }
            }
        }
        //选中
        return stringBuilder.toString();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Covers every way of dismissing, including back and outside taps, so the window alpha is
        // always set back to 1, unless its host is already gone.
        if (getActivity() == null) {
            super.onDismiss(dialog);
            return;
        }
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        super.onDismiss(dialog);
    }

    /**
     * Implemented by the caller to receive the chosen spec. mSkuName is the readable label list
     * and mSku is the concatenated "c"+id string.
     */
    public interface NunSpecListener {
        void NumSpec(String mSkuName, String mSku);
    }
}
