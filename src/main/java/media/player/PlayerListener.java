/*
 * Listener that receives playback lifecycle, error, info, buffering and fullscreen events from a
 * player.
 */
package media.player;

public interface PlayerListener {
    void onCompletion();
    void onAutoCompletion();
    void onError(int what, int extra);
    void onPrepared();
    void onSeekComplete();
    void onVideoPause();
    void onVideoResume();
    /**
     * Overload of onVideoResume that also passes a seek flag, so implementers must handle both
     * variants.
     */
    void onVideoResume(boolean seek);
    void onInfo(int what, int extra);
    void onVideoSizeChanged();
    void onBufferingUpdate(int percent);
    void onBackFullscreen();
}
