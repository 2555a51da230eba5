/*
 * Holds a product's name, detail text, specifications, spec and a list of picture strings, all
 * read-only through getters; pics may be null.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class ProductDetail {
    private String name;
    private String detail;
    private String specifications;
    private String spec;
    private List<String> pics;

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getSpec() {
        return spec;
    }

    public List<String> getPics() {
        return pics;
    }
}
