/*
 * Wraps the RongIM SDK for the app: connecting, sending the user to login, refreshing cached user
 * and group profiles, opening chats and changing conversation and notification settings. connect
 * checks the current connection and the token first, then connects only from the process named
 * after the app package, and on success installs the event listeners through RongIMEvent. Most
 * other calls go through RongIM.getInstance() and only log or toast their result. redirect2Login
 * is the shared exit path: it clears stored preferences and restarts at LoginActivity.
 */
package com.cyveren.yunclient.widget.RongIM;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.socks.library.KLog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RongIMUtil {

    public static void connect(final Context context, final String token) {
        // An existing connection is kept as is, so a second call while connected does nothing,
        // even with a different token.
        if (RongIMClient.getInstance().getCurrentConnectionStatus() ==
                RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            return;
        }
        // A null or empty token cannot connect, so the user is told and sent to login.
        if (TextUtils.isEmpty(token)) {
            Toast.makeText(context, "token is null，请重新登录", Toast.LENGTH_LONG)
                    .show();
            redirect2Login(context);
            return;
        }
        //仅在主进程中连接融云
        if ("com.cyveren.yunclient".equals(AppContext.getCurProcessName(AppContext.getInstance()))) {
            // Only the process whose name equals the package connects, so a second app process
            // never opens its own connection and gets no callback.
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                //  Connect Token 失效的状态处理，需要重新获取 Token
                @Override
                public void onTokenIncorrect() {
                    KLog.e("connect error", "--onTokenIncorrect");
                    //执行获取token方法
                    ApiClient.getApis_Renzi().getRyToken(AppContext.getInstance().getUserId_2())
                            .enqueue(new Callback<BaseMode>() {
                                @Override
                                public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                                    if (response.body() != null && response.body().getData() != null) {
                                        Log.e("类型", response.body().getData().toString());
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseMode> call, Throwable t) {

                                }
                            });
                    redirect2Login(context);
                }

                @Override
                public void onSuccess(String userid) {
                    //设置融云事件监听
                    RongIMEvent.setListenerAfterConnected();
                    KLog.d("connect", "--onSuccess" + userid);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    KLog.d("connect error", "--onTokenIncorrect" + errorCode);
                }
            });
        }
    }

    /**
     * 清除本地数据并重新登录
     *
     * @param context
     */
    public static void redirect2Login(Context context) {
        // Stored preferences are cleared before login opens, so the login screen starts without
        // the old session data.
        AppContext.getPreUtils().clear();

        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TASK removes the
        // existing task so Back cannot return to the logged-out screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void connectWithCallback(String token, RongIMClient.ConnectCallback connectCallback) {
        // Unlike connect, this skips the connection and token checks; outside the main process it
        // does nothing and the callback is never called.
        if ("com.cyveren.yunclient".equals(AppContext.getCurProcessName(AppContext.getInstance()))) {
            RongIM.connect(token, connectCallback);
        }
    }

    public static void refreshUserInfo(String userId, String userName, String photoUrl) {
        try {
            // Any exception, such as a null photo URL reaching Uri.parse, is printed and
            // swallowed; if it happens after the RongIM refresh, that cache is updated but
            // ChatContext is not.
            UserInfo userInfo = new UserInfo(userId, userName, Uri.parse(photoUrl));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
            ChatContext.getInstance().insertOrReplaceUserInfo(userInfo, "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void refreshGroupInfo(String groupId, String groupName, String photoUrl) {
        try {
            // Same handling as refreshUserInfo: errors are printed, and a failure after the RongIM
            // refresh leaves the two stores out of step.
            Group group = new Group(groupId, groupName, Uri.parse(photoUrl));
            RongIM.getInstance().refreshGroupInfoCache(group);
            ChatContext.getInstance().insertOrReplaceGroupInfo(group, "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startPrivateChat(Context context, int userId, String title) {
        // A user id of 0 opens no chat; any other id is sent as its decimal string.
        if (RongIM.getInstance() != null&&0!=userId) {
            RongIM.getInstance().startPrivateChat(context, userId+"", title);
        }
    }

    public static void startPrivateChat(Context context, String userId, String title) {
        try {
            // Parsing then converting back normalises the id, so "007" opens the chat for "7";
            // text that is not a number opens nothing.
            startPrivateChat(context, Integer.parseInt(userId), title);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
    public static void startGroupChat(Context context, String groupId, String title) {
        // An empty group id opens no chat.
        if (RongIM.getInstance() != null && !TextUtils.isEmpty(groupId)) {
            RongIM.getInstance().startGroupChat(context, groupId, title);
        }
    }

    public static void logout() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 清空所有会话
     */
    public static void clearConversation() {
        if (RongIM.getInstance() != null) {
            // Only private and group conversations are cleared; the result or error is just
            // logged.
            RongIM.getInstance().clearConversations(new RongIMClient.ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    KLog.d(o);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    KLog.d(errorCode);
                }
            }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
        }
    }

    /**
     * @param isTop    是否顶置会话 true 为置顶 false 为取消置顶
     */
    public static void setConversationTop(final Context context, Conversation.ConversationType type,
                                          String targetId, final boolean isTop) {
        // An empty target id sends no request; on failure the captured context shows a toast.
        if (!TextUtils.isEmpty(targetId) && RongIM.getInstance() != null) {
            RongIM.getInstance().setConversationToTop(
                    type,
                    targetId,
                    isTop,
                    new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            KLog.d("设置成功");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    public static void setConverstionNotif(final Context context, Conversation.ConversationType type,
                                           String id, boolean isDoNotDisturb) {
        // The flag maps to one of two statuses: true gives DO_NOT_DISTURB and false gives NOTIFY.
        Conversation.ConversationNotificationStatus status = null;
        if (isDoNotDisturb) {
            status = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        } else {
            status = Conversation.ConversationNotificationStatus.NOTIFY;
        }
        RongIM.getInstance().setConversationNotificationStatus(type, id, status,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {

                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                            KLog.d("设置免打扰成功");
                        } else if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.NOTIFY) {
                            KLog.d("取消免打扰成功");
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public static void setNotificationQuietHours(final String start, final int spanMinutes) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one; the SDK call then runs on that thread's next message-loop pass.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // start and spanMinutes are passed to the SDK unchanged, with no checks here.
                RongIM.getInstance().setNotificationQuietHours(start, spanMinutes, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        KLog.d("免打扰开启");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Log.d("setNotificationQuie", "----yb----设置会话通知周期-oonError:" + errorCode.getValue());
                    }
                });
            }
        });

    }

    public static void removeNotificationQuietHours() {
        // Removal errors are logged only; the caller is not told.
        RongIM.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                KLog.d("免打扰关闭");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                KLog.e(errorCode);
            }
        });
    }


}
