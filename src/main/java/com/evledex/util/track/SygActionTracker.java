/*
 * Reports app lifecycle and generic events through SygNetService.reportEvent, turning every value
 * into a String. startTime is the shared clock: setForeground resets it after sending
 * client_launch, and resume measures from it to report client_close.
 */
package com.evledex.util.track;

import com.evledex.nets.SygNetService;
import com.evledex.util.AppSetting;

import java.util.HashMap;
import java.util.Map;

class SygActionTracker extends AbstractActionTracker {
    public long startTime;

    public SygActionTracker(long startTime) {
        this.startTime = startTime;
        // Sends client_launch with "0" and then overwrites startTime with the current time, so the
        // constructor argument is replaced at once.
        setForeground(false);
    }

    @Override
    public void resume() {
        long duration = System.currentTimeMillis() - startTime;
        HashMap<String, String> request = new HashMap<>();
        // Integer division drops the fraction: 125400 ms since the last launch report gives "125".
        request.put("onLineTimeSec", String.valueOf(duration / 1000));
        sendRequest("client_close", request);
    }

    @Override
    public void trackEvent(String eventId, Map<String, Object> label) {
        // label must be non-null; null values become an empty string and others go through
        // String.valueOf.
        Map<String, String> request = new HashMap<>(label.size());
        for (Map.Entry<String, Object> entry : label.entrySet()) {
            Object v = entry.getValue();
            request.put(entry.getKey(), v != null ? String.valueOf(v) : "");
        }
        sendRequest(eventId, request);
    }

    @Override
    public void setForeground(boolean isOnForeground) {
        HashMap<String, String> request = new HashMap<>();
        //1表示后台唤醒
        request.put("isBackgroudWeakUp", String.valueOf(isOnForeground ? 1 : 0));
        sendRequest("client_launch", request);
        startTime = System.currentTimeMillis();
    }

    @Override
    public void pause() {
        Map<String, String> params = null;
        // Without the account flag, the event goes out with null params.
        if (AppSetting.accountChangedFlag) {
            params = new HashMap<>();
            params.put("is_mailiang", "1");
            params.put("is_callback", "1");
        }
        sendRequest("client_active", params);
    }

    @Override
    public void setUserId(String userId) {
        HashMap<String, String> request = new HashMap<>();
        request.put("log", userId);
        sendRequest("crash_log", request);
    }

    public static void sendRequest(String eventName, Map<String, String> params) {
        SygNetService.reportEvent(eventName, params);
    }
}
