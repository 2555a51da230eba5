/*
 * A text view subclass that adds only the two standard constructors and no behaviour of its own.
 */
package com.cyveren.yunclient.ui.view.renzi;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 角标文字（如 未领取/已领取）
 */
public class LabelView extends AppCompatTextView {

    public LabelView(Context context) {
        super(context);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
