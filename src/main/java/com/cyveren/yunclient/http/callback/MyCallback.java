/*
 * Turns Retrofit results wrapped in BaseMode into onSuccess(payload, message) or onFailure(code,
 * message) calls for subclasses. onResponse saves any Set-Cookie value, then judges the body's
 * codes. onFailure(Call, Throwable) maps transport exceptions to StatusCode values.
 */
package com.cyveren.yunclient.http.callback;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.util.NetworkUtil;

import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请返回回调
 */
public abstract class MyCallback<T> implements Callback<BaseMode<T>> {


    @Override
    public void onResponse(Call<BaseMode<T>> call, Response<BaseMode<T>> response) {
        Log.d("登录信息", response + "");
        // Keeps only the text before the first semicolon, so "sid=abc; Path=/" is stored under
        // "cookie" as "sid=abc" and the attributes are dropped.
        if (response.raw().headers().get("Set-Cookie") != null) {
            AppContext.getPreUtils().put("cookie", response.raw().headers().get("Set-Cookie").split(";")[0]);
        }
        BaseMode<T> model = response.body();

        if (model == null) {
            onFailure(StatusCode.ERROR_SERVER, "");
            return;
        }

        Log.d("", String.valueOf(response.body()));
        // Any of three markers means success. It is a failure only when code is neither 200 nor 1
        // and errorCode is not 1, for example code 500 with errorCode 0.
        if (200 != model.getCode() && 1 != model.getErrorCode() && 1 != model.getCode()) {
            String msg = model.getMessage();
            onFailure(model.getCode(), msg);
            // Both failure overloads fire for the same response: the first without the payload and
            // the second with it.
            onFailure(model.getCode(), msg, response.body().getData());
        } else {
            Log.d("MyCallBack", response + "");
            Log.d("MyCallBack", response.body().getData() + "");
            onSuccess(response.body().getData(), response.body().getMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseMode<T>> call, Throwable t) {

        try {
            if (t instanceof SocketTimeoutException) {
                onFailure(StatusCode.ERROR_TIMEOUT, "");
            } else if (t instanceof ConnectException || t instanceof UnknownHostException) {
                onFailure(StatusCode.ERROR_NETWORK, "");
            } else if (t instanceof IllegalStateException || t instanceof JsonSyntaxException) {
                onFailure(StatusCode.ERROR_PARSE, "");
            } else if (!NetworkUtil.hasNetwork(AppContext.getInstance())) {
                // Reached only after the listed exception types are ruled out, so a
                // ProtocolException while offline reports ERROR_NETWORK, not 400.
                onFailure(StatusCode.ERROR_NETWORK, "");
            } else if (t instanceof ProtocolException) {
                onFailure(400, "");
            } else {
                onFailure(StatusCode.ERROR_SERVER, "");
            }
        } catch (Exception e) {
            // Any exception during the mapping, including one thrown by a subclass's onFailure,
            // leads to one more onFailure call with ERROR_SERVER.
            e.printStackTrace();
            onFailure(StatusCode.ERROR_SERVER, "");
        }
    }

    public abstract void onSuccess(T t, String msg);

    public abstract void onFailure(int errorNo, String errorMsg);

    /**
     * Empty by default; override it to receive the payload alongside the error code.
     */
    public void onFailure(int errorNo, String errorMsg,T t){

    }
}
