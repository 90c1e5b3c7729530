/*
 * Detects the soft keyboard for one activity by showing an invisible, zero-width, full-height
 * popup whose window resizes with the keyboard, then measuring how far the bottom of its visible
 * frame rises. A single static KeyboardPop is created by init, and the static methods forward to
 * it; before init or after destroy they do nothing and isShowKeyboard returns false. On each
 * global layout the popup compares the frame bottom with the lowest bottom seen and notifies
 * listeners with the height difference or a close event. Screen-off and background states pause
 * measuring, using a receiver and lifecycle callbacks that are registered in the constructor and
 * removed in onDestroy.
 */
package io.fennemex.oversea.customer.util.keyboardhelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class KeyboardHeightUtil {
    @SuppressLint("StaticFieldLeak")
    private static KeyboardPop keyboardPop;

    public static void addKeyboardChangeListener(OnKeyboardChangeListener listener) {
        if (keyboardPop == null) {
            return;
        }
        keyboardPop.addKeyboardChangeListener(listener);
    }

    /**
     * Restores the window mode and clears listeners before onDestroy, because onDestroy sets the
     * activity to null and restoreWinSoftInputMode needs it.
     */
    public static void destroy() {
        if (keyboardPop != null) {
            restoreWinSoftInputMode();
            keyboardPop.onDestroy();
            keyboardPop = null;
        }
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        if (view.getWindowToken() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Only the first call creates the popup. A later call with another activity keeps the first
     * one, so call destroy before init for a new activity.
     */
    public static void init(Activity activity) {
        if (activity == null) {
            return;
        }
        if (keyboardPop == null) {
            keyboardPop = new KeyboardPop(activity);
        }
    }

    /**
     * While intercepted, layouts still update isShowKeyboard, but no listener is called until
     * recoverKeyboardChangeListener.
     */
    public static void interceptKeyboardChangeListener() {
        if (keyboardPop == null) {
            return;
        }
        keyboardPop.interceptKeyboardChangeListener();
    }

    public static boolean isShowKeyboard() {
        if (keyboardPop == null) {
            return false;
        }
        return keyboardPop.isShowKeyboard();
    }

    /**
     * Clearing the baseline stops an old maximum from being read as a keyboard. For example, a
     * portrait bottom of 2000 kept after rotating to a landscape bottom of 1080 would report a 920
     * px keyboard.
     */
    public static void onConfigurationChanged() {
        if (keyboardPop == null) {
            return;
        }
        keyboardPop.resetHeightBase();
    }

    public static void recoverKeyboardChangeListener() {
        if (keyboardPop == null) {
            return;
        }
        keyboardPop.recoverKeyboardChangeListener();
    }

    public static void removeKeyboardChangeListener(OnKeyboardChangeListener listener) {
        if (keyboardPop == null) {
            return;
        }
        keyboardPop.removeKeyboardChangeListener(listener);
    }

    public static void restoreWinSoftInputMode() {
        restoreWinSoftInputMode(true);
    }

    public static void setWinSoftInputMode() {
        if (keyboardPop == null) {
            return;
        }
        keyboardPop.setWinSoftInputMode();
    }

    public static void showKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        // Makes the field focusable and focused first, so the keyboard has a focused view to
        // attach to.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Passing false restores the window mode but keeps the registered listeners.
     */
    public static void restoreWinSoftInputMode(boolean all) {
        if (keyboardPop == null) {
            return;
        }
        keyboardPop.restoreWinSoftInputMode();
        if(all){
            keyboardPop.removeAllKeyboardChangeListener();
        }
    }

    public static class KeyboardPop extends PopupWindow implements OnGlobalLayoutListener {
        private Activity activity;
        private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks;
        /**
         * The largest frame bottom seen since the last reset, taken as the bottom with no keyboard
         * open. It only grows until resetHeightBase sets it to 0.
         */
        private int heightBase;
        private boolean interceptKeyboardChangeListener;
        private BroadcastReceiver screenReceiver;
        private boolean isScreenOff;
        private boolean isForeground;
        private boolean showKeyboard;
        private List<OnKeyboardChangeListener> keyboardChangeListeners;
        private View root;
        /**
         * Fixed to ADJUST_NOTHING in init. setWinSoftInputMode applies it to the activity window,
         * and restoreWinSoftInputMode puts back originalWindowSoftInputMode.
         */
        private int currWindowSoftInputMode;
        private int originalWindowSoftInputMode;
        private int origSystemUiVisibility;

        public KeyboardPop(Activity activity) {
            super(activity);
            this.activity = activity;
            init();
        }

        /**
         * A height difference at or below this value counts as no keyboard, so a navigation bar
         * appearing or hiding is not reported. If the system dimension is missing, 100 px is used.
         */
        private int getMinKeyboardHeight() {
            int resourceId = this.activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return this.activity.getResources().getDimensionPixelSize(resourceId);
            }
            return 100;
        }

        private void init() {
            // Saved so that closing the keyboard can reset the decor view's system UI flags to
            // this value.
            this.origSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            root = new View(activity);
            root.setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
            setContentView(root);
            setBackgroundDrawable(new ColorDrawable(0));
            // Width 0 keeps the popup invisible, while height -1 (match parent) makes its frame
            // span the screen and follow the keyboard.
            setWidth(0);
            setHeight(-1);
            root.getViewTreeObserver().addOnGlobalLayoutListener(this);
            // The popup's own window resizes for the keyboard, whatever mode the activity window
            // uses.
            setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setInputMethodMode(INPUT_METHOD_NEEDED);
            keyboardChangeListeners = new CopyOnWriteArrayList();
            resetHeightBase();
            // show posts the real display to the decor view, so the popup appears on a later pass
            // and not inside the constructor.
            show();
            registerScreenBroadcast();
            registerForegroundRun();
            originalWindowSoftInputMode = activity.getWindow().getAttributes().softInputMode;
            currWindowSoftInputMode = LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        }

        // Accepts only frames whose proportions fit the current orientation.
        private boolean isValidateRect(Rect rect) {
            int orientation = activity.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return rect.width() > rect.height();
            }
            // Portrait allows a width up to 1.3 times the height. A frame shortened by the
            // keyboard, such as 1080 wide by 1000 tall (1080 < 1300), passes, while a 2000 by 1080
            // frame is rejected.
            return rect.width() < rect.height() * 1.3;
        }

        private void registerForegroundRun() {
            isForeground = true;
            activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                }

                public void onActivityDestroyed(@NonNull Activity activity) {
                }

                // These callbacks are registered on the application, so pausing any activity stops
                // measuring and sends onPaused to every listener. Starting or resuming any
                // activity turns measuring back on.
                public void onActivityPaused(@NonNull Activity activity) {
                    isForeground = false;
                    if (keyboardChangeListeners == null) {
                        return;
                    }
                    for (OnKeyboardChangeListener listener : keyboardChangeListeners) {
                        listener.onPaused();
                    }
                }

                public void onActivityResumed(@NonNull Activity activity) {
                    isForeground = true;
                }

                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                }

                public void onActivityStarted(@NonNull Activity activity) {
                    isForeground = true;
                }

                public void onActivityStopped(@NonNull Activity activity) {
                }
            };
            activity.getApplication().registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        }

        private void registerScreenBroadcast() {
            isScreenOff = false;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            screenReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Any other action in the filter, which here means screen on, clears the flag.
                    isScreenOff = Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
                }
            };
            activity.registerReceiver(screenReceiver, intentFilter);
        }

        private void restoreSystemUiVisibility(){
            try {
                activity.getWindow().getDecorView().setSystemUiVisibility(origSystemUiVisibility);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        public void addKeyboardChangeListener(OnKeyboardChangeListener listener) {
            keyboardChangeListeners.add(listener);
        }

        public void interceptKeyboardChangeListener() {
            interceptKeyboardChangeListener = true;
        }

        public boolean isShowKeyboard() {
            return showKeyboard;
        }

        /**
         * Once this runs, activity is null and any method that uses it would fail, so the static
         * destroy also drops its reference.
         */
        public void onDestroy() {
            dismiss();
            root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            keyboardChangeListeners.clear();
            activity.unregisterReceiver(screenReceiver);
            activity.getApplication().unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
            activity = null;
        }

        /**
         * Skips layouts while the screen is off or the app is in the background, so those frames
         * never change heightBase or the keyboard state.
         */
        public void onGlobalLayout() {
            if (isScreenOff) {
                return;
            }
            if (!isForeground) {
                return;
            }
            Rect rect = new Rect();
            root.getWindowVisibleDisplayFrame(rect);
            if (!isValidateRect(rect)) {
                return;
            }
            // Example: the first accepted layout has bottom 2000, so heightBase becomes 2000 and
            // the difference is 0. A later keyboard frame with bottom 1200 gives 800, which is
            // above a 126 px threshold and is reported as showKeyboard(800).
            int bottom = rect.bottom;
            if (bottom > heightBase) {
                heightBase = bottom;
            }
            int heightDiff = heightBase - rect.bottom;
            if (keyboardChangeListeners != null) {
                boolean showKeyboard = true;
                if (heightDiff <= getMinKeyboardHeight()) {
                    showKeyboard = false;
                }
                // The state is stored before the intercept check, so isShowKeyboard stays current
                // while listeners are muted.
                this.showKeyboard = showKeyboard;
                if (!interceptKeyboardChangeListener) {
                    if (showKeyboard) {
                        // Listeners are called on every qualifying layout pass, so one keyboard
                        // can produce repeated showKeyboard or closeKeyboard calls.
                        for (OnKeyboardChangeListener listener : keyboardChangeListeners) {
                            listener.showKeyboard(heightDiff);
                        }
                    } else {
                        // Puts back the decor view's saved system UI flags before telling
                        // listeners the keyboard closed.
                        restoreSystemUiVisibility();
                        for (OnKeyboardChangeListener listener : keyboardChangeListeners) {
                            listener.closeKeyboard();
                        }
                    }
                }
            }
        }

        public void recoverKeyboardChangeListener() {
            interceptKeyboardChangeListener = false;
        }

        public void removeAllKeyboardChangeListener() {
            keyboardChangeListeners.clear();
        }

        public void removeKeyboardChangeListener(OnKeyboardChangeListener listener) {
            keyboardChangeListeners.remove(listener);
        }

        public void resetHeightBase() {
            heightBase = 0;
        }

        public void restoreWinSoftInputMode() {
            // Writes the window attributes only when the two modes differ. If the activity already
            // used ADJUST_NOTHING, both set and restore do nothing.
            if (originalWindowSoftInputMode != currWindowSoftInputMode) {
                LayoutParams params = activity.getWindow().getAttributes();
                params.softInputMode = originalWindowSoftInputMode;
                activity.getWindow().setAttributes(params);
            }
        }

        public void setWinSoftInputMode() {
            if (originalWindowSoftInputMode != currWindowSoftInputMode) {
                LayoutParams params = activity.getWindow().getAttributes();
                params.softInputMode = currWindowSoftInputMode;
                activity.getWindow().setAttributes(params);
            }
        }

        public void show() {
            // The check only covers a popup that is already showing. A display still waiting in
            // the post is not counted as showing yet.
            if (!isShowing()) {
                final View view = activity.getWindow().getDecorView();
                view.post(new Runnable() {
                    public void run() {
                        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
                    }
                });
            }
        }
    }

    /**
     * showKeyboard receives heightBase minus the frame bottom in pixels. closeKeyboard follows any
     * layout at or below the threshold, and onPaused follows a pause of any activity.
     */
    public interface OnKeyboardChangeListener {
        void closeKeyboard();

        void onPaused();

        void showKeyboard(int height);
    }
}
