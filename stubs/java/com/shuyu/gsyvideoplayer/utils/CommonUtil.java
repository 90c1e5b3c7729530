// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served on Maven Central; names as the project calls them.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class CommonUtil {
    public static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return (Activity) (context instanceof Activity ? context : null);
    }
}
