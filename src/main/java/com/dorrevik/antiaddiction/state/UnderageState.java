/*
 * Applies the underage identity rules: timing and payment follow the underage flags in the
 * business config. Bans, online-time updates, pre-charges and a resume whose verify is not 1 each
 * show a tips dialog, and whichever action closes it passes the tip on as 203, or as payment error
 * 301 for pre-charge. A resume with verify 1 reports remaining play time, after a dialog showing
 * today's remaining minutes when enableUnderageOnlineTip is 1.
 */
package com.dorrevik.antiaddiction.state;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dorrevik.antiaddiction.PayCallback;
import com.dorrevik.antiaddiction.data.BusinessConfigTO;
import com.dorrevik.antiaddiction.data.GlobalRuleConfigTO;
import com.dorrevik.antiaddiction.data.InitTO;
import com.dorrevik.antiaddiction.data.OnlineTimeResultTO;
import com.dorrevik.antiaddiction.data.PreChargeTO;
import com.dorrevik.antiaddiction.data.RemainForbidOnLineTimeResultTO;
import com.dorrevik.antiaddiction.ui.AbstractTipsFragment;
import com.dorrevik.antiaddiction.ui.CommonTipsFragment;
import com.dorrevik.antiaddiction.util.Resource;

class UnderageState extends AbstractIdentityState {

    public UnderageState(BusinessContext context) {
        super(context);
    }

    @Override
    public int getStatus() {
        return 1;
    }

    @Override
    public boolean isTimingEnabled(BusinessConfigTO businessConfig) {
        // Minute counting applies only when enableGlobalUnderageOnline is 1.
        return businessConfig.getEnableGlobalUnderageOnline() == 1;
    }

    @Override
    public boolean isPayAllowed(Activity context, float amount,
                                @NonNull PayCallback listener) {
        // Payment is allowed only when enableGlobalUnderageCharge is 0; the other arguments are
        // unused.
        return businessContext.getInitData().getBusinessConfig().getEnableGlobalUnderageCharge() == 0;
    }

    @Override
    public void onForbidOnline(final Activity context, final RemainForbidOnLineTimeResultTO result) {
        Log.d("aaSdk", "forbidOnline 未成年人受限，停止计时");
        // The timer stops before the dialog; whatever action the dialog returns, the host gets 203
        // with the ban's tip.
        StatUtil.stopTimers();
        CommonTipsFragment.showDialog(context, "提示", result.getTip(), "", "确定", new AbstractTipsFragment.ActionListener() {
            @Override
            public void onAction(int index) {
                notifyCallback(203, result.getTip());
            }
        });
    }

    @Override
    public void onActivityResume2(Activity context) {
        InitTO initData = businessContext.getInitData();
        OnlineTimeResultTO result = initData.getOnlineTimeResult();
        if (result == null) {
            // With no stored result the inherited one-argument reportRemainTime gets null, unlike
            // the tourist path, which calls BusinessContext directly.
            reportRemainTime(null);
            return;
        }
        if (result.getVerify() == 1) {//展示剩余时长
            showRemainingPlayTime(context, initData);
        } else {
            // Any verify other than 1 shows the limit tip and ends with 203.
            showUnderageLimit(context, initData);
        }
    }

    @Override
    public void onOnlineTimeUpdate(final Activity context, final OnlineTimeResultTO result) {
        Log.d("aaSdk", "上报时长，未成年人受限，停止计时");
        // Same stop-and-notify sequence as onForbidOnline, using the online-time result's tip.
        StatUtil.stopTimers();
        CommonTipsFragment.showDialog(context, "提示", result.getTip(), "", "确定", new AbstractTipsFragment.ActionListener() {
            @Override
            public void onAction(int index) {
                notifyCallback(203, result.getTip());
            }
        });
    }

    @Override
    public void onPreCharge(final Activity context, float amount, @NonNull final PreChargeTO result,
                            @NonNull final PayCallback listener) {
        CommonTipsFragment.showDialog(context, "提示", result.getTip(),
                "", "确定", new AbstractTipsFragment.ActionListener() {
                    @Override
                    public void onAction(int resultCode) {
                        // Any dialog action declines the payment with 301; the amount is not
                        // consulted.
                        listener.onError(301, result.getTip());
                    }
                });
    }

    public final void showUnderageLimit(@NonNull final Activity context, final InitTO initData) {
        initData.getBusinessConfig();
        String tip = initData.getOnlineTimeResult().getTip();
        CommonTipsFragment.showDialog(context, "提示", tip,
                "", "确定", new AbstractTipsFragment.ActionListener() {
                    @Override
                    public void onAction(int resultCode) {
                        // The tip is read again from initData when the action arrives.
                        notifyCallback(203,
                                initData.getOnlineTimeResult().getTip());
                    }

                });
    }

    public final void showRemainingPlayTime(@NonNull final Activity context, final InitTO initData) {
        final RemainForbidOnLineTimeResultTO remainForbidOnLineTimeResultTO = extractRemainTime(initData);
        boolean enableUnderageOnline0 = initData.getBusinessConfig().getEnableUnderageOnlineTip() == 1;
        // With enableUnderageOnlineTip other than 1 no dialog appears and remaining time is
        // reported at once with the one-argument form.
        if (!enableUnderageOnline0) {
            reportRemainTime(remainForbidOnLineTimeResultTO);
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Example: 45 minutes gives 今日剩余游戏时长：45分钟, where the 9-character label gets tipsLabel
        // colour and characters 9 to 13 get tipsHighlight.
        String msg = initData.getOnlineTimeResult().getRemainOnLineTimeMinutes() + "分钟";
        builder.append("今日剩余游戏时长：").append(msg);
        int length = "今日剩余游戏时长：".length();
        builder.setSpan(new ForegroundColorSpan(getSdkResources(context)
                        .getColor(Resource.color.tipsLabel)), 0, length,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getSdkResources(context)
                        .getColor(Resource.color.tipsHighlight)), length, builder.length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        GlobalRuleConfigTO globalRuleConfig = initData.getGlobalRuleConfig();
        // The message is the global underage tip, or empty when globalRuleConfig is null; the
        // first button label is empty and the second is 好的.
        CommonTipsFragment.createAndShow(context, "提示",
                globalRuleConfig != null ? globalRuleConfig.getUnderageLimitTip() : "", "",
                "好的", builder, new AbstractTipsFragment.ActionListener() {
                    @Override
                    public void onAction(int resultCode) {
                        // Any action reports remaining time with true.
                        reportRemainTime(remainForbidOnLineTimeResultTO, true);
                    }
                });
    }
}
