/*
 * Static helpers that run property animations on views, each started right away with fixed
 * durations. The endless rotation keeps its ObjectAnimator in the view's tag, so
 * cancelAlwaysRotation can find and stop it later. translationX also stores its animator in the
 * tag, so a later cancelAlwaysRotation on that view stops the slide too. A static ImageView field
 * remembers the view passed to loadingAnim until clearLoading stops it. The other methods are
 * fire-and-forget, and some accept an AnimatorListenerAdapter to learn when the animation ends.
 */
package io.fennemex.oversea.customer.widget.helper;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import io.fennemex.oversea.customer.util.Util;

public final class AnimHelper {

    public static final int DURATION_150 = 150;
    public static final int DURATION_250 = 250;
    public static final int DURATION_500 = 500;

    /**
     * Holds a static reference to the last view given to loadingAnim; it stays set until
     * clearLoading runs.
     */
    private static ImageView    loading;

    public static void alwaysRotation(View v) {
        // Cancelling first matters because the tag is overwritten below; a second call would
        // otherwise leave the earlier infinite animator running with nothing pointing at it.
        cancelAlwaysRotation(v);

        // One full turn every 2000 ms, repeated without end; the linear interpolator keeps the
        // speed constant, so there is no easing pause at each 360 to 0 restart.
        ObjectAnimator m = ObjectAnimator.ofFloat(v,"rotation",0.0f,360.0f)
                .setDuration(2000);
        m.setRepeatMode(ValueAnimator.RESTART);
        m.setRepeatCount(ValueAnimator.INFINITE);
        m.setInterpolator(new LinearInterpolator());
        m.start();

        // Replaces whatever tag the view had; cancelAlwaysRotation relies on finding the animator
        // here.
        v.setTag(m);
    }

    public static void cancelAlwaysRotation(View v) {
        Object am = v.getTag();
        // Only an ObjectAnimator tag is cancelled and cleared; a null tag or any other object is
        // left alone.
        if (am instanceof ObjectAnimator) {
            ((ObjectAnimator) am).cancel();
            v.setTag(null);
        }
    }

    public static void clearLoading() {
        if (loading != null) cancelAlwaysRotation(loading);
        // The field is cleared even when there was no view to stop.
        loading = null;
    }

    public static void evaluateAnim(View view) {
        if (view == null) return;
        Context context = view.getContext();
        // The view starts 40 dip to the right, 10 dip up, at three times its size and 30% alpha,
        // and all five animators bring it back to its normal place, size and full alpha together
        // over 250 ms.
        int xFrom = Util.dip2px(context, 40);
        int yFrom = -Util.dip2px(context, 10);
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationX", xFrom, 0).setDuration(DURATION_250);
        ObjectAnimator ob = ObjectAnimator.ofFloat(view, "translationY", yFrom, 0).setDuration(DURATION_250);
        ObjectAnimator oc = ObjectAnimator.ofFloat(view, "scaleX", 3.0f, 1.0f).setDuration(DURATION_250);
        ObjectAnimator od = ObjectAnimator.ofFloat(view, "scaleY", 3.0f, 1.0f).setDuration(DURATION_250);
        ObjectAnimator oe = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1.0f).setDuration(DURATION_250);
        AnimatorSet set = new AnimatorSet();//组合动画
        // The set's duration overrides each child's; here both are 250 ms.
        set.setDuration(DURATION_250);
        set.playTogether(oa, ob, oc, od, oe);
        set.start();
    }

    /**
     * 加载动画
     *
     * @param v 动画所属view
     */
    public static void loadingAnim(ImageView v) {
        loading = v;
        alwaysRotation(v);
    }

    /**
     * 通用 Y轴 快速移动动画
     *
     * @param v        目标view
     * @param size     移动距离
     * @param reverse  正向/反向
     * @param listener 监听器
     */
    public static void quickTranslationY(View v, int size, boolean reverse, AnimatorListenerAdapter listener) {
        // Only one end of the move is non-zero; for example, size 100 runs 0 to 100 normally and
        // 100 to 0 when reverse is true.
        int moveFrom = 0;
        int moveTo = 0;
        if (reverse) {
            moveFrom = size;
        } else {
            moveTo = size;
        }
        ObjectAnimator translationY = ObjectAnimator.ofFloat(v, "translationY", moveFrom, moveTo).setDuration(150);
        translationY.setInterpolator(new LinearInterpolator());
        if (listener != null) {
            translationY.addListener(listener);
        }
        translationY.start();
    }

    /**
     * 缩放动画
     *
     * @param v        目标view
     * @param listener 监听器
     */
    public static void scale(View v, AnimatorListenerAdapter listener) {
        // Both axes grow from 80% to full size together over 250 ms, with linear timing.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", 0.8f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", 0.8f, 1.0f);
        AnimatorSet scale = new AnimatorSet();
        scale.setInterpolator(new LinearInterpolator());
        scale.setDuration(DURATION_250);
        scale.addListener(listener);
        scale.playTogether(scaleX, scaleY);
        scale.start();
    }

    /**
     * TranslateX 通用动画
     *
     * @param v        目标view
     * @param width    移动距离
     * @param reverse  正向/反向
     * @param listener 监听器
     */
    public static void translationX(View v, int width, boolean reverse, AnimatorListenerAdapter listener) {
        // The distance is negated, so width 200 slides the view from 0 to -200 (left), or from
        // -200 back to 0 when reverse is true.
        int moveFrom = 0;
        int moveTo = 0;
        if (reverse) {
            moveFrom = -width;
        } else {
            moveTo = -width;
        }

        ObjectAnimator m = ObjectAnimator.ofFloat(v, "translationX", moveFrom, moveTo).setDuration(500);
        if (listener != null) {
            m.addListener(listener);
        }
        m.start();
        // Storing the animator in the tag means cancelAlwaysRotation on this view will cancel this
        // slide.
        v.setTag(m);
    }

    /**
     * TranslateY 缓慢动画
     *
     * @param v        目标view
     * @param moveY    移动距离
     * @param reverse  正向/反向
     * @param listener 监听器
     */
    public static void translationY(View v, int moveY, boolean reverse, AnimatorListenerAdapter listener) {
        // Same pattern as quickTranslationY (moveY 80: 0 to 80, or 80 to 0 when reversed), but it
        // takes 250 ms and uses the default interpolator.
        int moveFrom = 0;
        int moveTo = 0;
        if (reverse) {
            moveFrom = moveY;
        } else {
            moveTo = moveY;
        }

        ObjectAnimator m = ObjectAnimator.ofFloat(v, "translationY", moveFrom, moveTo).setDuration(250);
        if (listener != null) {
            m.addListener(listener);
        }
        m.start();
    }
}
