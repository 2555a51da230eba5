/*
 * Reuses the imported IM kit's conversation list screen unchanged.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import io.rong.imkit.fragment.ConversationListFragment;

public class FragmentContactList extends ConversationListFragment {
}
