/*
 * Application subclass that keeps a static reference to itself and drives app-wide startup.
 * onCreate sets instance first, then installs the reflective hooks, crash handling,
 * request-encryption parameters and tracking SDK. It then records startTime and sets up the
 * activity lifecycle, screen and log helpers. init is a separate, later step that starts OAID
 * fetching and the tracker, game, ShanYan and message managers. Tracker.init receives startTime,
 * so init must run after onCreate. getResources passes every Resources lookup through
 * UiUtil.resetFontScale.
 */
package com.evledex;

import android.app.Application;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evledex.nets.ParamSigner;
import com.evledex.nets.ParamsEncryptInterceptor;
import com.evledex.oaidfacade.OaidCallback;
import com.evledex.util.ActivityLife;
import com.evledex.util.AppSetting;
import com.evledex.util.CrashHelper;
import com.evledex.util.DeviceInfo;
import com.evledex.util.LOG;
import com.evledex.util.MessageManager;
import com.evledex.util.MyGameManager;
import com.evledex.util.ScreenUtil;
import com.evledex.util.ShanYanHelper;
import com.evledex.util.UiUtil;
import com.evledex.util.track.TrackSdkManager;
import com.evledex.util.track.Tracker;

public class SygApp extends Application {
    /**
     * Assigned in onCreate before any other setup, so getInstance returns null until then.
     */
    public static SygApp instance;
    public long startTime;

    public static SygApp getInstance() {
        return instance;
    }

    public void init() {
        initOaid();

        ParamSigner.refreshImei(this);
        Tracker.init(this, startTime);
        MyGameManager.INSTANCE.init();
        ShanYanHelper.init(this);

        MessageManager.getInstance().init();
    }

    public final void initOaid() {
        try {
            DeviceInfo.fetchOaid(this, new OaidCallback() {
                @Override
                public void onOaidResult(int callResult, @Nullable String description, @Nullable String oaid,
                                         @Nullable String vaid,
                                         @Nullable String aaid) {
                    // Only a non-empty OAID overwrites AppSetting.oaidCache, so an empty or failed
                    // result keeps any value cached earlier.
                    if (!TextUtils.isEmpty(oaid)) {
                        AppSetting.oaidCache = oaid;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initTrack() {
        TrackSdkManager.getInstance().init(this);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        UiUtil.resetFontScale(res);
        return res;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DebugEpic.initAll(this);
        CrashHelper.init(this);
        ParamsEncryptInterceptor.initEncryptParams();
        initTrack();
        // Taken after the hook, crash, encryption and tracking setup, so startTime does not
        // include the time those steps took.
        this.startTime = System.currentTimeMillis();
        ActivityLife.init(this);
        ScreenUtil.init(this);
        LOG.initDebugFlag(this);
    }
}
