/*
 * Plugs Baidu's action SDK into the TrackPlatform interface. init configures the SDK with the
 * application, and getTracker hands out one lazily created BaiduTrackerImpl. Permission results
 * and the privacy status are forwarded straight to BaiduAction, and the Activity lifecycle
 * callbacks do nothing.
 */
package com.evledex.util.track;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.Keep;

import com.baidu.mobads.action.BaiduAction;

import androidx.annotation.NonNull;

/**
 * 百度统计SDK接入
 */
@Keep
public class BaiduSdk implements TrackPlatform {

    /**
     * Created on the first getTracker call and then returned for every gameId, since the argument
     * is ignored.
     */
    private UserTracker tracker;

    @Override
    public UserTracker getTracker(int gameId) {
        if (tracker == null) {
            tracker = new BaiduTrackerImpl();
        }
        return tracker;
    }

    @Override
    public int getPlatform() {
        return 1;
    }

    /**
     * 百度固定为平台 1，不随 setPlatform 改变。
     */
    @Override
    public void setPlatform(int platform) {
    }

    @Override
    public void init(Application application) {
        //百度移动统计初始化
        BaiduAction.setPrintLog(true);
        BaiduAction.init(application, 0L, "YOUR_BAIDU_SECRET_KEY");
        //激活时间间隔
        BaiduAction.setActivateInterval(application, 7);
    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    public void onPause(Activity activity) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passed through unchanged so the SDK sees the same permission results the activity
        // received.
        BaiduAction.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void setPrivacyStatus(int code) {
        BaiduAction.setPrivacyStatus(code);
    }
}
