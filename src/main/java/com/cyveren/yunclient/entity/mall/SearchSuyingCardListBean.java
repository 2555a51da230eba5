/*
 * Wraps a list of card records. Each DataBean holds the id, name, card number, balance and total,
 * plus end_date and expire_card, all as read-only strings.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class SearchSuyingCardListBean {
    /**
     * May be null or empty; check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String card_num;
        /**
         * balance and total are strings, so compare them numerically: as text, "20.00" sorts after
         * "100.00" because '2' comes after '1'.
         */
        private String balance;
        private String total;
        private String end_date;
        private String expire_card;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCard_num() {
            return card_num;
        }

        public String getBalance() {
            return balance;
        }

        public String getTotal() {
            return total;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getExpire_card() {
            return expire_card;
        }
    }
}
