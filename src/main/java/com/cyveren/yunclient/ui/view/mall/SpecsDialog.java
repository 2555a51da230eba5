/*
 * Shows a product's price, name, code and image, one row of selectable option chips per spec
 * group, and a quantity stepper, then reports the confirmed choice to a NunSpecListener.
 * onCreateView binds the layout and dims the host activity's window. onActivityCreated fills the
 * fields, builds the chip rows through addGuiGe and createFlowLayout, then wires the buttons. The
 * shared clickListener clears the previous pick in the clicked row and records the combined ids
 * and labels in selectedSku and selectedName. Once every row has a pick, it asks the mall API for
 * that combination's image and price. The close button, the ok button and onDismiss each restore
 * the host window's alpha and dim flag.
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
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.NewSpecsBean;
import com.cyveren.yunclient.entity.mall.Product;
import com.cyveren.yunclient.entity.mall.SpecsINfo;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseDialogFragment;
import com.cyveren.yunclient.widget.XScrollView;
import com.cyveren.yunclient.widget.addCart.AnimUtils;
import com.cyveren.yunclient.widget.flowlayout.FlowLayout;
import com.cyveren.yunclient.widget.springview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecsDialog extends BaseDialogFragment {




	@BindView(R.id.fl_guige) FrameLayout flGuige;
	@BindView(R.id.goods_price)
	TextView goodsPrice;
	@BindView(R.id.goods_name)
	TextView goodsName;
	@BindView(R.id.goods_img)
	ImageView goodsImg;
	@BindView(R.id.guigeContainer)
	ViewGroup guigeContainer;
	@BindView(R.id.jian)
	ImageView jian;
	@BindView(R.id.jia)
	ImageView jia;
	@BindView(R.id.num)
	TextView num;
	@BindView(R.id.close)
	ImageView close;
	@BindView(R.id.container)
	ViewGroup container;
	@BindView(R.id.goods_sku)
	TextView goodsSku;
	@BindView(R.id.ok)
	RelativeLayout ok;

	private final Product.ProductBean model;
	/**
	 * Optional ';'-separated list of option ids; when set before the chips are built,
	 * createFlowLayout preselects every chip whose id matches one entry.
	 */
	String tempSkuId = null;
	private AnimUtils mAnimUtils;
	private NunSpecListener mListener;
	/**
	 * Set to true when the choice is confirmed and cleared again in onDismiss.
	 */
	private boolean isSleep;
	private Context mContext;
	private boolean flag = true;
	private FlowLayout flowLayout;
	/**
	 * Group titles in spec_list order; clickListener indexes it to label each picked option in
	 * selectedName.
	 */
	private ArrayList<String> title_list;
	/**
	 * "c" plus the id of each row's pick, in row order, e.g. "c3c12"; sent to getSpecInfo and
	 * passed as the third argument of NunSpecListener.onClick.
	 */
	private String selectedSku;
	/**
	 * Readable form of the same picks, e.g. "Color:Red  Size:L  ", passed to
	 * NunSpecListener.NumSpec.
	 */
	private String selectedName;
	Unbinder unbinder;
	private NewSpecsBean.DataBean specsBean;

	/**
	 * A fragment recreated by the system goes through this constructor, so model and specsBean
	 * stay null and onActivityCreated returns before filling any view.
	 */
	public SpecsDialog() {
		this.model = null;
	}

	public SpecsDialog(Context context, Product.ProductBean model,
			NewSpecsBean.DataBean specsBean, NunSpecListener nunSpecListener) {
		this.specsBean = specsBean;
		this.model = model;
		mContext = context;
		mListener = nunSpecListener;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceSta) {

		View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_layout, null);

		unbinder = ButterKnife.bind(this, view);


		// Dims the host activity's own window; close, ok and onDismiss set alpha back to 1 and
		// clear FLAG_DIM_BEHIND.
		WindowManager.LayoutParams lp = getActivity().getWindow()
				.getAttributes();
		lp.alpha = 0.6f;
		getActivity().getWindow().setAttributes(lp);
		getActivity().getWindow()
				.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Without spec data no view is filled and no button gets a listener.
		if (specsBean == null){
			return;
		}
		// An empty com_list hides the spec frame, though chips are still built from spec_list
		// below.
		if (specsBean.getCom_list().size() == 0){
			flGuige.setVisibility(View.GONE);
		}

		isSleep = false;
		goodsPrice.setText("¥"+model.getPriceX());
		goodsName.setText(model.getNameX());
		goodsSku.setText("商品编号：" +model.getSkuX());
		// Needs at least one banner image; an empty list throws here.
		ImageLoader.loarUrl(goodsImg,model.getSkuBanner().get(0));
		addGuiGe();
		initListener();
	}

	private void initListener() {
		jia.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String temp_num = num.getText().toString();
				if (!temp_num.equals("")) {
					int NumI = Integer.parseInt(temp_num);
				}
				// Non-numeric quantity text resets to 1; otherwise the count goes up by one and
				// the minus icon switches to its dark form.
				try {
					int NumI = Integer.parseInt(temp_num);
					num.setText(NumI + 1 + "");
					jian.setBackground(getResources().getDrawable(R.mipmap.icon_good_del_black));
				} catch (NumberFormatException e) {
					num.setText("1");
				}
			}
		});
		jian.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String temp_num = num.getText().toString();
				try {
					// The quantity never drops below 1: from 2 it goes to 1 and the minus icon
					// turns light, and from 1 it stays 1.
					int NumI = Integer.parseInt(temp_num);
					if (NumI > 1) {
						NumI -= 1;
						jian.setBackground(getResources().getDrawable(R.mipmap.icon_good_del_black));
					}
					if (NumI == 1){
						jian.setBackground(getResources().getDrawable(R.mipmap.icon_good_del));
					}
					num.setText(NumI + "");
				} catch (NumberFormatException e) {
					num.setText("1");
				}
			}
		});
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WindowManager.LayoutParams lp = getActivity().getWindow()
						.getAttributes();
				lp.alpha = (float) 1.0;
				getActivity().getWindow().setAttributes(lp);
				getActivity().getWindow()
						.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				dismiss();
			}
		});

		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirming needs a pick in every row; NumSpec gets the labels and shown price
				// first, then onClick gets the product SKU, the quantity text and selectedSku.
				if (isAllFenLeiSelected() == null){
					Toast.makeText(mContext,"请选择商品规格",Toast.LENGTH_LONG).show();
				} else {
					mListener.NumSpec(selectedName,goodsPrice.getText().toString());
					WindowManager.LayoutParams lp = getActivity().getWindow()
							.getAttributes();
					lp.alpha = (float) 1.0;
					getActivity().getWindow().setAttributes(lp);
					getActivity().getWindow()
							.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					isSleep = true;
					mListener.onClick(model.getSkuX(),num.getText().toString(),selectedSku);

					dismiss();
				}
			}
		});
	}

	/**
	 * 跳转页面
	 *
	 */
	public void gotoActivity(Class<?> cls) {
		// Needs the fragment to be attached, since getContext() supplies both the class context
		// and the starter.
		Intent intent = new Intent();
		intent.setClass(getContext(), cls);
		getContext().startActivity(intent);
	}

	/**
	 * 添加规格选项
	 */
	private void addGuiGe() {
		title_list = new ArrayList<>();

		// Each group adds a title TextView followed by its FlowLayout, so guigeContainer
		// alternates title and chip row; clickListener and isAllFenLeiSelected look only at the
		// FlowLayout children.
		List<NewSpecsBean.DataBean.SpecListBean> spec_lis_list = specsBean.getSpec_list();
		for (int i = 0; i < spec_lis_list.size(); i++) {
			NewSpecsBean.DataBean.SpecListBean specListBean = spec_lis_list.get(i);
			TextView title = createTitle(specListBean.getName());
			guigeContainer.addView(title);
			title_list.add(specListBean.getName());
			flowLayout = createFlowLayout(specListBean.getName(), spec_lis_list.get(i).getItems(),"");

			guigeContainer.addView(flowLayout);
		}
		// Measured after the first layout pass; the listener removes itself so the wrapping below
		// happens at most once.
		container.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@SuppressWarnings("deprecation")
					public void onGlobalLayout() {
						try {
							container.getViewTreeObserver()
									.removeGlobalOnLayoutListener(this);
						} catch (Throwable e) {
						}
						// Wrap the spec options in a scroll view when they take more than 70% of the screen
						int contentHeight = container.getHeight();
						// Example: on a 1920px screen the limit is 1344px, and at density 3 the
						// scroll view gets 1920 - 840 = 1080px.
						int maxHeight = (int) (DensityUtil.screenHeigh() * 0.7);
						if (contentHeight > maxHeight) {
							int height = DensityUtil.screenHeigh() - DensityUtil.dip2px(280);
							ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT, height);

							XScrollView scrollView = new XScrollView(getContext());
							scrollView.setLayoutParams(params);

							// guigeContainer is moved into the scroll view, which is appended as
							// the last child of its old parent.
							ViewGroup parent = (ViewGroup) guigeContainer
									.getParent();
							parent.removeView(guigeContainer);

							scrollView.addView(guigeContainer);
							parent.addView(scrollView);
						}
					}
				});
	}

	private FlowLayout createFlowLayout(String title, List<NewSpecsBean.DataBean.SpecListBean.ItemsBean> s,String flag) {
		int grayColor = Color.parseColor("#333333");
		int pd = dip2px(5);
		FlowLayout flowLayout = new FlowLayout(getContext());
		for (int i = 0; i < s.size(); i++) {
			final TextView goods = new TextView(getContext());
			goods.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
			goods.setTextColor(grayColor);
			goods.setBackgroundResource(R.drawable.selector_guige);
			goods.setText(s.get(i).getName());
			// The option id is the default tag and the option name is kept under R.id.tag_first,
			// so both survive.
			goods.setTag(s.get(i).getId());
			goods.setTag(R.id.tag_first, s.get(i).getName());
			goods.setOnClickListener(clickListener);
			if (tempSkuId != null) {
				String[] split = tempSkuId.split(";");
				for (String sku : split) {
					if (sku.equals(goods.getTag().toString())) {
						goods.setSelected(true);
					}
				}
			}
			ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(pd, pd, pd, pd);
			goods.setLayoutParams(params);
			flowLayout.addView(goods);
		}
		return flowLayout;
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Clicking a selected chip only unselects it and leaves selectedSku and selectedName
			// unchanged.
			if (v.isSelected()) {
				v.setSelected(false);
				TextView goods = (TextView) v;
				goods.setTextColor(Color.parseColor("#333333"));
			} else {
				StringBuilder a = new StringBuilder();
				StringBuilder n = new StringBuilder();
				int k = 0;
				FlowLayout flowLayout = null;
				// Walks the rows in order: the clicked chip's row contributes the clicked chip,
				// every other row its first selected chip, and rows without a pick add nothing.
				// Example: with Color chip id 3 already picked, clicking Size chip id 12 gives
				// "c3c12".
				for (int i = 0; i < guigeContainer.getChildCount(); i++) {
					View temp = guigeContainer.getChildAt(i);
					if (temp instanceof FlowLayout) {
						FlowLayout current = (FlowLayout) temp;
						if (v.getParent() == current) {
							a.append("c").append(v.getTag());
							n.append(title_list.get(k)).append(":")
									.append(v.getTag(R.id.tag_first)).append("  ");
							k++;
							flowLayout = current;
							continue;
						}
						for (int m = 0; m < current.getChildCount(); m++) {
							View child = current.getChildAt(m);
							if (child.isSelected()) {
								a.append("c").append(child.getTag());
								n.append(title_list.get(k)).append(":")
										.append(child.getTag(R.id.tag_first)).append("  ");
								k++;
								break;
							}
						}
					}
				}
				List<String> value_list = specsBean.getValue_list();
				selectedSku = a.toString();
				selectedName = n.toString();
				// The previous pick in the clicked row is cleared and the clicked chip is selected
				// and turned white once per entry of value_list; with an empty value_list the
				// clicked chip stays unselected.
				for (int i = 0; i < value_list.size(); i++) {
					String s = value_list.get(i);
					for (int j = 0; j < flowLayout.getChildCount(); j++) {
						if (flowLayout.getChildAt(j).isSelected()) {
							flowLayout.getChildAt(j).setSelected(false);
							TextView v1 = (TextView) flowLayout.getChildAt(j);
							v1.setTextColor(Color.parseColor("#333333"));
							break;
						}
					}
					v.setSelected(true);
					TextView goods = (TextView) v;
					goods.setTextColor(Color.WHITE);

				}
				// Only a complete selection queries the API for that combination.
				if (isAllFenLeiSelected() != null) {


					ApiClient.getApis_Mall().getSpecInfo(model.getPid(), selectedSku)
							.enqueue(new Callback<SpecsINfo>() {
								@Override
								public void onResponse(Call<SpecsINfo> call, Response<SpecsINfo> response) {
									// The reply may arrive after onDestroyView has unbound the
									// views, hence the null checks.
									if (goodsPrice == null || goodsImg == null || response.body() == null
											|| response.body().getData() == null) {
										return;
									}
									ImageLoader.loarUrl(goodsImg,response.body().getData().getImg_url());
									goodsPrice.setText("¥"+response.body().getData().getPrice());
								}

								@Override
								public void onFailure(Call<SpecsINfo> call, Throwable t) {
								}
							});
				}
			}
		}
	};
	private TextView createTitle(String str) {
		TextView dataText = new TextView(getContext());
		dataText.setText(str);
		dataText.setTextColor(Color.BLACK);
		return dataText;
	}

	/**
	 * Converts dp to px with rounding: 5dp at density 2.75 gives 13.75 + 0.5 = 14px; if the
	 * density lookup fails, the dp value is returned unscaled.
	 */
	public static int dip2px(float dipValue) {
		try {
			dipValue = dipValue * AppContext.getInstance().getResources().getDisplayMetrics().density + 0.5f;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (int) dipValue;
	}
	/**
	 * Height of the default display in pixels, read through the application context.
	 */
	public static int screenHeigh() {
		WindowManager wm = (WindowManager) AppContext.getInstance().getSystemService(Context.WINDOW_SERVICE);
		return wm.getDefaultDisplay().getHeight();
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		// Dismissed after its host went (e.g. on rotation), there is no window to restore.
		if (getActivity() == null) {
			super.onDismiss(dialog);
			return;
		}
		// Same restore as in the close and ok handlers, so dismissing by back press or outside
		// touch also undims the host.
		WindowManager.LayoutParams lp = getActivity().getWindow()
				.getAttributes();
		lp.alpha = (float) 1.0;
		getActivity().getWindow().setAttributes(lp);
		getActivity().getWindow()
				.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		if (isSleep){
			isSleep = false;

		}
		super.onDismiss(dialog);
	}
	/**
	 * Returns null as soon as a chip row has no selected chip, including an empty row; otherwise
	 * each row's first selected id followed by ';', e.g. "3;12;". With no rows at all it returns
	 * an empty string, which counts as complete.
	 */
	private String isAllFenLeiSelected() {
		StringBuilder a = new StringBuilder();
		for (int i = 0; i < guigeContainer.getChildCount(); i++) {
			View v = guigeContainer.getChildAt(i);
			if (v instanceof FlowLayout) {
				FlowLayout flowLayout = (FlowLayout) v;
				int j = 0;
				for (j = 0; j < flowLayout.getChildCount(); j++) {
					TextView textView = (TextView) flowLayout.getChildAt(j);
					if (textView.isSelected()) {
						a.append(textView.getTag() + ";");
						break;
					}
				}
				if (j == flowLayout.getChildCount())
					return null;
			}
		}
		return a.toString();
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls every bound view; the API callback checks for this.
		unbinder.unbind();
	}


	/**
	 * Receives the confirmed choice from the ok button, NumSpec before onClick.
	 */
	public interface NunSpecListener {
		void onClick(String sku,String num,String a);
		void NumSpec(String spec,String price);
	}
}
