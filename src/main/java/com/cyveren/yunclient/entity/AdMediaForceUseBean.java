package com.cyveren.yunclient.entity;

/**
 * Wraps a single public string field, config, with no behavior.
 */
public class AdMediaForceUseBean {

    public String config;
}
