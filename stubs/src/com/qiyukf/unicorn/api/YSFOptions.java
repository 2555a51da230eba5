// Stand-in for Qiyu/Unicorn customer service (not served): SDK options.
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public SavePowerConfig savePowerConfig;
    public boolean logSwitch;
}
