// Stand-in for Tencent MTA analytics (not served): starting it does nothing.
package com.tencent.stat;

import android.content.Context;

public class StatService {
    public static boolean startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
        return false;
    }
}
