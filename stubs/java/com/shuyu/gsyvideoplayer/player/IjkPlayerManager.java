// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served on Maven Central; names as the project calls them.
// No ijkplayer here: nothing ever plays.
package com.shuyu.gsyvideoplayer.player;

public abstract class IjkPlayerManager implements IPlayerManager {
    /** setLogLevel */
    public static void r(int level) { }
}
