/*
 * Shows one day's check-in records for the current employee as a timeline list, with a second list
 * of that day's leave approvals, and sends taps to the appeal or approval screens. The date comes
 * from the "date" argument set by newInstance and can be replaced later through refresh. Each
 * onResume shows the loading dialog and calls getData. A successful record response (code 1) then
 * triggers getLeaveApproval, so the leave list is loaded only after the record list. ButterKnife
 * binds the two RecyclerViews in onCreateView and clears them in onDestroyView, which is why the
 * leave callback checks for a null view.
 */
package com.cyveren.yunclient.ui.activity.renzi.checkin;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.renzi.RecordBean;
import com.cyveren.yunclient.entity.shenpi.ReasonLeave;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.Detail2Activity;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.widget.ClickLimit;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的打卡fragment
 */

public class FragmentCalenderL extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * Leave-approval list. getLeaveApproval toggles its visibility, and it becomes null after
     * unbind, so late callbacks must check it.
     */
    @BindView(R.id.reason_leave)
    RecyclerView reasonLeave;
    /**
     * Set in onCreateView and released in onDestroyView; the generated binding throws if unbind is
     * called twice.
     */
    Unbinder unbinder;
    private QuickAdapter mAdapter;
    private ReasonAdapter reasonAdapter;
    /**
     * Date sent with both requests; read from the arguments in initData and replaced by refresh.
     */
    private String dateParam;

    /**
     * Initial backing lists handed to the QuickAdapter and ReasonAdapter constructors.
     */
    private List<RecordBean> list_data = new ArrayList<>();
    private List<ReasonLeave.DataBean> list = new ArrayList<>();

    /**
     * Stores the date under the "date" key, which initData reads back.
     */
    public static FragmentCalenderL newInstance(String date) {

        Bundle args = new Bundle();
        args.putString("date", date);
        FragmentCalenderL fragment = new FragmentCalenderL();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Switches to another day and reloads at once. Unlike onResume it does not show the loading
     * dialog, though getData's callbacks still dismiss it.
     */
    public void refresh(String date) {
        dateParam = date;
        getData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_calender_l;
    }

    /**
     * Reads the date argument and attaches both adapters. No request is sent here; the first load
     * is started by onResume.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            dateParam = arguments.getString("date");
        }


        mAdapter = new QuickAdapter();
        initNormalAdapter(mRecyclerView, mAdapter);

        reasonAdapter = new ReasonAdapter();
        initNormalAdapter(reasonLeave, reasonAdapter);
        mAdapter.setEmptyView(getEmptyView2(R.mipmap.icon_no_file));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is dismissed in both getData callbacks, on success or failure.
        showLoadingDialog();
        getData();
    }

    @Override
    public void onItemChildClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick_my(adapter, view, position);

        RecordBean item = (RecordBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.action:
                // The clicked view is the action TextView itself, so findViewById returns that
                // same view, and main_status is the text that convert put on it.
                String main_status = ((TextView) view.findViewById(R.id.action)).getText().toString();
                // A positive leave approval id takes precedence over every appeal branch: the user
                // confirms a dialog showing the approval message and is then sent to the approval
                // detail.
                if (item.getLeaveApprovalId() > 0) {//请假审批
                    new AlertDialog.Builder(mContext).setTitle("提示")
                            .setMessage(item.getLeaveApprovalMsg())
                            .setPositiveButton("确定", (dialogInterface, i) -> {
                                String id = item.getLeaveApprovalId() + "";
                                gotodetial(id);
                            }).setNegativeButton("取消", null).create().show();
                } else {
                    // The appeal branches run only when ClickLimit.isOnClick() returns true;
                    // otherwise the tap is ignored.
                    if (ClickLimit.isOnClick()) {
                        if (!"去申诉".equals(main_status)) {

                            Bundle bd = new Bundle();
                            bd.putString("mseid", item.getMseid());
                            // "审批中" opens the appeal detail by appeal_id with type 1. Any other
                            // status opens it by the record id with type 2. The row click handler
                            // in QuickAdapter repeats the same split.
                            if (main_status.equals("审批中")) {
                                bd.putString("id", item.getAppeal_id());
                                bd.putInt("type", 1);
                            } else {
                                bd.putInt("type", 2);
                                bd.putString("id", item.getId());
                            }
                            bd.putString("status", main_status);
                            gotoActivity(AppealDetailActivity.class, bd);
                        } else {
                            // The label "去申诉" starts a new appeal. It passes the record's type and
                            // status, the scheduled time as ymd plus a space plus time in
                            // ruleTime, and the status text.
                            Intent intent = new Intent(mContext, CheckAppealActivity.class);
                            intent.putExtra("id", item.getId());
                            intent.putExtra("type", item.getType());
                            intent.putExtra("status", item.getStatus());
                            String ruleTime = item.getYmd() + " " + item.getTime();
                            intent.putExtra("ruleTime", ruleTime);
                            intent.putExtra("status_string", item.getWstatus());

                            // An all-zero update timestamp counts as no update, so the original
                            // check time atime is sent instead.
                            String update_time = "0000-00-00 00:00:00".equals(item.getTime_update()) ? item.getAtime() : item.getTime_update();
                            intent.putExtra("checkTime", update_time);
                            startActivity(intent);

                        }
                    }
                }
                break;

        }

    }

    /**
     * Builds the same bundle as ReasonAdapter's row click: the approval id goes into both id and
     * mseid, with etype "1" and isPost true.
     */
    private void gotodetial(String id) {
        Bundle bd = new Bundle();
        bd.putString("id", id);
        bd.putString("mseid", id);
        bd.putString("etype", "1");
        bd.putBoolean("isPost", true);
        gotoActivity(Detail2Activity.class, bd);

    }

    /**
     * Loads records for the employee id with the fixed second argument 1 and the current
     * dateParam. A null body ends the callback. Only codes 1 and 202 change the screen; other
     * codes leave the previous list in place.
     */
    public void getData() {
        Call<BaseMode<List<RecordBean>>> call = ApiClient2.getApis_Renzi().getShowRecord(AppContext.getInstance().getEId(), 1, dateParam);

        call.enqueue(new Callback<BaseMode<List<RecordBean>>>() {
            @Override
            public void onResponse(Call<BaseMode<List<RecordBean>>> call, Response<BaseMode<List<RecordBean>>> response) {
                dismissLoadingDialog();
                if (response.body() == null) {
                    return;
                }
                List<RecordBean> data = response.body().getData();
                int code = response.body().getCode();
                switch (code) {
                    case 1:
                        mAdapter.setNewData(data);
                        // Leave approvals are fetched only after the records succeed, so a rest
                        // day or a failed request never loads them.
                        getLeaveApproval();
                        mAdapter.setEmptyView(getEmptyView2(R.mipmap.icon_no_file));

                        break;
                    // Code 202 clears both lists and swaps in the rest-day empty view with
                    // "今天休息日~".
                    case 202:
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        reasonAdapter.getData().clear();
                        reasonAdapter.notifyDataSetChanged();
                        mAdapter.setEmptyView(getEmptyView2(R.mipmap.icon_xiuxi_lan, "今天休息日~"));
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onFailure(Call<BaseMode<List<RecordBean>>> call, Throwable t) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Sends the user id and company id with the same date. A non-empty result shows and fills the
     * leave list. An empty, null or failed response only hides the list, so the adapter keeps
     * whatever it held before.
     */
    public void getLeaveApproval() {
        ApiClient.getApis_Renzi().getLeaveApproval(getUid(), AppContext.getInstance().getCid(), dateParam).enqueue(new Callback<ReasonLeave>() {
            @Override
            public void onResponse(Call<ReasonLeave> call, Response<ReasonLeave> response) {
                // reasonLeave is nulled by unbind when the view is destroyed, so a response
                // arriving afterwards is dropped.
                if (reasonLeave == null) {
                    return;
                }
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    reasonLeave.setVisibility(View.VISIBLE);
                    reasonAdapter.setNewData(response.body().getData());
                } else {
                    reasonLeave.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ReasonLeave> call, Throwable t) {
                if (reasonLeave != null) {
                    reasonLeave.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Binds one check-in record per row of the day's timeline.
     */
    class QuickAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_calendar_record, list_data);
        }

        @Override
        protected void convert(BaseViewHolder holder, RecordBean item) {
            int position = holder.getAdapterPosition();
            // A non-empty area_update means the record was updated, so the time and the location
            // shown both switch to the updated values.
            if (TextUtils.isEmpty(item.getArea_update())) {
                holder.setText(R.id.checkTime, item.getAtime());
            } else {
                holder.setText(R.id.checkTime, item.getTime_update());
            }
            // Connector lines hide at the ends: with three rows, row 0 hides its top line and row
            // 2 hides its bottom line.
            holder.getView(R.id.line_top).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            holder.getView(R.id.line_bottom).setVisibility(position == getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);
            // The status badge gets the "外勤" prefix when errands_id is positive. It gets the
            // bg_step2 background when wstatus contains "正常" or "请假". The scheduled time keeps its
            // first five characters, so "09:00:00" shows as "09:00". "次日" marks is_next_day == 1.
            holder.setText(R.id.type, item.getType() + "")
                    .setText(R.id.roundText, (item.getErrands_id() > 0 ? "外勤" : "") + item.getWstatus())
                    .setBackgroundRes(R.id.roundText, (!TextUtils.isEmpty(item.getWstatus()) && (item.getWstatus().contains("正常") || item.getWstatus().contains("请假")) ? R.drawable.bg_step2 : R.drawable.bg_step))
                    .setText(R.id.checkLocation, (TextUtils.isEmpty(item.getArea_update()) ? item.getArea() : item.getArea_update()))
                    .setText(R.id.time, item.getTime().substring(0, 5) + "")
                    .setText(R.id.right_tip, item.getIs_next_day() == 1 ? "次日" : "")
                    .addOnClickListener(R.id.action)
                    .setOnClickListener(R.id.cell, view -> {
                        // A row tap does nothing for a record without an id, when the action label
                        // is hidden, or when the label reads "去申诉". Otherwise it opens the appeal
                        // detail with the same type 1 / type 2 split as onItemChildClick_my.
                        if (!TextUtils.isEmpty(item.getId())) {
                            if (((TextView) holder.getView(R.id.action)).getVisibility() != View.GONE) {
                                String main_status = ((TextView) holder.getView(R.id.action)).getText().toString().trim();


                                if ("去申诉".equals(main_status)) {

                                } else {
                                    Bundle bd = new Bundle();
                                    bd.putString("mseid", item.getMseid());
                                    if (main_status.equals("审批中")) {
                                        bd.putInt("type", 1);
                                        bd.putString("id", item.getAppeal_id());
                                    } else {
                                        bd.putInt("type", 2);
                                        bd.putString("id", item.getId());
                                    }
                                    bd.putString("status", ((TextView) holder.getView(R.id.action)).getText().toString().trim());
                                    gotoActivity(AppealDetailActivity.class, bd);
                                }

                            }
                        }

                    });

            // The label is hidden first on every bind because row views are recycled. Without
            // this, a row could keep a label from an earlier record.
            holder.getView(R.id.action).setVisibility(View.GONE);

            // is_appeal_status equal to "去申诉" wins over appeal_status. Otherwise any non-empty
            // appeal_status is shown, with "已审批" displayed as "已同意".
            if (!TextUtils.isEmpty(item.getIs_appeal_status()) && "去申诉".equals(item.getIs_appeal_status())) {
                holder.getView(R.id.action).setVisibility(View.VISIBLE);
                holder.setText(R.id.action, item.getIs_appeal_status())
                        .setBackgroundRes(R.id.action, item.getIs_appeal_status().equals("去申诉") ? R.drawable.bg_appeal_to : R.drawable.bg_appeal_ing)
                        .setTextColor(R.id.action, item.getIs_appeal_status().equals("去申诉") ? ContextCompat.getColor(mContext, R.color.theme_color) : ContextCompat.getColor(mContext, R.color.white));

            } else if (!TextUtils.isEmpty(item.getAppeal_status())) {
                // 申诉状态
                holder.getView(R.id.action).setVisibility(View.VISIBLE);
                holder.setText(R.id.action, ("已审批".equals(item.getAppeal_status()) ? "已同意" : item.getAppeal_status()))
                        .setBackgroundRes(R.id.action, R.drawable.bg_appeal_ing)
                        .setTextColor(R.id.action, ContextCompat.getColor(mContext, R.color.white));
            }
        }
    }

    /**
     * Lists leave approvals, each row showing the name and "start~end   N天". Tapping a row opens
     * the approval detail with the id in both id and mseid.
     */
    class ReasonAdapter extends BaseQuickAdapter<ReasonLeave.DataBean, BaseViewHolder> {
        private List<ReasonLeave.DataBean> reason_list = new ArrayList<>();

        public ReasonAdapter() {
            super(R.layout.item_reason_leave, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReasonLeave.DataBean item) {
            helper.setText(R.id.reason, item.getName())
                    .setText(R.id.time, item.getStarttime() + "~" + item.getEndtime() + "   " + item.getDays() + "天");

            helper.setOnClickListener(R.id.cell, view -> {
                Bundle bd = new Bundle();
                bd.putString("id", item.getId());
                bd.putString("mseid", item.getId());
                bd.putString("etype", "1");
                bd.putBoolean("isPost", true);
                gotoActivity(Detail2Activity.class, bd);
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept so onDestroyView can release the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so callbacks arriving later see null rather than a destroyed
        // view.
        unbinder.unbind();
    }

}
