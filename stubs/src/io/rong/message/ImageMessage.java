// Stand-in for the RongCloud IM SDK 2.x (not served): image message; nothing is uploaded, so its remote uri is where the picture was picked.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
    private final String remoteUri;

    private ImageMessage(Uri uri) {
        this.remoteUri = uri.toString();
    }

    public static ImageMessage obtain(Uri uri) {
        return new ImageMessage(uri);
    }

    public Uri getRemoteUri() {
        return Uri.parse(remoteUri);
    }
}
