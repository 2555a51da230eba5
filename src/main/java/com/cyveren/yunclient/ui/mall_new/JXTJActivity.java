/*
 * Lists special-offer goods in two modes: PAGE_LEFT for running offers with an end-time countdown,
 * and PAGE_RIGHT for upcoming offers showing their start time. The BaseRefreshActivity base class
 * drives loading and paging; getData sends the current mode and page, and onSuccess hands the
 * result back. After any non-empty load a one-second timer posts to mHandler, which redraws every
 * row so setCellData recomputes the countdown texts. bindClick switches modes and reloads, and
 * onDestroy stops the timer.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.Goods;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class JXTJActivity extends BaseRefreshActivity<Goods, List<Goods>> {
    /**
     * Besides selecting the row style, the mode value is sent as a request parameter in getData.
     */
    public static final int PAGE_LEFT = 1;
    public static final int PAGE_RIGHT = 2;
    RecyclerView mRecyclerView;
    /**
     * Read by both getData and setCellData, so changing it changes both what is requested and how
     * rows are drawn.
     */
    private int currentPageType = PAGE_LEFT;
    private Timer mTimer;
    private TimerTask mTimerTask;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_jxtj);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("精选特价");
        initAdapter(mRecyclerView, 1);
        autoGetData();
    }

    public void bindClick(View view) {
        // Highlights the chosen tab in its own color, greys the other and moves the flag marker
        // before reloading.
        if (view.getId() == R.id.left) {
            currentPageType = PAGE_LEFT;
            findViewById(R.id.left).setBackgroundColor(Color.parseColor("#FF565E"));
            findViewById(R.id.right).setBackgroundColor(Color.parseColor("#4A4A4A"));
            findViewById(R.id.flagLeft).setVisibility(View.VISIBLE);
            findViewById(R.id.flagRight).setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.right) {
            currentPageType = PAGE_RIGHT;
            findViewById(R.id.left).setBackgroundColor(Color.parseColor("#4A4A4A"));
            findViewById(R.id.right).setBackgroundColor(Color.parseColor("#459EE8"));
            findViewById(R.id.flagRight).setVisibility(View.VISIBLE);
            findViewById(R.id.flagLeft).setVisibility(View.INVISIBLE);
        }
        // Reloads through the base class, whose getData picks up the mode just set.
        autoGetData();
    }


    @Override
    protected void getData() {
        // currentPage comes from the base class paging state.
        ApiClient.getApis1_3().getActiveProductList(2, currentPageType, currentPage).enqueue(myCallback);
    }

    @Override
    public void onSuccess(List<Goods> response, String msg) {
        finishLoading(response);
        // A footer is set again after each load.
        mAdapter.setFooterView(getLayoutInflater().inflate(R.layout.footer_jxtj, (ViewGroup) mRecyclerView.getParent(), false));
        // The ticker is started only when the list has items; any previous timer and task are
        // cancelled first so repeated loads never leave two timers running.
        if (mAdapter.getData().size() != 0) {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            if (mTimerTask != null) {
                mTimerTask.cancel();
                mTimerTask = null;
            }
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(1);
                }
            };
            // Fires immediately and then every 1000 ms; the task runs on the Timer's own thread,
            // so it messages the main-thread handler instead of touching the adapter.
            mTimer.schedule(mTimerTask, 0, 1000);
        }
    }

    // Refreshes the list every second so the countdowns update
    private Handler mHandler = new Handler(message -> {
        // Created on the main thread at construction, so this runs there; every message redraws
        // all rows whatever its what value.
        mAdapter.notifyDataSetChanged();
        return true;
    });


    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        // Opens the product detail page keyed by the tapped item's skuid.
        Goods dealRecord = (Goods) mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("skuid", dealRecord.getSkuid());
        gotoActivity(DetailGoodsActivity.class, bundle);
    }

    @Override
    protected void setCellData(BaseViewHolder helper, Goods data) {
        // Strikes through the original price shown next to the offer price.
        CommonUtil.setCenterLine(helper.getView(R.id.price2));
        ImageLoader.loarUrl((ImageView) helper.getView(R.id.img), data.getPic());
        // The countdown views and the first button style appear only in PAGE_LEFT mode; PAGE_RIGHT
        // uses the second button background.
        helper
                .setVisible(R.id.downTimeFlag, currentPageType == PAGE_LEFT)
                .setVisible(R.id.downTime, currentPageType == PAGE_LEFT)
                .setBackgroundRes(R.id.btn, currentPageType == PAGE_LEFT ? R.drawable.bg_jxtj_btn : R.drawable.bg_jxtj_btn2)
                .setText(R.id.title, data.getName())
                .setText(R.id.price1, data.getAct_price())
                .setText(R.id.price2, "¥" + data.getPrice())
                .setText(R.id.num, data.getStock());

        if (currentPageType == PAGE_LEFT) {
            // Running offers show a buy label and the time left until end_time, recomputed on each
            // timer redraw.
            helper
                    .setText(R.id.btn, "去抢购")
                    .setText(R.id.downTime, CommonUtil.getTimeActivity2(data.getEnd_time()));
        } else if (currentPageType == PAGE_RIGHT) {
            // Upcoming offers show the start time on the button instead of a label.
            helper
                    .setText(R.id.btn, CommonUtil.getTimeActivity2(data.getStart_time()));
        }
        // Checked after the mode styling so it wins in both modes: stock "0" gives the sold-out
        // label and third background, while stock "12" keeps the mode's button.
        if (data.getStock().equals("0")) {
            helper
                    .setBackgroundRes(R.id.btn, R.drawable.bg_jxtj_btn3)
                    .setText(R.id.btn, "已售罄");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no further ticks post redraws for a destroyed
        // screen.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_jxtj;
    }

    @Override
    protected int setEmptyViewRes() {
        // Image shown by the base class when the list is empty.
        return R.mipmap.icon_zanwuhuodong;
    }
}
