package com.cyveren.yunclient.entity;

import java.util.List;

/**
 * Holds a rule string, three int values, one AreaBean and a list of RecordBean entries. Nothing in
 * the class assigns these fields, so unless they are set by reflection the ints read 0 and rule,
 * area and record read null. Callers therefore null-check getArea and getRecord before use.
 */
public class CheckIndex {

    private String rule;
    private int work;
    private int is_out;
    private int write_count;
    private AreaBean area;
    private List<RecordBean> record;

    public String getRule() {
        return rule;
    }

    public int getWork() {
        return work;
    }

    public int getIs_out() {
        return is_out;
    }

    public int getWrite_count() {
        return write_count;
    }

    public AreaBean getArea() {
        return area;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    /**
     * AreaBean holds an area name, lat and lon as doubles and an int range, all returned
     * unconverted. Each reads 0 or null when unset.
     */
    public static class AreaBean {

        private String area;
        private double lat;
        private double lon;
        private int range;

        public String getArea() {
            return area;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public int getRange() {
            return range;
        }
    }

    /**
     * RecordBean keeps ymd, time, atime and the other date-like values as plain strings, so
     * callers parse them. Only is_next_day and is_out are ints, and this is_out is separate from
     * CheckIndex's own top-level is_out.
     */
    public static class RecordBean {

        private String id;
        private String type;
        private String ymd;
        private String time;
        private String atime;
        private String area;
        private String area_update;
        private String time_update;
        private String errands_id;
        private String status;
        private int is_next_day;
        private int is_out;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getYmd() {
            return ymd;
        }

        public String getTime() {
            return time;
        }

        public String getAtime() {
            return atime;
        }

        public String getArea() {
            return area;
        }

        public String getArea_update() {
            return area_update;
        }

        public String getTime_update() {
            return time_update;
        }

        public String getErrands_id() {
            return errands_id;
        }

        public String getStatus() {
            return status;
        }

        public int getIs_next_day() {
            return is_next_day;
        }

        public int getIs_out() {
            return is_out;
        }
    }
}
