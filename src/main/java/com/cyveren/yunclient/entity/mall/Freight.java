/*
 * Holds one double amount behind a getter, which reads 0.0 if never filled.
 */
package com.cyveren.yunclient.entity.mall;

public class Freight {
    private double freight;

    public double getFreight() {
        return freight;
    }
}
