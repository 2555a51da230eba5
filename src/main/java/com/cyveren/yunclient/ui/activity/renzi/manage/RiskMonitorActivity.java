/*
 * Shows a spinning indicator while it loads risk-monitor data in two chained requests, then hands
 * the second result to RiskMonitorTwoActivity. initView starts the rotation, asks the presenter
 * for the list and sets up the adapter. riskMonitorListSuccess shows the list and only then
 * requests the second result. riskMonitorSuccess passes that result on and closes this screen.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.entity.RiskMonitorTwoBean;
import com.cyveren.yunclient.ui.adapter.RiskMonitorAdapter;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.mall_new.presenter.RiskMonitorPresenter;
import com.cyveren.yunclient.ui.mall_new.view.RiskMonitorView;

import java.util.Timer;
import java.util.TimerTask;

@ActivityFragmentInject(contentViewId = R.layout.ac_risk_monitor)
public class RiskMonitorActivity extends BaseMvpActivity<RiskMonitorPresenter> implements RiskMonitorView {
   ImageView image_rotate;
   RecyclerView recyclerView;
   private RiskMonitorAdapter  adapter;
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.image_back:
            finish();
            break;
      }
   }

   /**
    * The company and employee ids come from the application singleton, not from the intent.
    */
   protected String getCid() {
      return AppContext.getInstance().getCid();
   }

   protected String getEid() {
      return AppContext.getInstance().getEId();
   }

   @Override
   public void initView() {
      super.initView();
      setRotate();

      // riskMonitorListSuccess uses adapter, which is assigned just below, so the list result must
      // be delivered after initView returns.
      presenter.riskMonitorList(getEid(), getUid(), getCid());
      adapter = new RiskMonitorAdapter(context);
      recyclerView.setAdapter(adapter);
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
   }

   /**
    * Held so onDestroy can cancel the endless rotation.
    */
   private ObjectAnimator animator1;

   private Timer timer;
   private TimerTask task;

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // 防止内存泄露，销毁页面的时候需释放掉
      if (animator1 != null) animator1.cancel();
      if (timer != null) {
         timer.cancel();
         timer = null;
      }
      if (task != null) {
         task.cancel();
         task = null;
      }
   }

   private void setRotate() {
      animator1 = new ObjectAnimator();
      // Rotating from 90 to 450 degrees is one full turn that ends where it began modulo 360, so
      // each repeat restarts without a visible jump.
      initAnimator(animator1, image_rotate, 90F, 450F);
   }

   // Starts an endless linear rotation; kept in animator1 so onDestroy can cancel it
   private void initAnimator(ObjectAnimator animator, ImageView imageView, float start, float end) {
      animator1 = ObjectAnimator.ofFloat(imageView, "rotation", start, end);
      // 1000 ms per 360 degrees, linear, with repeat count -1 meaning infinite. This gives one
      // steady turn per second until cancelled.
      animator1.setDuration(1000);
      animator1.setInterpolator(new LinearInterpolator());
      animator1.setRepeatCount(-1);
      animator1.start();
   }

   @Override
   protected RiskMonitorPresenter createPresenter() {
      return new RiskMonitorPresenter(this);
   }

   @Override
   public void riskMonitorListSuccess(RiskMonitorTwoBean riskMonitorTwoBean) {
      recyclerView.setVisibility(View.VISIBLE);
      adapter.setData(riskMonitorTwoBean.getList());
      // The second request is chained here, so it starts only after the list has arrived and been
      // shown.
      presenter.riskMonitor(getEid(), getUid(), getCid());
   }

   @Override
   public void riskMonitorSuccess(RiskMonitorTwoBean riskMonitorBean) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("bean",riskMonitorBean);
      // The bean travels as a Serializable extra, and finish takes this screen off the back stack,
      // so returning from the next screen skips it.
      startActivity(RiskMonitorTwoActivity.class,bundle);
      finish();
   }
}
