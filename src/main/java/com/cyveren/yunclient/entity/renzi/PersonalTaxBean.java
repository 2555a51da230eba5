package com.cyveren.yunclient.entity.renzi;

import java.util.List;

/**
 * Wraps a String code and a list of entries, each pairing a salary_year_month string with a double
 * taxSum. The values are read only through getters.
 */
public class PersonalTaxBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String salary_year_month;
        private double taxSum;

        public String getSalary_year_month() {
            return salary_year_month;
        }

        /**
         * taxSum is a double, so totals across entries can carry binary rounding and should be
         * formatted before display.
         */
        public double getTaxSum() {
            return taxSum;
        }
    }
}
