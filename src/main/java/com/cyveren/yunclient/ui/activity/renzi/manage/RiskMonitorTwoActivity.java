/*
 * Shows the result of a risk check passed in through the intent. The top banner is coloured by the
 * security level, the counts of risky staff and risky points are shown, and the bean's list goes
 * to RiskMonitorTwoAdapter. initView reads the serialized bean, wires the adapter and fills the
 * banner. Tapping a list item opens RiskStaffActivity for that position, and the testing button
 * reopens RiskMonitorActivity and closes this screen.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.entity.RiskMonitorTwoBean;
import com.cyveren.yunclient.ui.adapter.RiskMonitorTwoAdapter;
import com.cyveren.yunclient.ui.adapter.RiskMonitorTwoComplexAdapter;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.mall_new.presenter.RiskMonitorTwoPresenter;
import com.cyveren.yunclient.ui.mall_new.view.RiskMonitorTwoView;
import com.cyveren.yunclient.widget.NoScrollRecyclerView;

@ActivityFragmentInject(contentViewId = R.layout.ac_risk_monitor_two)
public class RiskMonitorTwoActivity extends BaseMvpActivity<RiskMonitorTwoPresenter> implements RiskMonitorTwoView, RiskMonitorTwoComplexAdapter.RiskItemClickListener {
    ImageView image_rotate;
    ImageView img_cirle;
    NoScrollRecyclerView recyclerView;
    RelativeLayout rl_top;
    ImageView img_icon;
    TextView tv_hint;
    LinearLayout ll_security;
    TextView tv_riskStaff;
    TextView tv_risk_spot;

    /**
     * Result handed over under the intent key "bean". It is null when the extra is absent, and
     * then the banner and list keep their layout defaults.
     */
    private RiskMonitorTwoBean bean;
    private RiskMonitorTwoAdapter adapter;
    private ObjectAnimator animator1;

    protected String getCid() {
        return AppContext.getInstance().getCid();
    }

    protected String getEid() {
        return AppContext.getInstance().getEId();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Finishes after starting RiskMonitorActivity so this result screen does not stay on
            // the back stack.
            case R.id.tv_testing:
                gotoActivity(RiskMonitorActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Runs first in initView so animator1 is non-null by the time onDestroy cancels it.
        setRotate();
        bean = (RiskMonitorTwoBean) getIntent().getSerializableExtra("bean");
        adapter = new RiskMonitorTwoAdapter(context,this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (bean!=null){
            setSecurity(bean);
            adapter.setData(bean.getList());
        }

    }

    /**
     * Level 0 gives the green safe banner with the counts hidden. Levels 1 and 2 give the red
     * banner, high or extreme hint text, and the counts shown. Any other non-zero level also gets
     * the red banner and counts, but tv_hint keeps whatever text it already had.
     */
    private void setSecurity(RiskMonitorTwoBean bean) {
        if (bean.getSecurity()==0){
            rl_top.setBackgroundResource(R.mipmap.risk_monitor_security_back);
            img_icon.setImageResource(R.mipmap.risk_monitor_security_icon);
            tv_hint.setText("安全!");
            ll_security.setVisibility(View.GONE);
            img_cirle.setImageResource(R.mipmap.risk_monitor_cirle_green);
        }else{
            rl_top.setBackgroundResource(R.mipmap.risk_monitor_danger_back);
            img_icon.setImageResource(R.mipmap.risk_monitor_danger_icon);
            if (bean.getSecurity()==1){
                tv_hint.setText("危险性：高危");
            }else if (bean.getSecurity()==2){
                tv_hint.setText("危险性：极高");
            }
            ll_security.setVisibility(View.VISIBLE);
            // Appending an empty string turns the count into text; an int passed to setText would
            // be read as a string resource id.
            tv_riskStaff.setText(bean.getRiskEmployeeCount()+"");
            tv_risk_spot.setText(bean.getRiskPointCount()+"");
            img_cirle.setImageResource(R.mipmap.risk_monitor_cirle_red);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        animator1.cancel();
    }

    private void setRotate() {
        animator1 = new ObjectAnimator();
    }

    private void initAnimator(ObjectAnimator animator, ImageView view, float form, float to) {
        animator = ObjectAnimator.ofFloat(view, "rotation", form, to);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(-1);
        animator.start();
    }

    @Override
    protected RiskMonitorTwoPresenter createPresenter() {
        return new RiskMonitorTwoPresenter(this);
    }

    /**
     * The adapter position, not a record id, is sent as "id", and with flag 1 RiskStaffActivity
     * puts it into its staff request. For example, tapping the third row sends id 2.
     */
    @Override
    public void onItemClick(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag",1);
        bundle.putInt("id",pos);
        startActivity(RiskStaffActivity.class, bundle);
    }
}
