/*
 * Empty-state screen with a single button that leads on to binding a card.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

/*
 * 暂无苏鹰卡
 */
public class SuyingCardNullActivity extends BaseActivity {

    TextView addcard;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_suyingcard_null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("苏鹰卡");
        addcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's order extras go on to the bind screen, which reopens the card list.
                gotoActivity(BindSuyingCardActivity.class, getIntent().getExtras());
                // Finishing after the jump keeps this empty screen off the back stack, so going
                // back from the bind screen skips it.
                finish();
            }
        });
    }
}
