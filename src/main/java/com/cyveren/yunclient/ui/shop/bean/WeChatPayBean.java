package com.cyveren.yunclient.ui.shop.bean;

import com.google.gson.annotations.SerializedName;

public class WeChatPayBean {

    private String appid;
    private String noncestr;
    /**
     * package is a Java keyword, so the field is named packageX and Gson maps the JSON key package
     * onto it.
     */
    @SerializedName("package")
    private String packageX;
    private String partnerid;
    private String paySign;
    private String prepayid;
    /**
     * Seven string parameters of a payment request, readable only through getters.
     */
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
