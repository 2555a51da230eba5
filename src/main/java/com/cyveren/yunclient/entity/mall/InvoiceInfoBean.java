/*
 * Wraps a response code, a message and one data object of ten strings: type, subject title, duty
 * paragraph, address, phone, bank, account, and a name, mobile and address prefixed ex_. Every
 * value has only a getter.
 */
package com.cyveren.yunclient.entity.mall;

public class InvoiceInfoBean {
    /**
     * This defaults to 0 when absent.
     */
    private int code;
    private String message;
    /**
     * This may be null, so guard it before reading any detail.
     */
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
        private String type;
        private String subject_title;
        private String duty_paragraph;
        /**
         * address and ex_address are separate fields, and nothing here links them or copies one
         * into the other.
         */
        private String address;
        private String phone;
        private String bank;
        private String account;
        private String ex_name;
        private String ex_mobile;
        private String ex_address;

        public String getType() {
            return type;
        }

        public String getSubject_title() {
            return subject_title;
        }

        public String getDuty_paragraph() {
            return duty_paragraph;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getBank() {
            return bank;
        }

        public String getAccount() {
            return account;
        }

        public String getEx_name() {
            return ex_name;
        }

        public String getEx_mobile() {
            return ex_mobile;
        }

        public String getEx_address() {
            return ex_address;
        }
    }
}
