/*
 * Same flow as BaseObserver but for BaseStringResponse, whose code fields are strings and whose
 * success callback also gets the response's success value. Success codes are compared as text.
 * Besides data or resultList, a non-null document is delivered through a further onSuccess call.
 * Loading shows at start when requested and hides on error or completion.
 */
package com.cyveren.yunclient.base;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseStringObserver<T> extends DisposableObserver<BaseStringResponse<T>> {

    protected BaseView view;
    private boolean isShowDialog;
    public BaseStringObserver(BaseView view) {
        this.view = view;
    }
    public BaseStringObserver(BaseView view, boolean isShow) {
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
    public void onNext(BaseStringResponse<T> response) {
        Log.i("Code值",response.getCode()+"  ");
        // equals is called on the constant, so a null code or errorCode simply fails to match;
        // success needs code "200" or "1", or errorCode "9999" or "1".
        if ("200".equals(response.getCode()) || "1".equals(response.getCode())
                ||"9999".equals(response.getErrorCode())||"1".equals(response.getErrorCode())) {
            Log.i("Success","成功");
            // A non-empty message is passed with data. Otherwise msg goes with data, or with
            // resultList when data is null, and with document.
            if (!TextUtils.isEmpty(response.getMessage())) {
                onSuccess(response.getData(), response.getMessage(), response.getSuccess());
            } else {
                if (response.getData() != null) {
                    onSuccess(response.getData(), response.getMsg(), response.getSuccess());
                } else {
                    onSuccess(response.getResultList(), response.getMsg(), response.getSuccess());
                }
                // This check is separate from the data/resultList choice, so a response with both
                // data and document reaches onSuccess twice in one onNext.
                if (response.getDoucument() != null) {
                    onSuccess(response.getDoucument(), response.getMsg(), response.getSuccess());
                }
            }
        } else {
            if (!TextUtils.isEmpty(response.getMessage())) {
                // For example code "401" with an empty message and msg "denied" gives
                // onFailure(null, "401", "denied").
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

    public abstract void onSuccess(T t, String msg, String success);

    public abstract void onFailure(Throwable e, String code, String msg);
}
