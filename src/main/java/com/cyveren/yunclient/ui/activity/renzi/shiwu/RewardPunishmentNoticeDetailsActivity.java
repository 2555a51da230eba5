/*
 * Shows one reward or punishment notice in detail and lets the user confirm it. initView reads the
 * record id from the intent, sets up a horizontal picture row and asks the presenter for the
 * detail. The presenter answers through getNoticeDetail or getNoticeDetailFail. The confirm click
 * sends noticeId, and the presenter answers through updateNoticeStatusDone or
 * updateNoticeStatusDoneFail. Result codes 102 and 103, with the list position echoed back, tell
 * the list screen to mark the row as viewed or confirmed.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.RewardPunishmentNoticeDetailsBean;
import com.cyveren.yunclient.ui.activity.others.PhotoBroserActivity;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.mall_new.presenter.RewardPunishmentNoticeDetailsPresenter;
import com.cyveren.yunclient.ui.mall_new.view.RewardPunishmentNoticeDetailsView;
import com.cyveren.yunclient.util.AdaptationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 奖惩通知单详情
 */
@ActivityFragmentInject(
        contentViewId = R.layout.ac_reward_punishment_notice_details
)
public class RewardPunishmentNoticeDetailsActivity extends BaseMvpActivity<RewardPunishmentNoticeDetailsPresenter>
        implements RewardPunishmentNoticeDetailsView {

    ImageView logo;
    TextView name;
    TextView tv_outside_number;
    TextView tv_money;
    TextView tv_content;

    RecyclerView recyclerViewPic;
    Button btn_queren;


    /**
     * acceptorRecordId comes from the intent; noticeId is only filled once getNoticeDetail runs,
     * so a confirm sent before then carries "".
     */
    private String acceptorRecordId = "";
    private String noticeId = "";

    /**
     * list_path holds the picture URLs split from the detail; list_pic is the empty list the
     * adapter starts with.
     */
    List<String> list_path = new ArrayList<>();
    List<String> list_pic = new ArrayList<>();

    QuickAdapter_Pic mQuickAdapter_pic;


    /**
     * The loading indicator shown here is hidden by either update callback.
     */
    public void onClick() {
        showLoading();
        presenter.updateNoticeStatusDone(noticeId);
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("奖惩通知单详情");
        AdaptationUtil.statuInScreen(this);
        AdaptationUtil.setLightStatusBar(this);
        acceptorRecordId = getIntent().getStringExtra("acceptorRecordId");
        initAdapter_Pic();
        showLoading();
        presenter.getNoticeDetail(acceptorRecordId);
    }


    //图片列表适配器
    public void initAdapter_Pic() {
        // Vertical scrolling is turned off, so the pictures scroll only sideways in one row.
        LinearLayoutManager manager = new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewPic.setLayoutManager(manager);
        mQuickAdapter_pic = new QuickAdapter_Pic();
        recyclerViewPic.setAdapter(mQuickAdapter_pic);
        //查看大图
        recyclerViewPic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The photo browser gets the adapter's current URL list and the tapped index, so
                // it opens on the same picture.
                List<String> list_bigPic = mQuickAdapter_pic.getData();
                PhotoBroserActivity.startActivity(context, list_bigPic, position);
            }
        });
    }

    @Override
    protected RewardPunishmentNoticeDetailsPresenter createPresenter() {
        return new RewardPunishmentNoticeDetailsPresenter(this);
    }

    @Override
    public void getNoticeDetail(RewardPunishmentNoticeDetailsBean data) {
        hideLoading();
        // "已确认" disables the button and greys it out. Any other status except "已查看", such as
        // "待查看", sets result 102 so the list marks the row as viewed. "已查看" sets no result.
        if ("已确认".equals(data.getNoticeStatus())) {
            btn_queren.setText("已确认");
            btn_queren.setBackgroundResource(R.drawable.shape_gray_bg_btn_25);
            btn_queren.setEnabled(false);
        } else {
            if (!"已查看".equals(data.getNoticeStatus())) {
                Intent intent = new Intent();
                intent.putExtra("position", getIntent().getIntExtra("position", 0));
                setResult(102, intent);
            }
        }
        noticeId = data.getNoticeId();

        ImageLoader.loarUrl(logo, data.getApplyHead());
        name.setText(data.getApplyName());
        tv_outside_number.setText(data.getMseid());
        if ("奖励".equals(data.getType())) {
            tv_money.setText("+￥" + data.getMoney());
        } else {
            tv_money.setText("-￥" + data.getMoney());
        }
        tv_content.setText(data.getContent());
        // "a.jpg,b.jpg" yields two entries; a null or empty value leaves list_path as it was.
        if (data.getPic() != null && !"".equals(data.getPic())) {
            String paths[] = data.getPic().split(",");
            list_path.clear();
            for (int i = 0; i < paths.length; i++) {
                list_path.add(paths[i]);
            }
        }
        mQuickAdapter_pic.setNewData(list_path);
    }

    @Override
    public void getNoticeDetailFail(String msg) {
        hideLoading();
        showtoast(msg);
    }

    @Override
    public void updateNoticeStatusDone(String msg) {
        hideLoading();
        showtoast(msg);
        Intent intent = new Intent();
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        // Result 103 replaces any 102 set earlier, so the list marks the row as confirmed on
        // return.
        setResult(103, intent);
        finish();
    }

    @Override
    public void updateNoticeStatusDoneFail(String msg) {
        hideLoading();
        showtoast(msg);
    }

    //中间图片
    class QuickAdapter_Pic extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Starts on the empty list_pic; getNoticeDetail later replaces it with list_path.
         */
        public QuickAdapter_Pic() {
            super(R.layout.item_detail_center, list_pic);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            ImageView mImageView_pic = holder.getView(R.id.image);
            // Each picture is loaded with the application context rather than the activity.
            ImageLoader.displayByUrl(AppContext.getInstance(), item, mImageView_pic);
        }
    }
}
