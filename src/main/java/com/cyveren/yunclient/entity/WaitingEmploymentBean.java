/*
 * Models a reply with a string code and msg, one DetailBean about a person, and two lists of
 * DataBean field entries. Both lists share the same element type, so an entry in field0 and an
 * entry in field2 are read the same way.
 */
package com.cyveren.yunclient.entity;

import java.util.List;

public class WaitingEmploymentBean {

    /**
     * code is a string here, unlike the int codes in other envelopes, so any success check must
     * compare text.
     */
    private String code;
    private String msg;
    private DetailBean detail;
    private List<DataBean> field0;
    private List<DataBean> field2;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public List<DataBean> getField0() {
        return field0;
    }

    public List<DataBean> getField2() {
        return field2;
    }

    public static class DetailBean {

        private String name;
        private String userPic;
        private String entryTime;
        /**
         * createType is a primitive int, so it reads 0 when the reply omits it.
         */
        private int createType;

        public String getName() {
            return name;
        }

        public String getUserPic() {
            return userPic;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public int getCreateType() {
            return createType;
        }
    }

    public static class DataBean {

        private String name;
        private String fieldName;
        private String value;
        /**
         * mustType is an int per field entry and defaults to 0 when absent.
         */
        private int mustType;

        public String getName() {
            return name;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getValue() {
            return value;
        }

        public int getMustType() {
            return mustType;
        }
    }
}
