/*
 * ClassicsHeader subclass that adds only a context constructor.
 */
package com.cyveren.yunclient.widget.springview.container;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class DefaultHeader extends ClassicsHeader {
    public DefaultHeader(Context context) {
        super(context);
    }
}
