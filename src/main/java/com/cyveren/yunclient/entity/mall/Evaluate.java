/*
 * A read-only record of a name, content, pictures, a star value and a time, all strings. The star
 * value must be parsed before ratings can be compared as numbers.
 */
package com.cyveren.yunclient.entity.mall;

public class Evaluate {
    private String name;
    private String content;
    private String pics;
    private String star;
    private String time;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getPics() {
        return pics;
    }

    public String getStar() {
        return star;
    }

    public String getTime() {
        return time;
    }
}
