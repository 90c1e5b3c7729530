/*
 * Baidu-specific tracker that reports purchase and registration events to BaiduAction, then hands
 * the same data to the inherited trackUserPay and trackUserRegist with the tag "1".
 */
package com.evledex.util.track;

import androidx.annotation.Keep;

import com.baidu.mobads.action.BaiduAction;

import org.json.JSONObject;

/**
 * 百度统计实现
 **/
@Keep
class BaiduTrackerImpl extends DefaultApiTrackerImpl {

    public BaiduTrackerImpl() {

    }

    @Override
    public void trackPay(String orderAmount, String tradeNo, String outTradeNo) {
        try {
            // Scales the amount by 100 and truncates it to an int, so "9.5" gives 950. A null or
            // non-numeric string throws, and the catch then skips both reports.
            float orderAmountF = Float.parseFloat(orderAmount) * 100;
            JSONObject event_payment = new JSONObject();
            event_payment.put("purchase_money", (int) orderAmountF);
            BaiduAction.logAction("PURCHASE", event_payment);
            trackUserPay(tradeNo, outTradeNo, orderAmount, "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void trackRegist(String uid) {
        BaiduAction.logAction("REGISTER");
        trackUserRegist(uid, "1");
    }

}
