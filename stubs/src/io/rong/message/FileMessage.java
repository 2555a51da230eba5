// Stand-in for the RongCloud IM SDK 2.x (not served): file message, named as its content provider names the file, else by the uri's last segment.
package io.rong.message;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import io.rong.imlib.model.MessageContent;

public class FileMessage extends MessageContent {
    private final String name;

    private FileMessage(String name) {
        this.name = name;
    }

    public static FileMessage obtain(Context context, Uri localUrl) {
        String name = localUrl.getLastPathSegment();
        Cursor cursor = context.getContentResolver().query(localUrl, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        return new FileMessage(name);
    }

    public String getName() {
        return name;
    }
}
