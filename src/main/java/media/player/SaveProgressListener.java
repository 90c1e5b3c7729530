/*
 * Listener that reports integer save progress and then the final success flag and File.
 */
package media.player;

import java.io.File;

public interface SaveProgressListener {
    void onProgress(int progress, int total);
    void result(boolean success, File file);
}
