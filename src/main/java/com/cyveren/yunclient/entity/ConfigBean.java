package com.cyveren.yunclient.entity;

/**
 * Wraps a single public, directly writable string field named value.
 */
public class ConfigBean {

    public String value;
}
