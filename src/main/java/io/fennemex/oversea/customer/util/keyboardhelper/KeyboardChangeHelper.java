/*
 * Coordinates the soft keyboard with a chat screen's message list and a bottom panel, so the list
 * shrinks by the height of whatever is open below it. KeyboardHeightUtil reports the keyboard
 * opening and closing through the listener methods. Clicks on the emoji and expand icons open a
 * panel in the FuncLayout, and touches on the list close everything. Each opening path ends in
 * show(height), which animates the content down to the recorded full height minus that height and
 * the FuncLayout up to it, and hide() reverses both. The isShowKeyboard flag and the FuncLayout's
 * current type together decide which branch each event takes.
 */
package io.fennemex.oversea.customer.util.keyboardhelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

/**
 * Describe: 1、Dealing the height animation on the content
 * 		  2、Dealing the height animation on the MORE FUNCTION and EMOJI
 * 		  3、deal with keyboard events
 * 		  4、Set touch listener to the content RecyclerView and click listeners
 * 			 to the emoji and expand icons
 */
public class KeyboardChangeHelper implements KeyboardHeightUtil.OnKeyboardChangeListener, View.OnClickListener {

	/**
	 * Length in milliseconds of every height animation here.
	 */
	private static final long DURATION_KEY_BOARD_CHANGE = 200;
	private final RecyclerView recyclerView;
	private final EditText editText;
	private final FuncLayout layoutFunc;
	private final ImageView imgEmoji, imgExpand;
	private final View layoutContent;
	/**
	 * Set only by the keyboard callbacks showKeyboard and closeKeyboard, not by the calls that ask
	 * for the keyboard.
	 */
	private boolean isShowKeyboard;
	private final GetLayoutHeightCallback getLayoutHeightCallback;
	private final IconChangeCallback iconChangeCallback;
	private final SendTextCallback sendMsgCallback;
	/**
	 * Full content height, measured while the content still uses its layout weight; it stays 0
	 * until a post from initListHeight records it.
	 */
	private int listHeight;


	public KeyboardChangeHelper(@NonNull Activity activity,
								@NonNull View layoutContent,
								@NonNull RecyclerView recyclerView,
								@NonNull EditText editText,
								@NonNull FuncLayout layoutFunc,
								@NonNull ImageView imgEmoji,
								@NonNull ImageView imgExpand,
								@NonNull GetLayoutHeightCallback getLayoutHeightCallback,
								@NonNull IconChangeCallback iconChangeCallback,
								@NonNull SendTextCallback sendMsgCallback) {
		this.layoutContent = layoutContent;
		this.recyclerView = recyclerView;
		this.editText = editText;
		this.layoutFunc = layoutFunc;
		this.imgEmoji = imgEmoji;
		this.imgExpand = imgExpand;
		this.getLayoutHeightCallback = getLayoutHeightCallback;
		this.iconChangeCallback = iconChangeCallback;
		this.sendMsgCallback = sendMsgCallback;
		// KeyboardHeightUtil is initialised with the activity before this object registers for
		// keyboard events; listHeight is measured later from the content's message queue.
		KeyboardHeightUtil.init(activity);
		KeyboardHeightUtil.setWinSoftInputMode();
		KeyboardHeightUtil.addKeyboardChangeListener(this);
		initListener();
		initListHeight();
	}

