/*
 * Adds a clear button to an EditText. The icon sits in the right compound-drawable slot while the
 * field has text, a release over that slot empties the field, and focusing the field moves the
 * cursor to the end. Construction loads the icon and registers this object as the field's focus
 * listener, text watcher and touch listener, replacing any focus or touch listener set earlier.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.evledex.R;

public class EditDeleteWrapper implements View.OnFocusChangeListener, TextWatcher, View.OnTouchListener{
	
	public EditText editText;
	public Drawable clearIcon;
	public Context context;
	
	public EditDeleteWrapper(Context context, EditText editText) {
		this.context = context;
		this.editText = editText;
		init();
	}
	
	public final void init() {
		// Bounds are set to the intrinsic size because setCompoundDrawables, unlike the
		// intrinsic-bounds variant, draws a drawable only with bounds already set.
		clearIcon = context.getResources().getDrawable(R.drawable.a3);
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
				clearIcon.getIntrinsicHeight());
		setClearVisible(false);
		editText.setOnFocusChangeListener(this);
		editText.addTextChangedListener(this);
		editText.setOnTouchListener(this);
	}
	
	public void release() {
		editText = null;
		context = null;
	}

	/**
	 * Putting the selection at the text length places the cursor after the last character.
	 */
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			editText.setSelection(editText.getText().toString().length());
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/**
	 * Runs on every edit. Clearing the field through the icon also passes here with length 0,
	 * which hides the icon again.
	 */
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		boolean visible = s.length() > 0;
		setClearVisible(visible);
	}

	public void afterTextChanged(Editable s) {
	}
	
	/**
	 * The other three compound drawables are read back and passed through, so only the right slot
	 * changes.
	 */
	public void setClearVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		editText.setCompoundDrawables(editText.getCompoundDrawables()[0],
				editText.getCompoundDrawables()[1], right,
				editText.getCompoundDrawables()[3]);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Acts only while the icon is showing. The hit area runs from the icon's left edge, found
		// by subtracting right padding and icon width from the view width, to the view's right
		// edge, and it is checked only on release.
		if (editText.getCompoundDrawables()[2] != null) {
			boolean touchable = event.getAction() == MotionEvent.ACTION_UP
					&& (event.getX() > (editText.getWidth()
							- editText.getPaddingRight() - clearIcon
							.getIntrinsicWidth()))
					&& (event.getX() < ((editText.getWidth())));
					if (touchable) {
						editText.setText("");
					}
		}
		// The event is always passed on to the EditText and its result returned, so the field
		// still handles focus and cursor placement.
		return editText.onTouchEvent(event);
	}

}
