/*
 * Sets sku id, quantity and specification once in the constructor; no getters or setters are
 * declared, so nothing in this class reads them back.
 */
package com.cyveren.yunclient.ui.shop.bean;

public class orderItemBean {

    private String skuId;
    private int num;
    private String specifications;

    public orderItemBean(String skuId, int num, String specifications) {
        this.skuId = skuId;
        this.num = num;
        this.specifications = specifications;
    }
}
