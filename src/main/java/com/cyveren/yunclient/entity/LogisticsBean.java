package com.cyveren.yunclient.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Holds an ename, an enum value and a list of MsgBean entries, each with msg and time strings.
 */
public class LogisticsBean {

    private String ename;
    @SerializedName("enum")
    private String enumX;
    private List<MsgBean> msg;

    public String getEname() {
        return ename;
    }

    public String getEnumX() {
        return enumX;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String msg;
        private String time;

        public String getMsg() {
            return msg;
        }

        public String getTime() {
            return time;
        }
    }
}
