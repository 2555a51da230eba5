// Stand-in for the RongCloud IM SDK 2.x (not served): typing status of the other party.
package io.rong.imlib;

public class TypingMessage {
    public static class TypingStatus {
        private String typingContentType;

        public String getTypingContentType() {
            return typingContentType;
        }
    }
}
