/*
 * Returns screen whose onCreate only inflates activity_sales_return, the same layout that is also
 * named in the class's ActivityFragmentInject annotation.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.os.Bundle;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;

/**
 * 退货页面
 * */
@ActivityFragmentInject(contentViewId = R.layout.activity_sales_return)
public class SalesReturnActivity extends BaseMvpActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_return);
    }
}
