/*
 * Holds a name and a picture string, both readable and writable through plain getters and setters.
 */
package com.cyveren.yunclient.entity.renzi;

public class Chaosongren {
    private String name;
    private String pic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
