// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served on Maven Central; names as the project calls them.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onStartPrepared(String url, Object... objects) { }
    public void onPrepared(String url, Object... objects) { }
    public void onAutoComplete(String url, Object... objects) { }
    public void onClickStop(String url, Object... objects) { }
    public void onEnterFullscreen(String url, Object... objects) { }
    public void onQuitFullscreen(String url, Object... objects) { }
}
