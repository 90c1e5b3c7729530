/*
 * Sends pay and registration reports as String maps through SygNetService.reportEvent. It adds
 * is_mailiang as "1" when AppSetting.accountChangedFlag is set and "0" otherwise, and the
 * AbstractFilterTracker hooks always pass "0" for is_callback.
 */
package com.evledex.util.track;

import com.evledex.nets.SygNetService;
import com.evledex.util.AppSetting;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认的api统计
 */
class DefaultApiTrackerImpl extends AbstractFilterTracker {

    @Override
    public void trackPay(String registerType, String payMethod, String transactionId) {
        // Arguments are reshuffled: payMethod becomes order_id, transactionId becomes order_type
        // and registerType becomes amount.
        trackUserPay(payMethod, transactionId, registerType, "0");
    }

    @Override
    public void trackRegist(String userId) {
        // The user id is reported as regist_type.
        trackUserRegist(userId, "0");
    }

    public void trackUserPay(String orderId, String orderType, String amount, String isCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("order_type", orderType);
        params.put("amount", amount);
        params.put("is_callback", isCallback);
        if (AppSetting.accountChangedFlag)
            params.put("is_mailiang", "1");
        else
            params.put("is_mailiang", "0");
        sendRequest("user_pay", params);
    }

    public void trackUserRegist(String registType, String isCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("regist_type", registType);
        params.put("is_callback", isCallback);
        if (AppSetting.accountChangedFlag)
            params.put("is_mailiang", "1");
        else
            params.put("is_mailiang", "0");
        sendRequest("user_regist", params);
    }

    /**
     * Public and non-final, so subclasses can redirect both reports here.
     */
    public void sendRequest(String eventName, Map<String, String> params) {
        SygNetService.reportEvent(eventName, params);
    }
}
