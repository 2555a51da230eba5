// Stand-in for the RongCloud IM SDK 2.x (not served): file message, named as its file.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class FileMessage extends MessageContent {
    private final String name;

    private FileMessage(String name) {
        this.name = name;
    }

    public static FileMessage obtain(Uri localUrl) {
        return new FileMessage(localUrl.getLastPathSegment());
    }

    public String getName() {
        return name;
    }
}
