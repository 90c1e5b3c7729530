package com.evledex.util.track;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.Keep;

import com.baidu.mobads.action.BaiduAction;

import e.f0_2;

/**
 * 百度统计SDK接入
 */
@Keep
public class BaiduSdk implements g_2 {

    private h_2 tracker;

    @Override
    public h_2 getTracker(int gameId) {
        // The tracker is built on the first call and reused. gameId is ignored, so every game gets
        // the same tracker. Creation is not synchronized.
        if (tracker == null) {
            tracker = new BaiduTrackerImpl();
        }
        return tracker;
    }

    @Override
    public int getPlatform() {
        return 1;
    }

    @Override
    public void onAppCreate(Application application) {
        //百度移动统计初始化
        BaiduAction.setPrintLog(true);
        BaiduAction.init(application, 0L, "YOUR_BAIDU_SECRET_KEY");
        //激活时间间隔
        BaiduAction.setActivateInterval(application, 7);
    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @f0_2 String[] permissions, @f0_2 int[] grantResults) {
        // Results are forwarded unchanged so the SDK sees the permission outcome.
        BaiduAction.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setPrivacyStatus(int code) {
        BaiduAction.setPrivacyStatus(code);
    }
}
