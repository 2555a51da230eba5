/*
 * Shows the detail of one record in one of four modes chosen by the intent's "type" extra, and
 * lets the user act on it according to its server-reported status. initData reads the intent,
 * wires the buttons and sets up the step list with a header view. Each onResume hides every action
 * panel and calls getData, which picks one of four endpoints by type. The shared callback fills
 * the header, reorders the steps and calls updateStatus to show exactly one panel or a gray label.
 * Revoking re-runs onResume to reload; urging only shows the server message.
 */
package com.cyveren.yunclient.ui.activity.renzi.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.renzi.Detail;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.view.renzi.HeadDetail;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends BaseActivity {
    /**
     * Values of the intent "type" extra; each picks a request in getData, a button panel in
     * updateStatus and which id (aid or medid) the actions use.
     */
    public static final int DETAIL_SHIWU_shenqing = 1;
    public static final int DETAIL_SHIWU_daiban = 2;
    public static final int DETAIL_SHENPI_tijiao = 3;
    public static final int DETAIL_SHENPI_shenpi = 4;
    LinearLayout mLayout;
    ImageView mTempImg;
    TextView mBackTitle;
    RelativeLayout mImgBack;
    TextView mTitle;
    TextView mTitleRightTv;
    ImageView mTitleRightImg;
    RelativeLayout mRelTitle;
    RecyclerView mRecyclerView;
    Button mGray;
    Button mPifuyijian;
    Button mBohui;
    Button mZhuanjiaoshenpi;
    LinearLayout mDaishenpi;
    Button mZhuanjiaotaren;
    Button mKaishibanli;
    LinearLayout mDaibanli;
    Button mChexiaoshenpi;
    Button mCuiban;
    LinearLayout mLayoutChe;
    LinearLayout mActivityDetail;
    Button mChexiaoshenqing;
    Button mCuibanShiwu;
    LinearLayout mLayoutCheShenqing;
    /**
     * Backing list of the adapter, passed in its constructor and refilled on each load, so
     * clearing and refilling it changes what the list shows.
     */
    List<Detail.StepBean> list_step = new ArrayList<>();
    QuickAdapter mQuickAdapter;
    HeadDetail mHeadDetail;
    private String aid;//事务id
    private String medid;//审批记录id
    private String title = "";
    private int type;//类型
    /**
     * Set from each loaded detail before updateStatus runs; read by updateStatus for the
     * mPifuyijian label and by onClick for the "onlyYes" extra.
     */
    private int etype;//评复意见类型

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_detail);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing or empty "title" extra falls back to a fixed default.
        title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) title = "详情";
        initTitle(title);
        // Must run before the first onResume, since getData depends on type, aid and medid.
        initDataFromIntent();
        initListener();
        mQuickAdapter = new QuickAdapter();
        initNormalAdapter(mRecyclerView, mQuickAdapter);

        // The header takes adapter position 0, so every step row sits one position later;
        // QuickAdapter.convert relies on this.
        mHeadDetail = new HeadDetail(mContext);
        mQuickAdapter.addHeaderView(mHeadDetail);
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoadingDialog();
        // Clears every panel first so that each load leaves at most the one updateStatus chooses,
        // even if the status changed since the last load.
        hideAll();
        getData();
    }


    public void initDataFromIntent() {
        //请求数据的参数
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        // A missing type reads as 0; finish() does not stop the rest of initData, and with type 0
        // getData sends no request.
        if (type == 0) {
            showToast("异常");
            finish();
        }
        aid = intent.getStringExtra("aid");
        medid = intent.getStringExtra("medid");
    }

    public void getData() {
        // Types 1 and 2 are looked up by aid, types 3 and 4 by medid plus the app's cid; types 2
        // and 4 also send the user id. Any other type sends no request.
        if (type == DETAIL_SHIWU_shenqing) {
            ApiClient.getApis_Renzi().getDetail_shiwu_shenqing(aid).enqueue(getCallback());
        } else if (type == DETAIL_SHIWU_daiban) {
            ApiClient.getApis_Renzi().getDetail_shiwu_daiban(getUid(), aid).enqueue(getCallback());
        } else if (type == DETAIL_SHENPI_tijiao) {
            ApiClient.getApis_Renzi().getDetail_shenpi_tijiao(medid, AppContext.getInstance().getCid()).enqueue(getCallback());
        } else if (type == DETAIL_SHENPI_shenpi) {
            ApiClient.getApis_Renzi().getDetail_shenpi_shenpi(getUid(), medid, AppContext.getInstance().getCid()).enqueue(getCallback());
        }
    }


    public MyCallback getCallback() {
        return new MyCallback<Detail>() {
            @Override
            public void onSuccess(Detail data, String msg) {
                // A null detail ends the load early: the dialog is dismissed but mLayout is not
                // made visible and the panels stay hidden.
                if (data.getDetail() == null) {
                    showToast("数据异常");
                    dismissLoadingDialog();
                    return;
                }
                mHeadDetail.setData(type, data.getDetail());
                List<Detail.StepBean> step = data.getStep();
                // Steps with a time go first and those without go after, each keeping server
                // order; for example A(no time), B(timed), C(timed) becomes B, C, A.
                list_step.clear();
                for (int i = 0; i < step.size(); i++) {
                    if (!TextUtils.isEmpty(step.get(i).getTime())) {
                        list_step.add(step.get(i));
                    }
                }
                for (int i = 0; i < step.size(); i++) {
                    if (TextUtils.isEmpty(step.get(i).getTime())) {
                        list_step.add(step.get(i));
                    }
                }

                mQuickAdapter.setNewData(list_step);
                // Read before updateStatus because the type 4 branch labels mPifuyijian from it.
                etype = data.getDetail().getEtype();
                updateStatus(data.getDetail().getStatus(), data.getDetail().getStatus_record());
                dismissLoadingDialog();
                // The content layout is shown only after a successful load.
                mLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        };
    }

    //根据状态更新按钮
    public void updateStatus(String status, String status_record) {
        //是事务申请
        if (type == DETAIL_SHIWU_shenqing) {
            if ("1".equals(status)) {
                mLayoutCheShenqing.setVisibility(View.VISIBLE);
            } else if ("2".equals(status)) {
                setGrayButton("已办理");
            } else if ("3".equals(status)) {
                setGrayButton("已撤销");
            }
        } else if (type == DETAIL_SHIWU_daiban) {
            if ("3".equals(status_record)) {
                setGrayButton("已撤销");
            } else if ("1".equals(status)) {
                mDaibanli.setVisibility(View.VISIBLE);
            } else if ("2".equals(status)) {
                mDaibanli.setVisibility(View.VISIBLE);
            } else if ("3".equals(status)) {
                setGrayButton("已办理");
            } else if ("4".equals(status)) {
                setGrayButton("已转交");
            }

        } else if (type == DETAIL_SHENPI_tijiao) {
            if ("1".equals(status)) {
                mLayoutChe.setVisibility(View.VISIBLE);
            } else if ("2".equals(status)) {
                setGrayButton("已审批");
            } else if ("3".equals(status)) {
                setGrayButton("已驳回");
            } else if ("4".equals(status)) {
                setGrayButton("已撤销");
            }

        } else if (type == DETAIL_SHENPI_shenpi) {
            // status_record "4" wins over any status; otherwise status "1" and "2" both show the
            // same mDaishenpi panel.
            if ("4".equals(status_record)) {
                setGrayButton("已撤销");
            } else if ("1".equals(status)) {
                mDaishenpi.setVisibility(View.VISIBLE);
            } else if ("2".equals(status)) {
                mDaishenpi.setVisibility(View.VISIBLE);
            } else if ("3".equals(status)) {
                setGrayButton("已同意");
            } else if ("4".equals(status)) {
                setGrayButton("不同意");
            } else if ("5".equals(status)) {
                setGrayButton("已转交");
            } else if ("6".equals(status)) {
                setGrayButton("已驳回");
            }

            //etype 审批方式：1 同意，2 批复意见
            if (1 == etype) mPifuyijian.setText("同意");
            else if (2 == etype) {
                mPifuyijian.setText("批复意见");
            }
        }
    }

    public void setGrayButton(String string) {
        mGray.setText(string);
        mGray.setVisibility(View.VISIBLE);
    }

    public void initListener() {
        mPifuyijian.setOnClickListener(this);
        mBohui.setOnClickListener(this);
        mZhuanjiaoshenpi.setOnClickListener(this);
        mZhuanjiaotaren.setOnClickListener(this);
        mKaishibanli.setOnClickListener(this);
        mChexiaoshenpi.setOnClickListener(this);
        mCuiban.setOnClickListener(this);
        mChexiaoshenqing.setOnClickListener(this);
        mCuibanShiwu.setOnClickListener(this);
    }

    @Override
    public void onItemChildClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick_my(adapter, view, position);
        // Only the watch view is handled; the adapter shows it only for steps with content, and
        // the position indexes the adapter's data, which is list_step.
        if (view.getId() == R.id.watch) {
            Detail.StepBean stepBean = mQuickAdapter.getData().get(position);
            showDialog_(stepBean.getContent());
        }
    }

    private void showDialog_(String content) {
        // An empty or null comment is replaced by a fixed placeholder before the dialog is shown.
        if (TextUtils.isEmpty(content))content="暂无意见";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(content);
        builder.setPositiveButton("确定",null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    @Override
    public void onClick(View v) {
        // Each action needs its id and does nothing when that id is empty: medid for actions on
        // type 3 and 4 records, aid for type 1 and 2 records.
        switch (v.getId()) {//批复意见按钮
            case R.id.pifuyijian:
                if (TextUtils.isEmpty(medid)) break;
                Bundle bundle = new Bundle();
                bundle.putString("id", medid);
                // onlyYes is true only when etype is 1.
                bundle.putBoolean("onlyYes", 1 == etype);//审批方式，是否只差同意不同意
                gotoActivity(PifuyijianActivity.class, bundle);
                break;
            case R.id.bohui:
                if (TextUtils.isEmpty(medid)) break;
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", medid);
                gotoActivity(BohuiActivity.class, bundle2);
                break;
            case R.id.zhuanjiaoshenpi:
                if (TextUtils.isEmpty(medid)) break;
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", medid);
                // The same transfer screen serves both flows; page 2 passes medid and page 1
                // (below) passes aid, both under the key "id".
                bundle1.putInt("page", 2);
                gotoActivity(Zhuanshen_zhuanjiaoActivity.class, bundle1);
                break;
            case R.id.kaishibanli:
                if (TextUtils.isEmpty(aid)) break;
                Bundle bundle3 = new Bundle();
                bundle3.putString("aid", aid);
                gotoActivity(BanliActivity.class, bundle3);

                break;
            case R.id.zhuanjiaotaren:
                if (TextUtils.isEmpty(aid)) break;
                Bundle bundle4 = new Bundle();
                bundle4.putInt("page", 1);
                bundle4.putString("id", aid);
                gotoActivity(Zhuanshen_zhuanjiaoActivity.class, bundle4);
                break;
            case R.id.chexiaoshenpi:
                if (TextUtils.isEmpty(medid)) break;
                // Revoking reloads the whole screen on success; urging below only shows the server
                // message.
                doRevokeShenpi();
                break;
            case R.id.cuiban:
                if (TextUtils.isEmpty(medid)) break;
                urge_shenpi();
                break;
            case R.id.chexiaoshenqing:
                if (TextUtils.isEmpty(aid)) break;
                doRevokeShiwu();
                break;
            case R.id.cuiban_shiwu:
                if (TextUtils.isEmpty(aid)) break;
                urge_shiwu();
                break;
        }
    }

    public void hideAll() {
        mGray.setVisibility(View.GONE);
        mDaibanli.setVisibility(View.GONE);
        mDaishenpi.setVisibility(View.GONE);
        mLayoutChe.setVisibility(View.GONE);
        mLayoutCheShenqing.setVisibility(View.GONE);
    }


    public void doRevokeShiwu() {
        ApiClient.getApis_Renzi().revoke_shiwu(getUid(), aid).
                enqueue(new MyCallback<EmptyModel>() {
                    @Override
                    public void onSuccess(EmptyModel data, String msg) {
                        showToast(msg);
                        // Calling onResume re-runs the full refresh path (loading dialog, hideAll,
                        // getData) so the panels match the new status.
                        onResume();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showRequestError(code, msg);
                    }
                });
    }


    public void doRevokeShenpi() {
        ApiClient.getApis_Renzi().revoke_shenpi(medid).
                enqueue(new MyCallback<EmptyModel>() {
                    @Override
                    public void onSuccess(EmptyModel data, String msg) {
                        showToast(msg);
                        onResume();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showRequestError(code, msg);
                    }
                });
    }

    public void urge_shiwu() {
        ApiClient.getApis_Renzi().urge_shiwu(aid).
                enqueue(new MyCallback<EmptyModel>() {
                    @Override
                    public void onSuccess(EmptyModel data, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showRequestError(code, msg);
                    }
                });
    }

    public void urge_shenpi() {
        ApiClient.getApis_Renzi().urge_shenpi(getUid(), medid).
                enqueue(new MyCallback<EmptyModel>() {
                    @Override
                    public void onSuccess(EmptyModel data, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showRequestError(code, msg);
                    }
                });
    }


    /**
     * Binds each step row and attaches a click listener to its watch view, which the activity
     * handles in onItemChildClick_my.
     */
    class QuickAdapter extends BaseQuickAdapter<Detail.StepBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_detail_people, list_step);
        }

        @Override
        protected void convert(final BaseViewHolder holder, Detail.StepBean stepBean) {
            // Adapter positions include the header, so steps run from 1 to list_step.size(); with
            // 3 steps, line_up is hidden at position 1 and line_bottom at position 3.
            int position = holder.getAdapterPosition();
            holder.setVisible(R.id.line_up, position != 1)
                    .setVisible(R.id.line_bottom, position != list_step.size())
                    .setText(R.id.title, stepBean.getName())
                    .setText(R.id.detail_operation, stepBean.getOperation())
                    .setText(R.id.time, CommonUtil.formatTime(stepBean.getTime()))
                    .setText(R.id.description, stepBean.getDname() + (TextUtils.isEmpty(stepBean.getPname()) ? "" : (" | " + stepBean.getPname())))
                    .setVisible(R.id.watch, !TextUtils.isEmpty(stepBean.getContent()))
                    .addOnClickListener(R.id.watch);
            ImageView imageView = holder.getView(R.id.img);
            ImageLoader.displayByUrlWithErrorPortrait(mContext, stepBean.getPic(), imageView);
        }
    }


}
