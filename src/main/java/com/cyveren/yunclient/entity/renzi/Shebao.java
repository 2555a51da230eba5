/*
 * Holds one url string, which is null when the key is missing.
 */
package com.cyveren.yunclient.entity.renzi;

public class Shebao {
    private String url;

    public String getUrl() {
        return url;
    }
}
