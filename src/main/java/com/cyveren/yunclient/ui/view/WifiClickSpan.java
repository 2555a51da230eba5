/*
 * Clickable text span that opens the system Wi-Fi settings screen, using the context given at
 * construction, when its text is tapped.
 */
package com.cyveren.yunclient.ui.view;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.style.ClickableSpan;
import android.view.View;

public class WifiClickSpan extends ClickableSpan {
    private Context context;

    public WifiClickSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        // No new-task flag is added, so context must be one that can start activities directly,
        // such as an Activity.
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
