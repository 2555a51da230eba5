/*
 * A tab fragment that only supplies fragment_tab3 as its layout and does nothing in initData.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.os.Bundle;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseFragment;

public class Fragment_Tab3 extends BaseFragment {
    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab3;
    }
}
