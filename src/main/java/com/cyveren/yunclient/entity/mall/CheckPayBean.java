/*
 * Holds three price-related values as strings, exposed through plain getters and setters with no
 * parsing, rounding or checks.
 */
package com.cyveren.yunclient.entity.mall;

public class CheckPayBean {

    /**
     * count_price : 3548.00
     * excess : 0
     * pay_price : 3548.00
     */

    private String count_price;
    /**
     * All three amounts stay text, so callers must parse them before doing arithmetic; a decimal
     * such as 3548.00 keeps its two places only as characters.
     */
    private String excess;
    private String pay_price;

    public String getCount_price() {
        return count_price;
    }

    public void setCount_price(String count_price) {
        this.count_price = count_price;
    }

    public String getExcess() {
        return excess;
    }

    public void setExcess(String excess) {
        this.excess = excess;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }
}
