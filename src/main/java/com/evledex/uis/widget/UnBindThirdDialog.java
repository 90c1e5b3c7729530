/*
 * Shows a confirmation dialog at 80% of the screen width with two buttons. Both buttons close the
 * dialog, and only the confirm button also tells the registered UnBindListener. Click listeners
 * are attached in onCreate, after the content view set in the constructor exists.
 */
package com.evledex.uis.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.evledex.R;
import com.evledex.util.ScreenUtil;

public class UnBindThirdDialog extends Dialog implements View.OnClickListener {
    public UnBindListener listener;

    public UnBindThirdDialog(@NonNull Context context) {
        super(context, R.style.g);
        setContentView(R.layout.F0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a 1080px screen width gives a dialog width of (int)(1080*0.8)=864. The
        // height wraps its content.
        params.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public void setListener(UnBindListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses first, so the second button only closes the dialog.
        dismiss();
        int id = v.getId();
        if (id == R.id.Jc) {//ok
            // With no listener set, confirming only closes the dialog.
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // The window is null-checked before the lookups, and without a window no buttons get
        // listeners.
        window.findViewById(R.id.Jc).setOnClickListener(this);
        window.findViewById(R.id.Ba).setOnClickListener(this);
    }

    public interface UnBindListener {
        void onConfirm();
    }
}
