// Stand-in for the RongCloud IM SDK 2.x (not served): keeps conversations and sent messages in memory; no server.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIM {
    private static final RongIM sInstance = new RongIM();
    private static UserInfoProvider sUserInfoProvider;
    private static GroupInfoProvider sGroupInfoProvider;
    private static GroupUserInfoProvider sGroupUserInfoProvider;
    private static ConversationBehaviorListener sConversationBehaviorListener;
    private static RongIMClient.OnReceiveMessageListener sOnReceiveMessageListener;
    private final Map<String, Conversation> mConversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> mMessages = new HashMap<>();
    private final Map<String, UserInfo> mUserInfos = new HashMap<>();
    private final Map<String, Group> mGroups = new HashMap<>();
    private final List<IContainerItemProvider.ConversationProvider> mTemplates = new ArrayList<>();
    private IGroupMembersProvider mGroupMembersProvider;
    private OnSendMessageListener mSendMessageListener;
    private String mQuietHoursStart;
    private int mQuietHoursSpanMinutes;

    public static void init(Context context) {
        RongContext.init(context);
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        // The listener is only stored; nothing here calls it. The library reports portrait,
        // message and link clicks in its chat views to this listener.
        sConversationBehaviorListener = listener;
    }

    /**
     * isCacheGroupInfo is ignored here: getGroupInfo caches every group the provider returns,
     * whereas the library caches only when the flag is true.
     */
    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        sGroupInfoProvider = provider;
    }

    /**
     * This provider is stored but nothing here ever asks it, so per-group member info never shows.
     * The flag is ignored too. The library queries this provider for a member's info within a
     * group.
     */
    public static void setGroupUserInfoProvider(GroupUserInfoProvider provider, boolean isCacheGroupUserInfo) {
        sGroupUserInfoProvider = provider;
    }

    // Nothing arrives without a server, so the listener is only kept.
    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        sOnReceiveMessageListener = listener;
    }

    /**
     * isCacheUserInfo is ignored here: getUserInfo caches every non-null answer from the provider,
     * whereas the library caches only when the flag is true.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        sUserInfoProvider = provider;
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    // The plain views have no new-message or unread icons.
    public void enableNewComingMessageIcon(boolean enable) {
    }

    public void enableUnreadMessageIcon(boolean enable) {
    }

    // Nobody else reads the local messages, so no receipt is ever asked for.
    public void setReadReceiptConversationTypeList(Conversation.ConversationType... types) {
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public synchronized void refreshGroupInfoCache(Group group) {
        mGroups.put(group.getId(), group);
    }

    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        mUserInfos.put(userInfo.getUserId(), userInfo);
    }

    // Cached info, else the app's provider is asked (it may block, so not on the main thread).
    public UserInfo getUserInfo(String userId) {
        UserInfo info;
        synchronized (this) {
            info = mUserInfos.get(userId);
        }
        if (info == null && sUserInfoProvider != null) {
            info = sUserInfoProvider.getUserInfo(userId);
            if (info != null) {
                refreshUserInfoCache(info);
            }
        }
        return info;
    }

    public Group getGroupInfo(String groupId) {
        Group group;
        synchronized (this) {
            group = mGroups.get(groupId);
        }
        if (group == null && sGroupInfoProvider != null) {
            group = sGroupInfoProvider.getGroupInfo(groupId);
            if (group != null) {
                refreshGroupInfoCache(group);
            }
        }
        return group;
    }

    public void registerConversationTemplate(IContainerItemProvider.ConversationProvider provider) {
        // Templates are only collected and never read here. The library uses registered templates
        // to draw conversation list items.
        mTemplates.add(provider);
    }

    public void setGroupMembersProvider(IGroupMembersProvider provider) {
        // The provider is stored but nothing here ever asks it. The library asks this provider for
        // a group's members when someone is mentioned with @.
        mGroupMembersProvider = provider;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        mSendMessageListener = listener;
    }

    // A private conversation belongs to its two members: each keeps it under the other's id, with both sides' messages.
    private String key(Conversation.ConversationType type, String targetId) {
        return key(getCurrentUserId(), type, targetId);
    }

    private static String key(String userId, Conversation.ConversationType type, String targetId) {
        return type == Conversation.ConversationType.PRIVATE ? type.getName() + "/" + userId + "/" + targetId : type.getName() + "/" + targetId;
    }

    // The signed-in user's: his own private conversations and every other kind.
    private boolean isOwn(Map.Entry<String, Conversation> entry) {
        return entry.getKey().equals(key(entry.getValue().getConversationType(), entry.getValue().getTargetId()));
    }

    private Conversation obtainConversation(Conversation.ConversationType type, String targetId) {
        return obtainConversation(getCurrentUserId(), type, targetId);
    }

    private Conversation obtainConversation(String userId, Conversation.ConversationType type, String targetId) {
        Conversation conversation = mConversations.get(key(userId, type, targetId));
        if (conversation == null) {
            conversation = new Conversation(type, targetId);
            mConversations.put(key(userId, type, targetId), conversation);
        }
        return conversation;
    }

    // Top conversations first, then the most recently used.
    public List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        for (Map.Entry<String, Conversation> entry : mConversations.entrySet()) {
            if (isOwn(entry)) {
                list.add(entry.getValue());
            }
        }
        Collections.reverse(list);
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation o1, Conversation o2) {
                return Boolean.compare(o2.isTop(), o1.isTop());
            }
        });
        return list;
    }

    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> messages = mMessages.get(key(type, targetId));
        return messages != null ? new ArrayList<>(messages) : new ArrayList<Message>();
    }

    public void clearConversations(RongIMClient.ResultCallback callback, Conversation.ConversationType... types) {
        List<Conversation.ConversationType> typeList = Arrays.asList(types);
        Iterator<Map.Entry<String, Conversation>> it = mConversations.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Conversation> entry = it.next();
            if (typeList.contains(entry.getValue().getConversationType()) && isOwn(entry)) {
                it.remove();
            }
        }
        // The callback runs before clearConversations returns, as every callback in this stub
        // does. In the library, such results arrive asynchronously.
        callback.onSuccess(true);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        mMessages.remove(key(type, targetId));
        callback.onSuccess(true);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        callback.onSuccess(mConversations.get(key(type, targetId)));
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation conversation = mConversations.get(key(type, targetId));
        // A conversation this stub never touched reports NOTIFY, and no server is consulted. The
        // library reads the status from the service.
        callback.onSuccess(conversation != null ? conversation.getNotificationStatus() : Conversation.ConversationNotificationStatus.NOTIFY);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        boolean removed = mConversations.remove(key(type, targetId)) != null;
        if (callback != null) {
            callback.onSuccess(removed);
        }
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        obtainConversation(type, targetId).setNotificationStatus(status);
        callback.onSuccess(status);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        obtainConversation(type, targetId).setTop(isTop);
        callback.onSuccess(true);
    }

    public void removeNotificationQuietHours(RongIMClient.OperationCallback callback) {
        mQuietHoursStart = null;
        mQuietHoursSpanMinutes = 0;
        callback.onSuccess();
    }

    /**
     * The quiet hours are only stored, since this stub raises no notifications. The library mutes
     * notifications during that window.
     */
    public void setNotificationQuietHours(String startTime, int spanMinutes, RongIMClient.OperationCallback callback) {
        mQuietHoursStart = startTime;
        mQuietHoursSpanMinutes = spanMinutes;
        callback.onSuccess();
    }

    // Kept in its conversation; reported sent while connected, failed otherwise.
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored here. The library uses them for the push
        // notification sent to a receiver who is offline.
        if (mSendMessageListener != null) {
            message = mSendMessageListener.onSend(message);
            if (message == null) {
                return;
            }
        }
        message.setSenderUserId(getCurrentUserId());
        keep(getCurrentUserId(), message.getTargetId(), message);
        // Copying into the receiver's own conversation stands in for the server's delivery. No
        // receive listener is called for the copy.
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE && !message.getTargetId().equals(getCurrentUserId())) {
            keep(message.getTargetId(), getCurrentUserId(), message);
        }
        if (callback != null) {
            callback.onAttached(message);
        }
        boolean connected = getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
        message.setSentStatus(connected ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        if (callback != null) {
            if (connected) {
                callback.onSuccess(message);
            } else {
                callback.onError(message, RongIMClient.ErrorCode.NOT_CONNECTED);
            }
        }
        if (mSendMessageListener != null) {
            mSendMessageListener.onSent(message, null);
        }
    }

    // Adds the message to the user's conversation with the target, which becomes his most recent.
    private void keep(String userId, String targetId, Message message) {
        String key = key(userId, message.getConversationType(), targetId);
        Conversation conversation = obtainConversation(userId, message.getConversationType(), targetId);
        mConversations.remove(key);
        mConversations.put(key, conversation);
        List<Message> messages = mMessages.get(key);
        if (messages == null) {
            messages = new ArrayList<>();
            mMessages.put(key, messages);
        }
        messages.add(message);
    }

    // Opens the app's conversation screen through the rong://<package>/conversation/<type> link.
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName()));
    }

    /**
     * customServiceInfo is ignored here. The library passes it on to the customer-service chat
     * screen.
     */
    public void startCustomerServiceChat(Context context, String customerServiceId, String title, CSCustomServiceInfo customServiceInfo) {
        startConversation(context, Conversation.ConversationType.CUSTOMER_SERVICE, customerServiceId, title);
    }

    public void startGroupChat(Context context, String targetGroupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetGroupId, title);
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupUserInfoProvider {
        GroupUserInfo getGroupUserInfo(String groupId, String userId);
    }

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public enum SentMessageErrorCode {
        NOT_IN_CHATROOM, NOT_IN_DISCUSSION, NOT_IN_GROUP, REJECTED_BY_BLACKLIST
    }
}
