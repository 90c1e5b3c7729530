// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served on Maven Central; names as the project calls them.
// The library's resources: its error icon is a framework drawable here.
package com.shuyu.gsyvideoplayer;

public final class R {
    public static final class drawable {
        public static final int e1 = android.R.drawable.ic_dialog_alert;
    }
}