	private void contentHeightChange(int targetHeight, AnimatorListenerAdapter listener) {
		// When the height already matches, there is no animation and no listener call, so an end
		// listener such as the one in hide() is skipped too.
		if (layoutContent.getHeight() == targetHeight) {
			return;
		}
		ValueAnimator valueAnimation = ValueAnimator.ofInt(layoutContent.getHeight(), targetHeight)
				.setDuration(DURATION_KEY_BOARD_CHANGE);
		valueAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				ViewGroup.LayoutParams params = layoutContent.getLayoutParams();
				// Each frame writes an explicit pixel height and keeps the newest message in view.
				params.height = (int) animation.getAnimatedValue();
				layoutContent.setLayoutParams(params);

				scrollToEnd();
			}
		});

		if (listener != null) {
			valueAnimation.addListener(listener);
		}
		valueAnimation.start();
	}

	private void emojiClicked(){
		scrollToEnd();

		// Tapping the emoji icon while the emoji panel is open and the keyboard is down switches
		// back to typing.
		if (layoutFunc.isShowEmoji() && !isShowKeyboard) {
			KeyboardHeightUtil.showKeyboard(editText);
			return;
		}
		int height = getLayoutHeightCallback.getEmojiHeight();
		layoutFunc.showEmoji(height);
		iconChangeCallback.showKeyboardIcon();

		// With the keyboard up, only hiding it is needed, because closeKeyboard then finds the
		// emoji panel selected and opens space for it.
		if (isShowKeyboard) {
			KeyboardHeightUtil.hideKeyboard(editText);
		} else {
			show(height);
		}
	}

	private void funcHeightChange(AnimatorListenerAdapter listener, int targetHeight) {
		if (layoutFunc.getHeight() == targetHeight) {
			return;
		}
		ValueAnimator valueAnimation = ValueAnimator.ofInt(layoutFunc.getHeight(), targetHeight)
				.setDuration(DURATION_KEY_BOARD_CHANGE);
		valueAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				ViewGroup.LayoutParams params = layoutFunc.getLayoutParams();
				params.height = (int) animation.getAnimatedValue();
				layoutFunc.setLayoutParams(params);
			}
		});

		if (listener != null) {
			valueAnimation.addListener(listener);
		}
		valueAnimation.start();
	}

	private View.OnTouchListener getListTouchListener() {
		return new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// While the keyboard or a panel is open, the touch is consumed, so it only closes
				// them and does not reach the list.
				if (isShow()) {
					reset();
					return true;
				}
				return false;
			}
		};
	}

	private void hide() {
		// The content grows back to listHeight, then returns to weight 1 with height 0 so the
		// LinearLayout sizes it by weight again.
		contentHeightChange(listHeight, new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutContent.getLayoutParams();
				params.weight = 1.0f;
				params.height = 0;
				layoutContent.setLayoutParams(params);
			}
		});

		// The panel shrinks to 0 before its type is cleared and the layout is hidden.
		funcHeightChange(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				layoutFunc.hide();
			}
		}, 0);

	}

	@SuppressLint("ClickableViewAccessibility")
	private void initListener() {
		imgEmoji.setOnClickListener(this);
		imgExpand.setOnClickListener(this);

		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Runs on every edit so the callback can choose between the send icon and the
				// expand icon.
				iconChangeCallback.showSendOrExpandIcon();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		recyclerView.setOnTouchListener(getListTouchListener());
	}

	private void moreFuncClicked(){
		scrollToEnd();
		// Same toggle and keyboard handling as emojiClicked, for the more-functions panel.
		if (layoutFunc.isShowMoreFunc() && !isShowKeyboard) {
			KeyboardHeightUtil.showKeyboard(editText);
			return;
		}
		int height = getLayoutHeightCallback.getMoreFuncHeight();
		layoutFunc.showMoreFunc(height);
		iconChangeCallback.showEmojiIcon();

		if (isShowKeyboard) {
			KeyboardHeightUtil.hideKeyboard(editText);
		} else {
			show(height);
		}
	}

	private void scrollToEnd(){
		if (recyclerView == null) {
			return;
		}

		// The cast requires a LinearLayoutManager on the list.
		LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
		RecyclerView.Adapter adapter = recyclerView.getAdapter();
		if (manager != null && adapter != null) {
			manager.scrollToPosition(adapter.getItemCount() - 1);
		}
	}

	private void show(int height) {
		// Weight 0 makes the content keep the animated height instead of taking leftover space;
		// e.g. listHeight 1600 and a 700 px keyboard animate the content to 900 and the panel to
		// 700.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutContent.getLayoutParams();
		params.weight = 0.0f;
		contentHeightChange(listHeight - height, null);

		// The layout is made visible even when no panel type is set, so while the keyboard is up
		// it reserves the keyboard's height under the content.
		layoutFunc.setVisibility(View.VISIBLE);
		funcHeightChange(null, height);
	}

	public void addEmojiLayout(View emojiLayout) {
		// Panels fill the width and wrap their content until a show method sets an explicit
		// height.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutFunc.addView(FuncLayout.TYPE_EMOJI, emojiLayout, params);
	}

	public void addMoreFuncLayout(View moreFuncLayout) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutFunc.addView(FuncLayout.TYPE_MORE_FUNC, moreFuncLayout, params);
	}

	@Override
	public void closeKeyboard() {
		isShowKeyboard = false;
		// If the keyboard closes with no panel selected, everything collapses; otherwise the
		// selected panel takes the keyboard's place at its own height.
		if (!layoutFunc.isShowFunc()) {
			hide();
		} else {
			if (layoutFunc.isShowEmoji()) {
				iconChangeCallback.showKeyboardIcon();
			} else {
				iconChangeCallback.showEmojiIcon();
			}
			int height =  layoutFunc.isShowEmoji() ? getLayoutHeightCallback.getEmojiHeight() : getLayoutHeightCallback.getMoreFuncHeight();
			show(height);
		}
	}

	public boolean hasText() {
		return editText.getText().toString().length() > 0;
	}

	public void initListHeight() {
		// Re-checks every 16 ms and records listHeight only once the content is back on its layout
		// weight, so the squeezed height is not taken.
		layoutContent.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (((LinearLayout.LayoutParams) layoutContent.getLayoutParams()).weight == 0.0f) {//判断是否是在软键盘显示后
					initListHeight();
				} else {
					listHeight = layoutContent.getHeight();
				}
			}
		}, 16);
	}

	public boolean isShow() {
		return  isShowKeyboard || layoutFunc.isShowFunc();
	}

	public boolean isShowKeyboard() {
		return isShowKeyboard;
	}

	@Override
	public void onClick(View v) {
		if (v == imgEmoji) {
			emojiClicked();

		} else if (v == imgExpand) {

			//如果是发送按钮，则发送文字
			if (hasText()) {
				sendMsgCallback.sendMsgClicked();
				return;
			}

			moreFuncClicked();

		}
	}

	public void onConfigurationChanged() {
		// Re-reads the full list height after the change and closes whatever is open.
		KeyboardHeightUtil.onConfigurationChanged();
        initListHeight();
        reset();
	}

	public void onDestroy() {
		KeyboardHeightUtil.destroy();
	}

	@Override
	public void onPaused() {
		// The panel type is cleared first, so closeKeyboard finds no panel and animates the
		// content back to full height.
		reset();
		layoutFunc.hide();
		closeKeyboard();
	}

	public void reset() {
		iconChangeCallback.showEmojiIcon();
		iconChangeCallback.showSendOrExpandIcon();

		// With the keyboard up, the panel type is cleared before the keyboard is hidden, so the
		// later closeKeyboard callback collapses the content instead of opening a panel.
		if (isShowKeyboard) {
			layoutFunc.hide();
			KeyboardHeightUtil.hideKeyboard(editText);
		} else {
			// Without the keyboard, hide() runs from the FuncLayout's message queue rather than at
			// once.
			layoutFunc.post(new Runnable() {
				@Override
				public void run() {
					hide();
				}
			});
		}
	}

	@Override
	public void showKeyboard(int keyboardHeight) {
		// The keyboard is treated like a panel of its own height, and show() reserves that space
		// below the content.
		isShowKeyboard = true;
		iconChangeCallback.showEmojiIcon();
		show(keyboardHeight);
	}

}
