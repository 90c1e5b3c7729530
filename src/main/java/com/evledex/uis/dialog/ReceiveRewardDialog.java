/*
 * Shows a message in an 80%-wide dialog whose button only dismisses it. setMessage can replace the
 * text after construction.
 */
package com.evledex.uis.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.evledex.R;
import com.evledex.util.ScreenUtil;

public class ReceiveRewardDialog extends Dialog {

    public ReceiveRewardDialog(Context context, String msg) {
        super(context, R.style.g);
        setContentView(R.layout.q0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // The layout is set first so that findViewById in setMessage can find the text view.
        setMessage(msg);
        findViewById(R.id.Nb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setMessage(String msg) {
        ((TextView) findViewById(R.id.gc)).setText(msg);
    }
}
