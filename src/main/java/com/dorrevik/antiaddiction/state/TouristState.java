/*
 * Applies the tourist identity rules: online timing and payment follow the tourist flags in the
 * business config, and the limit paths end in a real-name prompt, a remaining-time report or a
 * callback code. On resume it reads the stored online-time result and branches on verify and
 * realNameStatus; bans and online-time updates stop the minute timer first and then prompt or
 * notify. Prompts are RealNameFragment's form when touristLimitHandle is 1 and a
 * CommonTipsFragment dialog otherwise, and the forceLimit flag picks codes 201/202 over 203/204.
 */
package com.dorrevik.antiaddiction.state;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dorrevik.antiaddiction.PayCallback;
import com.dorrevik.antiaddiction.data.BusinessConfigTO;
import com.dorrevik.antiaddiction.data.InitTO;
import com.dorrevik.antiaddiction.data.OnlineTimeResultTO;
import com.dorrevik.antiaddiction.data.PreChargeTO;
import com.dorrevik.antiaddiction.data.RemainForbidOnLineTimeResultTO;
import com.dorrevik.antiaddiction.data.SubmitRealNameTO;
import com.dorrevik.antiaddiction.ui.AbstractTipsFragment;
import com.dorrevik.antiaddiction.ui.CommonTipsFragment;
import com.dorrevik.antiaddiction.ui.RealNameFragment;
import com.dorrevik.antiaddiction.util.Resource;

class TouristState extends AbstractIdentityState {

