// Stand-in for the RongCloud IM SDK 2.x (not served): a message kept in local memory.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Made only through obtain in this stub and has no message id, sent time or UID, all of which the
 * SDK's Message has.
 */
public class Message implements Parcelable {
    private final String targetId;
    private final Conversation.ConversationType conversationType;
    private final MessageContent content;
    private String senderUserId;
    private SentStatus sentStatus = SentStatus.SENDING;
    private final ReadReceiptInfo readReceiptInfo = new ReadReceiptInfo();

    private Message(String targetId, Conversation.ConversationType conversationType, MessageContent content) {
        this.targetId = targetId;
        this.conversationType = conversationType;
        this.content = content;
    }

    public static Message obtain(String targetId, Conversation.ConversationType conversationType, MessageContent content) {
        return new Message(targetId, conversationType, content);
    }

    public MessageContent getContent() {
        return content;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getTargetId() {
        return targetId;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public ReadReceiptInfo getReadReceiptInfo() {
        return readReceiptInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(targetId);
        dest.writeString(conversationType.name());
        dest.writeSerializable(content);
        dest.writeString(senderUserId);
        dest.writeString(sentStatus.name());
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            Message message = new Message(source.readString(), Conversation.ConversationType.valueOf(source.readString()),
                    (MessageContent) source.readSerializable());
            message.senderUserId = source.readString();
            message.sentStatus = SentStatus.valueOf(source.readString());
            return message;
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    public enum SentStatus {
        SENDING, SENT, FAILED
    }
}
