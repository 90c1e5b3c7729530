/*
 * Listener for the lifecycle of a Surface: availability, size changes, destruction and updates.
 */
package media.surface;

import android.view.Surface;

public interface SurfaceListener {
    void onSurfaceAvailable(Surface surface);
    void onSurfaceSizeChanged(Surface surface, int width, int height);
    /**
     * Unlike the other callbacks, this one returns a boolean to its caller.
     */
    boolean onSurfaceDestroyed(Surface surface);
    void onSurfaceUpdated(Surface surface);
}
