/*
 * Wraps a response code, a message and one DataBean with num, excess and pay_price. The numbers
 * are primitives, so any value absent from the source reads 0 and can't be told apart from a real
 * 0.
 */
package com.cyveren.yunclient.entity.mall;

public class ShopGoodBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int num;
        private double excess;
        private double pay_price;

        public int getNum() {
            return num;
        }

        public double getExcess() {
            return excess;
        }

        public double getPay_price() {
            return pay_price;
        }
    }
}
