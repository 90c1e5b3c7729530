// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served on Maven Central; names as the project calls them.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * build passes only the fullscreen-animation and lock-fullscreen flags to the player; the other
 * setters discard their arguments.
 */
public class GSYVideoOptionBuilder {
    private boolean showFullAnimation, needLockFull;

    public GSYVideoOptionBuilder setIsTouchWiget(boolean b) { return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean b) { return this; }
    public GSYVideoOptionBuilder setRotateViewAuto(boolean b) { return this; }
    public GSYVideoOptionBuilder setLockLand(boolean b) { return this; }
    public GSYVideoOptionBuilder setAutoFullWithSize(boolean b) { return this; }
    public GSYVideoOptionBuilder setDismissControlTime(int ms) { return this; }
    public GSYVideoOptionBuilder setVideoAllCallBack(GSYSampleCallBack callBack) { return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean b) { showFullAnimation = b; return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean b) { needLockFull = b; return this; }

    public void build(GSYBaseVideoPlayer player) { player.setOptions(showFullAnimation, needLockFull); }
}
