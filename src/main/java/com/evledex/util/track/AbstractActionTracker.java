/*
 * Gives the ActionTracker methods listed here empty bodies, so subclasses such as SygActionTracker
 * and AppsFlyerTrackerImpl override only the calls they report. Any method a subclass leaves alone
 * does nothing.
 */
package com.evledex.util.track;

import java.util.Map;

abstract class AbstractActionTracker implements ActionTracker {
    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void trackEvent(String eventId, Map<String, Object> label) {

    }

    @Override
    public void setForeground(boolean isOnForeground) {

    }

    @Override
    public void trackRegister(String registerType, String payMethod, String transactionId) {

    }

    @Override
    public void setUser(String userId) {

    }

    @Override
    public void flush() {
    }

    @Override
    public void setUserId(String userId) {

    }
}
