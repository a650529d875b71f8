/*
 * Used as an onErrorResumeNext handler: it replaces any upstream error with a new error that
 * carries the result of ExceptionHandle.handleException, so subscribers see that converted form.
 */
package com.quaderel.mvplibrary.network.errorhandler;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class HttpErrorHandler<T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        return Observable.error(ExceptionHandle.handleException(throwable));
    }
}
