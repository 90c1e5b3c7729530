/*
 * Carries a target activity class and a bundle of extras so that a subscriber can launch the
 * target with start. start builds an explicit intent from the context and class, copies the extras
 * in and passes it to OsUtil.startActivitySafely.
 */
package com.evledex.tos.events;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evledex.util.OsUtil;

public class RedirectEvent {

    public final Bundle extras;
    public final Class<?> targetClass;
    /**
     * The only mutable field; a subscriber marks the redirect as consumed through setHandled, and
     * later code reads it with getHandled.
     */
    public boolean handled;

    public RedirectEvent(Bundle extras, Class<?> targetClass) {
        this.extras = extras;
        this.targetClass = targetClass;
    }

    public boolean getHandled() {
        return handled;
    }

    public void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, targetClass);
        intent.putExtras(extras);
        OsUtil.startActivitySafely(context, intent);
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
