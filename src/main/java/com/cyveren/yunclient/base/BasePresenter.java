/*
 * Base of the MVP presenters. The constructor keeps the view and builds the model through
 * createModel. Each add* method subscribes a request Observable to a matching observer through one
 * shared CompositeDisposable. The add* variants differ only in the response and observer types
 * they accept, and all of them lead into the private subscribe.
 */
package com.cyveren.yunclient.base;


import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.entity.base.BaseMode4;
import com.cyveren.yunclient.entity.base.BaseMode5;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view and the model. Requests run on the io scheduler and their results are delivered
 * on the main thread; detachView() disposes all pending ones.
 */
public abstract class BasePresenter<M extends IModel, V extends BaseView> {
    protected V baseView;
    protected M baseModel;
    private CompositeDisposable compositeDisposable;

    public BasePresenter(V baseView) {
        this.baseView = baseView;
        // createModel is called from this base constructor, before a subclass's own fields are
        // initialized, so implementations must not rely on those fields.
        this.baseModel = createModel();
    }

    protected abstract M createModel();

    public M getBaseModel() {
        return baseModel;
    }

    public void detachView() {
        // The container is disposed rather than cleared, so any add* call made after detachView is
        // disposed at once by the same container.
        baseView = null;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    private <T> void subscribe(Observable<T> observable, DisposableObserver<T> observer) {
        // The container is created lazily on the first request, so a presenter that never
        // subscribes holds no container.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void addDisposable(Observable<? extends BaseResponse> observable, BaseObserver observer) {
        subscribe((Observable) observable, observer);
    }

    public void addDisposableString(Observable<? extends BaseStringResponse> observable, BaseStringObserver observer) {
        subscribe((Observable) observable, observer);
    }

    public void addErrorDisposable(Observable<? extends BaseMode4> observable, BaseErrorCodeObserver observer) {
        subscribe((Observable) observable, observer);
    }

    public void addNewDisposable(Observable<?> observable, BaseNewObserver observer) {
        subscribe((Observable) observable, observer);
    }

    public void addDisposable5(Observable<? extends BaseMode5> observable, BaseCode5Observer observer) {
        subscribe((Observable) observable, observer);
    }
}