    public TouristState(BusinessContext context) {
        super(context);
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public boolean isTimingEnabled(BusinessConfigTO businessConfig) {
        // Online-time counting applies to tourists only when enableGlobalTouristOnline is 1.
        return businessConfig.getEnableGlobalTouristOnline() == 1;
    }

    @Override
    public boolean isPayAllowed(Activity context, float amount, @NonNull PayCallback listener) {
        // Returns true, allowing payment, only when enableGlobalTouristCharge is 0; the activity,
        // amount and listener are not used.
        return businessContext.getInitData().getBusinessConfig().getEnableGlobalTouristCharge() == 0;
    }

    @Override
    public void onForbidOnline(Activity context, RemainForbidOnLineTimeResultTO restrictResult) {
        Log.d("aaSdk", "forbidOnline 游客受限，停止计时");
        // Minute counting stops before any prompt, so no time accrues while the ban is shown.
        StatUtil.stopTimers();
        InitTO initData = businessContext.getInitData();
        // A positive realNameStatus opens a non-forced real-name prompt, so its outcomes use
        // 203/204; otherwise the host gets 203 with the ban's tip.
        if (initData.getBusinessConfig().getRealNameStatus() > 0) {
            showRealNameTips(context, initData, false);
        } else {
            notifyCallback(203, restrictResult.getTip());
        }
    }

    @Override
    public void onActivityResume2(Activity context) {
        InitTO initData = businessContext.getInitData();
        OnlineTimeResultTO result = initData.getOnlineTimeResult();
        // Without a stored online-time result, BusinessContext.reportRemainTime is called with
        // true and null rather than the inherited one-argument form.
        if (result == null) {
            businessContext.reportRemainTime(true, null);
            return;
        }
        // verify 1 routes to handleRemainingTime, any other value to handleOfflineTime.
        if (result.getVerify() == 1) {
            handleRemainingTime(context, initData);
        } else {
            handleOfflineTime(context, initData);
        }
    }

    @Override
    public void onOnlineTimeUpdate(Activity context, OnlineTimeResultTO result) {
        Log.d("aaSdk", "上报时长，游客受限，停止计时");
        // Same sequence as onForbidOnline, but the fallback tip comes from the online-time result.
        StatUtil.stopTimers();
        InitTO initData = businessContext.getInitData();
        if (initData.getBusinessConfig().getRealNameStatus() > 0) {
            showRealNameTips(context, initData, false);
        } else {
            notifyCallback(203, result.getTip());
        }
    }

    @Override
    public void onPreCharge(Activity context, float amount, @NonNull PreChargeTO result,
                            @NonNull PayCallback listener) {
        // The amount is not used; the outcome depends only on touristLimitHandle and the user's
        // choice.
        handlePreCharge(context, result, listener);
    }

    public final void handleOfflineTime(@NonNull Activity context, InitTO initData) {
        final BusinessConfigTO businessConfig = initData.getBusinessConfig();
        // realNameStatus 0 rejects login with 201 and no prompt; 1 and any other value both show a
        // forced real-name prompt.
        if (businessConfig.getRealNameStatus() == 0) {
            notifyCallback(201, "login limit");
        } else if (businessConfig.getRealNameStatus() == 1) {
            showRealNameTips(context, initData, true);
        } else {
            showRealNameTips(context, initData, true);
        }
    }

    public final void handleRemainingTime(@NonNull Activity context, InitTO initData) {
        // The remaining-time data is extracted once before branching and reused by the reporting
        // paths.
        final RemainForbidOnLineTimeResultTO remainForbidOnLineTimeResultTO = extractRemainTime(initData);
        final BusinessConfigTO businessConfig = initData.getBusinessConfig();
        // realNameStatus 0 reports remaining time without prompting; 1 forces a real-name prompt;
        // any other value shows the remaining-time dialog if enableTouristOnlineTip is 1, else
        // reports directly.
        if (businessConfig.getRealNameStatus() == 0) {
            reportRemainTime(remainForbidOnLineTimeResultTO);
        } else if (businessConfig.getRealNameStatus() == 1) {
            showRealNameTips(context, initData, true);
        } else {
            if (businessConfig.getEnableTouristOnlineTip() == 1) {
                showRemainingTimeDialog(context, initData);
            } else {
                reportRemainTime(remainForbidOnLineTimeResultTO);
            }
        }
    }

    public final void showRealNameTips(@NonNull final Activity context,
                                       final InitTO initData, final boolean forceLimit) {
        final BusinessConfigTO businessConfigTO = initData.getBusinessConfig();
        // businessConfig here holds the int touristLimitHandle: 1 opens the real-name form, any
        // other value the tips dialog.
        final int businessConfig = businessConfigTO.getTouristLimitHandle();
        final String defaultTip = "demo亲爱的玩家，根据国家相关法规规定，游客帐号游戏体验时长15天内累计不能超过1小时，并且不可在游戏内进行充值。请完成实名登记，拥有完整游戏体验。";
        if (businessConfig == 1) {
            String tips = businessConfigTO.getTouristLimitTip();
            // The configured tip is used when it is not null or empty, the built-in text
            // otherwise.
            tips = TextUtils.isEmpty(tips) ? defaultTip : tips;
            RealNameFragment.showRealName(context, tips, new RealNameFragment.ResultListener() {
                @Override
                public void onResult(int realNameResult, SubmitRealNameTO result) {
                    // Form result 202 reports verification failure and any other non-200 result
                    // counts as cancel; both end with 201 when forced and 203 otherwise.
                    if (realNameResult == 202) {
                        notifyCallback(forceLimit ? 201 : 203, "实名信息验证失败");
                    } else if (realNameResult != 200) {
                        notifyCallback(forceLimit ? 201 : 203, "取消提交实名信息");
                    } else {
                        // A 200 with no payload ends here; in the forced case remaining time is
                        // still reported with null data.
                        if (result == null) {
                            if (forceLimit) {
                                reportRemainTime(null);
                            }
                            return;
                        }
                        // Identity status is updated first, and the current-state check below runs
                        // after this update.
                        businessContext.setIdentityStatus(result.getIdentityStatus());
                        if (result.getVerify() == 1) {
                            // Non-forced: minute counting restarts if the now-current state is
                            // online limited, then statistics are sent; forced: remaining time is
                            // reported with true.
                            if (!forceLimit) {
                                if (businessContext.getCurrentState().isOnlineLimited()) {
                                    Log.d("aaSdk", "sdk提交实名后，" + businessContext.getCurrentState().getStatus() + ", 重新开启计时");
                                    StatUtil.startOnlineTimer(context);
                                }
                                businessContext.reportStatistics(result.getRemainForbidOnLineTimeResult());
                            } else {
                                reportRemainTime(result.getRemainForbidOnLineTimeResult(), true);
                            }
                        } else {
                            // A 200 submit whose verify is not 1 is reported with the submit
                            // result's tip.
                            notifyCallback(forceLimit ? 201 : 203, result.getTip());
                        }
                    }
                }
            });
        } else {
            String tips = businessConfigTO.getTouristLimitTip();
            // The dialog gets an exit-game button and, only when touristLimitHandle is 3, a
            // go-to-verification button; an empty label is passed otherwise.
            CommonTipsFragment.showDialog(context, "实名认证",
                    TextUtils.isEmpty(tips) ? defaultTip : tips,
                    "退出游戏", businessConfigTO.getTouristLimitHandle() == 3 ? "前往实名" : "",
                    new AbstractTipsFragment.ActionListener() {
                        @Override
                        public void onAction(int resultCode) {
                            // Action -1, or any action with handle 2, ends with 201/203; any other
                            // action, e.g. code 1 with handle 3, ends with 202/204, each with the
                            // raw configured tip rather than the default.
                            if (resultCode == -1) {
                                notifyCallback(forceLimit ? 201 : 203, businessConfigTO.getTouristLimitTip());
                            } else {
                                if (businessConfigTO.getTouristLimitHandle() == 2) {
                                    notifyCallback(forceLimit ? 201 : 203, businessConfigTO.getTouristLimitTip());
                                } else {
                                    notifyCallback(forceLimit ? 202 : 204, businessConfigTO.getTouristLimitTip());
                                }
                            }
                        }
                    });
        }
    }

    public final void handlePreCharge(@NonNull final Activity context,
                                      final PreChargeTO result, @NonNull final PayCallback listener) {
        // Uses the same two prompt styles as showRealNameTips, but every outcome goes to the pay
        // listener's onError, including the success code 200.
        final BusinessConfigTO businessConfigTO = businessContext.getInitData().getBusinessConfig();
        final int businessLimit = businessConfigTO.getTouristLimitHandle();
        final String defaultTip = "demo亲爱的玩家，根据国家相关法规规定，游客帐号游戏体验时长15天内累计不能超过1小时，并且不可在游戏内进行充值。请完成实名登记，拥有完整游戏体验。";

        if (businessLimit == 1) {
            String tips = businessConfigTO.getTouristLimitTip();
            tips = TextUtils.isEmpty(tips) ? defaultTip : tips;
            RealNameFragment.showRealName(context, tips, new RealNameFragment.ResultListener() {
                @Override
                public void onResult(int realNameResult, SubmitRealNameTO result) {
                    // Inside this listener result is the SubmitRealNameTO, which shadows the
                    // PreChargeTO parameter.
                    if (realNameResult != 200) {
                        listener.onError(301, businessConfigTO.getTouristLimitTip());
                    } else {
                        if (result == null) {
                            listener.onError(301, businessConfigTO.getTouristLimitTip());
                            return;
                        }
                        // Statistics are reported and identity status set before the check;
                        // identityStatus 2 answers 200 success, any other value 301.
                        businessContext.reportStatistics(result.getRemainForbidOnLineTimeResult());
                        businessContext.setIdentityStatus(result.getIdentityStatus());
                        if (result.getIdentityStatus() == 2) {
                            listener.onError(200, "success");
                        } else {
                            listener.onError(301, "please try again");
                        }
                    }
                }
            });
        } else {
            String tips = businessConfigTO.getTouristLimitTip();
            CommonTipsFragment.showDialog(context, "实名认证",
                    TextUtils.isEmpty(tips) ? defaultTip : tips,
                    "取消支付", businessConfigTO.getTouristLimitHandle() == 3 ? "前往实名" : "",
                    new AbstractTipsFragment.ActionListener() {
                        @Override
                        public void onAction(int resultCode) {
                            // -1 gives 301; any other action gives 302 when handle is 3 and 301
                            // otherwise, each with the pre-charge result's tip.
                            if (resultCode == -1) {
                                listener.onError(301, result.getTip());
                            } else {
                                if (businessConfigTO.getTouristLimitHandle() == 3) {
                                    listener.onError(302, result.getTip());
                                } else {
                                    listener.onError(301, result.getTip());
                                }
                            }
                        }
                    });
        }
    }

    public final void showRemainingTimeDialog(@NonNull final Activity context, final InitTO initData) {
        final BusinessConfigTO businessConfigTO = initData.getBusinessConfig();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Example: 30 remaining minutes gives 剩余体验时长：30分钟, where the 7-character label gets
        // tipsLabel colour and characters 7 to 11 get tipsHighlight.
        String msg = initData.getOnlineTimeResult().getRemainOnLineTimeMinutes() + "分钟";
        builder.append("剩余体验时长：").append(msg);
        int length = "剩余体验时长：".length();
        builder.setSpan(new ForegroundColorSpan(getSdkResources(context)
                        .getColor(Resource.color.tipsLabel)), 0, length,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getSdkResources(context)
                        .getColor(Resource.color.tipsHighlight)), length, builder.length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        final int limitHandle = businessConfigTO.getTouristLimitHandle();
        // Handle 2 passes an empty label for the verification button; the continue-playing label
        // is always passed.
        String btnSure = limitHandle == 2 ? "" : "前往实名";
        final RemainForbidOnLineTimeResultTO remainForbidOnLineTimeResultTO = extractRemainTime(initData);
        CommonTipsFragment.createAndShow(context, "提示", businessConfigTO.getTouristLimitTip(),
                btnSure, "继续体验", builder, new AbstractTipsFragment.ActionListener() {
                    @Override
                    public void onAction(int resultCode) {
                        // resultCode 1 reports remaining time with true; any other code is routed
                        // by touristLimitHandle: 1 forces a real-name prompt, 2 reports as well, 3
                        // sends 202, and other values do nothing.
                        if (resultCode == 1) {
                            //进入游戏上报
                            reportRemainTime(remainForbidOnLineTimeResultTO, true);
                        } else if (limitHandle == 1) {
                            showRealNameTips(context, initData, true);
                        } else if (limitHandle == 2) {
                            reportRemainTime(remainForbidOnLineTimeResultTO, true);
                        } else if (limitHandle == 3) {
                            notifyCallback(202, businessConfigTO.getTouristLimitTip());
                        }
                    }
                });
    }
}
