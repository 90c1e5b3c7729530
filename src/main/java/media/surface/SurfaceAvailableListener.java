/*
 * Callback that receives a Surface once it becomes available.
 */
package media.surface;

import android.view.Surface;

public interface SurfaceAvailableListener {
    void onSurfaceAvailable(Surface surface);
}
