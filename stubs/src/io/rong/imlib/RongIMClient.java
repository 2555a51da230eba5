// Stand-in for the RongCloud IM SDK 2.x (not served): local connection state; the token names its user after its last '-' (the stand-in server gives im-token-<uid>).
package io.rong.imlib;

import android.text.TextUtils;

import io.rong.imlib.model.Conversation;

import java.util.Collection;

public class RongIMClient {
    private static final RongIMClient sInstance = new RongIMClient();
    private static ConnectionStatusListener sConnectionStatusListener;
    private static TypingStatusListener sTypingStatusListener;
    private ConnectionStatusListener.ConnectionStatus mStatus = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String mCurrentUserId;

    public static RongIMClient getInstance() {
        return sInstance;
    }

    /**
     * The SDK connects to its server asynchronously and reports the result later, but this stub
     * connects at once and calls back before returning; any non-empty token is accepted, and
     * onError is never called.
     */
    public static void connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onTokenIncorrect();
            return;
        }
        sInstance.mCurrentUserId = token.substring(token.lastIndexOf('-') + 1);
        sInstance.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        callback.onSuccess(sInstance.mCurrentUserId);
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return mStatus;
    }

    public String getCurrentUserId() {
        return mCurrentUserId;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        sConnectionStatusListener = listener;
    }

    // No remote party types here, so the listener is only kept.
    public static void setTypingStatusListener(TypingStatusListener listener) {
        sTypingStatusListener = listener;
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        mStatus = status;
        if (sConnectionStatusListener != null) {
            sConnectionStatusListener.onChanged(status);
        }
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus connectionStatus);

        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, NETWORK_UNAVAILABLE
        }
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(io.rong.imlib.model.Message message, int left);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingMessage.TypingStatus> typingStatusSet);
    }

    public enum ErrorCode {
        NOT_CONNECTED(-1);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
