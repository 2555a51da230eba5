/*
 * Base RxJava observer for responses without a code wrapper: each emitted value goes straight to
 * onSuccess, and any error becomes a message from RxExceptionUtil passed to onFailure with an
 * empty third argument. When built with isShow true and a non-null view, it shows loading at
 * subscription and hides it on error or completion.
 */
package com.cyveren.yunclient.base;

import io.reactivex.observers.DisposableObserver;

/**
 * 处理无data   response情况
 */
public abstract class BaseNewObserver<T> extends DisposableObserver<T> {

    protected BaseView view;
    /**
     * Stays false with the one-argument constructor, so no loading is shown.
     */
    private boolean isShowDialog;
    public BaseNewObserver(BaseView view) {
        this.view = view;
    }
    public BaseNewObserver(BaseView view, boolean isShow) {
        this.view = view;
        this.isShowDialog = isShow;
    }

    @Override
    protected void onStart() {
        if (view != null&&isShowDialog){
            view.showLoading();
        }
    }

    @Override
    public void onNext(T response) {
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        if (view != null&&isShowDialog){
            view.hideLoading();
        }

        onFailure(e, RxExceptionUtil.exceptionHandler(e) , "");
    }

    @Override
    public void onComplete() {
        if (view != null&&isShowDialog){
            view.hideLoading();
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e, String msg, String message);
}
