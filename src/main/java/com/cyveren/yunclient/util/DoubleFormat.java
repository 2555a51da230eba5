/*
 * Formats a double with exactly two decimals, e.g. 3.456 gives "3.46" and 2 gives "2.00".
 */
package com.cyveren.yunclient.util;

import java.text.DecimalFormat;

public class DoubleFormat {
    public static String format(double value){
        DecimalFormat formater=new DecimalFormat("0.00");
        return formater.format(value);
    }
}
