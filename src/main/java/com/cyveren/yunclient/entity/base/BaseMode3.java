/*
 * Envelope with an int errorCode, a success flag, an error message and a payload of type T held in
 * resultList.
 */
package com.cyveren.yunclient.entity.base;

/**
 * Response envelope read by MyCallback3.
 */
public class BaseMode3<T> {
    private int errorCode;
    /**
     * success is a primitive boolean, so an absent value reads as false.
     */
    private boolean success;
    private String errorMsg;
    private T resultList;

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public T getResultList() {
        return resultList;
    }
}
