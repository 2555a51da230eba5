package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import com.cyveren.yunclient.ui.activity.renzi.notification.NotificationActivity;

/**
 * The mine tab's messages: the same message centre.
 */
public class MessageActivity extends NotificationActivity {
}
