/*
 * Callback that receives a ready BaseActivity and answers a boolean query through isSecure.
 */
package ui.activity;

import com.evledex.uis.activities.BaseActivity;

public interface ActivityCallback {
    void onActivityReady(BaseActivity activity);
    boolean isSecure();
}
