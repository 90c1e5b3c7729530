/*
 * Shows a short toast by posting to CsUtil.runOnUiThread. The last toast is kept in a static
 * field, so each new one cancels the previous one first.
 */
package io.fennemex.oversea.customer.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短提示，任意线程可调；新提示替换还在显示的旧提示
 */
public class CsToastUtil {
    private static Toast sToast;

    public static void showToast(final Context context, final String msg) {
        // A null context or an empty message returns before anything is posted.
        if (context == null || TextUtils.isEmpty(msg)) return;
        CsUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) sToast.cancel();
                // The application context is used, so the toast does not hold on to the caller's
                // context.
                sToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
                sToast.show();
            }
        });
    }
}
