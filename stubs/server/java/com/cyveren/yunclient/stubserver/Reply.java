package com.cyveren.yunclient.stubserver;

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
