/*
 * Splits observer errors: a NeedValidCodeException goes to onNeedValidCode already cast, and
 * anything else goes to onSimpleError; onError is final, so subclasses cannot skip the split.
 */
package com.evledex.nets;

import androidx.annotation.NonNull;

import com.evledex.util.validcode.NeedValidCodeException;

//需要验证码的请求报错
public abstract class BaseValidCodeObserver<T> extends BaseObserver<T> {
    public BaseValidCodeObserver(Object o) {
        super(o);
    }

    @Override
    public final void onError(Throwable e) {
        if (e instanceof NeedValidCodeException) {
            onNeedValidCode((NeedValidCodeException) e);
        } else {
            onSimpleError(e);
        }
    }

    public abstract void onNeedValidCode(@NonNull NeedValidCodeException e);

    public abstract void onSimpleError(Throwable e);
}
