// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served on Maven Central; names as the project calls them.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfLog(String log) { Log.d("GSYVideoPlayer", log); }
}
