// Stand-in for the RongCloud IM SDK 2.x (not served): voice message (never sent by the local stand-in).
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:VcMsg")
public class VoiceMessage extends MessageContent {
    private transient Uri uri;

    public Uri getUri() {
        return uri;
    }
}
