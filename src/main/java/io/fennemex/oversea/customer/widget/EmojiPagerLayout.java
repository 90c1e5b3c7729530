/*
 * RecyclerView for emoji pages that records the starting touch point itself. Until dragging
 * begins, it intercepts a move only if the move passes the touch slop along an axis the layout
 * manager can scroll, and is larger on that axis than on the other. Moves that fail this test stay
 * with the child views. Every other case is handled by RecyclerView as usual.
 * setScrollingTouchSlop is overridden so the local slop matches the value given to RecyclerView.
 */
package io.fennemex.oversea.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 表情翻页 RecyclerView：移动距离超过触摸阈值且方向匹配时才拦截触摸事件
 */
public class EmojiPagerLayout extends RecyclerView {
    private int mTouchSlop;
    /**
     * The pointer whose movement is measured. It is replaced on every down and pointer-down, so
     * the newest finger is tracked.
     */
    private int mScrollPointerId;
    private int mInitialTouchX;
    private int mInitialTouchY;

    public EmojiPagerLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public EmojiPagerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojiPagerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Starts from the default scaled slop.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = vc.getScaledPagingTouchSlop();
                break;
            // For an unknown constant the local slop keeps its previous value and only a warning
            // is logged; super still receives the constant.
            default:
                Log.w("RecyclerView", "setScrollingTouchSlop(): bad argument constant "
                        + slopConstant + "; using default value");
        }
        super.setScrollingTouchSlop(slopConstant);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // A layout manager must be set before touches arrive.
        final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
        final boolean canScrollVertically = getLayoutManager().canScrollVertically();

        final int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = e.getPointerId(0);
                // Adding 0.5 rounds non-negative coordinates to the nearest pixel.
                mInitialTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = (int) (e.getY() + 0.5f);
                // The down event still goes to super so RecyclerView records its own starting
                // state.
                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_POINTER_DOWN:
                mScrollPointerId = e.getPointerId(actionIndex);
                mInitialTouchX = (int) (e.getX(actionIndex) + 0.5f);
                mInitialTouchY = (int) (e.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_MOVE: {
                final int index = e.findPointerIndex(mScrollPointerId);
                // If the tracked pointer is not in this event, for example after it was lifted,
                // the move is not intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (e.getX(index) + 0.5f);
                final int y = (int) (e.getY(index) + 0.5f);
                // Once dragging has started, RecyclerView's own logic decides.
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;
                    boolean startScroll = false;
                    // With a slop of 16 in a horizontal layout, dx 20 and dy 10 intercept; dx 20
                    // and dy 25 do not, because the vertical part is larger.
                    if (canScrollHorizontally && Math.abs(dx) > mTouchSlop &&
                            Math.abs(dx) > Math.abs(dy)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > mTouchSlop &&
                            Math.abs(dy) > Math.abs(dx)) {
                        startScroll = true;
                    }
                    // Even when startScroll is true, super must also agree to intercept. When
                    // startScroll is false, super never sees this move.
                    return startScroll && super.onInterceptTouchEvent(e);
                }
                return super.onInterceptTouchEvent(e);
            }

            default:
                // Up, cancel and pointer-up events pass straight through; the starting point is
                // not reset on pointer-up.
                return super.onInterceptTouchEvent(e);
        }
    }
}
