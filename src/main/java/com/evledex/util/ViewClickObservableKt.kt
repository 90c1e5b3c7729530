/*
 * Kotlin helpers for click handling: a main-thread guard for the click observable and a throttled
 * onClick for any View.
 */
@file:JvmName("ViewClickObservableKt")

package com.evledex.util

import android.annotation.SuppressLint
import android.os.Looper
import android.view.View
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

/**
 * Off the main looper, terminates the observer with a disposed handle and IllegalStateException,
 * then returns false.
 */
internal fun Observer<*>.checkMainThread(): Boolean {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        onSubscribe(Disposables.disposed())
        onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
        return false
    }
    return true
}

@SuppressLint("CheckResult")
fun View.onClick(millis: Long = 1000L, onClick: (view: View) -> Unit) {
    ViewClickObservable(this)
            .throttleFirst(millis, TimeUnit.MILLISECONDS)
            .subscribe { onClick(this) }
}
