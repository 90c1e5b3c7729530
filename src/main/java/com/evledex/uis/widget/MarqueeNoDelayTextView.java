package com.evledex.uis.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.Gravity;

import androidx.annotation.ColorRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * A textview to support marquee in a continuous circle way.
 */
@SuppressWarnings({"UnusedDeclaration", "JavaDoc"})
public class MarqueeNoDelayTextView extends MarqueeTextView {
    // Set to -1 in the constructor and not read in this class.
    @ColorRes
    public final int unsetValue;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Marker {
    }

    /**
     * Tells us whether we should start the marquee
     * once the layout is complete.
     */
    public boolean startPending;

    /**
     * A flattened representation of the marquee state, created on
     * demand.
     */
    public Marquee marquee;

    // Repeat count handed to Marquee.start: 0 stops at once, negative loops forever, positive N
    // gives N passes. It has no field initializer, so a value stored by setMarqueeRepeatLimit
    // during the super constructor survives.
    public int repeatLimit;

    public int orientation = HORIZONTAL;

    public MarqueeNoDelayTextView(@NonNull Context context) {
        this(context, null);
    }

    public MarqueeNoDelayTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeNoDelayTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        unsetValue = -1;
        // Repeat forever unless a repeat limit was already set
        if (repeatLimit == 0) {
            repeatLimit = -1;
        }
    }

    // Only flags a pending start. The actual start waits for startIfReady in setFrame or onDraw,
    // when a layout exists.
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (orientation == HORIZONTAL) {
            // getWidth should be working now
            // unless it still needs a layout pass to be created
            if (getWidth() > 0)
                startPending = true;
        } else {
            // getHeight should be working now
            // unless it still needs a layout pass to be created
            if (getHeight() > 0)
                startPending = true;
        }
    }

    // New text can change whether it overflows, so a start is requested again once the view has a
    // size.
    @Override
    public void onTextChanged(CharSequence text, int start,
                              int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (orientation == HORIZONTAL) {
            // getWidth should be working now
            // unless it still needs a layout pass to be created
            if (getWidth() > 0)
                startPending = true;
        } else {
            // getHeight should be working now
            // unless it still needs a layout pass to be created
            if (getHeight() > 0)
                startPending = true;
        }

    }

    // By now the frame and size are set, so a pending start can measure the view.
    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        startIfReady();
        return changed;
    }

    // Returns false while there is no layout. It is true only when no marquee is active (stopped or never
    // created), the view is focused or selected, and the text overflows. MarqueeTextView always
    // reports focused, so the focus check always passes.
    public final boolean needsMarquee() {
        if (getLayout() == null) return false;
        if (orientation == HORIZONTAL) {
            final int width = getWidth() - getCompoundPaddingLeft()
                    - getCompoundPaddingRight();
            // Horizontal scrolling measures only the first line.
            final float lineWidth = getLayout().getLineWidth(0);
            final boolean couldMarquee = (marquee == null || marquee.isStopped())
                    && (isFocused() || isSelected());
            return couldMarquee && width > 0 && lineWidth > width;
        }
        final int height = getHeight() - getCompoundPaddingTop()
                - getCompoundPaddingBottom();
        final float textHeight = getLayout().getHeight();
        final boolean couldMarquee = (marquee == null || marquee.isStopped())
                && (isFocused() || isSelected());
        return couldMarquee && height > 0 && textHeight > height;
    }

    public final boolean isMarqueeAllowed() {
        return true;
    }

    public final boolean isMarqueeRunning() {
        return marquee != null && !marquee.isStopped();
    }


    // Clears the flag before starting, so one request gives at most one attempt, even if
    // needsMarquee then returns false.
    public final void startIfReady() {
        if (startPending
                && getEllipsize() == TextUtils.TruncateAt.MARQUEE) {
            startPending = false;
            startMarquee();
        }
    }

    // The Marquee is created once and reused. Each start begins again with the full repeatLimit.
    public final void startMarquee() {
        if (needsMarquee()) {
            if (orientation == HORIZONTAL) {
                setHorizontalFadingEdgeEnabled(true);
            } else {
                setVerticalFadingEdgeEnabled(true);
            }
            if (marquee == null)
                marquee = new Marquee(this);
            marquee.start(repeatLimit);
        }
    }

    public final void stopMarquee() {
        if (orientation == HORIZONTAL) {
            setHorizontalFadingEdgeEnabled(false);
        } else {
            setVerticalFadingEdgeEnabled(false);
        }
        // Relayout and redraw so the text is drawn unscrolled without the fading edge.
        requestLayout();
        invalidate();
        if (marquee != null && !marquee.isStopped()) {
            marquee.stop();
        }
    }

    @Override
    public void setMarqueeRepeatLimit(int repeatLimit) {
        // TextView is always given 0. The real limit is kept in repeatLimit for this class's own
        // Marquee.
        super.setMarqueeRepeatLimit(0);
        this.repeatLimit = repeatLimit;
    }

    // Has no effect unless ellipsize is MARQUEE.
    public void setMarquee(boolean bol) {
        if (getEllipsize() == TextUtils.TruncateAt.MARQUEE) {
            if (bol) {
                startMarquee();
            } else {
                stopMarquee();
            }
        }
    }

    /**
     * Sets the marquee direction: {@link #HORIZONTAL}, any other value scrolls vertically.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Returns the marquee direction.
     */
    public int getOrientation() {
        return orientation;
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        // While scrolling, the left edge fades only during lead-in, in proportion to how far the
        // text has moved.
        if (isMarqueeAllowed() && isMarqueeRunning()) {
            final Marquee marquee = this.marquee;
            if (marquee.isInLeadIn()) {
                return edgeStrength(marquee.getScrollOffset(), 0.0f);
            } else {
                return 0.0f;
            }
        } else if (getLineCount() == 1) {
            float lineLeft = getLayout().getLineLeft(0);
            if (lineLeft > getScrollX()) {
                return 0.0f;
            }
            return edgeStrength(getScrollX(), lineLeft);
        }

        return super.getLeftFadingEdgeStrength();
    }

    @Override
    public float getRightFadingEdgeStrength() {
        // While scrolling, strength is based on the distance between leftEdge and the current
        // offset, capped at 1.
        if (isMarqueeAllowed() && isMarqueeRunning()) {
            final Marquee marquee = this.marquee;
            return edgeStrength(marquee.getLeftEdge(), marquee
                    .getScrollOffset());
        } else if (getLineCount() == 1) {
            final int right = getWidth() - getCompoundPaddingLeft()
                    - getCompoundPaddingRight()
                    + getScrollX();
            final float lineRight = getLayout().getLineRight(0);
            if (lineRight < right) {
                return 0.0f;
            }
            return edgeStrength(right, lineRight);
        }

        return super.getRightFadingEdgeStrength();
    }

    // Distance over the fading edge length, clamped to 0..1. For example, with a 20 px length, a
    // distance of 5 gives 0.25 and a distance of 30 gives 1.0. With no fading edge length it
    // returns 0.
    @FloatRange(from = 0.0, to = 1.0)
    public final float edgeStrength(float position, float destination) {
        final int l = getHorizontalFadingEdgeLength();
        if (l == 0) {
            return 0.0f;
        }
        final float d = Math.abs(position - destination);
        return d > l ? 1.0f : d / l;
    }


    @Override
    public void onDraw(Canvas c) {
        startIfReady(); // draw单独调用就需要
        // Custom drawing happens only while scrolling or about to scroll. Otherwise this is the
        // plain TextView draw.
        if (isMarqueeRunning() || needsMarquee()) {
            super.onDraw(c);
            // 绘制背景防止Fading Edge有重影
            final Drawable background = getBackground();
            if (background != null) {
                background.draw(c);
            } else {
                // Views without a background always get a white fill under the scrolled text.
                c.drawColor(Color.WHITE);
            }

            // Save and restore keep these translations from leaking into later drawing.
            c.save();
            c.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + textVerticalOffset());
            if (orientation == HORIZONTAL) {
                if (marquee != null && marquee.isRunning())
                    c.translate(-marquee.scrollOffset, 0);
                // 绘制第一次图之前Canvas的平移, (功能类似于mScrollX)
                getLayout().draw(c, null, null, 0);
                // The second copy sits wrapOffset past the first. At maxScroll it lands exactly
                // where a restart at offset 0 puts the first copy.
                if (marquee != null && marquee.isWrapping()) {
                    c.translate(marquee.wrapOffset, 0);

                    getLayout().draw(c, null, null, 0);
                }
            } else {
                if (marquee != null && marquee.isRunning())
                    c.translate(0, -marquee.scrollOffset);
                // 绘制第一次图之前Canvas的平移, (功能类似于mScrollY)
                getLayout().draw(c, null, null, 0);
                if (marquee != null && marquee.isWrapping()) {
                    c.translate(0, marquee.wrapOffset);

                    getLayout().draw(c, null, null, 0);
                }
            }
            c.restore();
        } else {
            super.onDraw(c);
            return;
        }
    }

    private int textVerticalOffset() {
        final int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        final int boxht = getMeasuredHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
        final int textht = getLayout().getHeight();
        if (gravity == Gravity.TOP || textht >= boxht) return 0;
        return gravity == Gravity.BOTTOM ? boxht - textht : (boxht - textht) >> 1;
    }

    // Scrolls at a fixed speed driven by Choreographer frame callbacks. The view is held weakly,
    // and callbacks return early once it is gone.
    public static final class Marquee {
        public static final int NO_REPEAT = 0;
        /**
         * Used as a speed of 30 dp per second. At density 3 that is 90 px/s.
         */
        public static final int SCROLL_GAP_DP = 30;
        public static final byte STATE_STOPPED = 0;
        public static final byte STATE_STARTING = 1;
        public static final byte STATE_RUNNING = 2;
        public static final String FRAME_TIME_METHOD = "getFrameTime";
        /**
         * Static, so the reflective lookup is done once and shared by all instances.
         */
        public static Method frameTimeMethod;
        public final WeakReference<MarqueeNoDelayTextView> viewRef;
        public final Choreographer choreographer;
        public final float pixelsPerSecond;
        /**
         * Offset at which one scroll pass ends
         */
        public float maxScroll;
        /**
         * Offset past which the second repetition of the text is drawn
         */
        public float resetThreshold;
        /**
         * Offset up to which the left fading edge is shown
         */
        public float stopThreshold;
        /**
         * Position used for the right fading edge strength
         */
        public float leftEdge;
        /**
         * Offset based on the last completed frame
         */
        public float scrollOffset;
        /**
         * @see Marquee#getWrapOffset
         */
        public float wrapOffset;
        /**
         * Whether or not the marquee has already been started
         * 0=stopped, 1=starting, 2=running
         */
        public byte state = STATE_STOPPED;
        /**
         * Number of times to repeat the animation. Negative
         * values loop forever.
         */
        public int repeatCount;
        /**
         * Choreographer frame time from the last frame callback
         */
        public long lastFrameTime;

        public final Choreographer.FrameCallback scrollCallback =
                new Choreographer.FrameCallback() {
                    @Override
                    public void doFrame(long frameTimeNanos) {
                        advance();
                    }
                };

        /**
         * Switches to RUNNING and takes a baseline frame time, so the first advance measures from
         * this frame.
         */
        public final Choreographer.FrameCallback startCallback =
                new Choreographer.FrameCallback() {
                    @Override
                    public void doFrame(long frameTimeNanos) {
                        state = STATE_RUNNING;
                        lastFrameTime = readFrameTime();
                        advance();
                    }
                };

        /**
         * Runs after a pass reaches maxScroll. Negative counts stay negative and loop. For
         * example, a count of 2 becomes 1, then 0, and start(0) stops, giving two passes in all.
         */
        public final Choreographer.FrameCallback repeatCallback =
                new Choreographer.FrameCallback() {
                    @Override
                    public void doFrame(long frameTimeNanos) {
                        if (state == STATE_RUNNING) {
                            if (repeatCount >= 0) {
                                repeatCount--;
                            }
                            start(repeatCount);
                        }
                    }
                };

        public Marquee(MarqueeNoDelayTextView v) {
            // Speed in px/s for this screen density.
            pixelsPerSecond = SCROLL_GAP_DP * v.getContext().getResources().getDisplayMetrics().density;
            viewRef = new WeakReference<>(v);
            // Choreographer is per thread, so a Marquee must be created on a thread with a Looper.
            choreographer = Choreographer.getInstance();
        }

        @SuppressLint("PrivateApi")
        public final long readFrameTime() {
            try {
                if (frameTimeMethod == null) {
                    frameTimeMethod = choreographer.getClass().getDeclaredMethod(FRAME_TIME_METHOD);
                    frameTimeMethod.setAccessible(true);
                }
                return (long) frameTimeMethod.invoke(choreographer);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }

        /**
         * Returns the offset, in pixels, between the first and the second
         * repetition of the text being scrolled.
         */
        public float getWrapOffset() {
            return wrapOffset;
        }

        /**
         * Returns the position used for the right fading edge.
         */
        public float getLeftEdge() {
            return leftEdge;
        }

        /**
         * Returns the current offset, in pixels, of the currently
         * visible repetition of the text being scrolled.
         */
        public float getScrollOffset() {
            return scrollOffset;
        }

        /**
         * Whether the marquee scroll animation is currently running.
         */
        public boolean isRunning() {
            return state == STATE_RUNNING;
        }

        /**
         * Whether the marquee scroll animation is currently stopped.
         */
        public boolean isStopped() {
            return state == STATE_STOPPED;
        }

        public final void resetScroll() {
            scrollOffset = 0.0f;
            final MarqueeTextView view = viewRef.get();
            if (view != null) view.invalidate();
        }

        /**
         * Whether the marquee text is currently scrolling and is
         * showing a second repetition of the text (for wrapping).
         */
        public boolean isWrapping() {
            // The second copy is needed only once the first has moved past resetThreshold, the
            // point where the gap after it enters the view.
            return state == STATE_RUNNING && scrollOffset > resetThreshold;
        }

        /**
         * Whether the marquee text is currently in its lead-in
         * scroll position.
         */
        public boolean isInLeadIn() {
            return scrollOffset <= stopThreshold;
        }

        /**
         * Whether the marquee text is currently in its lead-out
         * scroll position.
         */
        public boolean isInLeadOut() {
            return scrollOffset > stopThreshold;
        }

        /**
         * Begins the marquee animation.
         *
         * @param repeatCount the number of times the animation
         *                    should repeat, or {@code #NO_REPEAT} for no
         *                    repetition.
         */
        public void start(int repeatCount) {
            // A count of 0 stops instead of starting. The count is stored before the layout check
            // below.
            if (repeatCount == NO_REPEAT) {
                stop();
                return;
            }
            this.repeatCount = repeatCount;

            final MarqueeNoDelayTextView v = viewRef.get();
            if (v != null) {
                // Without a layout nothing is measured, and the state is left as it was.
                if (v.getLayout() == null) return;

                // STARTING already counts as not stopped, so needsMarquee will not start it again.
                // advance does nothing until startCallback sets RUNNING.
                state = STATE_STARTING;
                scrollOffset = 0.0f;
                if (v.getOrientation() == HORIZONTAL) {
                    final int width = v.getWidth() - v.getCompoundPaddingLeft()
                            - v.getCompoundPaddingRight();

                    final float lineWidth = v.getLayout().getLineWidth(0);
                    // Example: width 300 and lineWidth 500 give gap 100, resetThreshold 300,
                    // maxScroll 600, wrapOffset 600 and stopThreshold 550. maxScroll always equals
                    // wrapOffset, which keeps the loop seamless.
                    final float gap = width / 3.0f;

                    resetThreshold = lineWidth - width + gap;
                    maxScroll = resetThreshold + width;
                    wrapOffset = gap + lineWidth;
                    stopThreshold = width / 6.0f + lineWidth;
                    leftEdge = resetThreshold + lineWidth + lineWidth;
                } else {
                    final int height = v.getHeight() - v.getCompoundPaddingTop()
                            - v.getCompoundPaddingBottom();

                    final float textHeight = v.getLayout().getHeight();
                    final float gap = height / 3.0f;

                    resetThreshold = textHeight - height + gap;
                    maxScroll = resetThreshold + height;
                    wrapOffset = gap + textHeight;
                    stopThreshold = height / 6.0f + textHeight;
                    leftEdge = resetThreshold + textHeight + textHeight;
                }
                v.invalidate();
                // Scrolling begins on the next frame, not in this call.
                choreographer.postFrameCallback(startCallback);
            }
        }

        /**
         * Stops the marquee animation, resetting the text position to
         * the beginning.
         */
        public void stop() {
            // All three callbacks are removed, so none can fire after a stop.
            state = STATE_STOPPED;
            choreographer.removeFrameCallback(startCallback);
            choreographer.removeFrameCallback(repeatCallback);
            choreographer.removeFrameCallback(scrollCallback);
            resetScroll();
        }

        /**
         * advance位移累积到预设值后暂停 repeatCallback延时再重新开始
         * 因Choreographer的FrameCallback无法重复添加，故定时开始也三处分别设置
         */
        public void advance() {
            if (state != STATE_RUNNING) return;

            // 防止不在动画周期内再次调用advance
            choreographer.removeFrameCallback(scrollCallback);

            final MarqueeTextView view = viewRef.get();
            // Returns without reposting, so scrolling halts while the state stays RUNNING.
            if (view == null || !view.isFocused() && !view.isSelected()) return;

            final long currentTime = readFrameTime();
            final long deltaTime = currentTime - lastFrameTime;
            lastFrameTime = currentTime;

            // Example: 90 px/s over a 16 ms frame moves 1.44 px.
            final float distance = pixelsPerSecond * (deltaTime / 1000.0f);
            scrollOffset += distance;

            // Clamped so the last frame of a pass shows exactly maxScroll before repeatCallback
            // restarts from 0.
            if (scrollOffset > maxScroll) {
                scrollOffset = maxScroll;
                choreographer.postFrameCallbackDelayed(repeatCallback, 0);
            } else {
                choreographer.postFrameCallback(scrollCallback);
            }
            view.invalidate();
        }
    }


}
