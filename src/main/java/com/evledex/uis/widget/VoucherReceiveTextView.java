/*
 * Shows a voucher's claim state as a text view. setStatus maps one of five status codes to fixed
 * text, colour, sp text size and background. The automatic-login state can show a caller-supplied
 * label instead of the default text.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.Nullable;

import com.evledex.R;

public class VoucherReceiveTextView extends androidx.appcompat.widget.AppCompatTextView {
    public static final int STATUS_RECEIVE = 0;
    public static final int STATUS_RECEIVED = 1;
    public static final int STATUS_EXPIRED = 2;
    public static final int STATUS_AUTO_LOGIN = 3;
    public static final int STATUS_FULL = 4;
    /**
     * customTag is read only for STATUS_AUTO_LOGIN. Set it before calling setStatus, because
     * setStatus does not re-run on its own.
     */
    public String customTag;

    public VoucherReceiveTextView(Context context) {
        super(context);
    }

    public VoucherReceiveTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomTag(String tag) {
        this.customTag = tag;
    }

    /**
     * 领取，已领取，已过期
     *
     * @param status 0领取，1已领取，2已过期,3automatic login,4 此面值已满
     */
    public void setStatus(int status) {
        // Each case sets text, colour, size and background together, so switching between statuses
        // fully replaces the previous look.
        switch (status) {
            case STATUS_RECEIVE:
                setText("领取");
                setTextColor(getResources().getColor(R.color.f0));
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                setBackground(getResources().getDrawable(R.drawable.l));
                break;
            case STATUS_RECEIVED:
                setText("已领取");
                setTextColor(getResources().getColor(R.color.h));
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                setBackground(getResources().getDrawable(R.drawable.q0));
                break;
            case STATUS_EXPIRED:
                setText("已过期");
                setTextColor(getResources().getColor(R.color.T));
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                setBackground(getResources().getDrawable(R.drawable.l0));
                break;
            case STATUS_AUTO_LOGIN:
                // A null tag falls back to the two-line default text.
                if (customTag != null) {
                    setText(customTag);
                } else {
                    setText("登录游戏\n自动领取");
                }
                setTextColor(getResources().getColor(R.color.U));
                // This state uses 10sp and no background. All other states use 12sp.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                setBackground(null);
                break;
            case STATUS_FULL:
                setText("名额已满");
                setTextColor(getResources().getColor(R.color.U));
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                setBackground(null);
                break;
            // An unknown status leaves the view unchanged.
            default:
        }
    }
}
