/*
 * Drives a home tab: a banner carousel above a non-scrolling four-column grid of app entries, each
 * with an optional red dot. initData builds both adapters; after that, each onResume shows all
 * grid rows again and requests fresh data. It calls getDatanocid when the employee id is empty and
 * getData otherwise. Their callbacks fill shared fields: the banner list, mNumsBean, mCounr and
 * the grid data. QuickAdapter.convert reads these fields on each bind to decide the red dots, and
 * a finished drag saves the grid order as JSON through AppContext.saveRenziJson.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.Renzi;
import com.cyveren.yunclient.entity.manager.SelectMenu;
import com.cyveren.yunclient.entity.renzi.Count;
import com.cyveren.yunclient.entity.renzi.HomeRz;
import com.cyveren.yunclient.entity.renzi.InvokeSuccessDetail;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.http.callback.MyCallback2;
import com.cyveren.yunclient.ui.activity.contact.ContactHomeActivity;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.activity.others.WebActivity;
import com.cyveren.yunclient.ui.activity.renzi.checkin.CheckInActivity;
import com.cyveren.yunclient.ui.activity.renzi.eAgreement.EAgreementActivity;
import com.cyveren.yunclient.ui.activity.renzi.eAgreement.MyAgreementActivity;
import com.cyveren.yunclient.ui.activity.renzi.gonggao.NewGonggaoActivity;
import com.cyveren.yunclient.ui.activity.renzi.manage.ManageCenterActivity;
import com.cyveren.yunclient.ui.activity.renzi.more.MoreSearchActivity;
import com.cyveren.yunclient.ui.activity.renzi.more_search.Tab2MoreActivity;
import com.cyveren.yunclient.ui.activity.renzi.notification.NotificationActivity;
import com.cyveren.yunclient.ui.activity.renzi.policy.PolicyActivity;
import com.cyveren.yunclient.ui.activity.renzi.salary.SalaryPassInputActivity;
import com.cyveren.yunclient.ui.activity.renzi.salary.SalaryPassSetActivity;
import com.cyveren.yunclient.ui.activity.renzi.salary.SalaryResultActivity;
import com.cyveren.yunclient.ui.activity.renzi.schedule.ScheduleActivity;
import com.cyveren.yunclient.ui.activity.renzi.shebao_gongjijin.MainGongjijinActivity;
import com.cyveren.yunclient.ui.activity.renzi.shebao_gongjijin.MainShebaoActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ShenPi2Activity;
import com.cyveren.yunclient.ui.activity.renzi.shiwu.ShiwuActivity;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.RenZiUtil;
import com.cyveren.yunclient.widget.SpacesItemDecoration_Grid;

import butterknife.BindView;
import butterknife.OnClick;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Tab2_Old extends BaseFragment {
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@BindView(R.id.roll_view_pager)
	RollPagerView mRollview;
	@BindView(R.id.line2)
	View line2;
	@BindView(R.id.line3)
	View line3;
	@BindView(R.id.line4)
	View line4;
	@BindView(R.id.layout_line2)
	LinearLayout layoutLine2;
	@BindView(R.id.layout_line3)
	LinearLayout layoutLine3;
	
	/**
	 * Holds the carousel data; the home_renzi callbacks dereference it, so initBanner must have
	 * run before any of them arrives.
	 */
	TestNomalAdapter mBannerAdapter;
	List<Renzi> list_renzi;
	QuickAdapter mAdapter;
	/**
	 * Counters from home_renzi; checkShowRedTip shows no dot at all while this is null.
	 */
	HomeRz.NumsBean mNumsBean;
	/**
	 * Announcement and pending-contract counts from getCount; stays null until a response arrives,
	 * or whenever the response has no body.
	 */
	Count mCounr;
	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_tab2_old;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		initBanner();
		initAdapter();
	}
	@Override
	public void logout() {
		AppContext.getPreUtils().clear();
		RongIM.getInstance().disconnect();
		Intent intent = new Intent(mContext, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}
	/**
	 * The fetch path is chosen on every resume, but the click behaviour was fixed once in
	 * initAdapter, so the two can differ if the employee id changes while this fragment lives.
	 */
	public void onResume() {
		super.onResume();
		if (AppContext.getInstance().getEId().equals("")) {
			reset();
			getDatanocid();
		}else {
			reset();

			getData();
		}

	}
	/**
	 * The menu callbacks only ever hide rows, so they must be shown again before each fetch.
	 * Otherwise a short menu from an earlier load would keep rows hidden after the menu grows.
	 */
	public void reset() {
		layoutLine2.setVisibility(View.VISIBLE);
		line3.setVisibility(View.VISIBLE);
		layoutLine3.setVisibility(View.VISIBLE);
		line4.setVisibility(View.VISIBLE);
	}
	/**
	 * Loads data for a user without an employee id: home_renzi gets "0" where getData passes the
	 * department id, and the menu is requested for company 0.
	 */
	public void getDatanocid() {
		ApiClient.getApis_Renzi().home_renzi(getUid(),  "0", AppContext.getInstance().getCid())
				.enqueue(new MyCallback<HomeRz>() {
					public void onSuccess(HomeRz entity, String msg) {

						// Only the first response that finds no banner list fills the carousel;
						// later responses leave it unchanged.
						if (mBannerAdapter.getData() == null) {
							mBannerAdapter.setData(entity.getBanner());
							mBannerAdapter.notifyDataSetChanged();
						}
						mNumsBean = entity.getNums();
						mAdapter.notifyDataSetChanged();
					}

					@Override
					public void onFailure(int errorCode, String msg) {
						showRequestError(errorCode, msg);
					}
				});
		ApiClient2.getEntance().selectMenu(0,"app").enqueue(new MyCallback2<List<SelectMenu>>() {
			@Override
			public void onSuccess(List<SelectMenu> selectMenus, String msg) {
				// Gathers the menu names in server order; CommonUtil.getRenzi turns them into
				// entries, and getRenzi keeps only the visible ones for the grid.
				List<String> strings = new ArrayList<String>();
				for(int i = 0;i<selectMenus.size();i++){
					String name = selectMenus.get(i).getName();
					strings.add(name);
				}
				List<Renzi> list_renzis = CommonUtil.getRenzi(strings);
				List<Renzi> listss = getRenzi(list_renzis);
				mAdapter.setNewData(listss);
				// The row count comes from the raw menu names, before hidden entries are filtered
				// out. For example, 6 names hide layoutLine3 and line4 but keep the second row,
				// while 3 names hide everything below the first row.
				int size = strings.size();
				if (size<=4){
					layoutLine2.setVisibility(View.GONE);
					line3.setVisibility(View.GONE);
					layoutLine3.setVisibility(View.GONE);
					line4.setVisibility(View.GONE);
				}else if(size<=8){
					layoutLine3.setVisibility(View.GONE);
					line4.setVisibility(View.GONE);
				}
				mAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(int code, String msg) {
				showRequestError(code, msg);
			}

			@Override
			public void onSuccess(List<SelectMenu> selectMenus, List<SelectMenu> items, String msg) {

			}
		});
	}
	public void getData() {
		// The counters are requested only when a company id exists. Their arrival triggers a
		// rebind, so the announcement and contract dots update.
		if (!AppContext.getInstance().getCid().equals("")){
			// The employee id is parsed as an int here and again in initAdapter.
			ApiClient2.getApis_Renzi().getCount(Integer.parseInt(AppContext.getInstance().getEId()),"app").enqueue(new Callback<Count>() {
				@Override
				public void onResponse(Call<Count> call, Response<Count> response) {
					mCounr = response.body();
					mAdapter.notifyDataSetChanged();

				}

				@Override
				public void onFailure(Call<Count> call, Throwable t) {

				}
			});
		}

		// Same banner and counter handling as getDatanocid, but scoped to the stored department
		// and company ids.
		ApiClient.getApis_Renzi().home_renzi(getUid(),   AppContext.getInstance().getDid(), AppContext.getInstance().getCid())
				.enqueue(new MyCallback<HomeRz>() {
					 public void onSuccess(HomeRz entity, String msg) {

						if (mBannerAdapter.getData() == null) {
							mBannerAdapter.setData(entity.getBanner());
							mBannerAdapter.notifyDataSetChanged();
						}
						mNumsBean = entity.getNums();
						mAdapter.notifyDataSetChanged();
					}

					@Override
					public void onFailure(int errorCode, String msg) {
						showRequestError(errorCode, msg);
					}
				});
		// An empty Cid loads the menu for company 0, as getDatanocid does.
		ApiClient2.getEntance().selectMenu(AppContext.getInstance().getCid().equals("") ? 0 : Integer.parseInt(AppContext.getInstance().getCid()),"app").enqueue(new MyCallback2<List<SelectMenu>>() {
			@Override
			public void onSuccess(List<SelectMenu> selectMenus, String msg) {

				List<String> strings = new ArrayList<String>();
				for(int i = 0;i<selectMenus.size();i++){
					String name = selectMenus.get(i).getName();
					strings.add(name);
				}
				List<Renzi> list_renzis = CommonUtil.getRenzi(strings);
				List<Renzi> listss = getRenzi(list_renzis);
				mAdapter.setNewData(listss);
				int size = strings.size();
				if (size<=4){
					layoutLine2.setVisibility(View.GONE);
					line3.setVisibility(View.GONE);
					layoutLine3.setVisibility(View.GONE);
					line4.setVisibility(View.GONE);
				}else if(size<=8){
					layoutLine3.setVisibility(View.GONE);
					line4.setVisibility(View.GONE);
				}
				mAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(int code, String msg) {
				showRequestError(code, msg);
			}

			@Override
			public void onSuccess(List<SelectMenu> selectMenus, List<SelectMenu> items, String msg) {

			}
		});
	}
	@OnClick(R.id.title_right_img)
	public void title_right_img() {
		gotoActivity(NotificationActivity.class);
	}
	/**
	 * Keeps the entries whose isVisible is true, in their original order; an empty input gives an
	 * empty list.
	 */
	public List getRenzi(List<Renzi> list){
		List<Renzi> newlist = new ArrayList<>();
		for(int i = 0;i<list.size();i++){
			if(list.get(i).isVisible()){
				newlist.add(list.get(i));
			}
		}
		return newlist;
	}
	/**
	 * Shows a long toast, centred on screen, telling the user they have not joined a company yet.
	 * Every grid tap uses it when there is no employee id.
	 */
	public void  showT(){

		WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);

		int width = wm.getDefaultDisplay().getWidth();

		int height = wm.getDefaultDisplay().getHeight();
		Toast mToast = Toast.makeText(this.getContext(),"您尚未加入企业",Toast.LENGTH_LONG);
		mToast.setGravity(Gravity.CENTER,0,0);
		mToast.show();
	}


	/**
	 * Returns true as soon as any entry has the more-apps title; false for an empty list.
	 */
	public boolean hasMore(List<Renzi> list) {
		for (int i = 0; i < list.size(); i++) {
			if ("更多应用".equals(list.get(i).getTitle())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Both branches set up the same grid. The override of canScrollVertically stops the grid from
	 * scrolling by itself, and the decoration adds 0.5dp gaps. initDrag must follow the creation
	 * of mAdapter because it wraps that adapter. The branches differ only in what a tap does and
	 * in the extra counter request.
	 */
	public void initAdapter() {
		if (AppContext.getInstance().getEId().equals("")) {
			mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4) {
				@Override
				public boolean canScrollVertically() {
					return false;
				}
			});
			mRecyclerView.addItemDecoration(new SpacesItemDecoration_Grid(CommonUtil.dip2px(mContext, 0.5f)));
			mAdapter = new QuickAdapter();
			initDrag();
			mRecyclerView.setAdapter(mAdapter);
			mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
				@Override
				public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

					// The entry is looked up by title, so titles not listed in the switch do
					// nothing when tapped.
					Renzi item = mAdapter.getData().get(position);
					if (item != null) {

						switch (item.getTitle()) {

							case "事务办理":
								showT();
								break;
							case "工资条":
								showT();
								break;
							case "社保查询":
								showT();
								break;
							case "公积金查询":
								showT();
								break;
							case "通讯录":
								showT();
								break;
							case "电子合同":
								showT();
								break;
							case "公告":
								showT();
								break;
							case "更多应用":
								showT();
								break;
							case "审批中心":
								showT();
								break;
							case "政策咨询":
								showT();
								break;
							case "我的排班":
								showT();
								break;
							case "统计查询":
								showT();
								break;
							case "更多查询":
								showT();
								break;
							case "考勤签到":
								showT();

								break;
						}
					}
				}
			});
		}else {
			// This early counter response stores mCounr without a rebind; the dots pick it up on
			// the next bind, for example after the menu callback refreshes the grid.
			ApiClient2.getApis_Renzi().getCount(Integer.parseInt(AppContext.getInstance().getEId()),"app").enqueue(new Callback<Count>() {
				@Override
				public void onResponse(Call<Count> call, Response<Count> response) {
					mCounr = response.body();
				}

				@Override
				public void onFailure(Call<Count> call, Throwable t) {

				}
			});
			mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4) {
				@Override
				public boolean canScrollVertically() {
					return false;
				}
			});
			mRecyclerView.addItemDecoration(new SpacesItemDecoration_Grid(CommonUtil.dip2px(mContext, 0.5f)));

			mAdapter = new QuickAdapter();

			initDrag();
			mRecyclerView.setAdapter(mAdapter);
			mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
				@Override
				public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

					Renzi item = mAdapter.getData().get(position);
					if (item != null) {

						switch (item.getTitle()) {

							case "事务办理":
								gotoActivity(ShiwuActivity.class);
								break;
							// Admins, flagged in preferences, are refused. Otherwise a stored
							// salary password leads to either the password prompt or the results,
							// depending on isNeedPassForSalary. Without a stored password, the
							// user is sent to set one.
							case "工资条":
								if(AppContext.getPreUtils().getBoolean("admin", false)){
									showToast("管理员不能查看薪资");
									break;
								}
								if (!TextUtils.isEmpty(AppContext.getInstance().getUserInfo().getXzcxpwd())) {
									if (AppContext.getInstance().isNeedPassForSalary()) {
										gotoActivity(SalaryPassInputActivity.class);
									} else {
										gotoActivity(SalaryResultActivity.class);
									}
								} else {
									gotoActivity(SalaryPassSetActivity.class);
								}
								break;
							case "社保查询":
								gotoActivity(MainShebaoActivity.class);
								break;
							case "公积金查询":
								gotoActivity(MainGongjijinActivity.class);
								break;
							case "通讯录":
								gotoActivity(ContactHomeActivity.class);
								break;
							case "电子合同":
								// The e-contract screen is chosen from a server check. Code 1
								// opens MyAgreementActivity and code 1027 opens
								// EAgreementActivity. Any other code, a missing body or a network
								// failure shows an error toast.
								ApiClient2.getApis_Renzi().checkca(AppContext.getInstance().getEId()).enqueue(new Callback<InvokeSuccessDetail>() {
									@Override
									public void onResponse(Call<InvokeSuccessDetail> call, Response<InvokeSuccessDetail> response) {
										if (response.body() == null) {
											showToast("未知错误");
											return;
										}
										if (response.body().getCode() == 1) {
											gotoActivity(MyAgreementActivity.class);
										}else if (response.body().getCode() == 1027){
											gotoActivity(EAgreementActivity.class);
										}else {
											showToast("未知错误");
										}
									}

									@Override
									public void onFailure(Call<InvokeSuccessDetail> call, Throwable t) {
										showToast("未知错误");

									}
								});
								break;
							case "公告":
								gotoActivity(NewGonggaoActivity.class);
								break;
							case "更多应用":
								gotoActivity(MoreSearchActivity.class);
								break;
							case "审批中心":
								gotoActivity(ShenPi2Activity.class);
								break;
							case "政策咨询":
								gotoActivity(PolicyActivity.class);
								break;
							case "我的排班":
								gotoActivity(ScheduleActivity.class);
								break;
							case "统计查询":
								gotoActivity(ManageCenterActivity.class);
								break;
							case "更多查询":
								gotoActivity(Tab2MoreActivity.class);
								break;
							case "考勤签到":
								gotoActivity(CheckInActivity.class);

								break;
						}
					}
				}
			});
		}
	}

	/**
	 * ItemDragAndSwipeCallback forwards touch gestures to the adapter, and the ItemTouchHelper
	 * attached to the grid carries them out. enableDragItem lets the adapter start drags through
	 * that helper.
	 */
	public void initDrag() {
		//drag
		ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
		ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
		mItemTouchHelper.attachToRecyclerView(mRecyclerView);
		mAdapter.enableDragItem(mItemTouchHelper);

		mAdapter.setOnItemDragListener(new OnItemDragListener() {
			@Override
			public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
			}

			@Override
			public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
			}

			@Override
			public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
				// Puts the white background back on the dragged cell once it is dropped.
				BaseViewHolder holder = (BaseViewHolder) viewHolder;
				holder.itemView.setBackgroundColor(Color.WHITE);

				// entries missing from the grid are kept in the saved list as hidden ones
				List<Renzi> apps = new ArrayList<>(mAdapter.getData());
				if(!validateRenzi("工资条",apps)){
					apps.add(new Renzi("工资条",false));
				}
				if(!validateRenzi("社保查询",apps)){
					apps.add(new Renzi("社保查询",false));
				}
				if(!validateRenzi("公积金查询",apps)){
					apps.add(new Renzi("公积金查询",false));
				}
				if(!validateRenzi("审批中心",apps)){
					apps.add(new Renzi("审批中心",false));
				}

				if(!validateRenzi("考勤签到",apps)){
					apps.add(new Renzi("考勤签到",false));
				}
				if(!validateRenzi("我的排班",apps)){
					apps.add(new Renzi("我的排班",false));
				}
				if(!validateRenzi("统计查询",apps)){
					apps.add(new Renzi("统计查询",false));
				}

				AppContext.saveRenziJson((new Gson()).toJson(apps));
			}
		});
	}
	/**
	 * Linear search by exact title match that stops at the first hit; an empty list gives false.
	 */
	public boolean validateRenzi (String title,List<Renzi> renzis){
		boolean tag = false;
		int i,j;
		for ( i = 0,j= renzis.size();i<j;i++){
			if (title.equals(renzis.get(i).getTitle())){
				tag = true;
				return tag;
			}
		}
		return tag;
	}

	/**
	 * Creates the carousel adapter and stores it in mBannerAdapter; the home_renzi callbacks rely
	 * on that field.
	 */
	public void initBanner() {
		mRollview.setAdapter(mBannerAdapter = new TestNomalAdapter());
	}

	/**
	 * Carousel adapter whose list stays null until the first home_renzi success. getCount turns
	 * null into zero pages, so the carousel starts empty.
	 */
	private class TestNomalAdapter extends StaticPagerAdapter {
		List<HomeRz.BannerBean> list_banner;

		public TestNomalAdapter() {
		}

		public List<HomeRz.BannerBean> getData() {
			return list_banner;
		}

		public void setData(List<HomeRz.BannerBean> list) {
			list_banner = list;
		}

		@Override
		public View getView(ViewGroup container, int position) {
			final HomeRz.BannerBean item = list_banner.get(position);
			ImageView view = new ImageView(container.getContext());
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			ImageLoader.displayByUrl(mContext, item.getPic(), view);

			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!TextUtils.isEmpty(item.getUrl())) {
						Bundle bundle = new Bundle();
						bundle.putString("url", item.getUrl());
						gotoActivity(WebActivity.class, bundle);
					}
				}
			});
			return view;
		}

		@Override
		public int getCount() {
			return list_banner == null ? 0 : list_banner.size();
		}
	}

	class QuickAdapter extends BaseItemDraggableAdapter<Renzi, BaseViewHolder> {

		/**
		 * Starts from list_renzi; the real grid entries arrive later through setNewData in the
		 * menu callbacks.
		 */
		public QuickAdapter() {
			super(R.layout.item_tab2_renzi, list_renzi);
		}

		@Override
		protected void convert(BaseViewHolder helper, Renzi item) {
			// A null entry hides its icon, title and dot and removes the cell's touch listener, so
			// the slot stays blank.
			if (item == null) {
				helper.setOnTouchListener(R.id.cell, null);
				helper.getView(R.id.pic).setVisibility(View.GONE);
				helper.getView(R.id.tv_title).setVisibility(View.GONE);
				helper.getView(R.id.red_tip).setVisibility(View.GONE);
			} else {
				helper.getView(R.id.pic).setVisibility(View.VISIBLE);
				helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
				// The dot is set only when a company id exists; otherwise it keeps the visibility
				// it had.
				if(!AppContext.getInstance().getCid().equals("")){
					helper.getView(R.id.red_tip).setVisibility(checkShowRedTip(item.getTitle()) ? View.VISIBLE : View.GONE);
				}

				// The icon is looked up from the title, so renaming an entry also changes its
				// icon.
				helper.setImageResource(R.id.pic, RenZiUtil.getLogoResByName(item.getTitle()))
						.setText(R.id.tv_title, item.getTitle());
			}
		}

		/**
		 * Decides the dot for a title. The announcement and e-contract dots need a positive count
		 * in mCounr. The salary, affairs and approval dots need non-empty strings in mNumsBean.
		 * For example, with mNumsBean loaded and an announcement count of 3, the announcement cell
		 * shows a dot; with mNumsBean still null, no cell does.
		 */
		private boolean checkShowRedTip(String title) {
			if (mNumsBean == null) {
				return false;
			}
			if ("公告".equals(title)) {
				if (mCounr != null && mCounr.getAnnouncementCount()>0) {
					return true;
				}
			} else if ("工资条".equals(title) ) {
				if (!TextUtils.isEmpty(mNumsBean.getSalarys())){
					return true;
				}
			} else if ("事务办理".equals(title)) {
				if (!TextUtils.isEmpty(mNumsBean.getAffairs())) {
					return true;
				}
			}else if ("审批中心".equals(title)) {
				if (!TextUtils.isEmpty(mNumsBean.getEaas())) {
					return true;
				}
			}else if ("电子合同".equals(title)) {
				if (mCounr != null && mCounr.getWaitPerCount()>0) {
					return true;
				}
			}
			return false;
		}
	}

}
