/*
 * Lets a TextView both scroll and respond to taps on ClickableSpan text. Each touch first goes
 * through the scrolling behaviour. For down and up events the touch point is then mapped to a
 * character offset, and a span at that offset takes the event.
 */
package com.dorrevik.graphicsver.util;

import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class MyLinkMovementMethod extends ScrollingMovementMethod {

    public static MovementMethod instance;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new MyLinkMovementMethod();
        }

        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean res = super.onTouchEvent(widget, buffer, event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Turns view coordinates into layout coordinates. For example, a tap at y=50 with 10
            // px of top padding, in a view scrolled down 100 px, lands at layout y=140.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            int lineEnd = layout.getLineEnd(line);

            Rect lineBounds = new Rect();
            layout.getLineBounds(line, lineBounds);
            // The offset must be at least two characters before lineEnd, so a tap that resolves to
            // a line's final character (off 9 when lineEnd is 10) never hits a link.
            if (lineBounds.contains(x, y) && off + 1 < lineEnd) {
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length > 0) {
                    // Down is reported as handled but does nothing else, so onClick runs once per
                    // tap, on up.
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    }
                    return true;
                }
            }
        }
        return res;
    }

}
