package com.cyveren.yunclient.entity;

import com.cyveren.yunclient.widget.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import java.util.List;

/**
 * Pairs a name with a list of CityBean entries, each a name plus area strings. getTarget hands the
 * name to the BaseIndexPinyinBean superclass, so a null name gives a null target.
 */
public class Address extends BaseIndexPinyinBean {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    @Override
    public String getTarget() {
        return name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
