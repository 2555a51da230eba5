/*
 * Rx observer that unwraps a BaseMode4 response by its errorCode, passing getResultList() to
 * onSuccess on an accepted code and everything else to onFailure. The loading indicator is shown
 * on subscribe and hidden on completion or error, but only when there is a view and isShowDialog
 * is set.
 */
package com.cyveren.yunclient.base;

import android.text.TextUtils;
import android.util.Log;

import com.cyveren.yunclient.entity.base.BaseMode4;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseErrorCodeObserver<T> extends DisposableObserver<BaseMode4<T>> {
    protected BaseView view;
    private boolean isShowDialog;

    public BaseErrorCodeObserver(BaseView view) {
        this.view = view;
    }

    public BaseErrorCodeObserver(BaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    @Override
    protected void onStart() {
        if (view != null && isShowDialog) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(BaseMode4<T> greenBean) {
        Log.i("Code值", greenBean.getErrorMsg() + "  ");
        // The accepted codes are the strings "200", "1" and "9999". A null result list on success
        // calls no callback at all.
        if ("200".equals(greenBean.getErrorCode()) || "1".equals(greenBean.getErrorCode()) || "9999".equals(greenBean.getErrorCode())) {
            // 返回成功
            Log.i("Success", "成功");
            if (greenBean.getResultList() != null) {
                onSuccess(greenBean.getResultList());
            }
        } else {
            // 返回异常
            if (!TextUtils.isEmpty(greenBean.getErrorMsg())){
                // This is reached only when errorMsg is non-empty. A failing errorCode with an
                // empty message is reported below with an empty msg.
                onFailure(null, ""+ greenBean.getErrorCode(), greenBean.getErrorMsg());
            } else {
                // Unlike the BaseMode5 observer, a failure is always reported. Concatenating with
                // "" turns a null errorCode into the text "null". For example, errorCode "500"
                // with no message gives onFailure(null, "500", "").
                onFailure(null, ""+ greenBean.getErrorCode(), "");
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (view != null && isShowDialog) {
            // Hidden here too, because onComplete does not follow an error.
            view.hideLoading();
        }
        onFailure(e, RxExceptionUtil.exceptionHandler(e), ""); // 非服务器产生的异常，比如本地无无网络请求，Json数据解析错误等等

    }

    @Override
    public void onComplete() {
        if (view != null && isShowDialog) {
            view.hideLoading();
        }
    }

    public abstract void onSuccess(T greenBean);
    public abstract void onFailure(Throwable e, String code, String msg);
}
