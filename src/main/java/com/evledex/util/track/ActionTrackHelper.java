/*
 * Each static method builds a new parameter map for its call, fills it under fixed keys and hands
 * it with a fixed event id to Tracker.trackEvent. The class holds no state, so callers need no
 * instance and no call order. Argument names and map keys often differ, so the key, not the
 * parameter name, is what a field is reported as. Methods without arguments still pass an empty
 * map rather than null.
 */
package com.evledex.util.track;

import java.util.HashMap;
import java.util.Map;

public class ActionTrackHelper {
    /**
     * With SygActionTracker, a null entrance is not dropped: that tracker sends null values as an
     * empty string.
     */
    public static void trackMyVoucherVisit(String entrance) {
        Map<String, Object> map = new HashMap<>();
        map.put("entrance", entrance);
        Tracker.trackEvent("my_voucher_visit", map);
    }

    public static void trackOpenTestClick() {
        // The empty map is still needed because SygActionTracker.trackEvent calls label.size() and
        // walks its entries, which would throw on null.
        Map<String, Object> map = new HashMap<>();
        Tracker.trackEvent("open_test_click", map);
    }

    public static void trackPlatformWalletClick(String visitUuid) {
        Map<String, Object> map = new HashMap<>();
        map.put("visit_uuid", visitUuid);
        Tracker.trackEvent("platform_wallet_clicked", map);
    }

    public static void trackSearchClick() {
        Map<String, Object> map = new HashMap<>();
        Tracker.trackEvent("search_click", map);
    }

    public static void trackSearchHistoryClick() {
        Map<String, Object> map = new HashMap<>();
        Tracker.trackEvent("search_history_click", map);
    }

    /**
     * loginStatus is boxed to a Boolean; SygActionTracker turns it into the text "true" or
     * "false".
     */
    public static void trackSettingClick(boolean loginStatus) {
        Map<String, Object> map = new HashMap<>();
        map.put("login_status", loginStatus);
        Tracker.trackEvent("setting_click", map);
    }

    public static void trackSignClicked(String visitUuid, int signResult) {
        // Capacity 2 matches the two entries put below, and the map belongs to this call only.
        Map<String, Object> map = new HashMap<>(2);
        map.put("visit_uuid", visitUuid);
        map.put("sign_result", signResult);
        Tracker.trackEvent("sign_clicked", map);
    }

    public static void trackSignRuleClicked(String visitUuid) {
        Map<String, Object> map = new HashMap<>();
        map.put("visit_uuid", visitUuid);
        Tracker.trackEvent("sign_rule_clicked", map);
    }

    public static void trackSignVoucherClicked(String visitUuid) {
        Map<String, Object> map = new HashMap<>();
        map.put("visit_uuid", visitUuid);
        Tracker.trackEvent("sign_voucher_clicked", map);
    }

