/*
 * Shows one pending-onboarding record and lets the user confirm the arrival or delete the record.
 * initView reads the record id from the launching intent, sets up two lists and asks the presenter
 * for the detail. entryDetail or entryDetailError then ends the loading state. The id field is
 * shared by every later step: the confirm button passes it to ConfirmArrivalActivity, and the
 * delete popup's agree callback sends it to deleteApply. A successful delete, or a RESULT_OK
 * answer from the confirm screen, closes this activity.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.WaitingEmploymentBean;
import com.cyveren.yunclient.ui.adapter.WaitingEmploymentAdapter;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.mall_new.presenter.WaitingEmploymentPresenter;
import com.cyveren.yunclient.ui.mall_new.view.WaitingEmploymentView;
import com.cyveren.yunclient.widget.ClickLimit;
import com.cyveren.yunclient.widget.DeletePopup;
import com.cyveren.yunclient.widget.NoScrollRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

@ActivityFragmentInject(contentViewId = R.layout.ac_waiting_employment)
public class WaitingEmploymentActivity extends BaseMvpActivity<WaitingEmploymentPresenter> implements
        WaitingEmploymentView, DeletePopup.PopupClickListener {
    NoScrollRecyclerView recyclerTop;
    NoScrollRecyclerView recyclerBottom;
    TextView tv_flag;
    TextView tv_name;
    TextView tv_time;
    CircleImageView img_icon;
    LinearLayout ll_content;

    private WaitingEmploymentAdapter adapterTop;
    private WaitingEmploymentAdapter adapterBottom;

    private DeletePopup popup;

    private String id = "";

    /**
     * Bound to the tv_confirm view. Request code 101 is what onActivityResult matches to close
     * this screen after a confirmed arrival.
     */
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_confirm) {
            Intent intent = new Intent(context, ConfirmArrivalActivity.class);
            intent.putExtra("id", id);
            startActivityForResult(intent, 101);
        }
    }

    /**
     * The right title button opens a centred DeletePopup asking whether to delete the record, but
     * only when ClickLimit.isOnClick() returns true. The popup answers through cancel or agree.
     */
    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        if (!ClickLimit.isOnClick())
            return;
        popup = new DeletePopup(WaitingEmploymentActivity.this, this, WaitingEmploymentActivity.this, 0, 0);
        popup.setContent("是否删除该条记录？");
        popup.showAtLocation(ll_content, Gravity.CENTER, 0, 0);
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("待入职详情", "删除");
        showLoading();
        // getStringExtra returns null when the extra is absent, so the "" default is replaced
        // either way. The same value is later used for the confirm and delete calls.
        id = getIntent().getStringExtra("id");
        presenter.entryDetail(id, AppContext.getInstance().getCid());


        // Each list gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager mManager = new LinearLayoutManager(context);
        recyclerTop.setLayoutManager(mManager);
        adapterTop = new WaitingEmploymentAdapter(context);
        recyclerTop.setAdapter(adapterTop);

        LinearLayoutManager nManager = new LinearLayoutManager(context);
        recyclerBottom.setLayoutManager(nManager);
        adapterBottom = new WaitingEmploymentAdapter(context);
        recyclerBottom.setAdapter(adapterBottom);
    }

    @Override
    public void entryDetail(WaitingEmploymentBean model) {
        hideLoading();
        // Each part of the answer is optional: a null detail leaves the header views as laid out,
        // and a null list leaves its adapter untouched.
        if (model.getDetail() != null){
            ImageLoader.loarUrl(img_icon, model.getDetail().getUserPic());
            tv_name.setText(model.getDetail().getName());
            tv_time.setText("入职日期：" + model.getDetail().getEntryTime());
            // createType 0 shows the scan-to-join label, and any other value shows the manual-add
            // label.
            if (model.getDetail().getCreateType() == 0){
                tv_flag.setText("扫码入职");
            }else {
                tv_flag.setText("手动添加");
            }
        }
        if (model.getField0() != null){
            adapterTop.setData(model.getField0());
        }
        if (model.getField2() != null){
            adapterBottom.setData(model.getField2());
        }
    }

    @Override
    protected WaitingEmploymentPresenter createPresenter() {
        return new WaitingEmploymentPresenter(this);
    }

    @Override
    public void entryDetailError(String msg) {
        hideLoading();
        showtoast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void cancel() {
        popup.dismiss();
    }

    @Override
    public void agree(int position, int type) {
        popup.dismiss();
        showLoading();
        presenter.deleteApply(id, AppContext.getInstance().getCid());
    }

    @Override
    public void deleteApply() {
        hideLoading();
        showtoast("删除成功");
        finish();
    }
}
