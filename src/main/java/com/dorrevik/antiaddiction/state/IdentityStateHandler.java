/*
 * Declares the operations a user identity state must supply: reacting to the login check, to
 * online-time report results, to payment and pre-charge requests and to online bans, plus exposing
 * a numeric status and whether online time is limited.
 */
package com.dorrevik.antiaddiction.state;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dorrevik.antiaddiction.PayCallback;
import com.dorrevik.antiaddiction.data.OnlineTimeResultTO;
import com.dorrevik.antiaddiction.data.PreChargeTO;
import com.dorrevik.antiaddiction.data.RemainForbidOnLineTimeResultTO;

public interface IdentityStateHandler {

    void onLoginCheck(Activity context);

    void onOnlineTimeReport(Activity context, OnlineTimeResultTO result);

    void onPayRequest(Activity context, float amount, @NonNull PayCallback listener);

    void onForbidOnline(Activity context, RemainForbidOnLineTimeResultTO result);

    void onPreCharge(Activity context, float amount, @NonNull PreChargeTO result, @NonNull PayCallback listener);

    int getStatus();

    boolean isOnlineLimited();
}
