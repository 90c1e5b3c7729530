/*
 * Lets the user drag this frame around the screen and keeps it inside the screen; on release it
 * snaps to the left or right screen edge, and it tells taps and long presses apart from drags.
 * onTouchEvent records the down point and posts a delayed long-click task, later events move the
 * view with translation, and the release either snaps it with an animator or performs a click. The
 * translation setters clamp every position, including the animator's frames, using the layout
 * offsets saved in onSizeChanged. The long-click task, onTouchEvent and cancelPendingLongClick
 * share the moved, longClickTriggered and pendingLongClick fields.
 */
package com.evledex.uis.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import com.evledex.util.ScreenUtil;

/**
 * 可拖拽
 */

public class DragLayout extends FrameLayout {

    /**
     * downX and downY are in the view's own coordinates, which already include the current
     * translation, so they stay fixed for the whole gesture while the view moves under the finger.
     */
    public float touchSlop, downX, downY;
    public long downTime;
    public int screenWidth, screenHeight;
    /**
     * moved becomes true only after the finger leaves the touch slop; longClickTriggered holds
     * performLongClick's result and makes the rest of that gesture do nothing.
     */
    public boolean moved, longClickTriggered;
    public final int tapTimeout;
    public final int longPressTimeout;
    /**
     * Layout left and top taken in onSizeChanged; subtracting them turns the screen range
     * 0..screenWidth into a translation range, so the left edge plus translation always lies
     * within the screen.
     */
    public int leftBound, topBound;
    /**
     * A fresh wrapper is posted on each down while the inner runnable is reused, so
     * removeCallbacks removes only the current gesture's long-click check.
     */
    public LongClickRunnable pendingLongClick;
    public Runnable longClickRunnable;
    public ObjectAnimator snapAnimator, resetAnimator;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both timeouts are read once at construction; the long-press one delays the posted
        // long-click and the tap one separates a tap from a hold on release.
        longPressTimeout = ViewConfiguration.getLongPressTimeout();
        tapTimeout = ViewConfiguration.getTapTimeout();
        initMetrics(context);
    }

    public final void initMetrics(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        screenWidth = ScreenUtil.getScreenWidth(context);
        screenHeight = ScreenUtil.getScreenHeight(context);
    }

    /**
     * Removes the posted long-click task, if there is one, and drops the reference, so a drag or a
     * release within the timeout never fires a long click.
     */
    public final void cancelPendingLongClick() {
        if (null != pendingLongClick) {
            removeCallbacks(pendingLongClick);
            pendingLongClick = null;
        }
    }

    /**
     * Builds the shared long-click body on first use. When it runs, it clears pendingLongClick and
     * stores whether performLongClick was handled.
     */
    private Runnable getRunnable() {
        if (null == longClickRunnable) {
            longClickRunnable = new Runnable() {
                @Override
                public void run() {
                    pendingLongClick = null;
                    longClickTriggered = performLongClick();
                }
            };
        }
        return longClickRunnable;
    }

    /**
     * Animates translationX to x over 100 ms at constant speed. The animator goes through the
     * overridden setTranslationX, so each frame is clamped, and the field is cleared when the
     * animation ends.
     */
    public final void snapTo(float x) {
        snapAnimator = ObjectAnimator.ofFloat(this, "translationX", x);
        snapAnimator.setInterpolator(new LinearInterpolator());
        snapAnimator.setDuration(100);
        snapAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                snapAnimator = null;
            }
        });
        snapAnimator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any running animator so it does not keep setting translation on a view that has
        // left the window.
        if (null != snapAnimator && snapAnimator.isRunning()) {
            snapAnimator.cancel();
        }
        if (null != resetAnimator && resetAnimator.isRunning()) {
            resetAnimator.cancel();
        }
    }

    /**
     * Returning true takes every gesture away from the children, so all touches come to this
     * view's onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    /**
     * Saves the layout position whenever the size changes, for use as the clamping offset.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        leftBound = getLeft();
        topBound = getTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                moved = false;
                longClickTriggered = false;
                downTime = System.currentTimeMillis();
                // The long click fires only if no move event and no release arrives within
                // longPressTimeout.
                pendingLongClick = new LongClickRunnable(getRunnable());
                postDelayed(pendingLongClick, longPressTimeout);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Once a long click has fired, move events no longer drag the view.
                if (longClickTriggered) {
                    return true;
                }
                // Any move event, even one inside the slop, cancels the pending long click.
                cancelPendingLongClick();
                int currentX = (int) event.getX();
                int currentY = (int) event.getY();
                // Within the slop the view stays put. Past it, the offset from the fixed down
                // point is added to the translation each event. For example, a finger 12 px right
                // of downX with a slop of 8 shifts the view 12 px, which brings the finger back
                // near downX.
                if ((Math.abs(currentX - downX) > touchSlop)
                        || (Math.abs(currentY - downY) > touchSlop)) {
                    setTranslationX(getTranslationX() + currentX - downX);
                    setTranslationY(getTranslationY() + currentY - downY);
                    moved = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!longClickTriggered) {
                    cancelPendingLongClick();
                    // Snaps if dragged or held longer than tapTimeout; otherwise a lift (not a
                    // cancel) counts as a tap. Screen 1080 and width 200 give a threshold of 440:
                    // a left edge at 440 or more goes right.
                    if (moved || (System.currentTimeMillis() - downTime > tapTimeout)) {
                        // The left edge in parent coordinates is compared with half the free
                        // horizontal space to pick the nearer side.
                        if (getTranslationX() + leftBound >= (screenWidth - getWidth()) / 2) {
                            // Translation that puts the right edge on the screen's right edge.
                            // With screen 1080, width 200 and leftBound 40 this is 840, so the
                            // left edge lands at 880.
                            snapTo(screenWidth - getWidth() - leftBound);
                        } else {
                            // Translation that puts the left edge at 0; with leftBound 40 this is
                            // -40.
                            snapTo(-leftBound);
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        performClick();
                    }
                }
                break;
        }
        return true;
    }

    @Keep
    @Override
    public void setTranslationX(float translationX) {
        if (translationX < -leftBound) {
            translationX = -leftBound;
        }
        if (translationX > screenWidth - getWidth() - leftBound) {
            translationX = screenWidth - getWidth() - leftBound;
        }
        super.setTranslationX(translationX);
    }

    /**
     * The vertical counterpart of the horizontal clamp: the top edge is kept between 0 and
     * screenHeight - height.
     */
    @Keep
    @Override
    public void setTranslationY(float translationY) {
        if (translationY < -topBound) {
            translationY = -topBound;
        }
        if (translationY > screenHeight - getHeight() - topBound) {
            translationY = screenHeight - getHeight() - topBound;
        }
        super.setTranslationY(translationY);
    }

    /**
     * Thin wrapper that forwards run to the given task. It gives each posting its own identity for
     * removeCallbacks.
     */
    public static class LongClickRunnable implements Runnable {
        public final Runnable task;

        public LongClickRunnable(Runnable runnable) {
            task = runnable;
        }

        @Override
        public void run() {
            task.run();
        }
    }
}
