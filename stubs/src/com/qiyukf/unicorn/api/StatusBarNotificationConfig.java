// Stand-in for Qiyu/Unicorn customer service (not served): notification config.
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig {
}
