/*
 * Holds one signUrl string, exposed through a getter only.
 */
package com.cyveren.yunclient.entity.renzi;

public class HeTongUrl {
    private String signUrl;

    public String getSignUrl() {
        return signUrl;
    }
}
