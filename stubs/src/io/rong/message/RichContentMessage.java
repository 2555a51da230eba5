// Stand-in for the RongCloud IM SDK 2.x (not served): rich-content message (never sent by the local stand-in).
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class RichContentMessage extends MessageContent {
    private String content;

    public String getContent() {
        return content;
    }
}
