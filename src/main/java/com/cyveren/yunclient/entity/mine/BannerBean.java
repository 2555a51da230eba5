/*
 * Holds one pic String, readable only through getPic and null until populated.
 */
package com.cyveren.yunclient.entity.mine;

public class BannerBean {

    private String pic;

    public String getPic() {
        return pic;
    }
}
