/*
 * A Dialog whose show() mirrors the owner activity's system UI visibility flags onto its own
 * window.
 */
package io.fennemex.oversea.customer.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class BaseDialog extends Dialog {
    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        // The window stays non-focusable while it is shown and the activity's flags are copied;
        // focus is allowed again only at the final clearFlags.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE , WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        // Copying is skipped when there is no owner activity or no activity window.
        if (getActivity() != null && getActivity().getWindow() != null) {
            int uiOptions = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public Activity getActivity() {
        return getOwnerActivity();
    }
}
