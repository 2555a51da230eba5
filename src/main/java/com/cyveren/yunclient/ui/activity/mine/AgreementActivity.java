package com.cyveren.yunclient.ui.activity.mine;

import android.content.Context;
import android.content.Intent;

/**
 * Agreement and other titled web pages; the same screen as PrivacyActivity.
 */
public class AgreementActivity extends PrivacyActivity {

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
