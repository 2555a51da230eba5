/*
 * A read-only holder for an id, a name and a picture string, and all three stay null unless filled
 * reflectively.
 */
package com.cyveren.yunclient.entity.mall;

public class Classfy {
    private String id;
    private String name;
    private String pic;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
