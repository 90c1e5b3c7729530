/*
 * Shows at most one home popup ad per call, taken from the cached init config, and opens an ad's
 * target when it is clicked. Showing needs an activity instance. Opening is static: it first
 * reports the click, then routes to game detail, a web page or an in-app deep link.
 */
package com.evledex.util;

import android.app.Activity;
import android.content.Context;

import com.evledex.tos.HomeADTo;
import com.evledex.tos.box.CommonInitTO;
import com.evledex.uis.dialog.HomeTextAdDialog;
import com.evledex.uis.widget.AdDialog;
import com.evledex.util.track.ActionTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 首页弹窗广告（common/init 的 indexPopupInfo）。每条广告每天最多弹一次，一次只弹一条。
 */
public class ADUtil {
    private final Activity activity;

    public ADUtil(Activity activity) {
        this.activity = activity;
    }

    public void showHomeAd() {
        CommonInitTO init = PreferUtil.getInstance().getObjectByClass(CommonInitTO.class);
        List<HomeADTo> ads = init == null ? null : init.getIndexPopupInfo();
        if (ads == null || activity.isFinishing()) return;
        // Each ad's key stores the day it was last shown in yyyyMMdd form; an ad whose stored day
        // equals today is skipped, so each ad appears at most once a day.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        for (HomeADTo ad : ads) {
            if (ad == null) continue;
            String key = "home_ad_shown_" + ad.getId();
            if (today.equals(PreferUtil.getInstance().getString(key, ""))) continue;
            // The ad is marked as shown before its dialog opens, and the method returns after the
            // first eligible ad, so any later ads wait for another call.
            PreferUtil.getInstance().putString(key, today);
            if (ad.getType() == HomeADTo.SHOW_TYPE_TEXT) {
                new HomeTextAdDialog(activity, ad).show();
            } else {
                new AdDialog(activity, ad).show();
            }
            return;
        }
    }

    /**
     * 点击广告：跳游戏详情或打开链接，并上报点击。
     */
    public static void openHomeAd(Context context, HomeADTo ad) {
        ActionTrackHelper.trackIndexPopupClick(ad.getTitle(), ad.getType(), ad.getJumpType(), (int) ad.getAppId(), true);
        if (ad.getJumpType() == HomeADTo.JUMP_TYPE_GAME) {
            IntentHelper.startGameDetailWithSource(context, (int) ad.getAppId(), 0);
        } else if (ad.getJumpType() == HomeADTo.JUMP_TYPE_LINK && ad.getLink() != null) {
            // 网页带上广告标题；应用内链接交给 DlAppUri。
            if (ad.getLink().startsWith("http")) IntentHelper.startWeb(context, ad.getLink(), ad.getTitle());
            else DlAppUri.openDeepLink(ad.getLink());
        }
    }
}
