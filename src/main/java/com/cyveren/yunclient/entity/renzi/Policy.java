/*
 * Holds four Strings, aid, pic, time and title, each read through a getter only.
 */
package com.cyveren.yunclient.entity.renzi;

public class Policy {
    private String aid;
    private String pic;
    private String time;
    private String title;

    public String getAid() {
        return aid;
    }

    public String getPic() {
        return pic;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
