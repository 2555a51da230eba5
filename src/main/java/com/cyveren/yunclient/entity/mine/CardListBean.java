/*
 * Splits cards into two lists, defaultCard and noDefaultCard, which both use the same
 * NoDefaultCard element class. Either list may be null when unpopulated, so callers merging them
 * should check each one.
 */
package com.cyveren.yunclient.entity.mine;

import java.util.List;

public class CardListBean {

    private List<NoDefaultCard> defaultCard;
    private List<NoDefaultCard> noDefaultCard;

    public List<NoDefaultCard> getDefaultCard() {
        return defaultCard;
    }

    public List<NoDefaultCard> getNoDefaultCard() {
        return noDefaultCard;
    }

    /**
     * Card record shared by both lists: an int projectUserBankId plus bankName, bankCode,
     * bankMobile, color and back as Strings.
     */
    public static class NoDefaultCard {

        private int projectUserBankId;
        private String bankName;
        private String bankCode;
        private String bankMobile;
        private String color;
        private String back;

        public int getProjectUserBankId() {
            return projectUserBankId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankMobile() {
            return bankMobile;
        }

        public String getColor() {
            return color;
        }

        public String getBack() {
            return back;
        }
    }
}
