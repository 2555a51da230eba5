/*
 * Declares an activity that takes all its behaviour from BaseMvpActivity and names its layout
 * through the ActivityFragmentInject annotation.
 */
package com.cyveren.yunclient.ui.mall_new;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;

@ActivityFragmentInject(contentViewId = R.layout.activity_add_evaluate)
public class AddEvaluateActivity extends BaseMvpActivity{
}