    /**
     * appId is an int here under the camelCase key "appId", the same key trackClickDownload fills
     * with a long; after String.valueOf both give text such as "1024".
     */
    public static void trackStartGameClick(String entrance, int appId, String appName) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("entrance", entrance);
        map.put("appId", appId);
        map.put("app_name", appName);
        Tracker.trackEvent("start_game_click", map);
    }

    /**
     * The fields are renamed on the way out: title goes under ad_title, redirectType under ad_type
     * and redirectValue under zone_id, so a redirect value of 57 is reported as zone_id 57.
     */
    public static void trackStartPageClick(String title, int redirectType, int redirectValue) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("ad_title", title);
        map.put("ad_type", redirectType);
        map.put("zone_id", redirectValue);
        Tracker.trackEvent("start_page_click", map);
    }

    public static void trackTestTabClick() {
        Map<String, Object> map = new HashMap<>();
        Tracker.trackEvent("test_tab_click", map);
    }

    public static void trackUserInfoClick() {
        Map<String, Object> map = new HashMap<>();
        Tracker.trackEvent("user_info_click", map);
    }

    /**
     * payType is stored under order_type. amount stays an int here, while
     * DefaultApiTrackerImpl.trackUserPay takes it as a String for the same user_pay event id.
     */
    public static void trackUserPay(int isCallback, int isMailiang, String orderId, int payType, int amount) {
        Map<String, Object> map = new HashMap<>();
        map.put("is_callback", isCallback);
        map.put("is_mailiang", isMailiang);
        map.put("order_id", orderId);
        map.put("order_type", payType);
        map.put("amount", amount);
        Tracker.trackEvent("user_pay", map);
    }

    /**
     * 用户注册
     */
    public static void trackUserRegist(int isCallback, int isMailiang, int type) {
        // type is reported under regist_type; DefaultApiTrackerImpl.trackUserRegist sends the same
        // user_regist event id with String values.
        Map<String, Object> map = new HashMap<>();
        map.put("is_callback", isCallback);
        map.put("is_mailiang", isMailiang);
        map.put("regist_type", type);
        Tracker.trackEvent("user_regist", map);
    }

    /**
     * entrance is an int here and entranceValue goes under visit_type, whereas trackDailySignVisit
     * takes a String entrance.
     */
    public static void trackZoneDetailVisit(int zoneId, String zoneName, int entrance,
                                            String entranceValue, String visitUuid, int duration) {
        Map<String, Object> map = new HashMap<>();
        map.put("zone_id", zoneId);
        map.put("zone_name", zoneName);
        map.put("entrance", entrance);
        map.put("visit_type", entranceValue);
        map.put("visit_uuid", visitUuid);
        map.put("duration", duration);
        Tracker.trackEvent("zone_detail_visit", map);
    }

    public static void trackZoneGiftClicked(String visitUuid) {
        Map<String, Object> map = new HashMap<>();
        map.put("visit_uuid", visitUuid);
        Tracker.trackEvent("zone_gift_clicked", map);
    }

    public static void trackZoneTaskClicked(String visitUuid) {
        Map<String, Object> map = new HashMap<>();
        map.put("visit_uuid", visitUuid);
        Tracker.trackEvent("zone_task_clicked", map);
    }

    public static void trackZoneVoucherClicked(String visitUuid) {
        Map<String, Object> map = new HashMap<>();
        map.put("visit_uuid", visitUuid);
        Tracker.trackEvent("zone_voucher_clicked", map);
    }

    public static void trackDetailTabClick(String visitUuid) {
        Map<String, Object> map = new HashMap<>();
        map.put("visit_uuid", visitUuid);
        Tracker.trackEvent("detail_tab_click", map);
    }

    public static void trackAboutClick() {
        Map<String, Object> map = new HashMap<>();
        Tracker.trackEvent("about_click", map);
    }

    public static void trackChargeListVisit(String entrance) {
        Map<String, Object> map = new HashMap<>();
        map.put("entrance", entrance);
        Tracker.trackEvent("charge_list_visit", map);
    }

    public static void trackChargeVisit(String entrance) {
        Map<String, Object> map = new HashMap<>();
        map.put("entrance", entrance);
        Tracker.trackEvent("charge_visit", map);
    }

    /**
     * appId is a long, so a value beyond int range such as 3000000000 is kept intact.
     */
    public static void trackClickDownload(long appId) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        Tracker.trackEvent("click_download", map);
    }

    /**
     * 用户激活
     *
     * @param isCallback 是否回调
     * @param isMail     是否买量
     */
    public static void trackClientActive(int isCallback, int isMail) {
        // isMail is reported as is_mailiang, the key SygActionTracker.pause sets to "1" when the
        // account flag is on.
        Map<String, Object> map = new HashMap<>();
        map.put("is_callback", isCallback);
        map.put("is_mailiang", isMail);
        Tracker.trackEvent("client_active", map);
    }

    /**
     * Uses the onLineTimeSec key that SygActionTracker.resume fills with elapsed whole seconds for
     * the same client_close event.
     */
    public static void trackClientClose(int duration) {
        Map<String, Object> map = new HashMap<>();
        map.put("onLineTimeSec", duration);
        Tracker.trackEvent("client_close", map);
    }

    /**
     * Same key as SygActionTracker.setForeground, where 1 marks a launch woken from the
     * background.
     */
    public static void trackClientLaunch(int isBackground) {
        Map<String, Object> map = new HashMap<>();
        map.put("isBackgroudWeakUp", isBackground);
        Tracker.trackEvent("client_launch", map);
    }

    public static void trackCompleteDownload(long appId) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        Tracker.trackEvent("complete_download", map);
    }

    public static void trackCpsAccountListClick() {
        Map<String, Object> map = new HashMap<>();
        Tracker.trackEvent("cps_account_list_click", map);
    }

    /**
     * SygActionTracker.setUserId also reports crash_log with the same log key, so both arrive as
     * one event type.
     */
    public static void trackCrashLog(String log) {
        Map<String, Object> map = new HashMap<>();
        map.put("log", log);
        Tracker.trackEvent("crash_log", map);
    }

    /**
     * bussinessId and bussinessName are stored under bussness_id and bussness_name; capacity 5
     * matches the five entries.
     */
    public static void trackCsBussinessClick(String entrance, int zoneId, String zoneName, int bussinessId, String bussinessName) {
        Map<String, Object> map = new HashMap<>(5);
        map.put("entrance", entrance);
        map.put("zone_id", zoneId);
        map.put("zone_name", zoneName);
        map.put("bussness_id", bussinessId);
        map.put("bussness_name", bussinessName);
        Tracker.trackEvent("cs_bussiness_click", map);
    }

    public static void trackCsCenterVisit(String entrance, int zoneId, String zoneName) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("entrance", entrance);
        map.put("zone_id", zoneId);
        map.put("zone_name", zoneName);
        Tracker.trackEvent("cs_center_visit", map);
    }

    /**
     * duration is a long here, while trackFaqListVisit and trackFeedbackVisit pass an int under
     * the same key.
     */
    public static void trackDailySignVisit(String entrance, String type, String visitUuid, long duration) {
        Map<String, Object> map = new HashMap<>(4);
        map.put("entrance", entrance);
        map.put("visit_type", type);
        map.put("visit_uuid", visitUuid);
        map.put("duration", duration);
        Tracker.trackEvent("daily_sign_visit", map);
    }

    public static void trackDailyTaskClick() {
        Map<String, Object> map = new HashMap<>();
        Tracker.trackEvent("daily_task_click", map);
    }

    /**
     * 福利页浏览
     */
    public static void trackBenefitPageLookThrough() {
        // This id and the one in trackSearchGame carry an event_ prefix that the other ids here do
        // not.
        Map<String, Object> map = new HashMap<>();
        Tracker.trackEvent("event_look_through_benefit_page", map);
    }

    public static void trackSearchGame(String keywords, boolean defaultWords) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("keywords", keywords);
        // defaultWords is stored as a Boolean under is_default_words.
        map.put("is_default_words", defaultWords);
        Tracker.trackEvent("event_search_game", map);
    }

    public static void trackFaqListVisit(String entrance, String type, String uuid, int duration) {
        Map<String, Object> map = new HashMap<>(4);
        map.put("entrance", entrance);
        map.put("visit_type", type);
        map.put("visit_uuid", uuid);
        map.put("duration", duration);
        Tracker.trackEvent("faq_list_visit", map);
    }

    /**
     * from and to go under entrance and visit_type, the keys the other visit events use for their
     * entrance and type.
     */
    public static void trackFeedbackVisit(String from, String to, String uuid, int duration) {
        Map<String, Object> map = new HashMap<>(4);
        map.put("entrance", from);
        map.put("visit_type", to);
        map.put("visit_uuid", uuid);
        map.put("duration", duration);
        Tracker.trackEvent("feedback_visit", map);
    }

    public static void trackHotGameClick(int zoneId, String zoneName) {
        Map<String, Object> map = new HashMap<>();
        map.put("zone_id", zoneId);
        map.put("zone_name", zoneName);
        Tracker.trackEvent("hot_game_click", map);
    }

    /**
     * adType and redirectType go under separate keys ad_type and redirect_type, whereas
     * trackStartPageClick stores its redirect type itself as ad_type.
     */
    public static void trackIndexAdsClick(String adTitle, int adType, int redirectType, int zoneId) {
        Map<String, Object> map = new HashMap<>(4);
        map.put("ad_title", adTitle);
        map.put("ad_type", adType);
        map.put("redirect_type", redirectType);
        map.put("zone_id", zoneId);
        Tracker.trackEvent("index_ads_click", map);
    }

    /**
     * The four flags are boxed and sent under is_ keys; with SygActionTracker each becomes "true"
     * or "false".
     */
    public static void trackIndexModuleClick(String moduleTitle, String labelName, int moduleType, int zoneId, String zoneName, boolean moreList, boolean displayQuan, boolean displayLi, boolean displayDiscount) {
        Map<String, Object> map = new HashMap<>(8);
        map.put("module_title", moduleTitle);
        map.put("label_name", labelName);
        map.put("module_type", moduleType);
        map.put("zone_id", zoneId);
        map.put("zone_name", zoneName);
        map.put("is_more_list", moreList);
        map.put("is_display_quan", displayQuan);
        map.put("is_display_li", displayLi);
        map.put("is_display_discount", displayDiscount);
        Tracker.trackEvent("index_module_click", map);
    }

    /**
     * redirectType is stored under target_type here, not redirect_type as in trackIndexAdsClick.
     */
    public static void trackIndexPopupClick(String title, int type, int redirectType, int zoneId, boolean clickedAd) {
        Map<String, Object> map = new HashMap<>(5);
        map.put("ad_title", title);
        map.put("ad_type", type);
        map.put("target_type", redirectType);
        map.put("zone_id", zoneId);
        map.put("is_clicked_ad", clickedAd);
        Tracker.trackEvent("index_popup_click", map);
    }

    public static void trackIndexTabClick(String labelName, String tabType) {
        Map<String, Object> map = new HashMap<>();
        map.put("label_name", labelName);
        map.put("tab_type", tabType);
        Tracker.trackEvent("index_tab_click", map);
    }

    public static void trackLogoutClick() {
        Map<String, Object> map = new HashMap<>();
        Tracker.trackEvent("logout_click", map);
    }

    public static void trackMineClick() {
        Map<String, Object> map = new HashMap<>();
        Tracker.trackEvent("mine_click", map);
    }

    /**
     * Like the other parameterless clicks, sends an empty map.
     */
    public static void trackMyGiftClick() {
        Map<String, Object> map = new HashMap<>();
        Tracker.trackEvent("my_gift_click", map);
    }
}
