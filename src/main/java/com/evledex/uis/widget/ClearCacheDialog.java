/*
 * Confirmation dialog for clearing Glide's disk cache, sized to 80% of the screen width with
 * content height. The confirm button starts the asynchronous clear, and the dialog stays open
 * until the callback shows a toast and dismisses it; the other button just dismisses.
 */
package com.evledex.uis.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evledex.R;
import com.evledex.util.ScreenUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.glide.GlideUtil;

public class ClearCacheDialog extends Dialog {

    public ClearCacheDialog(@NonNull Context context) {
        super(context, R.style.g);
        setContentView(R.layout.V);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is 80% of the screen; for a 1080 px wide screen that is 864 px.
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8f);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialog = getWindow();
        // Without a window there is nothing to wire, so the buttons get no listeners.
        if (dialog == null) return;
        TextView titleTextView = findViewById(R.id.u2);
        TextView msgTextView = findViewById(R.id.t2);
        UiUtil.styleTitle(titleTextView);
        msgTextView.setText(getContext().getString(R.string.a3));
        findViewById(R.id.Ba).setOnClickListener(v -> ClearCacheDialog.this.dismiss());
        findViewById(R.id.bb).setOnClickListener(v -> clearCache());
    }

    private void onCacheCleared() {
        UiUtil.showToast(getContext().getString(R.string.N));
        dismiss();
    }

    /**
     * Completion runs onCacheCleared, which shows the done message and only then closes the
     * dialog.
     */
    public final void clearCache() {
        GlideUtil.clearDiskCacheAsync(this::onCacheCleared);
    }
}
