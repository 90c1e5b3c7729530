/*
 * Builds one ObjectAnimator on the view's rotation in the constructor, so start and cancel act on
 * the same animator. With an infinite repeat count it stops only on cancel.
 */
package io.fennemex.oversea.customer.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 让一个 View 匀速不停地转（1 秒一圈），直到 cancel
 */
public class RotationAnimWrapper {
    private final ObjectAnimator animator;

    public RotationAnimWrapper(View view) {
        // 0 to 360 degrees in 1000 ms at a linear rate, so each turn ends where the next one
        // begins.
        animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
    }

    public void start() {
        animator.start();
    }

    public void cancel() {
        animator.cancel();
    }
}
