package com.cyveren.yunclient.entity.shenpi;

import java.io.Serializable;

/**
 * A person named in a management approval, with their department.
 */
public class PerSonList implements Serializable {
    private String name;
    private String dName;

    public PerSonList(String name, String dName) {
        this.name = name;
        this.dName = dName;
    }

    public String getName() {
        return name;
    }

    public String getdName() {
        return dName;
    }
}
