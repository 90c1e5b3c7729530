/*
 * Wraps a PopupWindow around an inflated tip layout, sized to its content with a transparent
 * background. It is focusable and closed by outside touches. It can be shown as a drop-down under
 * an anchor with fixed dp offsets, or at top gravity using the anchor's window y.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evledex.R;
import com.evledex.util.ScreenUtil;

public class RewardTipsPop {
    public final PopupWindow popupWindow;

    public RewardTipsPop(Context context) {
        View popView = LayoutInflater.from(context).inflate(R.layout.u3, null);

        popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
    }

    public void showBelow(View anchor) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // Shifts the popup 14dp right and 8dp up from the anchor's bottom-left corner.
        popupWindow.showAsDropDown(anchor, ScreenUtil.dp2px(14), -ScreenUtil.dp2px(8));
    }

    public void showAtAnchor(View anchor,View rootView) {
        int[] rootLocation = new int[2];
        rootView.getLocationInWindow(rootLocation);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // The y offset is the anchor's window y, which already includes the root's offset. A root
        // at 100 and an anchor at 400 give 400.
        popupWindow.showAtLocation(anchor, Gravity.TOP, 0, location[1]);
    }
}
