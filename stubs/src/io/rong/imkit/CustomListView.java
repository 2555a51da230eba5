// Stand-in for the RongCloud IM SDK 2.x (not served): the conversation list view.
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomListView extends ListView {
    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
