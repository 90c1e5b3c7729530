// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served on Maven Central; names as the project calls them.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    /** the player kernel (setPlayManager) */
    public static Class<? extends IPlayerManager> a;
}
