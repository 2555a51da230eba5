/*
 * Generic response envelope whose code, error code and success flag arrive as strings, with the
 * payload possibly under data, resultList or doucument.
 */
package com.cyveren.yunclient.base;

/**
 * Response envelope read by BaseStringObserver, with the result codes as strings.
 */
public class BaseStringResponse<T> {
    private String code;
    private String errorCode;
    private String message;
    private String msg;
    /**
     * The success flag is kept as text, so callers compare strings rather than a boolean.
     */
    private String success;
    private T data;
    private T resultList;
    private T doucument;

    public String getCode() {
        return code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public String getSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public T getResultList() {
        return resultList;
    }

    public T getDoucument() {
        return doucument;
    }
}
