/*
 * Lists the current user's submitted expense claims one page at a time, and starts creating a new
 * claim. The intent's itemId chooses the claim kind (0 for travel, 1 for miscellaneous); it feeds
 * the list request, the title and the type label on each row. getData asks for page currentPage
 * and shows the rows, or shows the create layout when the page is empty. Creation, from tv_create
 * or the title's right button, goes through getBudNonth: an empty server message opens
 * SetUpExpenseActivity, and any other message is shown as a toast.
 */
package com.cyveren.yunclient.ui.verification.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.verification.bean.ExpendedListBean;
import com.cyveren.yunclient.util.StatusPic;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 差旅费/经杂费管理
 */
public class ExpenseManagementActivity
		extends BaseRefreshActivity<ExpendedListBean.PageInfoBean.ListBean, ExpendedListBean> {
	/**
	 * The binding class fills these fields.
	 */
	LinearLayout	mLayoutCreate;
	RecyclerView	mRecyclerView;


	/**
	 * Defaults to 0, the travel kind, when the intent has no itemId.
	 */
	private int		itemId;
	/**
	 * Taken from the most recent non-empty page and passed to finishLoading.
	 */
	private boolean	isLastPage;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_expense_management);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

		itemId = getIntent().getIntExtra("itemId", 0);
		// Binds the list adapter; each row's layout and content come from getCellLayout and
		// setCellData.
		initAdapter(mRecyclerView, 10);


	}

	public void OnClick(View view) {
		switch (view.getId()) {
		case R.id.tv_create:
			// The create link goes through the same server check as the title's right button.
			getBudNonth(getCid());


			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		//根据传过来的状态设置页面
		setTitle(itemId, "");
		autoGetData();

	}

	@Override
	protected void getData() {
		//请求差旅费或者经杂费
		showLoadingDialog();
		// The request carries the user's EId, the claim kind and the current page number.
		ApiClient2.getExpenseServide()
				.ExpendedList(AppContext.getInstance().getEId(), itemId, currentPage)
				.enqueue(new Callback<ExpendedListBean>() {
					@Override
					public void onResponse(Call<ExpendedListBean> call, Response<ExpendedListBean> response) {
						dismissLoadingDialog();
						// With no body, the dialog is already dismissed and the list and layouts
						// stay as they were.
						if (response.body() == null) {
							return;
						}
						ExpendedListBean.PageInfoBean pageInfo = response.body().getPageInfo();
						if (pageInfo != null) {
							// A non-empty page shows the list and adds the create action; an empty
							// page shows the create layout but leaves the list's visibility
							// unchanged.
							if (pageInfo.getList().size() > 0) {
								isLastPage = pageInfo.isIsLastPage();
								mLayoutCreate.setVisibility(View.GONE);
								mRecyclerView.setVisibility(View.VISIBLE);
								setTitle(itemId, "新建");
								finishLoading(pageInfo.getList(), isLastPage);
							} else {
								mLayoutCreate.setVisibility(View.VISIBLE);
							}
						}

					}

					@Override

					public void onFailure(Call<ExpendedListBean> call, Throwable t) {
						// A failed request is only logged; the screen keeps its previous state.
						dismissLoadingDialog();
						Log.i("报销信息问题", t.toString() + "   " + t.getMessage());

					}
				});

	}

	@Override
	protected void setCellData(BaseViewHolder helper, ExpendedListBean.PageInfoBean.ListBean item) {
		ImageView imgHead = helper.getView(R.id.img_head);
		ImageLoader.displayByUrlWithErrorPortrait(mContext, item.getHead(), imgHead);
		// Each row shows the amount with a ¥ prefix, the submit time, the claim number, the kind
		// label from itemId, and a status background from getStatusDrawable.
		helper.setText(R.id.tv_money, "¥" + item.getExpended())
				.setText(R.id.tv_submit_time, "申请时间： " + item.getExpendeday())
				.setText(R.id.tv_approval_number, "审批编号： " + item.getMuId())
				.setText(R.id.tv_submit_type, "报销类型： " + getSubmitType(itemId))
				.setBackgroundRes(R.id.status, getStatusDrawable(item.getApplyStatue()))
				.setOnClickListener(R.id.item, v -> {
					Bundle bundle = new Bundle();
					bundle.putInt("id", item.getMuId());
					bundle.putBoolean("isPost", true);
					gotoActivity(ApprovalDetailsActivity.class, bundle);
				});

	}

	@Override
	protected int getCellLayout() {
		return R.layout.item_submit_expense;
	}

	/**
	 * Maps the status codes "1" to "4" to the pictures for in review, agreed, rejected and
	 * revoked; any other value, including null, gives 0.
	 */
	public int getStatusDrawable(String type) {
		if ("1".equals(type)) {
			return StatusPic.getStatusPic("审批中");
		}
		if ("2".equals(type)) {
			return StatusPic.getStatusPic("已同意");
		}
		if ("3".equals(type)) {
			return StatusPic.getStatusPic("驳回");
		}
		if ("4".equals(type)) {
			return StatusPic.getStatusPic("已撤销");
		}
		return 0;
	}

	/**
	 * itemId 0 selects the travel title and 1 the miscellaneous title; a non-empty type adds it as
	 * right-hand text; any other id leaves the title as it was.
	 */
	public void setTitle(int itemId, String type) {
		switch (itemId) {
		case 0:
			if (TextUtils.isEmpty(type)) {
				initTitle("差旅费管理");
			} else {
				initTitle("差旅费管理", type);
			}
			break;
		case 1:
			if (TextUtils.isEmpty(type)) {
				initTitle("经杂费管理");
			} else {
				initTitle("经杂费管理", type);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onSuccess(ExpendedListBean expendedListBean, String message) {

	}

	/**
	 * Gives the row's kind label: travel for 0, miscellaneous for 1, and empty text for any other
	 * id.
	 */
	public String getSubmitType(int itemId) {
		switch (itemId) {
		case 0:
			return "差旅费";

		case 1:
			return "经杂费";

		default:
			return "";
		}
	}

	@Override
	protected void onTitleRightPressed() {
		super.onTitleRightPressed();
		getBudNonth(getCid());
	}

	/**
	 * A null body does nothing; an empty message counts as approval and opens SetUpExpenseActivity
	 * with the same itemId; a non-empty message is shown as a toast. A failed request is ignored.
	 */
	public void getBudNonth(String id) {
		ApiClient2.getExpenseServide().getBudNonth(getCid()).enqueue(new Callback<BaseResponse>() {
			@Override
			public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
				if (response.body() == null) {
					return;
				}
				if (TextUtils.isEmpty(response.body().getMsg())) {
					Bundle bundle = new Bundle();
					bundle.putInt("itemId", itemId);
					gotoActivity(SetUpExpenseActivity.class, bundle);
				} else {
					showToast(response.body().getMsg());
				}
			}

			@Override
			public void onFailure(Call<BaseResponse> call, Throwable t) {

			}
		});
	}
}
