/*
 * Wraps a PopupWindow holding a single copy text view and places it directly above an anchor view.
 * The caller supplies the click action and decides when to dismiss it.
 */
package io.fennemex.oversea.customer.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.fennemex.oversea.customer.util.Resource;

/**
 * 复制弹窗
 */
public class CopyPopupWindow {
    private PopupWindow msgFuncPop;
    private int popViewHeight;
    private TextView tvCopy;

    public CopyPopupWindow(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Estimated popup height: 24 dp of padding plus a 12 sp text line. With density 2 and
        // scaledDensity 2 this gives 48 + 24 = 72 px. The estimate lets show() place the popup
        // without measuring it first.
        popViewHeight = (int) (24 * displayMetrics.density + 12 * displayMetrics.scaledDensity);
        View contentView = LayoutInflater.from(context).inflate(Resource.layout.dgcs_pop_copy, null);
        msgFuncPop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //PopupWindow背景设置透明
        msgFuncPop.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
        // Together with the non-null background, an outside-touchable PopupWindow is dismissed
        // when the user touches outside it.
        msgFuncPop.setOutsideTouchable(true);
        tvCopy = contentView.findViewById(Resource.id.dgcs_pop_copy_text);
    }

    public void dismiss() {
        msgFuncPop.dismiss();
    }

    public void setCopyClickListener(View.OnClickListener listener) {
        tvCopy.setOnClickListener(listener);
    }

    public void show(View anchor) {
        // showAsDropDown places the popup below the anchor, so the y offset moves it up by the
        // anchor height plus the popup height. For an anchor 100 px tall and popViewHeight 72,
        // yoff is -172.
        msgFuncPop.showAsDropDown(anchor, 0, -anchor.getHeight() - popViewHeight);
    }
}
