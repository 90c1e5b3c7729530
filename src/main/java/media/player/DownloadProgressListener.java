/*
 * Listener that reports download progress as four long values: downloaded, total, speed and
 * progress.
 */
package media.player;

public interface DownloadProgressListener {
    void onProgress(long downloaded, long total, long speed, long progress);
}
