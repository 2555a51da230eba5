/*
 * Holds one DataBean that groups a single EmpCountData with a list of CostData rows. Both inner
 * types carry name and count as Strings, and CostData adds sameScale and ringScale. Every member
 * has getters only, so an unpopulated level reads as null, and callers go through getData() before
 * touching either part.
 */
package com.cyveren.yunclient.entity.manager;

import java.util.List;

public class EnterpriseCostBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private EmpCountData empCountData;
        private List<CostData> costData;

        public EmpCountData getEmpCountData() {
            return empCountData;
        }

        public List<CostData> getCostData() {
            return costData;
        }

        /**
         * Single name and count pair. count is a String and needs parsing before arithmetic.
         */
        public static class EmpCountData {
            private String name;
            private String count;

            public String getName() {
                return name;
            }

            public String getCount() {
                return count;
            }
        }

        /**
         * sameScale and ringScale are plain Strings, not numbers, so any formatting or sign
         * handling falls to the caller.
         */
        public static class CostData {
            private String name;
            private String count;
            private String sameScale;
            private String ringScale;

            public String getName() {
                return name;
            }

            public String getCount() {
                return count;
            }

            public String getSameScale() {
                return sameScale;
            }

            public String getRingScale() {
                return ringScale;
            }
        }
    }
}
