package com.cyveren.yunclient.entity;

import com.cyveren.yunclient.widget.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import java.util.List;

/**
 * Holds a city name with a list of DistrictBean entries, each a bare name. It exposes the name
 * through getTarget for the BaseIndexPinyinBean superclass, as Address does.
 */
public class CityDistrict extends BaseIndexPinyinBean {

    private String name;
    private List<DistrictBean> district;

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistrict() {
        return district;
    }

    @Override
    public String getTarget() {
        return name;
    }

    public static class DistrictBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
