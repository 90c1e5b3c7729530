// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served on Maven Central; names as the project calls them.
// No rotation handling here.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {
    /** back to portrait: the delay in ms before restoring */
    public int backToProtVideo() { return 0; }
    public void setEnable(boolean enable) { }
    public void releaseListener() { }
}
