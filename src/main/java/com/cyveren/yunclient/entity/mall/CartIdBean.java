/*
 * Carries two string values, cartIds and showType, through plain getters and setters that do no
 * checks or conversion.
 */
package com.cyveren.yunclient.entity.mall;

public class CartIdBean {


    /**
     * cartIds : 209125244,209125245
     * showType : 1
     */

    private String cartIds;
    private String showType;

    /**
     * Returns the raw string, so a value holding several ids stays one comma-separated text and is
     * never split here.
     */
    public String getCartIds() {
        return cartIds;
    }

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }
}
