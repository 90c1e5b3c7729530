/*
 * Shows a popup of layout v3 that wraps its content and is dismissed by touching outside it.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evledex.R;

public class UserQsPopup extends PopupWindow {
    public UserQsPopup(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.v3, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
    }
}
