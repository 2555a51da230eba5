/*
 * Holds fileId and completepath as read-only Strings that stay null until populated.
 */
package com.cyveren.yunclient.entity.mine;

public class WalletPhoneBean {

    private String fileId;
    private String completepath;

    public String getFileId() {
        return fileId;
    }

    public String getCompletepath() {
        return completepath;
    }
}
