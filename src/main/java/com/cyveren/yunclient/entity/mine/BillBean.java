/*
 * Page of bill records: a hasNextPage flag beside a list of BillData rows. When unassigned, the
 * flag reads false and the list reads null, so a caller that pages on the flag stops, and a caller
 * that iterates the list must check it first.
 */
package com.cyveren.yunclient.entity.mine;

import java.util.List;

public class BillBean {

    private boolean hasNextPage;
    private List<BillData> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<BillData> getList() {
        return list;
    }

    /**
     * One bill record: int id and status, amount as a String, and create and update dates as
     * unparsed Strings. It also holds sender fields (fromName, fromAccount), receiver fields
     * (receiveName, receiveBank, receiptAccount), plus orderSerialNo, remark and failureReason.
     */
    public static class BillData {

        private int id;
        /**
         * amount is a String, so callers parse it before any arithmetic, and no rounding happens
         * here.
         */
        private String amount;
        private int status;
        private String createDate;
        private String updateDate;
        private String fromName;
        private String fromAccount;
        private String receiveName;
        private String receiveBank;
        private String receiptAccount;
        private String orderSerialNo;
        private String remark;
        private String failureReason;

        public int getId() {
            return id;
        }

        public String getAmount() {
            return amount;
        }

        /**
         * Returns 0 when status was never assigned, which cannot be told apart from a real 0 code.
         * The codes are not interpreted in this class.
         */
        public int getStatus() {
            return status;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getFromName() {
            return fromName;
        }

        public String getFromAccount() {
            return fromAccount;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceiveBank() {
            return receiveBank;
        }

        public String getReceiptAccount() {
            return receiptAccount;
        }

        public String getOrderSerialNo() {
            return orderSerialNo;
        }

        public String getRemark() {
            return remark;
        }

        public String getFailureReason() {
            return failureReason;
        }
    }
}
