/*
 * A mutable record that gathers an order id, a SKU, an order item id, a user id, a score, content,
 * an image and an anonymity flag, each with a plain getter and setter. Callers fill it field by
 * field, so any field they skip stays null. No setter checks or converts its argument.
 */
package com.cyveren.yunclient.entity.mall;

public class EvalutionBean {
    private String orderId;
    private String skuId;
    private String snOrderItemId;
    private String userId;
    /**
     * The score is text, so a caller wanting a number must parse it, and a null here fails that
     * parse.
     */
    private String score;
    private String content;
    /**
     * This holds a single string, and the setter does no splitting or validation.
     */
    private String img;
    /**
     * This is stored as a string rather than a boolean, so whatever text is set passes through
     * unchanged.
     */
    private String isAnonymous;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSnOrderItemId() {
        return snOrderItemId;
    }

    public void setSnOrderItemId(String snOrderItemId) {
        this.snOrderItemId = snOrderItemId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(String isAnonymous) {
        this.isAnonymous = isAnonymous;
    }
}
