/*
 * Drives a TextView countdown by posting itself to a main-thread handler once a second; run simply
 * calls tick again.
 */
package com.evledex.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * 获取验证码按钮的 60 秒倒计时：倒计时中按钮不可点、显示“N秒后重发”，结束或 stop 后恢复原文字。
 */
public class GetCodeCountdown implements Runnable {
    public static final int SECONDS = 60;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView button;
    private final CharSequence originText;
    private int left = SECONDS;

    public GetCodeCountdown(Context context, TextView button) {
        this.button = button;
        this.originText = button.getText();
    }

    /**
     * 开始（或继续）倒计时：显示剩余秒数，一秒后再走一次。
     */
    public void tick() {
        if (left <= 0) {
            stop();
            return;
        }
        button.setEnabled(false);
        // The value is shown before it is decremented, so a full run shows 60 down to 1, and the
        // call after 1 sees 0 and stops.
        button.setText(left + "秒后重发");
        left--;
        handler.postDelayed(this, 1000);
    }

    @Override
    public void run() {
        tick();
    }

    public void stop() {
        handler.removeCallbacks(this);
        // Resetting left lets the next tick start again from 60.
        left = SECONDS;
        button.setEnabled(true);
        button.setText(originText);
    }
}
