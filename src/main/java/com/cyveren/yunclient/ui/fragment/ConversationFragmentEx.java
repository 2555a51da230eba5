package com.cyveren.yunclient.ui.fragment;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * 会话页面
 */
public class ConversationFragmentEx extends ConversationFragment {
}
