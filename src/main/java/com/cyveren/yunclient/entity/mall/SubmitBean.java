/*
 * Holds six string values, order numbers, amounts and a status, exposed through plain getters and
 * setters that do no parsing.
 */
package com.cyveren.yunclient.entity.mall;

public class SubmitBean {

    /**
     * ordernum : 200120233418650,201020234953340
     * total_price : 48.00
     * edu_use : 20.00
     * wquota_use : 0.00
     * pay_money : 10.32
     * status : 1
     */

    private String ordernum;
    /**
     * Amounts stay decimal strings such as 48.00; no field is parsed or cross-checked here, so
     * callers convert them before arithmetic.
     */
    private String total_price;
    private String edu_use;
    private String wquota_use;
    private String pay_money;
    /**
     * status is a String here, unlike the int status in orderNum.Data, so comparing it needs
     * string equality, e.g. "1".equals(status).
     */
    private String status;

    /**
     * Returns the comma-separated order numbers as one unsplit string.
     */
    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getEdu_use() {
        return edu_use;
    }

    public void setEdu_use(String edu_use) {
        this.edu_use = edu_use;
    }

    public String getWquota_use() {
        return wquota_use;
    }

    public void setWquota_use(String wquota_use) {
        this.wquota_use = wquota_use;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
