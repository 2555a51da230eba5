/*
 * Distinct integer constants 1 through 10 that name the kinds of EventBean event; values must stay
 * unique so receivers can tell events apart.
 */
package com.cyveren.yunclient.base.event;

/**
 * EventBean codes.
 */
public class RespCode {
    public static final int ANNOUNCEMENT = 1;
    public static final int NOTIFICATION = 2;
    public static final int EDITOR = 3;
    public static final int RED = 4;
    public static final int CHECKAGAIN = 5;
    public static final int CARD = 6;
    public static final int ONE_SHOPPING_EDIT = 7;
    public static final int ONE_SHOPPING_COMPLETE = 8;
    public static final int TWO_SHOPPING_EDIT = 9;
    public static final int TWO_SHOPPING_COMPLETE = 10;
}
