/*
 * Lets a TextView both scroll and respond to taps on ClickableSpans. The normal scrolling handling
 * runs first. For a down or up event, the touch point is then converted to layout coordinates and
 * mapped to a character offset. The last ClickableSpan at that offset gets onClick on the up
 * event. getInstance hands out one shared instance.
 */
package com.evledex.uis.widget;

import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class MyLinkMovementMethod extends ScrollingMovementMethod {
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static MovementMethod instance;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new MyLinkMovementMethod();
        }
        return instance;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Runs before the link check, so scrolling still works when a drag starts on a link.
        boolean handled = super.onTouchEvent(widget, buffer, event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            // Adding the scroll moves the point from view space into layout space. For example, a
            // touch at y 50 with top padding 10 and scrollY 200 gives layout y 240.
            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            int end = layout.getLineEnd(line);

            Rect r = new Rect();
            layout.getLineBounds(line, r);

            // Only a touch inside the line bounds and before the last character of the line
            // is treated as a click on a link.
            if (!r.contains(x, y)) {
                return handled;
            }

            // Rejects the line's final offsets. For example, on a line whose end is 10, offsets 9
            // and 10 are both ignored.
            boolean isLastOff = off + 1 >= end;
            if (isLastOff) {
                return handled;
            }

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length > 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // When several spans overlap at the offset, the last one returned is the one
                    // clicked.
                    link[link.length - 1].onClick(widget);
                }
                // Both down and up over a link report handled, but only the up fires the click.
                return true;
            }
        }
        return handled;
    }
}
