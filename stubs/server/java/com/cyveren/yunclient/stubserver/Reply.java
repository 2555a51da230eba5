package com.cyveren.yunclient.stubserver;

import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in server: the reply envelope. It carries the names every bean family of the app reads
 * (code, msg/message/errorMsg, success, data); each bean picks the ones it declares.
 */
final class Reply {
    private Reply() {
    }

    static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> reply = envelope(200, true, msg);
        reply.put("data", data);
        return reply;
    }

    static Map<String, Object> fail(int code, String msg) {
        return envelope(code, false, msg);
    }

    /** A stored file, sent as its bytes with the content type of its name's extension. */
    static final class Bytes {
        final byte[] bytes;
        final String type;

        Bytes(String name, byte[] bytes) {
            String guess = name.endsWith(".apk") ? "application/vnd.android.package-archive" : URLConnection.guessContentTypeFromName(name);
            this.bytes = bytes;
            this.type = guess == null ? "application/octet-stream" : guess;
        }
    }

    private static Map<String, Object> envelope(int code, boolean success, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("success", success);
        reply.put("msg", msg);
        reply.put("message", msg);
        reply.put("errorMsg", msg);
        return reply;
    }
}
