/*
 * Base RxJava observer that stores the Disposable from onSubscribe so that callers can cancel, and
 * records the runtime class of an optional owner object; onComplete does nothing.
 */
package com.evledex.nets;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

public abstract class BaseObserver<T> implements Observer<T> {
    private Disposable disposable;
    private Class<?> clazz;

    /**
     * A null owner leaves clazz null until setClazz is called.
     */
    public BaseObserver(@Nullable Object o) {
        if (o == null) {
            return;
        }
        clazz = o.getClass();
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public Disposable getDisposable() {
        return disposable;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    public void setClazz(Class<?> clazz) {
        this.clazz = clazz;
    }

    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }
}
