package com.cyveren.yunclient.widget.RongIM;

import io.rong.imkit.plugin.IPluginModule;

/**
 * 聊天输入栏的位置插件
 */
public class MyLocationPlugin implements IPluginModule {
}
