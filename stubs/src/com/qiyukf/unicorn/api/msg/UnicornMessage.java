// Stand-in for Qiyu/Unicorn customer service (not served): a service session message.
package com.qiyukf.unicorn.api.msg;

public interface UnicornMessage {
    String getContent();

    long getTime();
}
