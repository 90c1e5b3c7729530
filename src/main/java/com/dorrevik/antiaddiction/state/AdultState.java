/*
 * Handler for identity status 2, which is also the handler BusinessContext falls back to for
 * unknown statuses. It enables timing, allows every payment, and on login forwards the remaining
 * time from the init data; it takes no action on online-time updates or forbid notices.
 */
package com.dorrevik.antiaddiction.state;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dorrevik.antiaddiction.PayCallback;
import com.dorrevik.antiaddiction.data.BusinessConfigTO;
import com.dorrevik.antiaddiction.data.OnlineTimeResultTO;
import com.dorrevik.antiaddiction.data.PreChargeTO;
import com.dorrevik.antiaddiction.data.RemainForbidOnLineTimeResultTO;

/**
 * 成年
 */
class AdultState extends AbstractIdentityState {
    public AdultState(BusinessContext ctx) {
        super(ctx);
    }

    @Override
    public int getStatus() {
        return 2;
    }

    @Override
    public boolean isTimingEnabled(BusinessConfigTO data) {
        return true;
    }

    @Override
    public void onActivityResume2(Activity activity) {
        // When the init data has no online time result, this is null, and reporting it still sends
        // success while reportStatistics cancels the restriction countdown.
        RemainForbidOnLineTimeResultTO remainForbidTime = extractRemainTime(businessContext.getInitData());
        reportRemainTime(remainForbidTime);
    }

    @Override
    public void onOnlineTimeUpdate(Activity activity, OnlineTimeResultTO result) {
    }

    @Override
    public void onForbidOnline(Activity activity, RemainForbidOnLineTimeResultTO remainForbidTime) {
    }

    @Override
    public boolean isPayAllowed(Activity activity, float money, @NonNull PayCallback callback) {
        // Because this is always true, onPayRequest never starts a pre-charge check while this
        // state is current.
        return true;
    }

    @Override
    public void onPreCharge(Activity activity, float money, @NonNull PreChargeTO data, @NonNull PayCallback callback) {
        // Reached only when a pre-charge check started under another identity returns status 2
        // with verify not 1; it fails the payment with 301 and the server's tip.
        callback.onError(301, data.getTip());
    }
}
