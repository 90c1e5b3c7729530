package com.evledex.util;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 点链接不留选中高亮的 LinkMovementMethod；抬手时也分发本包的 {@link ClickableSpan}。
 */
public class NoSelectionMovementMethod extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && widget.getLayout() != null) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int line = widget.getLayout().getLineForVertical(y);
            int off = widget.getLayout().getOffsetForHorizontal(line, x);
            ClickableSpan[] own = buffer.getSpans(off, off, ClickableSpan.class);
            if (own.length > 0) {
                own[0].onClick(widget);
                Selection.removeSelection(buffer);
                return true;
            }
        }
        boolean handled = super.onTouchEvent(widget, buffer, event);
        Selection.removeSelection(buffer);
        return handled;
    }
}
