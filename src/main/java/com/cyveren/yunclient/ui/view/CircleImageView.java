/*
 * Subclasses the library CircleImageView without adding behaviour, declaring only its one- and
 * two-argument constructors.
 */
package com.cyveren.yunclient.ui.view;

import android.content.Context;
import android.util.AttributeSet;

public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
