package com.cyveren.yunclient.stubserver;

import java.util.Collections;

/** Stand-in server: the start screen's settings (ContactService Index/getAppFixedAdConfig, ad/getadconfig). */
final class StartHandler {
    private StartHandler() {
    }

    static void register(StubServer server) {
        // seconds in the background before the app shows its splash ad again
        server.route("Index/getAppFixedAdConfig", r -> Reply.ok("", Collections.singletonMap("value", "30")));
        // no own ad is configured, so the app asks its ad SDK
        server.route("ad/getadconfig", r -> Reply.ok("", Collections.singletonMap("config", "")));
    }
}
