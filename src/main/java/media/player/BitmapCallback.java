/*
 * Callback that receives a Bitmap once it is ready.
 */
package media.player;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
