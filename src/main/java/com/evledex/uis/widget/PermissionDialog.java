/*
 * Shows a dialog that cannot be cancelled, using a fixed layout, 80% of the screen wide with
 * wrapped height. Its one wired button dismisses the dialog and then passes the click to the
 * caller's listener.
 */
package com.evledex.uis.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.evledex.R;
import com.evledex.util.ScreenUtil;

public class PermissionDialog extends Dialog {

    public PermissionDialog(@NonNull Context context, final View.OnClickListener listener) {
        super(context, R.style.g);
        setContentView(R.layout.n0);

        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        // For example, a 1080px screen gives 864px.
        wlp.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8f);
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The back key and outside taps do not close the dialog, so the button is its only shown
        // way out.
        setCancelable(false);
        getWindow().setAttributes(wlp);
        findViewById(R.id.T2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Runs after dismiss has been requested.
                listener.onClick(v);
            }
        });
    }
}
