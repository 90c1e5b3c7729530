/*
 * Delete confirmation dialog that uses the same layout, style and 80% width as ClearCacheDialog.
 * Both buttons route to one onClick, which always dismisses and calls the optional listener only
 * for the confirm button.
 */
package com.evledex.uis.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.evledex.R;
import com.evledex.util.ScreenUtil;

public class DeleteTipsDialog extends Dialog implements View.OnClickListener {
    /**
     * Optional; when it is null, confirming just closes the dialog.
     */
    public OnDeleteListener listener;
    public DeleteTipsDialog(@NonNull Context context) {
        super(context,R.style.g);
        this.setContentView(R.layout.V);
        WindowManager.LayoutParams layoutParams =getWindow().getAttributes();
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8f);
        layoutParams.height =WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }
     public void setDeleteListener(OnDeleteListener lis){
        listener=lis;
     }

    @Override
    public void onClick(View view) {
        // Dismisses first for both buttons, so the listener runs after the dialog has begun
        // closing and must not expect it to stay visible.
        dismiss();
        if (view.getId() == R.id.bb){
            if (listener!=null){
                listener.onConfirm();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialog = getWindow();
        if (dialog == null) return;
        // Buttons are looked up through the window, and they get no listeners when the window is
        // null.
        dialog.findViewById(R.id.Ba).setOnClickListener(this);
        dialog.findViewById(R.id.bb).setOnClickListener(this);
    }

    public interface OnDeleteListener{
       void onConfirm();
    }
}
