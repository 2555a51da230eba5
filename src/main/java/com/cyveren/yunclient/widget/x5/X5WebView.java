/*
 * Adds nothing to the platform WebView; both constructors pass their arguments straight to it.
 */
package com.cyveren.yunclient.widget.x5;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class X5WebView extends WebView {
    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
