/*
 * Gates the two user events through Tracker.isActivateType. trackRegister reaches trackPay only
 * while type 3 is active, and setUser reaches trackRegist only while type 2 is. Both are final, so
 * subclasses implement only the two hooks.
 */
package com.evledex.util.track;

/**
 * 直接调用回调接口的统计
 */
abstract class AbstractFilterTracker implements UserTracker {

    public static final int REGIST_FILTER = 2;
    public static final int PAY_FILTER = 3;

    @Override
    public final void trackRegister(String registerType, String payMethod, String transactionId) {
        if (Tracker.isActivateType(PAY_FILTER))
            trackPay(registerType, payMethod, transactionId);
    }

    @Override
    public final void setUser(String userId) {
        if (Tracker.isActivateType(REGIST_FILTER))
            trackRegist(userId);
    }

    public abstract void trackPay(String registerType, String payMethod, String transactionId);

    public abstract void trackRegist(String userId);
}
