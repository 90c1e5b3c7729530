/*
 * Turns clicks on one View into an RxJava stream of Unit, setting the click listener on subscribe
 * and clearing it on dispose.
 */
package com.evledex.util

import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class ViewClickObservable(private val view: View) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        // Off the main thread, the guard has already sent onSubscribe and onError, so returning
        // avoids a second onSubscribe.
        if (!observer.checkMainThread()) {
            return
        }
        val listener = Listener(view, observer)
        // Rx requires onSubscribe before any onNext, so this precedes installing the listener.
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }

    class Listener(
        private val view: View,
        private val observer: Observer<in Unit>
    ) : MainThreadDisposable(), View.OnClickListener {

        override fun onDispose() {
            view.setOnClickListener(null)
        }

        override fun onClick(v: View) {
            // Drops clicks that arrive after dispose.
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }
    }
}
