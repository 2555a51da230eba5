// Stand-in for the RongCloud IM SDK 2.x (not served): item providers; a ConversationProvider is a conversation-list template.
package io.rong.imkit.widget.provider;

public interface IContainerItemProvider {
    interface ConversationProvider {
    }
}
