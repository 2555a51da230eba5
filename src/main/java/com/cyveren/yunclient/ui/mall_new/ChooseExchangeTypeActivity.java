/*
 * Lets the user pick one of two pickup methods and opens the package list with that choice,
 * passing along the aid and ticket received from the launching Intent.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.os.Bundle;
import android.view.View;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

/*
 * 选择领取方式
 */
public class ChooseExchangeTypeActivity extends BaseActivity {


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_choose_exchange_type);
    }


    private int aid;
    private String ticket;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("选择领取方式");
        // A missing aid becomes 0 and is forwarded as is.
        aid=getIntent().getIntExtra("aid",0);
        ticket=getIntent().getStringExtra("ticket");
    }

    public void choose1(View view){
        load(1);
    }
    public void choose2(View view){
        load(2);
    }
    /**
     * type is 1 or 2 depending on which choose method ran.
     */
    private void load(int type){
        Bundle bundle=new Bundle();
        bundle.putInt("aid",aid);
        bundle.putInt("type",type);
        bundle.putString("ticket",ticket);
        gotoActivity(PackageListActivity.class,bundle);
    }

}
