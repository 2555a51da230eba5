// Stand-in for the RongCloud IM SDK 2.x (not served): @-mention of a text message.
package io.rong.imlib.model;

import java.io.Serializable;
import java.util.List;

public class MentionedInfo implements Serializable {
    private final MentionedType type;
    private final List<String> userIdList;
    private final String mentionedContent;

    public MentionedInfo(MentionedType type, List<String> userIdList, String mentionedContent) {
        this.type = type;
        this.userIdList = userIdList;
        this.mentionedContent = mentionedContent;
    }

    public enum MentionedType {
        ALL
    }
}
