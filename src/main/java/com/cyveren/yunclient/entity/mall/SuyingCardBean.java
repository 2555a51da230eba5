/*
 * Read-only holder for one DataBean that carries balance, money and total as Strings. Nothing in
 * the class assigns them, so any value not populated reads as null.
 */
package com.cyveren.yunclient.entity.mall;

public class SuyingCardBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * All three amounts are Strings, so callers must parse them before comparing or summing.
     */
    public static class DataBean {
        private String balance;
        private String money;
        private String total;

        public String getBalance() {
            return balance;
        }

        public String getMoney() {
            return money;
        }

        public String getTotal() {
            return total;
        }
    }
}
