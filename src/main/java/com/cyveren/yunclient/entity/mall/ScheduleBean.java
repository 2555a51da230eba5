/*
 * Holds one flat record with ids, status, order and product info, contact details, several money
 * amounts, reasons, logistics details and timestamps, all read-only through getters. Every value
 * except isFac is a string, so status checks compare text, and amounts or times need parsing
 * first.
 */
package com.cyveren.yunclient.entity.mall;

public class ScheduleBean {
    private String id;
    private String status;
    private String orderNum;
    private String productName;
    private String image;
    private String name;
    private String num;
    private String phone;
    private String address;
    /**
     * applyFee, cardMoney, quotaMoney and restMoney are separate strings. This class does not
     * check that they relate in any way, so callers must not assume they add up.
     */
    private String applyFee;
    private String cardMoney;
    private String quotaMoney;
    private String restMoney;
    private String restName;
    private String reason;
    private String reasonDetail;
    private String logisticsCompany;
    private String logisticsNo;
    /**
     * The only int field. It reads 0 when never assigned, so absence and 0 look the same.
     */
    private int isFac;
    private String createTime;
    private String updateTime;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getProductName() {
        return productName;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getApplyFee() {
        return applyFee;
    }

    public String getCardMoney() {
        return cardMoney;
    }

    public String getQuotaMoney() {
        return quotaMoney;
    }

    public String getRestMoney() {
        return restMoney;
    }

    public String getRestName() {
        return restName;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonDetail() {
        return reasonDetail;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public int getIsFac() {
        return isFac;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
