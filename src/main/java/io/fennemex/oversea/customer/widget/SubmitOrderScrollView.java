/*
 * Nested scroll view that never intercepts the first ACTION_DOWN, so child views always receive
 * the start of a touch. Later events use the normal NestedScrollView interception, which can still
 * take over once a drag is detected.
 */
package io.fennemex.oversea.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 通用提交对象ScrollView
 */

public class SubmitOrderScrollView extends NestedScrollView {

    public SubmitOrderScrollView(@NonNull Context context) {
        super(context);
    }

    public SubmitOrderScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SubmitOrderScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent me) {
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
            // The superclass still sees the down event, so it records the touch start that it
            // compares later moves against.
            super.onInterceptTouchEvent(me);
            return false;//按下时不拦截，交给子 View 处理
        }
        return super.onInterceptTouchEvent(me);
    }
}
