/*
 * Connects the app to the RongIM SDK. A single instance, created by init, registers the receive
 * and connection listeners, the user and group info providers, the custom extension module and the
 * read-receipt conversation types. User info comes from the local user table when a row exists.
 * Otherwise it, like group info, is fetched as JSON synchronously from the server named by the
 * yunclient.server system property, and the result goes to RongIMUtil for refresh. Incoming
 * messages pass through MyReceiveMessageListener, which decides from AppContext's getUserId_2
 * whether notiMessage posts a system notification shaped by the pref_public preferences.
 */
package com.cyveren.yunclient.widget.RongIM;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.db.dao.UserInfosDao;
import com.cyveren.yunclient.db.dao.bean.UserInfos;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.contact.ChatActivity;
import com.cyveren.yunclient.util.PreferenceUtil;
import com.cyveren.yunclient.util.TimeUtils;
import com.socks.library.KLog;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RongIMEvent {
    private Context mContext;
    private static RongIMEvent mInstance;
    private UserInfosDao mUserInfosDao;
    private PreferenceUtil mPreferenceUtil;

    /**
     * Double-checked locking builds the instance once. Later calls, even with a different Context,
     * are ignored.
     */
    public static void init(Context context) {
        if (mInstance == null) {
            synchronized (RongIMEvent.class) {
                if (mInstance == null) {
                    mInstance = new RongIMEvent(context);
                }
            }
        }
    }

    /**
     * All SDK registration happens inside the constructor, so everything is in place as soon as
     * init returns.
     */
    private RongIMEvent(Context context) {
        super();
        mContext = context;
        initDefaultListener();
    }

    public void initDefaultListener() {
        RongIM.getInstance().enableNewComingMessageIcon(true);//显示新消息提醒
        RongIM.getInstance().enableUnreadMessageIcon(true);//显示未读消息数目
        setOnReceiveMessageListener();//设置消息接收监听器
        setConnectionStatusListener();//设置连接状态监听器
        setUserInfoProvider();//设置用户信息提供者。
        setGroupInfoProvider();
        setInputProvider();
        setReadReceipt();
    }

    /**
     * Read receipts are turned on for private, group and discussion conversations only.
     */
    private void setReadReceipt() {
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP,
                Conversation.ConversationType.DISCUSSION};
        RongIM.getInstance().setReadReceiptConversationTypeList(conversationTypes);
    }

    private void setGroupInfoProvider() {
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {
                // The group id is URI-encoded into the query, and uid is fixed at 1.
                String urls = System.getProperty("yunclient.server", "http://www.service.example:7070") + "/platform/app.php/Group/Group_Info?uid=1&gid="+
                        Uri.encode(groupId);
                KLog.d("groupinfo-url", urls);
                try {
                    String info = SyncHttpRequest.get(urls).body();
                    KLog.d("groupinfo-url", info);
                    // Expects a "data" object. If it is missing, getJSONObject throws, the catch
                    // below logs it and the provider returns null. optString yields "" for an
                    // absent group_pic, leaving the portrait URL as the bare image-folder prefix.
                    JSONObject jobject = new JSONObject(info);
                    JSONObject json = jobject.getJSONObject("data");
                    String groupname = json.optString("group_name");
                    String portrait = "http://img.service.example/serverimages/" + json.optString("group_pic");
                    Group group = new Group(groupId, groupname, Uri.parse(portrait));
                    RongIMUtil.refreshGroupInfo(groupId, groupname, portrait);
                    return group;
                }catch (Exception e){
                    e.printStackTrace();
                    return null;
                }

            }
        }, true);
        // Reads the same group endpoint and refreshes the group through RongIMUtil, but always
        // returns null. No per-group member info is ever supplied, and any fetch error is only
        // logged.
        RongIM.setGroupUserInfoProvider(new RongIM.GroupUserInfoProvider() {
            @Override
            public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
                KLog.d(groupId+"--"+userId);
                String urls = System.getProperty("yunclient.server", "http://www.service.example:7070") + "/platform/app.php/Group/Group_Info?uid=1&gid="+
                        Uri.encode(groupId);
                try {
                    String info = SyncHttpRequest.get(urls).body();
                    KLog.d("groupinfo-url", info);
                    JSONObject jobject = new JSONObject(info);
                    JSONObject json = jobject.getJSONObject("data");
                    String groupname = json.optString("group_name");
                    String portrait = "http://img.service.example/serverimages/" + json.optString("group_pic");
                    RongIMUtil.refreshGroupInfo(groupId, groupname, portrait);
                }catch (Exception e){
                    e.printStackTrace();
                }
                return null;
            }
        }, true);

    }

    /**
     * Replaces the SDK's DefaultExtensionModule with MyExtensionModule. When the list is null or
     * holds no default module, nothing is registered and the existing modules stay.
     */
    private void setInputProvider(){
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }

        }
    }

    public void setUserInfoProvider() {
        RongIM.UserInfoProvider userInfoProvider = new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                // The DAO is fetched again on each call and stored in the shared field before the
                // null check.
                mUserInfosDao = AppContext.getDaoSession().getUserInfosDao();
                if (userId == null){
                    return null;
                }
                UserInfos userinfos = mUserInfosDao.queryBuilder().where(UserInfosDao.Properties.Userid.eq(userId)).unique();
                // Only a cache miss goes to the server. The fetched user is not written here, only
                // passed to RongIMUtil.refreshUserInfo.
                if (userinfos == null){
                    String urls = System.getProperty("yunclient.server", "http://www.service.example:7070") + "/platform/app.php/UserCenter/user_info?uid="+
                            Uri.encode(userId);
                    KLog.d("userinfo-url", urls);
                    try {
                        String info = SyncHttpRequest.get(urls).body();
                        KLog.d("userinfo-url", info);
                        JSONObject json = new JSONObject(info);
                        // Takes the first element of the "data" array. An empty or missing array
                        // throws, and the provider returns null.
                        JSONArray array = json.getJSONArray("data");
                        JSONObject object = array.getJSONObject(0);
                        String dep = object.optString("dname");
                        String station = object.optString("pname");
                        // The text "null" counts as missing, the same as an empty string.
                        boolean noDep = TextUtils.isEmpty(dep) || "null".equals(dep);
                        boolean noStation = TextUtils.isEmpty(station) || "null".equals(station);
                        String positon;
                        // Builds the suffix appended to realname. With dname "HR" and pname
                        // "Clerk" it is "  HR | Clerk". With only "HR" it is "  HR". With neither
                        // it is "", so the name stays bare.
                        if (noDep || noStation) {
                            dep = noDep?"":dep;
                            station = noStation?"":station;
                            positon = noDep&&noStation?dep+station:"  "+dep+station;
                        }else {
                            positon = "  "+dep+" | "+station;
                        }
                        String username = object.optString("realname") + positon;
                        RongIMUtil.refreshUserInfo(userId, username, "http://img.service.example/serverimages/"+object.optString("pic"));
                        // Unlike the optString above, getString throws when pic is absent. That
                        // lands in the catch and returns null even though refreshUserInfo has
                        // already run.
                        return new UserInfo(userId, username, Uri.parse("http://img.service.example/serverimages/" +object.getString("pic")));
                    }catch (Exception e){
                        e.printStackTrace();
                        return null;
                    }
                }else {
                    // Cache hit: the stored name and portrait are returned without a network call.
                    return new UserInfo(userinfos.getUserid(), userinfos.getUsername(), Uri.parse(userinfos.getPortrait()));
                }
            }
        };
        RongIM.setUserInfoProvider(userInfoProvider, true);
    }

    public void setConnectionStatusListener() {
        MyConnectionStatusListener connectionStatusListener = new MyConnectionStatusListener();
        RongIM.setConnectionStatusListener(connectionStatusListener);
    }

    public void setOnReceiveMessageListener() {
        MyReceiveMessageListener messageListener = new MyReceiveMessageListener();
        RongIM.setOnReceiveMessageListener(messageListener);
    }

    /**
     * The pref_public file is opened lazily once and shared by every preference read in
     * notiMessage.
     */
    private PreferenceUtil getPublicPref(){
        if (mPreferenceUtil == null){
            mPreferenceUtil = new PreferenceUtil(mContext, "pref_public", Context.MODE_PRIVATE);
        }
        return mPreferenceUtil;
    }

    private void notiMessage(Message message) {
       // Notifications are on unless im_notification is explicitly false.
       if (!getPublicPref().getBoolean("im_notification", true)){
           return;
       }

        // Do-not-disturb mutes only when enabled, the start time is non-empty, the span is
        // non-zero and TimeUtils.in(start, span) returns true.
        if (getPublicPref().getBoolean("im_disturb", false)){
            String time = getPublicPref().getString("im_distureb_start", "");
            int mtimes = getPublicPref().getInt("im_distureb_span", 0);
            if (!TextUtils.isEmpty(time) && mtimes != 0 && TimeUtils.in(time, mtimes)){
                return;
            }
        }

        // Default title. A known private sender replaces it with the sender name, and a group
        // replaces it with the group name or "群聊".
        String title = "人事邦";
        String content;
        MessageContent messageContent = message.getContent();
        Uri uri;
        // Only text, image and voice content produce a notification. Any other content type
        // returns here without notifying.
        if (messageContent instanceof TextMessage) {//文本消息
            TextMessage textMessage = (TextMessage) messageContent;
            content = textMessage.getContent();
        } else if (messageContent instanceof ImageMessage) {//图片消息
            content = "您收到一张图片";
        } else if (messageContent instanceof VoiceMessage) {//语音消息
            content = "您收到一条语音";
        } else {
            return;
        }

        Intent intent = new Intent();
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            UserInfo info = ChatContext.getInstance().getUserInfoById(message.getSenderUserId());
            if (info != null) {
                title = info.getName();
                uri = Uri.parse("rong://" + "com.cyveren.yunclient" + "/conversation/private?targetId=" + Uri.encode(info.getUserId())
                        + "&title=" + Uri.encode(info.getName()));
                intent.setClass(mContext, ChatActivity.class);
            } else {
                uri = null;
                intent.setClass(mContext, MainActivity.class);
            }

        } else if (message.getConversationType() == Conversation.ConversationType.GROUP) {
             // A group lookup miss still routes to ChatActivity, using "群聊" for both title and URI
             // title.
             Group group = ChatContext.getInstance().getGroupInfoByGid(message.getTargetId());
            title = group != null ? group.getName():"群聊";
            uri = Uri.parse("rong://" + "com.cyveren.yunclient" + "/conversation/group?targetId=" + Uri.encode(message.getTargetId())
                    + "&title=" + Uri.encode(group != null ? group.getName():"群聊"));
            intent.setClass(mContext, ChatActivity.class);
        } else {
            uri = null;
            intent.setClass(mContext, MainActivity.class);
        }

        intent.setData(uri);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, and the latest intent data replaces the earlier one.
        PendingIntent pi = PendingIntent.getActivity(RongContext.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        boolean  bsound = getPublicPref().getBoolean("im_sound", true);
        boolean  bvibration = getPublicPref().getBoolean("im_virbration", true);
        // -1 equals Notification.DEFAULT_ALL and stays when both sound and vibration are on. With
        // sound on and vibration off it becomes DEFAULT_SOUND|DEFAULT_LIGHTS. With both off only
        // lights remain.
        int defaultNotif = -1;
        if (!bsound || !bvibration) {
            if (bsound && !bvibration) {
                defaultNotif = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
            } else if (!bsound && bvibration) {
                defaultNotif = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
            } else if (!bsound && !bvibration) {
                defaultNotif = Notification.DEFAULT_LIGHTS;
            }
        }

          // When message details are off, the sender and text are hidden behind generic wording
          // that distinguishes only group from other conversations.
          boolean showNotiDetail = getPublicPref().getBoolean("im_message_detail", true);
          String notiTitle = !showNotiDetail?Conversation.ConversationType.GROUP == message.getConversationType()?"群消息" : "新消息":title;
          String notiText = !showNotiDetail?Conversation.ConversationType.GROUP == message.getConversationType()?"您收到一条群消息" : "您收到一条新消息":content;
        Notification notification = new Notification.Builder(RongContext.getInstance())
                .setLargeIcon(getAppIcon())
                .setSmallIcon(R.mipmap.icon)
                .setTicker("您有一条新消息")
                .setContentTitle(notiTitle)
                .setContentText(notiText)
                .setContentIntent(pi)
                .setAutoCancel(true)
                .setDefaults(defaultNotif)
                .build();
        NotificationManager nm = (NotificationManager) RongContext.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        nm.notify(0, notification);
    }

    /**
     * The cast requires the application icon to load as a BitmapDrawable; any other drawable type
     * throws ClassCastException.
     */
    private Bitmap getAppIcon() {
        return ((BitmapDrawable) RongContext.getInstance().getApplicationInfo()
                .loadIcon(RongContext.getInstance().getPackageManager())).getBitmap();
    }

    /**
     * Registers the send listener only when RongIM has an instance. This is not part of
     * initDefaultListener, so it must be called separately.
     */
    public void setSendMessageListener(){
        if (RongIM.getInstance() != null){
            RongIM.getInstance().setSendMessageListener(new MySendMessageListener());
        }
    }

    public static void setListenerAfterConnected() {
    }



    /**
     * onSend passes each message through unchanged. onSent logs the sent content by type under
     * ImageLoader.TAG and returns false.
     */
    private class MySendMessageListener implements RongIM.OnSendMessageListener {
        @Override
        public Message onSend(Message message) {
            return message;
        }

        @Override
        public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
            if (message.getSentStatus() == Message.SentStatus.FAILED) {
                if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_CHATROOM)) {

                } else if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_GROUP)) {

                } else if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_DISCUSSION)) {

                } else if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.REJECTED_BY_BLACKLIST)) {

                }
            }
            MessageContent messageContent = message.getContent();
            if (messageContent instanceof TextMessage) {//文本消息
                TextMessage textMessage = (TextMessage) messageContent;
                KLog.d(ImageLoader.TAG,"onSent-TextMessage:" + textMessage.getContent());
            } else if (messageContent instanceof ImageMessage) {//图片消息
                ImageMessage imageMessage = (ImageMessage) messageContent;
                KLog.d(ImageLoader.TAG,"onSent-ImageMessage:" + imageMessage.getRemoteUri());
            } else if (messageContent instanceof VoiceMessage) {//语音消息
                VoiceMessage voiceMessage = (VoiceMessage) messageContent;
                KLog.d(ImageLoader.TAG,"onSent-voiceMessage:" + voiceMessage.getUri().toString());
            } else if (messageContent instanceof RichContentMessage) {//图文消息
                RichContentMessage richContentMessage = (RichContentMessage) messageContent;
                KLog.d(ImageLoader.TAG, "onSent-RichContentMessage:" + richContentMessage.getContent());
            } else {
                KLog.d(ImageLoader.TAG, "onSent-其他消息，自己来判断处理");
            }
            return false;
        }
    }

    /**
     * getUserId_2 picks the rule. With "-1" every message notifies. With "0" none does and false
     * is returned. With any other value, a message notifies unless its sender id equals that
     * value.
     */
    private class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
        @Override
        public boolean onReceived(Message message, int left) {
            if("-1".equals(AppContext.getInstance().getUserId_2())){
                notiMessage(message);
                return true;
            }else if("0".equals(AppContext.getInstance().getUserId_2())){
                return false;
            }else{
                if(!AppContext.getInstance().getUserId_2().equals(message.getSenderUserId())){
                    notiMessage(message);
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * Only KICKED_OFFLINE_BY_OTHER_CLIENT acts, sending an app-wide "offline" broadcast through
     * AppContext; every other status is ignored.
     */
    private class MyConnectionStatusListener implements RongIMClient.ConnectionStatusListener {

        @Override
        public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
            switch (connectionStatus) {
                case CONNECTED:
                    break;
                case CONNECTING:
                    break;
                case DISCONNECTED:
                    break;
                case KICKED_OFFLINE_BY_OTHER_CLIENT:
                    Intent intent = new Intent("offline");
                    AppContext.getInstance().sendBroadcast(intent);
                    break;
                case NETWORK_UNAVAILABLE:
                    break;
            }
        }
    }
}
