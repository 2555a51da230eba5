/*
 * Maps a request Throwable to a short user-facing message by its exception type, and falls back to
 * a generic text for anything unmatched.
 */
package com.cyveren.yunclient.base;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a transport or parse error into the text passed on to onFailure.
 */
public class RxExceptionUtil {
    public static String exceptionHandler(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "请求超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "无网络信号，请检查";
        } else if (e instanceof HttpException) {
            // Only HTTP errors carry detail: the status code is appended, so a 500 response yields
            // the server-error text followed by 500.
            return "服务器异常" + ((HttpException) e).code();
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return "数据解析异常";
        }
        return "未知错误";
    }
}
