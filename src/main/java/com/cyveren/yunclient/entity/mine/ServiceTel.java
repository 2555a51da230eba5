/*
 * Holds one DataBean with three Strings, unity, mall and rsb, each read through its own getter.
 * getData returns null until the DataBean is populated.
 */
package com.cyveren.yunclient.entity.mine;

public class ServiceTel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String unity;
        private String mall;
        private String rsb;

        public String getUnity() {
            return unity;
        }

        public String getMall() {
            return mall;
        }

        public String getRsb() {
            return rsb;
        }
    }
}
