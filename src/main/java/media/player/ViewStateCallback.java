/*
 * Callback that receives a View along with a pause flag.
 */
package media.player;

import android.view.View;

public interface ViewStateCallback {
    void onViewChanged(View view, boolean pause);
}
