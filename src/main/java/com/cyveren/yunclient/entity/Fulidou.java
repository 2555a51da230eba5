package com.cyveren.yunclient.entity;

import java.util.List;

/**
 * Holds a sum plus two lists, wquota_detail and wquota_use, that share the FulidouBean element
 * type. One bean class therefore carries the fields of both lists, and any field may be unset in a
 * given entry.
 */
public class Fulidou {

    private String sum;
    private List<FulidouBean> wquota_detail;
    private List<FulidouBean> wquota_use;

    /**
     * sum is a String, not a number, so callers parse it before doing any arithmetic.
     */
    public String getSum() {
        return sum;
    }

    public List<FulidouBean> getWquota_detail() {
        return wquota_detail;
    }

    public List<FulidouBean> getWquota_use() {
        return wquota_use;
    }

    /**
     * num, quota, usequota and balance are all Strings, so computing with them needs parsing. type
     * is the only int and reads 0 when absent.
     */
    public static class FulidouBean {

        private int type;
        private String time;
        private String date;
        private String end_time;
        private String num;
        private String quota;
        private String usequota;
        private String balance;
        /**
         * order_no and ordernum are two independent fields; nothing here links or copies one into
         * the other.
         */
        private String order_no;
        private String ordernum;
        private String order_type;
        private String corporate_name;

        public int getType() {
            return type;
        }

        public String getTime() {
            return time;
        }

        public String getDate() {
            return date;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getNum() {
            return num;
        }

        public String getQuota() {
            return quota;
        }

        public String getUsequota() {
            return usequota;
        }

        public String getBalance() {
            return balance;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getCorporate_name() {
            return corporate_name;
        }
    }
}
