/*
 * Wraps a response with an int code, a message and a nested Data object holding order numbers,
 * amounts and a status. Data uses Gson's @SerializedName so its camelCase fields read and write
 * snake_case JSON keys such as total_price.
 */
package com.cyveren.yunclient.entity.mall;

import com.google.gson.annotations.SerializedName;

public class orderNum {

    /**
     * code : 0
     * data : {"ordernum":"17090720264629：169081059201430,16102220275469","total_price","100",
     * "edu_use":"100","wquota_use":"0.00","pay_money":"0.00","status":1}
     * message : 成功
     */

    private int code;
    private Data data;
    private String message;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * Data is an inner, not static, class, so code outside needs an orderNum instance to construct
     * it directly, e.g. outer.new Data().
     */
    public class Data {
        private String ordernum;
        @SerializedName("total_price")
        private String totalPrice;
        /**
         * eduUse is a double while the other amounts are Strings, so it reads 0.0 when absent and
         * prints as e.g. 20.0 rather than 20.00.
         */
        @SerializedName("edu_use")
        private double eduUse;
        @SerializedName("wquota_use")
        private String wquotaUse;
        @SerializedName("pay_money")
        private String payMoney;
        /**
         * Primitive int, so an absent status reads as 0.
         */
        private int status;

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setEduUse(double eduUse) {
            this.eduUse = eduUse;
        }

        public double getEduUse() {
            return eduUse;
        }

        public void setWquotaUse(String wquotaUse) {
            this.wquotaUse = wquotaUse;
        }

        public String getWquotaUse() {
            return wquotaUse;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }
}
