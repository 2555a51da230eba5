package com.cyveren.yunclient.entity;

/**
 * Groups four public, freely writable string fields with no behavior.
 */
public class AdMediaDataBean {

    public String ad_type;
    public String media_link;
    public String ad_landing_url;
    public String douyin;
}
