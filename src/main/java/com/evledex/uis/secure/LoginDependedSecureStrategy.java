/*
 * Keeps one app-wide strategy that tracks activities and switches their screen capture setting
 * when the login state changes. attach gets the lazily created instance and adds an activity to
 * it. The instance listens on the default EventBus for login and logout events, and
 * onActivityReady drops an activity from tracking. isSecure reports whether an account is logged
 * in.
 */
package com.evledex.uis.secure;

import androidx.annotation.NonNull;

import com.evledex.SygApp;
import com.evledex.datas.AccountManager;
import com.evledex.tos.events.LoginEvent;
import com.evledex.tos.events.LogoutEvent;
import com.evledex.uis.activities.BaseActivity;

import java.util.LinkedHashSet;

import ui.activity.ActivityCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginDependedSecureStrategy implements ActivityCallback {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile LoginDependedSecureStrategy instance;
    /**
     * A set, so tracking the same activity twice keeps one entry; events reach activities in the
     * order they were added.
     */
    public final LinkedHashSet<BaseActivity> activities = new LinkedHashSet<>();
    private LoginDependedSecureStrategy() {
        // Registration happens once, since the private constructor is only called from
        // getInstance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static LoginDependedSecureStrategy getInstance() {
        if (instance == null) {
            synchronized (LoginDependedSecureStrategy.class) {
                if (instance == null) {
                    instance = new LoginDependedSecureStrategy();
                }
            }
        }
        return instance;
    }

    public static LoginDependedSecureStrategy attach(@NonNull BaseActivity activity) {
        LoginDependedSecureStrategy strategy = getInstance();
        strategy.track(activity);
        return strategy;
    }

    @Override
    public void onActivityReady(BaseActivity activity) {
        activities.remove(activity);
    }

    public final void track(BaseActivity activity) {
        activities.add(activity);
    }

    @Override
    public boolean isSecure() {
        return AccountManager.isLoggedIn(SygApp.getInstance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        for (BaseActivity activity : activities) {
            activity.disableCapture(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        for (BaseActivity activity : activities) {
            activity.disableCapture(false);
        }
    }
}
