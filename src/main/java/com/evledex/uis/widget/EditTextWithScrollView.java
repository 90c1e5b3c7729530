/*
 * An EditText for use inside a scrolling parent. While its own text can scroll vertically, it asks
 * the parent not to intercept touches. On reaching the top or bottom, it hands touches back to the
 * parent and turns the rest of that gesture into cancel events. onMeasure refreshes the scrollable
 * flag, onScrollChanged detects the ends, and dispatchTouchEvent applies the cancel until the next
 * down.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextWithScrollView extends AppCompatEditText {

	public boolean scrollable;

	/**
	 * Set when a scroll reaches either end; cleared on each new down.
	 */
	public boolean cancelTouches = false;

	public int maxScroll;

	public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public EditTextWithScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EditTextWithScrollView(Context context) {
		super(context);
		init();
	}

	public final void init() {

	}

	/**
	 * maxScroll is the text layout height minus the visible content height. For example, layout
	 * 600, view 300 and paddings 20+20 give 600 - 260 = 340. When the text is shorter, maxScroll
	 * is negative, and at scrollY 0 both tests fail, so the result is false.
	 */
	public final boolean canScroll() {
	    int scrollY = getScrollY();
		maxScroll = getLayout().getHeight() - (getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom());

		if (maxScroll == 0)
			return false; // nothing to scroll

		if (scrollY > 0 || scrollY < maxScroll - 1)
			return true;
		else
			return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Every later event of a gesture whose scroll hit an end is rewritten to ACTION_CANCEL
		// before the normal dispatch.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			cancelTouches = false;
		if (cancelTouches)
			event.setAction(MotionEvent.ACTION_CANCEL);
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		scrollable = canScroll();
	}

	@Override
	public void onScrollChanged(int horizontal, int vertical, int oldHorizontal, int oldVertical) {
		super.onScrollChanged(horizontal, vertical, oldHorizontal, oldVertical);
		// An exact match with 0 or maxScroll counts as an end; the parent may then intercept
		// again.
		if (vertical == maxScroll || vertical == 0) {
			getParent().requestDisallowInterceptTouchEvent(false);
			cancelTouches = true;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = super.onTouchEvent(event);
		// The disallow request is made after the EditText handles the event and is repeated on
		// each event while scrolling is possible and not cancelled.
		if (scrollable) {
			if (!cancelTouches)
				getParent().requestDisallowInterceptTouchEvent(true);
		} else
			getParent().requestDisallowInterceptTouchEvent(false);
		return result;
	}
}
