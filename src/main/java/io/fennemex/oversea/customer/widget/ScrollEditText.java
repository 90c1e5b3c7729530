/*
 * Multiline EditText that, while focused, scrolls its own text and then hands the gesture to a
 * scrolling parent once the text reaches the top or bottom. onTouchEvent asks the parent not to
 * intercept while the text can scroll. At either end, onScrollChanged releases the parent and sets
 * bottomFlag, and dispatchTouchEvent then turns the rest of that gesture into ACTION_CANCEL until
 * the next ACTION_DOWN.
 */
package io.fennemex.oversea.customer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class ScrollEditText extends EditText {

    private boolean canVerticalScroll;
    /**
     * Text overflow in pixels: the content height minus the text area inside the compound padding.
     * 0 means the text fits exactly, and a negative value means the text is shorter than the box.
     */
    private int offsetHeight;
    private boolean bottomFlag = false;

    public ScrollEditText(Context context) {
        super(context);
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean canVerticalScroll() {
        //滚动的距离
        int scrollY = getScrollY();

        // 获取文本内容高度
        Layout layout = getLayout();
        // 全部内容高度-ScrollEditText高度-上下内间距
        offsetHeight = layout.getHeight() - (getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom());
        if (offsetHeight == 0) {
            return false;
        }
        //滑动距离小于offsetHeight-1说明还有滑动空间
        return scrollY > 0 || scrollY < offsetHeight - 1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (isFocused()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                bottomFlag = false;
            }
            if (bottomFlag) {
                // Cancelling stops the EditText from scrolling any further in this gesture while
                // the parent takes over.
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed on every measure and again on each touch event.
        canVerticalScroll = canVerticalScroll();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (!isFocused()) return;
        // A scroll of 0 or of the full overflow means the text is at its top or bottom edge.
        if (t == offsetHeight || t == 0) {
            // 自己无法处理，放掉处理权，让上层ScrollView滑动
            getParent().requestDisallowInterceptTouchEvent(false);
            bottomFlag = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        canVerticalScroll = canVerticalScroll();
        // super runs first, so the EditText handles the event before the parent is told whether it
        // may intercept.
        boolean onTouchEvent = super.onTouchEvent(event);
        if (!isFocused()) return onTouchEvent;
        if (canVerticalScroll) {
            //自己可以处理，自己处理
            if (!bottomFlag) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else {
            //自己无法处理，放掉处理权，让上层ScrollView滑动
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return onTouchEvent;
    }
}
