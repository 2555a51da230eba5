/*
 * Generic envelope with status fields and ten payload slots, all typed T. A reply that carries
 * only one of those keys leaves the other slots null, so callers must read the getter that matches
 * the reply.
 */
package com.cyveren.yunclient.entity.base;

/**
 * Response envelope read by MyCallback2; the payload comes in one of several named fields.
 */
public class BaseMode2<T> {
    private int code;
    private int errorCode;
    /**
     * success is a primitive boolean, so a missing value reads as false, just like an explicit
     * failure.
     */
    private boolean success;
    private String errorMsg;
    private String message;
    private T data;
    private T appointmentType;
    private T corMenu;
    private T stampType;
    /**
     * The spelling doucument is part of both the field and getter names, so callers must use
     * getDoucument.
     */
    private T doucument;
    private T applyDetail;
    private T step;
    private T announcement;
    private T pageInfo;
    private T result;

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public T getAppointmentType() {
        return appointmentType;
    }

    public T getCorMenu() {
        return corMenu;
    }

    public T getStampType() {
        return stampType;
    }

    public T getDoucument() {
        return doucument;
    }

    public T getApplyDetail() {
        return applyDetail;
    }

    public T getStep() {
        return step;
    }

    public T getAnnouncement() {
        return announcement;
    }

    public T getPageInfo() {
        return pageInfo;
    }

    public T getResult() {
        return result;
    }
}
