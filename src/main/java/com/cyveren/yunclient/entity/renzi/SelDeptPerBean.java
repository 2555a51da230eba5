/*
 * Holds a data list of per-department rows, each a department_name with an int totalCount and
 * totalRate.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class SelDeptPerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String department_name;
        /**
         * Both counts default to 0 when their keys are missing.
         */
        private int totalCount;
        private int totalRate;

        public String getDepartment_name() {
            return department_name;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalRate() {
            return totalRate;
        }
    }
}
