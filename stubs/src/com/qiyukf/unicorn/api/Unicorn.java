// Stand-in for Qiyu/Unicorn customer service (not served): no service session; opening one does nothing.
package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.unicorn.api.msg.UnicornMessage;

public class Unicorn {
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }

    public static void logout() {
    }

    public static UnicornMessage queryLastMessage() {
        return null;
    }

    public static int getUnreadCount() {
        return 0;
    }
}
