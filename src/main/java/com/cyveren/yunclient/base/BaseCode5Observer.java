/*
 * Rx observer that unwraps a BaseMode5 response, sending accepted codes to onSuccess and
 * everything else, including stream errors, to onFailure. When built with isShowDialog true and a
 * non-null view, it shows the view's loading indicator on subscribe and hides it on completion or
 * error.
 */
package com.cyveren.yunclient.base;

import android.text.TextUtils;
import android.util.Log;

import com.cyveren.yunclient.entity.base.BaseMode5;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseCode5Observer<T> extends DisposableObserver<BaseMode5<T>> {
    protected BaseView view;
    private boolean isShowDialog;

    public BaseCode5Observer(BaseView view) {
        this.view = view;
    }

    public BaseCode5Observer(BaseView view, boolean isShowDialog) {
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
    public void onNext(BaseMode5<T> greenBean) {
        Log.i("Code值", greenBean.getCode() + "  ");
        // Codes are compared as strings, and "200", "1" and "9999" count as success. The payload
        // reaches onSuccess only when getList() is non-null.
        if ("200".equals(greenBean.getCode()) || "1".equals(greenBean.getCode()) || "9999".equals(greenBean.getCode())) {
            // 返回成功
            Log.i("Success", "成功");
            if (greenBean.getList() != null) {
                onSuccess(greenBean.getList());
            }
        } else {
            // 返回异常
            if (!TextUtils.isEmpty(greenBean.getCode())){
                onFailure(null, "" + greenBean.getCode(), greenBean.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (view != null && isShowDialog) {
            // The indicator is hidden here as well, because onComplete never follows onError.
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

    public abstract void onSuccess(T o);
    public abstract void onFailure(Throwable e, String code, String msg);
}
