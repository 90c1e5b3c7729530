/*
 * Callback that reports a success flag together with a resulting File.
 */
package media.player;

import java.io.File;

public interface FileResultCallback {
    void result(boolean success, File file);
}
