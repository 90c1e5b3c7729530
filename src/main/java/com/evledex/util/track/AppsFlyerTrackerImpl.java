/*
 * Starts the AppsFlyer SDK when constructed and sends app events to it, each as an event name plus
 * an af_ keyed map or null. Of the ActionTracker methods only trackRegister and setUser are
 * overridden; the rest keep the empty bodies of AbstractActionTracker. The extra public methods
 * are called directly on this class. They and the overrides all go through the static logEvent2,
 * which reaches the SDK through SygApp's application context.
 */
package com.evledex.util.track;

import android.app.Application;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.evledex.SygApp;
import com.evledex.download.DownloadInfo;
import com.evledex.util.LOG;

import java.util.HashMap;
import java.util.Map;

class AppsFlyerTrackerImpl extends AbstractActionTracker {
    /**
     * Log tag for the conversion listener's debug output.
     */
    public static final String TAG = "afTracker";

    /**
     * Key passed to AppsFlyerLib.init in the constructor.
     */
    public static final String DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    public AppsFlyerTrackerImpl(Application application) {
        // The listener only writes conversion and attribution results, or their error messages, to
        // the debug log; it changes no state.
        AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                for (String attrName : conversionData.keySet())
                    LOG.logDebug(TAG, "attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                LOG.logDebug(TAG, "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                for (String attrName : attributionData.keySet())
                    LOG.logDebug(TAG, "attribute: " + attrName + " = " + attributionData.get(attrName));
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                LOG.logDebug(TAG, "error onAttributionFailure : " + errorMessage);
            }
        };
        AppsFlyerLib.getInstance().init(DEV_KEY, conversionDataListener, application.getApplicationContext());
        // start runs after init on the same singleton, so the key and listener are already
        // registered when the SDK starts.
        AppsFlyerLib.getInstance().start(application);
    }

    @Override
    public void trackRegister(String revenue, String orderId, String orderType) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_revenue", revenue);
        eventValue.put("af_order_id", orderId);
        logEvent2("completed_purchase", eventValue);
    }

    @Override
    public void setUser(String userId) {
        Map<String, Object> eventValue = new HashMap<>();
        // The value passed as userId is sent as the registration method, under an event of the
        // same name.
        eventValue.put("af_registration_method", userId);
        logEvent2("af_registration_method", eventValue);
    }

    // 不带参
    public void trackNewUserIconView() {
        logEvent2("newuesr_icon_view", null);
    }

    public void trackServiceButtonView(String couponName) {
        Map<String, Object> eventValue = new HashMap<>();
        // couponName is sent under af_content_type.
        eventValue.put("af_content_type", couponName);
        logEvent2("af_severicebutton_content_view", eventValue);
    }

    /**
     * 点击签到
     */
    public void trackSignInView() {
        logEvent2("af_signin_content_view", null);
    }

    /**
     * 首次下载
     */
    public void trackFirstDownload(DownloadInfo downloadInfo) {
        // downloadInfo must be non-null; only its app name is sent.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_content_name", downloadInfo.getAppName()); //游戏名
        logEvent2("first_down", eventValue);
    }

    /**
     * 首次购买
     */
    public void trackFirstPurchase(String totalAmount, String balance, String couponName, String couponAmount, String gameId, String gameName, String orderId) {
        // Same keys as trackPurchase plus af_order_id; gameName is stored under af_content_type
        // and gameId under af_content_id.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_pay", totalAmount); //支付总金额
        eventValue.put("af_price", balance); // 我的余额
        eventValue.put("af_content_name", couponName); //选中的代金券名
        eventValue.put("af_discount", couponAmount); //代金券金额
        eventValue.put("af_content_id", gameId);
        eventValue.put("af_content_type", gameName);
        eventValue.put("af_order_id", orderId);
        logEvent2("first_purchase", eventValue);
    }

    /**
     * 游戏中心类型列表内点击
     */
    public void trackGameCategoryListView(String gameCategoryType) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_content_type", gameCategoryType);
        logEvent2("af_game_category_list_view", eventValue);
    }

    /**
     * 游戏详情页面浏览
     */
    public void trackGameContentView(String gameName, String gameDiscount, String gameId, String gameType, boolean hasGift, boolean hasVoucher) {
        // hasGift and hasVoucher are sent as Boolean values, unlike the String fields around them.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_content_name", gameName);
        eventValue.put("af_discount", gameDiscount); //折扣券
        eventValue.put("af_content_id", gameId);
        eventValue.put("af_content_type", gameType);
        eventValue.put("af_gift", hasGift);
        eventValue.put("af_coupon", hasVoucher); //代金券
        logEvent2("af_game_content_view", eventValue);
    }

    /**
     * 代金券领取
     * 领取代金券
     */
    public void trackVoucherClaimed(String voucherCategory, String voucherName, String voucherAmount, String voucherId) {
        Map<String, Object> eventValue = new HashMap<>();
        // All four voucher fields are sent as Strings, including the amount.
        eventValue.put("af_voucher_type", voucherCategory);//代金券分类
        eventValue.put("af_voucher_name", voucherName);//代金券名字
        eventValue.put("af_voucher_price", voucherAmount);//代金券金额
        eventValue.put("af_voucher_id", voucherId);//代金券id
        logEvent2("af_voucher_claimed", eventValue);
    }

    /**
     * 礼包领取
     */
    public void trackGetGift(String gameName, String couponName) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_content_name", gameName); //游戏名称
        eventValue.put("af_gift_name", couponName); //礼包名称
        logEvent2("get_gift", eventValue);
    }

    public void trackCompletedNewUser(int userType, int rewardType, String amount) {
        Map<String, Object> eventValue = new HashMap<>();
        // userType 2 picks the old-user label and any other value the new-user label; rewardType 1
        // picks the voucher label and any other value the other reward label. For example (2, 3,
        // "10") sends old user, the non-voucher label and price "10".
        eventValue.put("af_uesr_type", (userType == 2) ? "老用户" : "新用户");
        eventValue.put("af_reward_type", (rewardType == 1) ? "代金券" : "乐币");
        eventValue.put("af_reward_price", amount);
        logEvent2("completed_newuesr", eventValue);
    }

    /**
     * 登录按钮
     */
    public void trackLogin(String loginMethod) {
        // loginMethod is not sent; the event carries a null map.
        Map<String, Object> eventValue = null;
        logEvent2("af_login", eventValue);
    }

    /**
     * 快速进入页面(老用户)
     */
    public void trackPersonalQuickEnterView(String contentType) {
        // Builds the same map as trackQuickEnterContentView; only the event name tells old-user
        // and new-user views apart.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_content_type", contentType);
        logEvent2("af_personal_quickenter_content_view", eventValue);
    }

    /**
     * 快速进入页面(新用户)
     */
    public void trackQuickEnterContentView(String contentType) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_content_type", contentType);
        logEvent2("af_quickenter_content_view", eventValue);
    }

    /**
     * 搜索游戏
     */
    public void trackSearch(String keyword, String gameName, String gameId) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_search_string", keyword); //关键词
        eventValue.put("af_content_choice_name", gameName); //点击的游戏
        eventValue.put("af_content_choice_id", gameId); //点击的游戏ID
        logEvent2("af_search", eventValue);
    }

    //不签到
    public void trackIncompleteSignIn() {
        logEvent2("af_incompleted_signin", null);
    }

    /**
     * 签到
     *
     * @param signNumbersOfTheWeek 第几次签到
     */
    public void trackCompletedSignIn(String signNumbersOfTheWeek, String calenderDate, String recordType, String rewardVoucher) {
        Map<String, Object> eventValue = new HashMap<>();
        // The weekly sign-in count goes under af_quetion_number, and recordType under
        // af_reward_type.
        eventValue.put("af_quetion_number", signNumbersOfTheWeek);
        eventValue.put("af_date", calenderDate);
        eventValue.put("af_reward_type", recordType);
        eventValue.put("af_reward_amount", rewardVoucher);
        logEvent2("af_completed_signin", eventValue);
    }

    /**
     * 任务完成
     * 事件名：任务完成
     */
    public void trackMissionCompleted(int missageType, String missageDetail, String category, String amount, String userType) {

        Map<String, Object> eventValue = new HashMap<>();
        String missionType; //任务类型：0 每日任务；其他 游戏任务。
        // -1 maps to an empty string, 0 to the daily-task label and every other value to the
        // game-task label, so a type of 5 is reported as a game task.
        switch (missageType) {
            case -1:
                missionType = "";
                break;
            case 0:
                missionType = "每日任务";
                break;
            default:
                missionType = "游戏任务";
                break;
        }
        eventValue.put("af_mission_type", missionType); //任务类型
        eventValue.put("af_mission_name", missageDetail);
        eventValue.put("af_reward_type", category);
        eventValue.put("af_reward_amount", amount);
        // userType is sent under af_content_name.
        eventValue.put("af_content_name", userType);
        logEvent2("af_mission_completed_registration", eventValue);
    }

    /**
     * 购买成功
     */
    public void trackPurchase(String
                                      totalAmount, String balance, String couponName, String couponAmount, String
                                      gameId, String gameName) {
        // Same fields as trackFirstPurchase without an order id, logged as af_purchase instead of
        // first_purchase.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_pay", totalAmount); //支付总金额
        eventValue.put("af_price", balance); // 我的余额
        eventValue.put("af_content_name", couponName); //选中的代金券名
        eventValue.put("af_discount", couponAmount); //代金券金额
        eventValue.put("af_content_id", gameId);
        eventValue.put("af_content_type", gameName);
        logEvent2("af_purchase", eventValue);
    }


    public static void logEvent2(String eventName, Map<String, Object> eventValue) {
        // Static, so callers need no instance, but it depends on SygApp.getInstance() being set
        // up; it uses that context, not the Application given to the constructor.
        AppsFlyerLib.getInstance().logEvent(SygApp.getInstance().getApplicationContext(), eventName, eventValue);
    }
}
