/*
 * Nests the claim header, its line items and a list of name and avatar entries under applyDetail,
 * and the approval trail under step. Every member is read through getters, and nothing here writes
 * a field. Only DetailsBean implements Serializable, so a single item can be put in an Intent or
 * Bundle while the enclosing objects cannot.
 */
package com.cyveren.yunclient.ui.verification.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An expense claim with its items, approval steps and cc list.
 */
public class ApprovalDetails {
    /**
     * Null on a fresh instance, so callers of getApplyDetail must handle null.
     */
    private ApplyDetailBean applyDetail;
    /**
     * Approval steps in the order the list holds them; this class neither sorts nor checks them.
     */
    private List<StepBean> step;

    public ApplyDetailBean getApplyDetail() {
        return applyDetail;
    }

    public List<StepBean> getStep() {
        return step;
    }

    /**
     * Claim header fields together with the item list and the names list.
     */
    public static class ApplyDetailBean {
        private String id;
        private String medid;
        private String name;
        private String head;
        private String identifier;
        private String theme;
        private String department_id;
        private String department_name;
        private String expended_day;
        private String userName;
        private String bankaccount;
        /**
         * expended is the only numeric amount in the header, a double, while the per-item sums in
         * DetailsBean are Strings, so totals across items need each one parsed.
         */
        private double expended;
        private String content;
        private String pic;
        /**
         * Status is kept as free text; this class neither checks nor maps its values.
         */
        private String apply_status;
        private String wannex;
        private String wannexname;
        /**
         * getDetails returns this same list, not a copy, so changes made through it alter this
         * object.
         */
        private List<DetailsBean> details;
        /**
         * Entries carry only a name and a head, with no id to tell two equal entries apart.
         */
        private List<ListBean> list;

        public String getId() {
            return id;
        }

        public String getMedid() {
            return medid;
        }

        public String getName() {
            return name;
        }

        public String getHead() {
            return head;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getTheme() {
            return theme;
        }

        public String getDepartment_id() {
            return department_id;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public String getExpended_day() {
            return expended_day;
        }

        public String getUserName() {
            return userName;
        }

        public String getBankaccount() {
            return bankaccount;
        }

        public double getExpended() {
            return expended;
        }

        public String getContent() {
            return content;
        }

        public String getPic() {
            return pic;
        }

        public String getApply_status() {
            return apply_status;
        }

        public String getWannex() {
            return wannex;
        }

        public String getWannexname() {
            return wannexname;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable, unlike its outer classes, so one item can be passed on alone; any field
         * added here must be Serializable as well, or serialization fails at runtime.
         */
        public static class DetailsBean implements Serializable {
            /**
             * detailId and isshare are ints and read 0 when unset, while every money field below
             * is a String and reads null.
             */
            private int detailId;
            private String theme;
            private String account;
            private String cancellation;
            private String supplyPay;
            private String itemPay;
            private String borrcodes;
            private String borrowMoney;
            private String cancelMoney;
            private String realityMoney;
            private String remark;
            /**
             * isshare is an int flag that nothing here interprets; 0 is both its default and a
             * possible value, so absent and zero look the same.
             */
            private int isshare;

            public int getDetailId() {
                return detailId;
            }

            public String getTheme() {
                return theme;
            }

            public String getAccount() {
                return account;
            }

            public String getCancellation() {
                return cancellation;
            }

            public String getSupplyPay() {
                return supplyPay;
            }

            public String getItemPay() {
                return itemPay;
            }

            public String getBorrcodes() {
                return borrcodes;
            }

            public String getBorrowMoney() {
                return borrowMoney;
            }

            public String getCancelMoney() {
                return cancelMoney;
            }

            public String getRealityMoney() {
                return realityMoney;
            }

            public String getRemark() {
                return remark;
            }

            public int getIsshare() {
                return isshare;
            }
        }

        /**
         * Only name and head, read through getters, with no setters.
         */
        public static class ListBean {
            private String name;
            private String head;

            public String getName() {
                return name;
            }

            public String getHead() {
                return head;
            }
        }
    }

    /**
     * One entry of the approval trail; time stays a String and is not parsed, so ordering steps by
     * time needs a parse first.
     */
    public static class StepBean {
        private String uid;
        private String name;
        private String pic;
        /**
         * operation and content are free strings, kept exactly as set.
         */
        private String operation;
        private String content;
        private String time;

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getOperation() {
            return operation;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
