/*
 * Shows one approval record, chosen by the id, page, status and type extras, and lets the user
 * approve or reject it. initData reads the extras, sets the bottom bar from status and page,
 * builds the step list with a ShenPiHeadDetail header, and starts loading. type picks the
 * endpoints: types 1 to 4 fetch one ShenPi1 that fills both the header and the steps, type 9 makes
 * three separate requests, and any other type only shows a toast. left and right both go through
 * action, which sends the header's suggestion text to a type-specific endpoint and closes the
 * screen on success.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.shenpi.ShenPi1;
import com.cyveren.yunclient.entity.shenpi.ShenPi2;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback2;
import com.cyveren.yunclient.http.callback.MyCallback3;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.view.renzi.ShenPiHeadDetail;
import com.cyveren.yunclient.util.TimeUtils;
import com.cyveren.yunclient.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DetailShenPiActivity extends BaseActivity {
    public static final int TYPE_DAI = 1;
    public static final int TYPE_YI = 2;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_detail_shen_pi);
    }

    RecyclerView mRecyclerview;

    /**
     * Copied from the launching Intent in initData; page and type are also read later by
     * initAdapter, getData and action.
     */
    private String id;
    private int page;
    private int status;
    private int type;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("详情");
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // Defaults when an extra is missing are page 1, status 0 and type 0, and type 0 lands in
        // getData's else branch, so nothing loads unless the caller passes a type.
        page = intent.getIntExtra("page", 1);
        status = intent.getIntExtra("status", 0);
        type = intent.getIntExtra("type", 0);
        // Order matters: distinctBottom needs status and page, initAdapter needs type and page,
        // and getData's callbacks write to mAdapter and mHeadDetail, which initAdapter creates.
        distinctBottom();
        initAdapter();
        showLoadingDialog();
        getData();
    }

    LinearLayout mBottom1;
    RelativeLayout mBottom2;
    TextView mStatus;
    Button mLeft;
    Button mRight;

    /**
     * Status 2 or 3 hides mBottom1, shows mBottom2 and sets a matching status text; on page 2,
     * status 1 does the same with the status-2 text. Example: page 2 and status 1 give the same
     * bar as status 2 on any page. Any other pair, such as the default status 0, leaves the
     * layout's initial visibility as it is.
     */
    private void distinctBottom() {
        if (status == 2) {
            mStatus.setText("已同意");
            mBottom1.setVisibility(View.GONE);
            mBottom2.setVisibility(View.VISIBLE);
        } else if (status == 3) {
            mStatus.setText("已驳回");
            mBottom1.setVisibility(View.GONE);
            mBottom2.setVisibility(View.VISIBLE);
        }
        if (page == 2) {
            if (status == 1) {//已同意
                mStatus.setText("已同意");
                mBottom1.setVisibility(View.GONE);
                mBottom2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Types 1 to 4 share getCallback because each of their responses is read as a ShenPi1.
     */
    public void getData() {
        if (type == 1) {
            ApiClient2.getManager().getContractDesktopInfo(id).enqueue(getCallback());
        } else if (type == 2) {
            ApiClient2.getManager().getBonusesInfo(id).enqueue(getCallback());
        } else if (type == 3) {
            ApiClient2.getManager().getDisputeInfo(id).enqueue(getCallback());
        } else if (type == 4) {
            ApiClient2.getManager().getIndustrialInfo(id).enqueue(getCallback());
        } else if (type == 9) {
            doAction9();
        } else {
            showToast("暂未开发");
            dismissLoadingDialog();
        }
    }

    /**
     * Starts three independent requests for type 9: the apply record goes to the header, the
     * person list goes to the header's file area, and the audit list goes to the adapter. Their
     * callbacks can arrive in any order, and the first success dismisses the loading dialog, so
     * the dialog may close before the other parts are filled.
     */
    private void doAction9() {
        ApiClient2.getManager().getApply(id).enqueue(new MyCallback2<ShenPi2>() {
            @Override
            public void onSuccess(ShenPi2 shenPi, String message) {
                mHeadDetail.setData9(shenPi);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }

            @Override
            public void onSuccess(ShenPi2 shenPi, ShenPi2 other, String message) {
            }
        });
        ApiClient2.getManager().personList(id).enqueue(new MyCallback3<List<ShenPi2>>() {
            @Override
            public void onSuccess(List<ShenPi2> datas, String datacount) {
                mHeadDetail.setData9_file(datas);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
        ApiClient2.getManager().auditList(id).enqueue(new MyCallback3<List<ShenPi1.AuditListBean>>() {
            @Override
            public void onSuccess(List<ShenPi1.AuditListBean> data, String datacount) {
                // Replaces list_step rather than appending to it, so the adapter shows only the
                // latest audit list.
                list_step = data;
                mAdapter.setNewData(list_step);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    /**
     * A new callback is built for each request. It fills the header and the step list from the
     * same ShenPi1, so one successful response updates both.
     */
    public MyCallback2 getCallback() {
        return new MyCallback2<ShenPi1>() {
            @Override
            public void onSuccess(ShenPi1 shenPi1, String message) {
                mHeadDetail.setData(type, shenPi1);
                list_step = shenPi1.getAuditList();
                mAdapter.setNewData(list_step);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }

            @Override
            public void onSuccess(ShenPi1 shenPi1, ShenPi1 other, String message) {
            }
        };
    }

    ShenPiHeadDetail mHeadDetail;
    /**
     * Given to both QuickAdapter constructors as the initial data; later loads swap in a new list
     * through setNewData.
     */
    List<ShenPi1.AuditListBean> list_step = new ArrayList<>();

    QuickAdapter mAdapter;

    /**
     * Only type 9 sets the adapter flag. With it, rows read personName, auditTime, refuseReason
     * and suggestion instead of name, audit_time and msg. The header is built with page and added
     * before any data arrives.
     */
    private void initAdapter() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter = new QuickAdapter(type == 9));
        mRecyclerview.addItemDecoration(new SpacesItemDecoration(3));
        mAdapter.addHeaderView((mHeadDetail = new ShenPiHeadDetail(mContext, page)));
    }

    class QuickAdapter extends BaseQuickAdapter<ShenPi1.AuditListBean, BaseViewHolder> {

        private boolean flag;

        public QuickAdapter(boolean flag) {
            super(R.layout.item_shenpi_step, list_step);
            this.flag = flag;
        }

        public QuickAdapter() {
            super(R.layout.item_shenpi_step, list_step);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShenPi1.AuditListBean item) {
            TextView view = holder.getView(R.id.time);
            TextView action = holder.getView(R.id.action);
            // The first time a row view is bound, its layout text and background state are stored
            // in the tag. Recycled rows can then be restored through resetAction after an earlier
            // item painted them white with the pending text; without this, a reused row would keep
            // that look.
            if (action.getTag() == null)
                action.setTag(new Object[]{action.getText(), action.getBackground() == null ? null : action.getBackground().getConstantState()});
            if (!flag) {
                holder.setText(R.id.text, item.getName())
                        .setText(R.id.time, "审批时间:" + TimeUtils.milliseconds2String(item.getAudit_time()));
            } else {
                holder.setText(R.id.text, item.getPersonName())
                        .setText(R.id.time, "审批时间:" + TimeUtils.milliseconds2String(item.getAuditTime()));
            }
            // Hides the time whose formatted text contains 1970, which is what a zero timestamp
            // formats to in UTC and in zones east of it.
            view.setVisibility(view.getText().toString().contains("1970") ? View.GONE : View.VISIBLE);
            // A step counts as pending when it has no msg (flag false), or when it has neither a
            // refuse reason nor a suggestion (flag true); otherwise resetAction brings back the
            // row's original text and background.
            if (!flag) {
                if (TextUtils.isEmpty(item.getMsg()))
                    holder.setText(R.id.action, "待审批").setBackgroundColor(R.id.action, Color.WHITE);
                else resetAction(action);
            } else {
                if (TextUtils.isEmpty(item.getRefuseReason()) && TextUtils.isEmpty(item.getSuggestion()))
                    holder.setText(R.id.action, "待审批").setBackgroundColor(R.id.action, Color.WHITE);
                else resetAction(action);
            }
            holder.setOnClickListener(R.id.action, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flag rows show the refuse reason when it is present and the suggestion
                    // otherwise; other rows show msg as it is, even when it is empty.
                    if (!flag) showDialog(item.getMsg());
                    else
                        showDialog(TextUtils.isEmpty(item.getRefuseReason()) ? item.getSuggestion() : item.getRefuseReason());
                }
            });
        }

        /**
         * Relies on the tag written in convert: index 0 is the original text and index 1 the
         * background's ConstantState or null. A fresh Drawable is made from that state on each
         * reset, so the rows never share one drawable instance.
         */
        private void resetAction(TextView action) {
            Object[] defaults = (Object[]) action.getTag();
            Drawable.ConstantState state = (Drawable.ConstantState) defaults[1];
            action.setText((CharSequence) defaults[0]);
            action.setBackgroundDrawable(state == null ? null : state.newDrawable());
        }
    }

    public void left() {
        action(true);
    }

    public void right() {
        action(false);
    }

    /**
     * Sends nothing while the header's suggestion text is empty. yes_or_no maps to 1 for approve
     * and 2 for reject; for example, right() on type 2 calls updateBonusesAuditConfirm(id,
     * content, 2). Type 4 also sends the header's getYesOrNo choice with the same 1 or 2 mapping,
     * type 9 calls a pass or a reject endpoint instead of passing a code, and any other type sends
     * no request.
     */
    public void action(boolean yes_or_no) {
        if (TextUtils.isEmpty(mHeadDetail.getContent())) {
            showToast("请先完善审批建议");
            return;
        }
        if (type == 1) {//合同
            ApiClient2.getManager().updateContractAuditConfirm(id, mHeadDetail.getContent(), yes_or_no ? 1 : 2).enqueue(getActionCallback());
        } else if (type == 2) {//奖金
            ApiClient2.getManager().updateBonusesAuditConfirm(id, mHeadDetail.getContent(), yes_or_no ? 1 : 2).enqueue(getActionCallback());
        } else if (type == 3) {//争议
            ApiClient2.getManager().updateDisputeAuditConfirm(id, mHeadDetail.getContent(), yes_or_no ? 1 : 2).enqueue(getActionCallback());
        } else if (type == 4) {//工伤
            ApiClient2.getManager().updateIndustrialAuditConfirm(id, mHeadDetail.getContent(), mHeadDetail.getYesOrNo() ? 1 : 2, yes_or_no ? 1 : 2).enqueue(getActionCallback());
        } else if (type == 9) {
            if (yes_or_no) {
                ApiClient2.getManager().passAudit(id, mHeadDetail.getContent()).enqueue(getActionCallback());
            } else {
                ApiClient2.getManager().rejectAudit(id, mHeadDetail.getContent()).enqueue(getActionCallback());
            }
        }
    }

    /**
     * On success it shows a toast and finishes the activity; on failure it calls showRequestError
     * and the screen stays open.
     */
    private MyCallback2<EmptyModel> getActionCallback(int requestCode) {
        return new MyCallback2<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel emptyModel, String message) {
                showToast("操作成功");
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }

            @Override
            public void onSuccess(EmptyModel emptyModel, EmptyModel other, String message) {
            }
        };
    }

    /**
     * Used by every action request in this activity.
     */
    private MyCallback2<EmptyModel> getActionCallback() {
        return getActionCallback(0);
    }
}
