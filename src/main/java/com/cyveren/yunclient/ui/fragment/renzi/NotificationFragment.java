/*
 * Lists the user's messages page by page. When a message's content is tapped, it is marked read
 * and a screen chosen by its type is opened. Selection mode for bulk deletion is switched by
 * EventBus: a NOTIFICATION event turns it on, showing the selection bar and each row's left view
 * and reloading with a page size that can hold every message, while any other event code turns it
 * off. The ids list holds the selected message ids as strings and is shared by the row checkboxes,
 * the select-all box and the delete button. The fragment registers with EventBus in initData and
 * unregisters in onDestroy.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.event.EventBean;
import com.cyveren.yunclient.base.event.RespCode;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.renzi.Notice;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.mine.AgreementActivity;
import com.cyveren.yunclient.ui.activity.others.WebActivity;
import com.cyveren.yunclient.ui.activity.renzi.manage.DataReportInfoActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.Detail2Activity;
import com.cyveren.yunclient.ui.base.BaseRefreshFragment;
import com.cyveren.yunclient.ui.verification.ui.activity.ApprovalDetailsActivity;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.widget.MyLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends BaseRefreshFragment<Notice.PageInfoBean.ListBean, List<Notice.PageInfoBean.ListBean>> {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.all)
    RelativeLayout all;
    @BindView(R.id.del)
    TextView del;
    @BindView(R.id.checkAll)
    CheckBox checkAll;
    /**
     * Total message count from the latest response; it sizes the single page loaded in selection
     * mode.
     */
    private int totle;
    /**
     * Rows of the most recent page received; its size is compared with ids to decide whether
     * select-all is ticked.
     */
    private List<Notice.PageInfoBean.ListBean> data = new ArrayList<>();
    /**
     * Page size sent to the server: 10 normally, total + 1 while selecting.
     */
    private int pageSize;
    /**
     * Selected message ids as decimal strings such as "42", the form later joined for the delete
     * request.
     */
    private List<String> ids;
    /**
     * True while selection mode is on; setCellData uses it to show or hide each row's left view.
     */
    private boolean is_success;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_notification;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        initAdapter(mRecyclerView, 20);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        autoGetData();
        pageSize = 10;
        ids = new ArrayList<>();
        is_success = false;
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected the user is asked to tick rows and no dialog opens.
                if (ids.size() == 0) {
                    showToast("请勾选要删除的数据");
                    return;
                }
                // The dialog cannot be dismissed by back or an outside touch; only its buttons
                // close it, and the negative one does nothing else.
                new AlertDialog.Builder(mContext).setMessage("确定删除这" + ids.size() + "条消息吗？").setCancelable(false)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Joins the ids with a trailing comma: ids 3 and 7 give "3,7,",
                                // which is the string passed to delete.
                                String s = "";
                                for (int i1 = 0; i1 < ids.size(); i1++) {
                                    s += ids.get(i1) + ",";
                                }
                                // Each selected message is also marked read, in separate calls
                                // that the delete request does not wait for.
                                for (int i1 = 0; i1 < ids.size(); i1++) {
                                    isRead(ids.get(i1));
                                }
                                ApiClient2.getApis_Renzi().delete(s).enqueue(new Callback<BaseMode>() {
                                    @Override
                                    public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                                        // A non-2xx reply, an empty body or a code other than 200
                                        // leaves the selection untouched so the user can retry.
                                        if (!response.isSuccessful() || response.body() == null || response.body().getCode() != 200) {
                                            showToast("删除失败");
                                            return;
                                        }
                                        all.setVisibility(View.GONE);
                                        ids.clear();
                                        // This fragment is itself subscribed, so the EDITOR event
                                        // also reaches the non-NOTIFICATION branch of
                                        // onEventMainThread, which resets pageSize to 10 before
                                        // the reload below.
                                        EventBus.getDefault().post(new EventBean(RespCode.EDITOR));
                                        is_success = false;
                                        checkAll.setChecked(false);
                                        autoGetData();
                                        showToast("删除成功");
                                    }

                                    @Override
                                    public void onFailure(Call<BaseMode> call, Throwable t) {

                                    }
                                });
                            }
                        }).create().show();
            }
        });

        // Ticking select-all puts every row now held by the adapter into ids; unticking empties
        // ids. notifyDataSetChanged then rebinds each row so its checkbox follows ids.
        checkAll.setOnClickListener(v -> {
            List<Notice.PageInfoBean.ListBean> data = mAdapter.getData();
            if (checkAll.isChecked()) {
                ids.clear();
                for (int i = 0; i < data.size(); i++) {
                    ids.add(data.get(i).getId() + "");
                }
            } else {
                ids.clear();
            }
            mAdapter.notifyDataSetChanged();
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean eventBean) {
        if (eventBean.getRespCode() == RespCode.NOTIFICATION) {
            // total + 1 lets one page hold every message (37 messages give a page size of 38), so
            // select-all can cover them all; the +1 also keeps the size at least 1 when the total
            // is 0.
            pageSize = totle + 1;
            is_success = true;
            all.setVisibility(View.VISIBLE);
            autoGetData();
        } else {
            // Every other code, including EDITOR from a delete and ANNOUNCEMENT from isRead,
            // leaves selection mode and unticks select-all without reloading; ids itself is not
            // cleared here.
            all.setVisibility(View.GONE);
            pageSize = 10;
            is_success = false;
            checkAll.setChecked(false);
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void getData() {
        ApiClient2.getApis_Renzi().getMessageListApp(AppContext.getInstance().getEId(), getUid(), currentPage, pageSize).enqueue(new Callback<Notice>() {
            @Override
            public void onResponse(Call<Notice> call, Response<Notice> response) {
                // A missing body or page info only stops a running refresh spinner; the rows and
                // paging state stay as they were.
                if (response.body() == null || response.body().getPageInfo() == null) {
                    if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    return;
                }
                // data keeps only this page's rows, while totle takes the server's overall total.
                data = response.body().getPageInfo().getList();
                totle = response.body().getPageInfo().getTotal();
                int pageNum = response.body().getPageInfo().getPageNum();
                finishLoading(response.body().getPageInfo().getList(), pageNum);
            }

            @Override
            public void onFailure(Call<Notice> call, Throwable t) {
                // A failure during pull-to-refresh only stops the spinner; a failure while loading
                // more marks the load-more footer as failed.
                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onSuccess(List<Notice.PageInfoBean.ListBean> data, String tag) {
    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.noinfo;
    }

    @Override
    protected String setEmptyViewStr() {
        return "暂无消息~";
    }

    @Override
    protected boolean loadFinish() {
        // loadMoreEnd(false) ends paging while keeping the end-of-list footer visible.
        mAdapter.loadMoreEnd(false);
        return true;
    }

    @Override
    protected int setTextColor() {
        return getResources().getColor(R.color.colorAccent);
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_notification;
    }

    @Override
    protected void setCellData(BaseViewHolder helper, Notice.PageInfoBean.ListBean item) {
        // R.id.left is shown only in selection mode, and the status dot only while is_read is not
        // 1.
        helper.setText(R.id.rel_title, item.getTheme())
                .setText(R.id.title, item.getContent())
                .setText(R.id.time, item.getTime())
                .setGone(R.id.left, is_success)
                .setGone(R.id.status, item.getIs_read() == 1 ? false : true)
                .setOnClickListener(R.id.content, v -> {
                    // The read state is sent to the server and also set locally, so the dot
                    // disappears without waiting for a reload.
                    isRead(item.getId() + "");
                    item.setIs_read(1);
                    helper.setGone(R.id.status, false);

                    Bundle bundle = new Bundle();
                    // Types 5 and 6 route the same way: mysuType 19 opens ApprovalDetailsActivity
                    // with an int mseid, and any other value opens Detail2Activity with string
                    // extras in which data_id fills both id and medid; only type 5 adds a title.
                    if (item.getType() == 5) {
                        Log.i("item", item.getMysuType() + "");
                        if (item.getMysuType() == 19) {
                            bundle.putBoolean("isPost", true);
                            bundle.putInt("mseid", item.getMseid());
                            gotoActivity(ApprovalDetailsActivity.class, bundle);
                        } else {
                            bundle.putString("title", "详情");
                            bundle.putString("id", item.getData_id() + "");
                            bundle.putString("medid", item.getData_id() + "");
                            bundle.putString("mseid", item.getMseid() + "");
                            bundle.putString("etype", item.getMysuType() + "");
                            bundle.putBoolean("isPost", false);
                            gotoActivity(Detail2Activity.class, bundle);
                        }
                    } else if (item.getType() == 6) {
                        if (item.getMysuType() == 19) {
                            bundle.putBoolean("isPost", true);
                            bundle.putInt("mseid", item.getMseid());
                            gotoActivity(ApprovalDetailsActivity.class, bundle);
                        } else {
                            bundle.putString("id", item.getData_id() + "");
                            bundle.putString("medid", item.getData_id() + "");
                            bundle.putString("mseid", item.getMseid() + "");
                            bundle.putString("etype", item.getMysuType() + "");
                            bundle.putBoolean("isPost", false);

                            gotoActivity(Detail2Activity.class, bundle);
                        }
                    } else if (item.getType() == 7) {
                        // The user id and a check value are appended to the message's own URL.
                        bundle.putString("url", item.getUrl() + "&uid=" + getUid() + "&check=sampleco");
                        gotoActivity(WebActivity.class, bundle);
                    } else if (item.getType() == 8) {
                        // Ten random decimal digits, each (int)(Math.random() * 10) in the range 0
                        // to 9, are added to the URL; after the page opens, the host activity is
                        // finished.
                        String random = "";
                        for (int i = 0; i < 10; i++) {
                            random = random + String.valueOf((int) (Math.random() * 10));
                        }
                        bundle.putString("url", "http://www.portal.example:7070/compReg/index.html#/userInfo?uid=" +
                                getUid() + "&cid=" + AppContext.getInstance().getCid() + "&eid=" + AppContext.getInstance().getEId()
                                + "&check=sampleco&random=" + random);
                        gotoActivity(WebActivity.class, bundle);
                        getActivity().finish();
                    } else if (item.getType() == 11) {  //汇报管理
                        // report_time is split on '-': the first part plus a year suffix becomes
                        // year and the second part becomes month, so it needs at least one '-' or
                        // split[1] throws.
                        String[] split = item.getReport_time().split("-");
                        String year = split[0] + "年";
                        String month = split[1];
                        Intent intent = new Intent(mContext, DataReportInfoActivity.class);
                        intent.putExtra("time", item.getReport_time());
                        intent.putExtra("year", year);
                        intent.putExtra("month", month);
                        startActivity(intent);
                    } else if (item.getType() == 111) {//工单
                        // jobType 1, 2, 4 and 5 each select a tab value; any other value leaves
                        // the tab value empty in the URL.
                        String workTabValue = "";
                        if (item.getJobType() == 1) {  //待安排
                            workTabValue = "arrange";
                        }
                        if (item.getJobType() == 2) {  //待执行
                            workTabValue = "implement";
                        }
                        if (item.getJobType() == 4) {  //历史
                            workTabValue = "Chronicles";
                        }
                        if (item.getJobType() == 5) {   //待定
                            workTabValue = "waitFor";

                        }


                        // The URL carries the company id, the user id and the message's data id,
                        // and AgreementActivity opens it with the message theme as title.
                        String url = "https://h5.worksite.example/SmartWorkStandH5/AppJobdetail?np=" + getCid() + "&np2="
                                + getUid() + "&data=" + item.getData_id() + "&from=2&tabValue=" + workTabValue + "&isApp=app";
                        Log.d("日志日志日志日志", "setCellData: " + url);
                        AgreementActivity.start(getActivity(), item.getTheme(), url);
                    } else if (item.getType() == 122) { //费控审批
                        // Asks getSsoLogin for a URL using the phone and company id; code 200
                        // opens that URL in AgreementActivity, other codes show the server's
                        // message, and a null body or a network failure does nothing.
                        ApiClient2.getApis_Renzi().getSsoLogin("fksp", AppContext.getInstance().getPhone(),
                                AppContext.getInstance().getCid()).enqueue(new Callback<BaseResponse<String>>() {
                            @Override
                            public void onResponse(Call<BaseResponse<String>> call,
                                                   Response<BaseResponse<String>> response) {
                                if (response.body() == null) {
                                    return;
                                }
                                if (response.body().getCode() == 200) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", "费控审批");
                                    bundle.putString("url", response.body().getData());
                                    gotoActivity(AgreementActivity.class, bundle);
                                } else {
                                    ToastUtils.l(mContext, response.body().getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {

                            }
                        });
                    }
                });
        // The old listener is removed before setChecked, because a recycled view still holds the
        // previous row's listener, which would otherwise add or remove that row's id.
        helper.setOnCheckedChangeListener(R.id.checkbox, null);
        helper.setChecked(R.id.checkbox, ids.contains(item.getId() + ""));
        // Ticking adds this row's id to ids; unticking removes its entry.
        helper.setOnCheckedChangeListener(R.id.checkbox, (buttonView, isChecked) -> {
            if (isChecked) {
                ids.add(item.getId() + "");
            } else {
                for (int i = 0; i < ids.size(); i++) {
                    if ((item.getId() + "").equals(ids.get(i))) {
                        ids.remove(i);
                    }
                }
            }
            // Select-all ends up ticked only when the count of ids equals the rows of the last
            // page received (5 of 5). setChecked fires no click, so the select-all OnClickListener
            // does not rewrite ids.
            checkAll.setChecked(false);
            if (ids.size() == data.size()) {
                checkAll.setChecked(true);
            }
        });
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
    }

    /**
     * Marks one message read on the server. Any HTTP response, successful or not, posts
     * ANNOUNCEMENT, which this fragment's own handler also receives and treats as leaving
     * selection mode; a network failure is ignored.
     */
    private void isRead(String id) {
        ApiClient2.getApis_Renzi().updMessage(id).enqueue(new Callback<BaseMode>() {
            @Override
            public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                EventBus.getDefault().post(new EventBean(RespCode.ANNOUNCEMENT));
            }

            @Override
            public void onFailure(Call<BaseMode> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in initData so EventBus no longer delivers events to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
