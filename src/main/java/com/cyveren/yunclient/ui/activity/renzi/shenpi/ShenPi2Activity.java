/*
 * Hosts Fragment_shenpi_L in the fl_apply container and routes five entries. The waiqin entry
 * opens WaiQinActivity. The to-do, done and posted entries open ShenPiListActivity with a list
 * type and a title. The copy entry opens ChaoSongListActivity with only a title.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.os.Bundle;
import android.view.View;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_shenpi_L;

/**
 * 审批中心: new applications on top, then the approval lists.
 */
public class ShenPi2Activity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_shen_pi2);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("审批中心");
        // After a restore the fragment manager brings back the fragment tagged "apply" by itself,
        // so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(new Fragment_shenpi_L(), R.id.fl_apply, "apply");
        }
        findViewById(R.id.layout_waiqin).setOnClickListener(this);
        findViewById(R.id.layout_todo).setOnClickListener(this);
        findViewById(R.id.layout_done).setOnClickListener(this);
        findViewById(R.id.layout_posted).setOnClickListener(this);
        findViewById(R.id.layout_copy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_waiqin:
                gotoActivity(WaiQinActivity.class);
                break;
            case R.id.layout_todo:
                openList(ShenPiListActivity.TYPE_TODO, "待我审批");
                break;
            case R.id.layout_done:
                openList(ShenPiListActivity.TYPE_ED, "我已审批");
                break;
            case R.id.layout_posted:
                openList(ShenPiListActivity.TYPE_POSTED, "我发起的");
                break;
            // No "type" extra is put here, unlike the lists opened through openList.
            case R.id.layout_copy:
                Bundle bundle = new Bundle();
                bundle.putString("title", "抄送我的");
                gotoActivity(ChaoSongListActivity.class, bundle);
                break;
        }
    }

    /**
     * Packs the list mode under "type" and the header text under "title" before starting
     * ShenPiListActivity; for example, the to-do entry sends TYPE_TODO with 待我审批.
     */
    private void openList(int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        gotoActivity(ShenPiListActivity.class, bundle);
    }
}
