package com.cyveren.yunclient.base;

import android.os.Handler;
import android.os.Looper;

import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.entity.base.BaseMode4;
import com.cyveren.yunclient.entity.base.BaseMode5;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view and the model. Requests run on the io scheduler and their results are delivered
 * on the main thread; detachView() disposes all pending ones.
 */
public abstract class BasePresenter<M extends IModel, V extends BaseView> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Scheduler MAIN_THREAD = Schedulers.from(MAIN::post);

    protected V baseView;
    protected M baseModel;
    private CompositeDisposable compositeDisposable;

    public BasePresenter(V baseView) {
        this.baseView = baseView;
        this.baseModel = createModel();
    }

    protected abstract M createModel();

    public M getBaseModel() {
        return baseModel;
    }

    public void detachView() {
        baseView = null;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    private <T> void subscribe(Observable<T> observable, DisposableObserver<T> observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(MAIN_THREAD)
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
