// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served on Maven Central; names as the project calls them.
// No player kernel here: nothing plays, there is no current player.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import java.util.List;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    public static GSYVideoManager instance() { return INSTANCE; }

    /** instance */
    public static GSYVideoManager D() { return INSTANCE; }

    /** backFromWindowFull: closes the fullscreen copy if one is shown */
    public static boolean B(Context context) {
        Activity a = CommonUtil.scanForActivity(context);
        Object full = a == null ? null : a.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer) ((GSYBaseVideoPlayer) full).clearFullscreenLayout();
        return full != null;
    }

    /** isFullState */
    public static boolean E(Activity activity) { return activity.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID) != null; }

    /** onPause */
    public static void F() { }

    /** onResume */
    public static void G() { }

    /** releaseAllVideos */
    public static void I() { }

    public IPlayerManager getPlayer() { return null; }

    public boolean isPlaying() { return false; }

    public void setOptionModelList(List<VideoOptionModel> options) { }

    /** setOptionModelList */
    public void w(List<VideoOptionModel> options) { }

    /** setNeedMute */
    public void v(boolean mute) { }
}
