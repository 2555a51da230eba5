// Stand-in for Bugly upgrade (not served): the published AAR needs androidx; there is no upgrade service, so the check does nothing.
package com.tencent.bugly.beta;

public class Beta {
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
