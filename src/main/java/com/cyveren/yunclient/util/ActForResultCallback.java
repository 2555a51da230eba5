/*
 * Callback that receives an activity's result code and returned Intent.
 */
package com.cyveren.yunclient.util;

import android.content.Intent;

public interface ActForResultCallback {
    public void onActivityResult(int resultCode, Intent data);
}
