/*
 * Read-only title and number pair. number is a String, so it may hold non-numeric text.
 */
package com.cyveren.yunclient.entity.manager;

public class ReportDataBean {

    private String title;
    private String number;

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }
}
