/*
 * Strategy whose isSecure answer is fixed at construction and which does nothing when an activity
 * becomes ready.
 */
package com.evledex.uis.secure;

import com.evledex.uis.activities.BaseActivity;

import ui.activity.ActivityCallback;

public class SimpleSecureStrategy implements ActivityCallback {
    public final boolean secure;
    public SimpleSecureStrategy(boolean secure) {
        this.secure = secure;
    }
    @Override
    public void onActivityReady(BaseActivity activity) {

    }

    @Override
    public boolean isSecure() {
        return secure;
    }
}
