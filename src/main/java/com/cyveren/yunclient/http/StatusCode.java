/*
 * Defines integer error categories. The values are not contiguous (3 is skipped), so callers
 * compare against the named constants rather than ranges.
 */
package com.cyveren.yunclient.http;

/**
 * 状态码统一管理
 */


public class StatusCode {
    public final static int ERROR_NETWORK = 0;      //网络状态
    public final static int ERROR_TIMEOUT = 1;   //超时
    public final static int ERROR_SERVER = 2;    //服务错误
    public final static int ERROR_PARSE = 4;     //解析错误
    public final static int ERROR_TOLOGIN = 444;     //需要重新登录
    public final static int ERROR_TOKEN=8888; //token验证失败
    public final static int ERROR_NODATA=400;//没有更多
}
