package com.cyveren.yunclient.entity.shenpi;

/**
 * Answer of an approval action; medid is the step created by a forward.
 */
public class ZhuanShen {
    private String errorCode;
    private String errorMsg;
    private String medid;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getMedid() {
        return medid;
    }
}
