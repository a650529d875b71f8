/*
 * Reduces RxJava's four callbacks to two: each emitted value goes to onSuccess, the terminal error
 * to onFailure. onSubscribe and onComplete do nothing, so the Disposable is not kept and cannot be
 * disposed through this class.
 */
package com.quaderel.mvplibrary.network.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: the reply goes to onSuccess, any error (already turned into an
 * ExceptionHandle.ResponseThrowable by NetworkApi) to onFailure.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);
}
