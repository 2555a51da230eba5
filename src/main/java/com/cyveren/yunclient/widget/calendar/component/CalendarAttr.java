/*
 * Holds the calendar type enum; MONTH is its only value, and the adapter constructor takes it
 * without reading it.
 */
package com.cyveren.yunclient.widget.calendar.component;

public class CalendarAttr {
    public enum CalendayType {
        MONTH
    }
}
