/*
 * Link movement method for TextViews that opens a ClickableSpan only when the finger is lifted
 * within 500 ms of pressing it. On ACTION_DOWN it maps the touch to a text offset, selects the
 * link and records the time. On ACTION_UP it checks the same mapping and the elapsed time before
 * calling onClick. One shared instance holds the press time for every TextView that uses it.
 */
package io.fennemex.oversea.customer.util;

import android.graphics.Rect;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovementClickMethod extends LinkMovementMethod {
    private static final long CLICK_DELAY = 500L;
    private static LinkMovementClickMethod sInstance;
    private long lastClickTime;

    /**
     * Created lazily on first call; afterwards the same instance is returned.
     */
    public static LinkMovementClickMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LinkMovementClickMethod();
        }

        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        // Other actions, such as move and cancel, skip everything here and return false.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Turns view coordinates into layout coordinates by removing padding and adding the
            // scroll offset.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            int lineEnd = layout.getLineEnd(line);
            Rect bound = new Rect();
            layout.getLineBounds(line, bound);

            // The touch must be inside the line's bounds, and the offset must be at least two
            // characters before the line end. For example, with lineEnd 10, an offset of 9 is
            // ignored.
            if (bound.contains(x, y) && off + 1 < lineEnd) {
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        // A press held longer fires nothing. For example, a down at t and an up at
                        // t+600 ms do not click.
                        if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY) {
                            link[link.length - 1].onClick(widget);
                        }
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                        lastClickTime = System.currentTimeMillis();
                    }
                    return true;
                }

                // A touch that hits text without a link clears any selection, then falls through
                // to return false.
                Selection.removeSelection(buffer);
            }
        }

        // Returns false instead of calling super, so LinkMovementMethod's own handling never runs.
        return false;
    }
}
