/*
 * Contract for a tracking platform: it is initialised with the Application, receives activity
 * create, resume and permission-result events, and supplies a user tracker for a given access
 * mode.
 */
package com.evledex.util.track;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

/**
 * Desc: 跟踪信息提供的跟踪数据的平台
 */
public interface TrackPlatform {
    int STATE_IDLE = 0;//准备状态
    int STATE_RUNNING = 1;
    int STATE_NONE = -1;

    /**
     * STATE_ACTIVE shares the value 1 with STATE_RUNNING, so the two states cannot be told apart
     * by value.
     */
    int STATE_ACTIVE = STATE_RUNNING;
    int STATE_PAUSED = 2;

    int getPlatform();

    void setPlatform(int platform);

    void init(Application application);

    void onCreate(Activity activity);

    void onResume(Activity activity);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                    @NonNull int[] grantResults);

    UserTracker getTracker(int accessMode);
}
