/*
 * Extends JPush's JCommonService without overriding anything, inheriting all its behavior.
 */
package com.cyveren.yunclient.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
