/*
 * Wraps a String code, a message and one DataBean of amounts for a person: a salary and several
 * payment sums held as doubles, plus a department name, an id number, a name and a time string.
 * Every type here has only getters, so nothing in this file sets a value, and an unset amount
 * reads as 0.0.
 */
package com.cyveren.yunclient.entity.renzi;

public class CostDetailBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String deptName;
        /**
         * The payment values are doubles, so sums built from them can carry binary rounding; for
         * example, 0.1 + 0.2 gives 0.30000000000000004. Format them before display.
         */
        private double enterprise_payment_sum;
        private String id_no;
        private String name;
        private double paymentSum;
        private double salary;
        private double social_enterprise_payment_sum;
        private String time;
        private double zf_enterprise_payment;

        public String getDeptName() {
            return deptName;
        }

        public double getEnterprise_payment_sum() {
            return enterprise_payment_sum;
        }

        public String getId_no() {
            return id_no;
        }

        public String getName() {
            return name;
        }

        public double getPaymentSum() {
            return paymentSum;
        }

        public double getSalary() {
            return salary;
        }

        public double getSocial_enterprise_payment_sum() {
            return social_enterprise_payment_sum;
        }

        public String getTime() {
            return time;
        }

        public double getZf_enterprise_payment() {
            return zf_enterprise_payment;
        }
    }
}
