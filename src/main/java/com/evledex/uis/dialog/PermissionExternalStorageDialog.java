/*
 * Shows a non-cancelable, 80%-wide prompt whose single button closes the dialog and then forwards
 * the click to the caller's listener. That listener must be non-null.
 */
package com.evledex.uis.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.evledex.R;
import com.evledex.util.ScreenUtil;

public class PermissionExternalStorageDialog extends Dialog {

    public PermissionExternalStorageDialog(@NonNull Context context, View.OnClickListener listener) {
        super(context, R.style.g);
        setContentView(R.layout.o0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int w = ScreenUtil.getScreenWidth(context);
        params.width = (int) (w * 0.8f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Back presses and outside touches cannot dismiss it, so the button is the dialog's own
        // way out.
        setCancelable(false);
        getWindow().setAttributes(params);
        findViewById(R.id.T2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClick(v);
            }
        });

    }

}
