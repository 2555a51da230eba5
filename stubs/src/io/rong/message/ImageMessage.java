// Stand-in for the RongCloud IM SDK 2.x (not served): image message (never sent by the local stand-in).
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
    private transient Uri remoteUri;

    public Uri getRemoteUri() {
        return remoteUri;
    }
}
