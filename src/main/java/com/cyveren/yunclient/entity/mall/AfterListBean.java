/*
 * Wraps a list of entries, each holding nine read-only string fields such as id, afterSaleNo,
 * createTime, productName, stepName and typeName.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class AfterListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String afterSaleNo;
        /**
         * createTime is a string, so sorting by it depends on its text format rather than on a
         * parsed date.
         */
        private String createTime;
        private String pic;
        private String productName;
        private String saleType;
        private String stepName;
        /**
         * type and typeName are separate fields, and typeName is not derived from type here.
         */
        private String type;
        private String typeName;

        public String getId() {
            return id;
        }

        public String getAfterSaleNo() {
            return afterSaleNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPic() {
            return pic;
        }

        public String getProductName() {
            return productName;
        }

        public String getSaleType() {
            return saleType;
        }

        public String getStepName() {
            return stepName;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
