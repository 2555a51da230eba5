/*
 * RxJava observer that unwraps BaseResponse: onNext decides success from the code fields and hands
 * data plus a message to onSuccess, or the code as text plus a message to onFailure. Stream errors
 * go to onFailure with the throwable and a message from RxExceptionUtil. The optional loading
 * indicator shows at start and hides on error or completion, not in onNext.
 */
package com.cyveren.yunclient.base;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {

    protected BaseView view;
    private boolean isShowDialog;
    public BaseObserver(BaseView view) {
        this.view = view;
    }
    public BaseObserver(BaseView view, boolean isShow) {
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
    public void onNext(BaseResponse<T> response) {
        Log.i("Code值",response.getCode()+"  ");
        // Success when code is 200 or 1, or errorCode is 9999 or 1; for example code 0 with
        // errorCode 1 still counts as success.
        if (response.getCode() == 200 || response.getCode() == 1||response.getErrorCode()==9999
        ||response.getErrorCode() == 1) {
            Log.i("Success","成功");
            // A non-empty message wins; otherwise msg is used, and resultList is passed instead of
            // data whenever it is non-null.
            if (!TextUtils.isEmpty(response.getMessage())) {
                onSuccess(response.getData(), response.getMessage());
            } else {
                if (response.getResultList() != null) {
                    onSuccess(response.getResultList(), response.getMsg());
                } else {
                    onSuccess(response.getData(), response.getMsg());
                }
            }
        } else {
            if (!TextUtils.isEmpty(response.getMessage())) {
                // For example code 500 with an empty message and msg "fail" gives onFailure(null,
                // "500", "fail").
                onFailure(null, response.getCode() + "", response.getMessage());
            } else {
                onFailure(null, response.getCode() + "", response.getMsg());
            }
        }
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

    public abstract void onSuccess(T t, String msg);

    public abstract void onFailure(Throwable e, String code, String msg);
}
