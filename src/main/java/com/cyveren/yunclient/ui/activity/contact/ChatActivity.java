/*
 * Runs a chat screen for private, group, customer-service and system conversations. init reads the
 * conversation type, target id and title from the intent's data URI. Depending on the IM
 * connection state, the conversation fragment is added directly or after reconnecting with the
 * stored token, and only the first call to enterFragment adds one. Group chats fetch the group
 * title and the member list in the background and keep the members in list_groupUsers for the
 * group-members provider. Typing events become handler messages that swap the title text, and
 * onDestroy clears the listeners and provider registered here.
 */
package com.cyveren.yunclient.ui.activity.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ActivityManager;
import com.cyveren.yunclient.entity.Group;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.contact.group.GroupInfoActivity;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.fragment.ConversationFragmentEx;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.widget.RongIM.RongIMUtil;
import com.cyveren.yunclient.widget.RongIM.SyncHttpRequest;
import com.socks.library.KLog;

import io.rong.imkit.RongIM;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.TypingMessage.TypingStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 聊天以及群聊
 */
public class ChatActivity extends BaseActivity {
    /**
     * Set when the launch URI carries isFromPush=true; back handling then opens MainActivity
     * instead of only closing this screen, and the flag is reset once used.
     */
    private boolean isFromPush = false;
    private ConversationFragmentEx fragment;
    /**
     * Message codes read by mHandler's callback: 0 restores the nickname title, 1 and 2 show the
     * text-typing and voice-typing titles.
     */
    public static final int SET_TARGET_ID_TITLE = 0;
    public static final int SET_TEXT_TYPING_TITLE = 1;
    public static final int SET_VOICE_TYPING_TITLE = 2;
    private final String TextTypingTitle = "对方正在输入...";
    private final String VoiceTypingTitle = "对方正在讲话...";
    /**
     * Defaults to PRIVATE and is replaced in init only when the intent has a data URI; onResume,
     * onDestroy and the portrait click handler branch on it.
     */
    private Conversation.ConversationType mConversationType = Conversation.ConversationType.PRIVATE;
    private String mTargetId;
    /**
     * Title for private and customer-service chats, restored when typing stops; for private chats
     * init keeps only the part before the first space.
     */
    private String mTargetNickname;
    private Handler mHandler;
    /**
     * Cached group members, null until a member-list request succeeds; after that the
     * group-members provider answers from it without a new request.
     */
    private List<UserInfo> list_groupUsers;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_chat);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // init must run first because it sets mConversationType and mTargetId, which the typing
        // listener compares against.
        init();
        initTypingStatusListener();//用户输入状态监听
        /**
         * 设置消息体内点击事件监听器
         */
        RongIM.setConversationBehaviorListener(new MyConversationBehaviorListener());
        // This check runs apart from the connection handling in judgePush, so a disconnected
        // client can reconnect from both places; enterFragment's null guard keeps it to one
        // fragment. With no stored token the login screen is opened and popAllActivity is called
        // instead.
        if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
            String token = AppContext.getInstance().getToken();
            if (!TextUtils.isEmpty(token)) {
                reconnect(token);
            } else {
                gotoActivity(LoginActivity.class);
                ActivityManager.getActivityManager().popAllActivity();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the intent that getIntent returns; init is not called here, so the conversation
        // already shown stays the same.
        setIntent(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refetches the group name and member count each time the screen resumes, e.g. on return
        // from GroupInfoActivity.
        if (mConversationType == Conversation.ConversationType.GROUP) {
            updateGroupTargetInfo();    //更新群信息
        }
    }

    /**
     * 设置正在输入的状态监听器
     * 根据当前会话类型和targetId判断State状态，及时更新title。
     * 对方结束输入后，hander通知重新显示原标题内容。
     */
    private void initTypingStatusListener() {
        RongIMClient.setTypingStatusListener((type, targetId, typingStatusSet) -> {
            // Events for any other conversation are ignored; an empty status set means the other
            // side stopped typing, so the nickname title is restored.
            if (type.equals(mConversationType) && targetId.equals(mTargetId)) {
                if (typingStatusSet.size() > 0) {
                    Iterator<TypingStatus> it = typingStatusSet.iterator();
                    // Only the first status in the set is examined; its content type is compared
                    // with the MessageTag values declared on TextMessage and VoiceMessage, and any
                    // other type leaves the title unchanged.
                    String typingContentType = it.next().getTypingContentType();
                    MessageTag textTag = TextMessage.class.getAnnotation(MessageTag.class);
                    MessageTag voiceTag = VoiceMessage.class.getAnnotation(MessageTag.class);
                    if (typingContentType.equals(textTag.value())) {
                        mHandler.sendEmptyMessage(SET_TEXT_TYPING_TITLE);
                    } else if (typingContentType.equals(voiceTag.value())) {
                        mHandler.sendEmptyMessage(SET_VOICE_TYPING_TITLE);
                    }
                } else {
                    mHandler.sendEmptyMessage(SET_TARGET_ID_TITLE);
                }
            }
        });
        // A Handler built this way binds to the looper of the creating thread, so title changes
        // sent from the typing listener run on that thread rather than on the IM callback thread.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case SET_TARGET_ID_TITLE:
                        ((TextView) findViewById(R.id.title)).setText(mTargetNickname);
                        break;
                    case SET_TEXT_TYPING_TITLE:
                        ((TextView) findViewById(R.id.title)).setText(TextTypingTitle);
                        break;
                    case SET_VOICE_TYPING_TITLE:
                        ((TextView) findViewById(R.id.title)).setText(VoiceTypingTitle);
                        break;
                }
                // Returning true marks every message as handled, including unknown codes, which
                // change nothing.
                return true;
            }
        });
    }

    /**
     * 更新单聊目标信息
     */
    public void updatePrivateTargetInfo() {
        // SyncHttpRequest.get blocks, so the request runs on its own thread; the result only
        // refreshes the IM user info for mTargetId, not the title.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 单聊用户信息网络请求
                String requestUrl_getGroupUserInfo = System.getProperty("yunclient.server", "http://www.yunapp.example:7070") + "/backend/app.php/UserCenter/user_info?uid=" + Uri.encode(mTargetId);
                try {
                    String responseJson_getGroupUserInfo = SyncHttpRequest.get(requestUrl_getGroupUserInfo).body();
                    KLog.d("userinfo-url", responseJson_getGroupUserInfo);
                    JSONObject responseJson_getGroupUserInfo_object = new JSONObject(responseJson_getGroupUserInfo);
                    // Uses the first element of the data array; a missing or empty array throws,
                    // the catch only prints it, and the user info is not refreshed.
                    JSONObject data_object = responseJson_getGroupUserInfo_object.getJSONArray("data").getJSONObject(0);
                    String userDnameTmp = data_object.optString("dname");
                    String userPnameTmp = data_object.optString("pname");
                    // A field counts as absent (flag 1) when it is empty or is the literal text
                    // "null".
                    int dnameIsNull = TextUtils.isEmpty(userDnameTmp) || "null".equals(userDnameTmp) ? 1 : 0;
                    int pnameIsNull = TextUtils.isEmpty(userPnameTmp) || "null".equals(userPnameTmp) ? 1 : 0;
                    String userInfoDnamePnameTmp = null;
                    // Label examples: dname "Sales" and pname "Lead" give "  Sales | Lead"; only
                    // dname gives "  Sales"; neither gives "". The label is appended to realname,
                    // e.g. "Ann  Sales | Lead".
                    if (dnameIsNull == 0 && pnameIsNull == 0) {
                        userInfoDnamePnameTmp = "  " + userDnameTmp + " | " + userPnameTmp;
                    } else {
                        userDnameTmp = dnameIsNull == 1 ? "" : userDnameTmp;
                        userPnameTmp = pnameIsNull == 1 ? "" : userPnameTmp;
                        if (dnameIsNull == 1 && pnameIsNull == 1) {
                            userInfoDnamePnameTmp = userDnameTmp + userPnameTmp;
                        } else {
                            userInfoDnamePnameTmp = "  " + userDnameTmp + userPnameTmp;
                        }
                    }
                    String userInfoNameTmp = data_object.optString("realname");
                    userInfoNameTmp += userInfoDnamePnameTmp;
                    // The avatar URL is the image host prefix plus the pic field; refreshUserInfo
                    // sends the name and avatar for mTargetId to the IM kit.
                    String userImgUrl = "http://img.yunapp.example/serverimages/" + data_object.optString("pic");
                    RongIMUtil.refreshUserInfo(mTargetId, userInfoNameTmp, userImgUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 更新群聊目标信息
     */
    public void updateGroupTargetInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 群信息网络请求
                String requestUrl_getGroupInfo = System.getProperty("yunclient.server", "http://www.yunapp.example:7070") + "/backend/app.php/Group/Group_Info?uid=1&gid=" + Uri.encode(mTargetId);
                try {
                    String responseJson_getGroupInfo = SyncHttpRequest.get(requestUrl_getGroupInfo).body();
                    KLog.d("groupinfo-url", responseJson_getGroupInfo);
                    JSONObject responseJson_getGroupInfo_object = new JSONObject(responseJson_getGroupInfo);
                    JSONObject dataJsonObject = responseJson_getGroupInfo_object.getJSONObject("data");
                    String groupName = dataJsonObject.optString("group_name");
                    String membersNum = dataJsonObject.optString("member_num");
                    // Only name_edit "1" shows the stored name: group_name "Team" and member_num
                    // "5" give "Team(5人)"; any other value gives "群聊(5人)".
                    final String nameEdited = dataJsonObject.optString("name_edit");
                    // Views may only be changed on the UI thread, so the title update is posted
                    // there from this worker thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!("1".equals(nameEdited))) {
                                ((TextView) findViewById(R.id.title)).setText("群聊" + "(" + membersNum + "人" + ")"); //更新群组标题--群聊
                            } else {
                                ((TextView) findViewById(R.id.title)).setText(groupName + "(" + membersNum + "人" + ")"); //更新群组标题
                            }
                        }
                    });
                    String groupImgUrl = "http://img.yunapp.example/serverimages/" + dataJsonObject.optString("group_pic");
                    // A JSON error in any earlier step skips both the title update and this group
                    // info refresh.
                    RongIMUtil.refreshGroupInfo(mTargetId, groupName, groupImgUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void init() {
        Intent intent = getIntent();
        // Without a data URI nothing is set up and no fragment is added, so mTargetId stays null.
        if (intent != null && intent.getData() != null) {
            Uri uri = getIntent().getData();
            mTargetNickname = uri.getQueryParameter("title");
            mTargetId = uri.getQueryParameter("targetId");
            // The last path segment names the type, e.g. ".../conversation/group" becomes GROUP.
            // Upper-casing with Locale.US keeps this independent of the device language, and
            // valueOf throws on an unknown name.
            mConversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
            if (mConversationType == Conversation.ConversationType.CUSTOMER_SERVICE) { //客服会话
                initTitle(mTargetNickname);
            } else if (mConversationType == Conversation.ConversationType.GROUP) {
                // "群聊" is a placeholder until updateGroupTargetInfo answers. Members are requested
                // before the provider is registered so that the provider can usually reply from
                // the cache.
                initTitle("群聊", R.mipmap.icon_qunxainqging);
                updateGroupTargetInfo(); //更新群信息
                getGMembersInit(mTargetId);
                setGroupMembersProvider();
            } else if (mConversationType == Conversation.ConversationType.PRIVATE) {
                // A title such as "Ann Sales" becomes "Ann".
                if (mTargetNickname.contains(" ")) {
                    mTargetNickname = mTargetNickname.split(" ")[0];
                }
                initTitle(mTargetNickname);
                updatePrivateTargetInfo();
            } else if (mConversationType == Conversation.ConversationType.SYSTEM) {
                initTitle("系统消息");
            }
            //push
            judgePush(intent);
        }
    }

    /**
     * 判断是否是push
     *
     * @param intent
     */
    public void judgePush(Intent intent) {
        // A push launch is recognised by the rong scheme plus an isFromPush parameter; the value
        // "true" always goes through enterActivity, which reconnects or sends the user to login.
        if (intent.getData().getScheme().equals("rong") && intent.getData().getQueryParameter("isFromPush") != null) {
            if (intent.getData().getQueryParameter("isFromPush").equals("true")) {
                isFromPush = true;
                enterActivity();
            } else {
                // For other rong URIs, a path containing conversation/system opens MainActivity
                // with the systemconversation extra in either connection state. Other paths
                // reconnect first when disconnected, or add the fragment at once.
                if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
                    if (intent.getData().getPath().contains("conversation/system")) {
                        Intent intentd = new Intent(mContext, MainActivity.class);
                        intentd.putExtra("systemconversation", true);
                        startActivity(intentd);
                        ActivityManager.getActivityManager().popAllActivity();
                    } else {
                        enterActivity();
                    }
                } else {
                    if (intent.getData().getPath().contains("conversation/system")) {
                        Intent intentd = new Intent(mContext, MainActivity.class);
                        intentd.putExtra("systemconversation", true);
                        startActivity(intentd);
                        ActivityManager.getActivityManager().popAllActivity();
                    } else {
                        enterFragment(mConversationType, mTargetId);
                    }
                }
            }
        } else if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
            // For any other scheme, a disconnected client reconnects after a 300 ms delay; a
            // connected one gets the fragment straight away.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    enterActivity();
                }
            }, 300);
        } else {
            enterFragment(mConversationType, mTargetId);
        }
    }

    /**
     * 重新连接，无token则跳转登录页
     */
    private void enterActivity() {
        String token = AppContext.getInstance().getToken();
        // With no stored token there is nothing to connect with, so the login screen opens and
        // popAllActivity is called.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(this, LoginActivity.class));
            ActivityManager.getActivityManager().popAllActivity();
        } else {
            reconnect(token);
        }
    }

    private void reconnect(String token) {
        // Both onSuccess and onError add the fragment, so the chat screen appears even if
        // connecting fails; onTokenIncorrect does nothing, so in that case no fragment is added.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            @Override
            public void onSuccess(String s) {
                enterFragment(mConversationType, mTargetId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                enterFragment(mConversationType, mTargetId);
            }

            @Override
            public void onTokenIncorrect() {

            }
        });
    }

    /**
     * 加载会话页面 ConversationFragmentEx(含插件) 继承自ConversationFragment
     *
     * @param mConversationType    会话类型
     * @param mTargetId            会话Id
     */
    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {
        // Keeps a single fragment, since initData and judgePush can both reconnect and each
        // success callback lands here.
        if (fragment != null) {
            return;
        }
        fragment = new ConversationFragmentEx();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();
        fragment.setUri(uri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rong_content, fragment);
        // commitAllowingStateLoss lets the add go through even when a connect callback arrives
        // after the activity state is saved; such a commit can be lost if the activity is later
        // restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        Bundle bundle = new Bundle();
        bundle.putString("id", mTargetId);
        // Request code 101 pairs with onActivityResult, which closes this chat when
        // GroupInfoActivity returns RESULT_OK.
        gotoActivityForResult(GroupInfoActivity.class, 101, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 101) && (resultCode == Activity.RESULT_OK)) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onTitleBackPressed() {
        // Nothing happens while the fragment is null or has consumed the press itself. Active
        // location sharing asks for confirmation first; otherwise the keyboard is hidden, and a
        // push launch also opens MainActivity before the base back handling.
        if (fragment != null && !fragment.onBackPressed()) {
            if (fragment.isLocationSharing()) {
                fragment.showQuitLocationSharingDialog(this);
            } else {
                hintKbTwo();
                if (isFromPush) {
                    isFromPush = false;
                    gotoActivity(MainActivity.class);
                }
                super.onTitleBackPressed();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same gate. A push launch opens MainActivity and calls
        // popAllActivity, active location sharing returns true to consume the key, and otherwise
        // this activity is popped. Every other path returns false without calling super.onKeyDown.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode() && fragment != null && !fragment.onBackPressed()) {
            if (isFromPush) {
                //跳转到主页面
                isFromPush = false;
                startActivity(new Intent(this, MainActivity.class));
                ActivityManager.getActivityManager().popAllActivity();
            } else {
                if (fragment.isLocationSharing()) {
                    fragment.showQuitLocationSharingDialog(this);
                    return true;
                } else {
                    ActivityManager.getActivityManager().popActivity(this);
                }
            }
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and the focused view has a
        // window token; otherwise it does nothing.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * The typing listener and conversation behaviour listener are set globally on the IM classes,
     * so they are cleared here to stop them calling into this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        /**
         * 清除输入状态的监听
         */
        RongIMClient.setTypingStatusListener(null);
        /**
         * 清除消息体内点击事件监听器
         */
        RongIM.setConversationBehaviorListener(null);
        // The members provider is registered only for group chats, so it is cleared only then.
        if (mConversationType == Conversation.ConversationType.GROUP) {
            RongIM.getInstance().setGroupMembersProvider(null);
        }
        super.onDestroy();
    }

    //实现消息体内点击事件逻辑的接口
    class MyConversationBehaviorListener implements RongIM.ConversationBehaviorListener {
        @Override
        public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo info) {
            // Returning false leaves customer-service portraits to the IM kit's own handling;
            // other types open PersonnalActivity with the user id and whether this is a private
            // chat.
            if (conversationType == Conversation.ConversationType.CUSTOMER_SERVICE) {
                //客服不跳转
                return false;
            } else {
                //用户头像点击事件处理
                Bundle bundle = new Bundle();
                bundle.putString("uid", info.getUserId());
                bundle.putBoolean("isPrivataChat", (mConversationType == Conversation.ConversationType.PRIVATE) ? true : false);
                gotoActivity(PersonnalActivity.class, bundle);
                return true;
            }
        }

        @Override
        public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
            // This and the remaining callbacks return false, leaving those clicks to the IM kit.
            return false;
        }

        @Override
        public boolean onMessageClick(Context context, View view, io.rong.imlib.model.Message message) {

            return false;
        }

        @Override
        public boolean onMessageLinkClick(Context context, String s) {

            return false;
        }

        @Override
        public boolean onMessageLongClick(Context context, View view, io.rong.imlib.model.Message message) {

            return false;
        }
    }

    /**
     * 设置群成员列表的监听器
     * 目的,在于提供群聊人员列表数据。
     */
    public void setGroupMembersProvider() {
        RongIM.getInstance().setGroupMembersProvider(new RongIM.IGroupMembersProvider() {
            @Override
            public void getGroupMembers(String s, RongIM.IGroupMemberCallback iGroupMemberCallback) {
                // Before the first member-list result the cache is null, so a request is made and
                // its result is passed to the callback. Nothing here clears the cache, so later
                // calls reuse the stored list.
                if (list_groupUsers == null) {
                    getGMembers(s, iGroupMemberCallback);
                } else {
                    iGroupMemberCallback.onGetGroupMembersResult(list_groupUsers);
                }
            }
        });
    }

    /**
     * 获取群成员 网络请求
     *
     * @param s
     * @param iGroupMemberCallback
     */
    public void getGMembers(String s, RongIM.IGroupMemberCallback iGroupMemberCallback) {
        // Same request as getGMembersInit, but the result is also handed to the provider's
        // callback; on failure only the request error is shown and the callback is not called.
        ApiClient.getApis_Contact().groupMembersList(s
        ).enqueue(new MyCallback<List<Group>>() {
            @Override
            public void onSuccess(List<Group> response, String ssid) {
                // A fresh list replaces the cache; a null or empty response stores and delivers an
                // empty list.
                list_groupUsers = new ArrayList<>();
                if (response != null && response.size() > 0) {
                    UserInfo userInfo = null;
                    for (Group m : response) {
                        // Each member's display name is the name, a space, then CommonUtil's
                        // department/post tip, and the avatar is the image host prefix plus the
                        // head field.
                        String tmp = CommonUtil.getDnamePnameTip(m.getDepartment_name(), m.getPost_name());
                        tmp = m.getName() + " " + tmp;
                        userInfo = new UserInfo(m.getUid(), tmp,
                                Uri.parse("http://img.yunapp.example/serverimages/" + m.getHead()));
                        list_groupUsers.add(userInfo);
                    }
                }
                iGroupMemberCallback.onGetGroupMembersResult(list_groupUsers);
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    /**
     * 获取群成员 网络请求(初始化)
     *
     * @param s
     */
    public void getGMembersInit(String s) {
        // Runs once from init for group chats to fill the cache ahead of any provider request; on
        // success it only stores the list and calls back no one.
        ApiClient.getApis_Contact().groupMembersList(s
        ).enqueue(new MyCallback<List<Group>>() {
            @Override
            public void onSuccess(List<Group> response, String ssid) {
                list_groupUsers = new ArrayList<>();
                if (response != null && response.size() > 0) {
                    UserInfo userInfo = null;
                    for (Group m : response) {
                        String tmp = CommonUtil.getDnamePnameTip(m.getDepartment_name(), m.getPost_name());
                        tmp = m.getName() + " " + tmp;
                        userInfo = new UserInfo(m.getUid(), tmp,
                                Uri.parse("http://img.yunapp.example/serverimages/" + m.getHead()));
                        list_groupUsers.add(userInfo);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

}
