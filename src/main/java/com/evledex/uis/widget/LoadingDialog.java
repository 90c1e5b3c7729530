/*
 * A modal loading dialog that shows a message and is sized to 80% of the screen width. The
 * constructor sets the layout, window size and outside-touch behaviour. onCreate, which runs when
 * the dialog is first shown, puts the constructor's message in the text view. setMessage changes
 * the text later.
 */
package com.evledex.uis.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evledex.R;
import com.evledex.util.ScreenUtil;

/**
 * 加载中dialog
 */

public class LoadingDialog extends Dialog {

    public final String message;
    public TextView messageView;

    public LoadingDialog(@NonNull Context context, String message) {
        super(context, R.style.g);
        setContentView(R.layout.h0);
        this.message = message;
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // For example, a 1080-pixel-wide screen gives a width of 864; the height follows the
        // content.
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8f);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(layoutParams);
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * A null or empty message is ignored, so the current text stays. Other messages are padded
     * with four spaces on each side.
     */
    public void setMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (messageView == null) {
            messageView = findViewById(R.id.M2);
        }
        messageView.setText("    " + message + "    ");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == getWindow()) {
            return;
        }
        // messageView is looked up here unless setMessage already did so.
        if (messageView == null) {
            messageView = findViewById(R.id.M2);
            // The constructor's message is set without the padding that setMessage adds.
            messageView.setText(message);
        }
    }
}
