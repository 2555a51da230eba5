/*
 * Holds four string values mapped to JSON keys by Gson annotations; the key return is a Java
 * keyword, so its field is named returnX.
 */
package com.cyveren.yunclient.entity.mall;

import com.google.gson.annotations.SerializedName;
import com.cyveren.yunclient.util.StringUtils;

public class NeedDo {

    @SerializedName("needpay")
    private String needpay;
    @SerializedName("receipt")
    private String receipt;
    @SerializedName("evaluate")
    private String evaluate;
    @SerializedName("return")
    private String returnX;

    /**
     * Only this getter replaces a missing value: when StringUtils.isNullOrEmpty reports needpay as
     * null or empty it returns "0", while a value such as "3" comes back unchanged; the other
     * three getters may return null.
     */
    public String getNeedpay() {
        if (StringUtils.isNullOrEmpty(needpay)) {
            return "0";
        } else {
            return needpay;
        }
    }

    public void setNeedpay(String needpay) {
        this.needpay = needpay;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getReturnX() {
        return returnX;
    }

    public void setReturnX(String returnX) {
        this.returnX = returnX;
    }
}
