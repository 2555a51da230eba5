/*
 * ClassicsFooter subclass that adds only a context constructor.
 */
package com.cyveren.yunclient.widget.springview.container;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;

public class DefaultFooter extends ClassicsFooter {
    public DefaultFooter(Context context) {
        super(context);
    }
}
