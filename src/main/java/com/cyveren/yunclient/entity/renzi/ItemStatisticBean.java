package com.cyveren.yunclient.entity.renzi;

import java.util.List;

/**
 * Groups a name with a list of DataBean entries, each holding a float count, a float rate, a name
 * and an int type. The outer constructor stores the given list itself, so later changes to that
 * list show through getDataRate.
 */
public class ItemStatisticBean {
    private String name;
    private List<DataBean> dataRate;

    public String getName() {
        return name;
    }

    public List<DataBean> getDataRate() {
        return dataRate;
    }

    public ItemStatisticBean(String name, List<DataBean> dataRate) {
        this.name = name;
        this.dataRate = dataRate;
    }

    public static class DataBean {
        private float count;
        private float rate;
        private String name;
        private int type;

        public float getCount() {
            return count;
        }

        public float getRate() {
            return rate;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        /**
         * The two shorter constructors leave the omitted fields at 0. For example, new
         * DataBean(5f, "a") gives rate 0.0 and type 0.
         */
        public DataBean(float count, String name) {
            this.count = count;
            this.name = name;
        }

        public DataBean(float count, float rate, String name) {
            this.count = count;
            this.rate = rate;
            this.name = name;
        }

        public DataBean(float count, float rate, String name, int type) {
            this.count = count;
            this.rate = rate;
            this.name = name;
            this.type = type;
        }
    }
}
