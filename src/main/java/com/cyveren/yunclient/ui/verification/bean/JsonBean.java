/*
 * toString returns the province name, so code that prints items by toString shows it. The getter
 * for city is named getCityList, not getCity.
 */
package com.cyveren.yunclient.ui.verification.bean;

import java.util.List;

/**
 * A province of assets/address_province.json with its cities and their areas.
 */
public class JsonBean {
    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class CityBean {
        private String name;
        /**
         * Areas are plain strings with no wrapper type.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
