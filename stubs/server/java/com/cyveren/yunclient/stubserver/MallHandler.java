package com.cyveren.yunclient.stubserver;

/** Stand-in server: the mall. */
final class MallHandler {
    private MallHandler() {
    }

    static void register(StubServer server) {
    }
}
