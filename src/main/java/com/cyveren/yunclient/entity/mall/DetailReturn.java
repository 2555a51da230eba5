/*
 * A read-only record of an item with a number, name, quantity, picture, price, spec, step name and
 * time, plus a list of track entries, each holding a context text and a creation date. Every
 * value, including dates and amounts, is a string, so sorting or arithmetic needs parsing first.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class DetailReturn {
    private String csnum;
    private String name;
    private String num;
    private String pic;
    private String price;
    private String spec;
    private String stepName;
    private String time;
    /**
     * The class never sorts this list, so its order is whatever the filler supplied, and it may be
     * null.
     */
    private List<ServiceTrackBean> serviceTrack;

    public String getCsnum() {
        return csnum;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getSpec() {
        return spec;
    }

    public String getStepName() {
        return stepName;
    }

    public String getTime() {
        return time;
    }

    public List<ServiceTrackBean> getServiceTrack() {
        return serviceTrack;
    }

    public static class ServiceTrackBean {
        private String context;
        private String createDate;

        public String getContext() {
            return context;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
