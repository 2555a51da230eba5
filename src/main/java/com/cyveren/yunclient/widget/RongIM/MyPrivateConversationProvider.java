package com.cyveren.yunclient.widget.RongIM;

import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 单聊会话列表模板
 */
public class MyPrivateConversationProvider implements IContainerItemProvider.ConversationProvider {
}
