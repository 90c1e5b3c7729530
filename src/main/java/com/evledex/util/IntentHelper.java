/*
 * Builds explicit intents that open the app's screens, puts the extras each screen reads under
 * fixed string keys, and launches them, mostly through OsUtil.startActivitySafely. Many launchers
 * first check login, through ensureLoggedIn or an inline AccountManager.isLoggedIn test, and when
 * it fails they call redirectToLoginOrPhone instead of opening the screen. That redirect picks the
 * account login screen when AccountHelper has saved users, and otherwise the one-key or phone
 * login flow driven by ShanYanHelper. The key strings here must match the ones the target
 * activities read, so renaming a key on either side alone breaks the hand-off.
 */
package com.evledex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.accountshare.AccountHelper;
import com.evledex.datas.AccountManager;
import com.evledex.tos.GameTaskTo;
import com.evledex.tos.box.GameResourcePlatformTO;
import com.evledex.tos.box.OrderDetailTO;
import com.evledex.tos.box.PriceReportHistoryTO;
import com.evledex.tos.box.SearchConfigTO;
import com.evledex.tos.box.SignInfoTO;
import com.evledex.tos.box.VoucherTO;
import com.evledex.uis.activities.AboutUsActivity;
import com.evledex.uis.activities.BindPhoneActivity;
import com.evledex.uis.activities.CategoryActivity;
import com.evledex.uis.activities.ChargeRecordActivity;
import com.evledex.uis.activities.ChargeRecordDetailActivity;
import com.evledex.uis.activities.CoinRechargeActivity;
import com.evledex.uis.activities.CommonQSActivity;
import com.evledex.uis.activities.CpsRechargeActivity;
import com.evledex.uis.activities.DailyTaskActivity;
import com.evledex.uis.activities.DownloadManagerActivity;
import com.evledex.uis.activities.FeedbackActivity;
import com.evledex.uis.activities.FeedbackDetailActivity;
import com.evledex.uis.activities.FeedbackListActivity;
import com.evledex.uis.activities.GameDetailActivity;
import com.evledex.uis.activities.GameListActivity;
import com.evledex.uis.activities.GamePriceReportActivity;
import com.evledex.uis.activities.GamePriceReportDetailActivity;
import com.evledex.uis.activities.GamePriceReportHistoryActivity;
import com.evledex.uis.activities.GuildActivity;
import com.evledex.uis.activities.IDCardActivity;
import com.evledex.uis.activities.IncomeExpendDetailActivity;
import com.evledex.uis.activities.LoginActivity;
import com.evledex.uis.activities.MainActivity;
import com.evledex.uis.activities.MessageCategoryActivity;
import com.evledex.uis.activities.MessageCenterActivity;
import com.evledex.uis.activities.ModifyPwdActivity;
import com.evledex.uis.activities.MyCpsAccountListActivity;
import com.evledex.uis.activities.MyGiftListActivity;
import com.evledex.uis.activities.MyVoucherListActivity;
import com.evledex.uis.activities.NewerTaskActivity;
import com.evledex.uis.activities.OpenServerAndTestActivity;
import com.evledex.uis.activities.PayWebActivity;
import com.evledex.uis.activities.PermissionSettingActivity;
import com.evledex.uis.activities.PhoneLoginActivity;
import com.evledex.uis.activities.RefreshWebActivity;
import com.evledex.uis.activities.SearchActivity;
import com.evledex.uis.activities.SettingActivity;
import com.evledex.uis.activities.SignDetailActivity;
import com.evledex.uis.activities.SignRuleActivity;
import com.evledex.uis.activities.UserInfoActivity;
import com.evledex.uis.activities.VerifyPhoneActivity;
import com.evledex.uis.activities.VoucherDetailActivity;
import com.evledex.uis.activities.WebActivity;
import com.evledex.uis.fragment.HomeFragment;
import com.evledex.uis.widget.BaseVoucherItem;
import com.evledex.util.track.ActionTrackHelper;

import org.jetbrains.annotations.NotNull;

public class IntentHelper {

  /**
   * Drops the boolean from ensureLoggedIn, so the caller gets only the redirect to login and
   * cannot tell whether it should go on.
   */
  public static void checkLogin(Context ctx) {
    ensureLoggedIn(ctx);
  }

  /**
   * Uses the same "appId" key that the game detail launchers put on their intents.
   */
  public static Bundle createAppIdBundle(int appId) {
    Bundle bundle = new Bundle();
    bundle.putInt("appId", appId);
    return bundle;
  }

  /**
   * Puts the URL and title under the same EXT_URL and EXT_TITLE keys that startWeb uses.
   */
  public static Bundle createWebBundle(String url, String title) {
    Bundle bundle = new Bundle();
    bundle.putString("EXT_URL", url);
    bundle.putString("EXT_TITLE", title);
    return bundle;
  }

  /**
   * 查看充值记录 (消费记录)
   */
  public static void startChargeRecord(Context context, int from) {
    // ensureLoggedIn returns true when the user is not logged in and it has already opened a login
    // screen, so true means "stop here". Returning keeps the protected screen from opening on top
    // of the login screen. The same guard recurs in the launchers below.
    if (ensureLoggedIn(context))
      return;
    Intent intent = new Intent(context, ChargeRecordActivity.class);
    // Only this launcher sets "data" to 1; startChargeRecordFrom opens the same activity without
    // it, so the activity tells the two apart by whether the extra is present.
    intent.putExtra("data", 1);
    intent.putExtra("key_from", from);
    OsUtil.startActivitySafely(context, intent);
  }

  /**
   * 查看充值记录 -> 消费记录
   */
  public static void startChargeRecordFrom(Context ctx, int from) {
    if (ensureLoggedIn(ctx))
      return;
    Intent intent = new Intent(ctx, ChargeRecordActivity.class);
    intent.putExtra("key_from", from);
    OsUtil.startActivitySafely(ctx, intent);
  }

  /**
   * 查看充值详情 (消费记录详情)
   */
  public static void startChargeRecordDetail(Context context, OrderDetailTO orderDetailTO) {
    // The order object is put as an extra, so OrderDetailTO must be a type that Intent.putExtra
    // accepts, such as Serializable or Parcelable.
    if (ensureLoggedIn(context))
      return;
    Intent intent = new Intent(context, ChargeRecordDetailActivity.class);
    intent.putExtra("data", orderDetailTO);
    OsUtil.startActivitySafely(context, intent);
  }

  /**
   * 余额充值
   */
  public static void startCoinRecharge(Context context, float coinAmount, int from) {
    // Does the same check as ensureLoggedIn, written inline: when logged out it redirects and
    // returns without opening the recharge screen.
    if (!AccountManager.isLoggedIn(context)) {
      redirectToLoginOrPhone(context);
      return;
    }
    Intent intent = new Intent(context, CoinRechargeActivity.class);
    // coinAmount is stored as a float, so the activity must read it with a float getter under
    // key_coin_amount.
    intent.putExtra("key_coin_amount", coinAmount);
    intent.putExtra("key_from", from);
    OsUtil.startActivitySafely(context, intent);
  }

  /**
   * 客服列表
   */
  public static void startCommonQs(Context ctx, int from) {
    // No login check, so this list opens for logged-out users too.
    Intent intent = new Intent(ctx, CommonQSActivity.class);
    intent.putExtra("key_from", from);
    OsUtil.startActivitySafely(ctx, intent);
  }

  public static void startDownloadManager(Context context) {
    OsUtil.startActivitySafely(context, new Intent(context, DownloadManagerActivity.class));
  }

  /**
   * 意见反馈
   */
  public static void startFeedback(Context ctx, int from) {
    if (ensureLoggedIn(ctx))
      return;
    Intent intent = new Intent(ctx, FeedbackActivity.class);
    intent.putExtra("key_from", from);
    OsUtil.startActivitySafely(ctx, intent);
  }

  /**
   * No login check, unlike startFeedback and startFeedbackList; the id goes under the uppercase
   * key "ID".
   */
  public static void startFeedbackDetail(Context ctx, int id) {
    Intent intent = new Intent(ctx, FeedbackDetailActivity.class);
    intent.putExtra("ID", id);
    OsUtil.startActivitySafely(ctx, intent);
  }

  /**
   * 反馈列表
   */
  public static void startFeedbackList(Context ctx) {
    if (ensureLoggedIn(ctx))
      return;
    Intent intent = new Intent(ctx, FeedbackListActivity.class);
    OsUtil.startActivitySafely(ctx, intent);
  }

  @Deprecated
  public static void startGameDetailFrom(Context context, int appId) {
    // Passes source 0 as key_from, while startGameDetailWithFlag always sends 1.
    startGameDetailWithSource(context, appId, 0);
  }

  public static void startGameDetailWithFlag(Context context, int appId, int showFlag) {
    Intent intent = new Intent(context, GameDetailActivity.class);
    intent.putExtra("appId", appId);
    intent.putExtra("showFlag", showFlag);
    // key_from is fixed at 1 here whatever the caller's origin, and showFlag is sent as well.
    intent.putExtra("key_from", 1);
    OsUtil.startActivitySafely(context, intent);
  }

  public static void startGameDetailWithSource(Context context, int appId, int source) {
    Intent intent = new Intent(context, GameDetailActivity.class);
    intent.putExtra("appId", appId);
    intent.putExtra("key_from", source);
    OsUtil.startActivitySafely(context, intent);
  }

  public static void startGameList(Context ctx, int id, String title, int type) {
    Intent intent = new Intent(ctx, GameListActivity.class);
    // id goes under zoneLabelId and type under zoneLabelType, next to the display title.
    intent.putExtra("zoneLabelId", id);
    intent.putExtra("title", title);
    intent.putExtra("zoneLabelType", type);

    OsUtil.startActivitySafely(ctx, intent);
  }

  public static void startGuild(Context ctx) {
    Intent intent = new Intent(ctx, GuildActivity.class);
    OsUtil.startActivitySafely(ctx, intent);
  }

  /**
   * Sends the skip flag and an error code to the ID card screen; startIdCardForResult opens the
   * same screen with skip false and code 0.
   */
  public static void startIdCard(Context ctx,boolean skip,int errCode){
    Intent intent =new Intent(ctx, IDCardActivity.class);
    intent.putExtra("EXT_SKIP",skip);
    intent.putExtra("EXT_ERR_CODE",errCode);
    OsUtil.startActivitySafely(ctx,intent);
  }

  public static void startIdCardForResult(Activity activity,int requestCode){
    Intent intent =new Intent(activity, IDCardActivity.class);
    intent.putExtra("EXT_SKIP",false);
    intent.putExtra("EXT_ERR_CODE",0);
    // Started straight on the Activity, not through OsUtil, so the result comes back to that
    // activity's onActivityResult with requestCode; that is why the parameter is an Activity and
    // not a Context.
    activity.startActivityForResult(intent,requestCode);
  }

  public static void startIncomeExpendDetail(Context context, OrderDetailTO data) {
    if (ensureLoggedIn(context))
      return;
    // The OrderDetailTO is passed under "data", the same key startChargeRecordDetail uses for its
    // detail screen.
    Intent intent = new Intent(context, IncomeExpendDetailActivity.class);
    intent.putExtra("data", data);
    OsUtil.startActivitySafely(context, intent);
  }

  @Deprecated
  public static void startLogin(Context context) {
    // Opens LoginActivity with no extras; redirectToLoginOrPhone still calls it when saved
    // accounts exist.
    OsUtil.startActivitySafely(context, new Intent(context, LoginActivity.class));
  }

  public static void startMain(Context ctx) {
    // Page 0 is the default tab index that startMainWithPage puts under page_index.
    startMainWithPage(ctx, 0);
  }

  public static void startMainWithPage(Context ctx, int index) {
    // While MainActivity.MAIN_CREATED is true this returns without starting anything, so the
    // requested index is ignored; showHomeTab switches tabs on an existing main screen instead.
    if (MainActivity.MAIN_CREATED)
      return;
    Intent intent = new Intent(ctx, MainActivity.class);
    intent.putExtra("page_index", index);
    OsUtil.startActivitySafely(ctx, intent);
  }

  public static void startMessageCategory(@NotNull Context ctx, int type, String title) {
    Intent intent = new Intent(ctx, MessageCategoryActivity.class);
    intent.putExtra("extra_msg_type", type);
    intent.putExtra("extra_title", title);
    OsUtil.startActivitySafely(ctx, intent);
  }

  public static void startMessageCenter(Context ctx) {
    // Inline login check: when logged out, opens the login flow and not the message center.
    if (!AccountManager.isLoggedIn(ctx)) {
      redirectToLoginOrPhone(ctx);
      return;
    }
    Intent intent = new Intent(ctx, MessageCenterActivity.class);
    OsUtil.startActivitySafely(ctx, intent);
  }

  public static void startMyCpsAccountList(Context ctx) {
    if (ensureLoggedIn(ctx))
      return;
    Intent intent = new Intent(ctx, MyCpsAccountListActivity.class);
    OsUtil.startActivitySafely(ctx, intent);
  }

  /**
   * 我的-我的礼包
   */
  public static void startMyGiftList(Context ctx) {
    if (ensureLoggedIn(ctx))
      return;
    Intent intent = new Intent(ctx, MyGiftListActivity.class);
    OsUtil.startActivitySafely(ctx, intent);
  }

  /**
   * 我的-我的代金券
   */
  public static void startMyVoucherList(Context ctx, int from) {
    if (ensureLoggedIn(ctx))
      return;
    Intent intent = new Intent(ctx, MyVoucherListActivity.class);
    intent.putExtra("key_from", from);
    OsUtil.startActivitySafely(ctx, intent);
  }

  public static void startOpenServerAndTest(Context context) {
    // The tab-click event is tracked before the launch, so it is counted even if the activity does
    // not start.
    ActionTrackHelper.trackTestTabClick();
    OsUtil.startActivitySafely(context, new Intent(context, OpenServerAndTestActivity.class));
  }

  /**
   * H5 支付
   */
  public static void startPayWeb(Context ctx, String url, String price, String orderId,
      String orderType) {
    // Price, order id and order type are all passed as strings under key_money, key_order_id and
    // key_order_type, after the login guard.
    if (ensureLoggedIn(ctx))
      return;
    Intent intent = new Intent(ctx, PayWebActivity.class);
    intent.putExtra("key_url", url);
    intent.putExtra("key_money", price);
    intent.putExtra("key_order_id", orderId);
    intent.putExtra("key_order_type", orderType);
    OsUtil.startActivitySafely(ctx, intent);
  }

  public static void startPermissionSetting(Context context) {
    Intent intent = new Intent(context, PermissionSettingActivity.class);
    OsUtil.startActivitySafely(context, intent);
  }

  @Deprecated
  public static void startPhoneLogin(Context context) {
    Intent intent = new Intent(context, PhoneLoginActivity.class);
    OsUtil.startActivitySafely(context, intent);
  }

  public static void startPhoneLoginWithError(Context context, String phoneErrMsg) {
    Intent intent = new Intent(context, PhoneLoginActivity.class);
    // The error text goes under ERR_MSG; startPhoneLogin opens the same screen without it.
    intent.putExtra("ERR_MSG", phoneErrMsg);
    OsUtil.startActivitySafely(context, intent);
  }

  public static void startGamePriceReport(@NotNull Context context, int zoneId, @NotNull String gameName) {
    // Logged-out users are sent to the login flow, and the price report screen is not opened.
    if (!AccountManager.isLoggedIn(context)) {
      redirectToLoginOrPhone(context);
      return;
    }
    Intent intent = new Intent(context, GamePriceReportActivity.class);
    intent.putExtra("key_zoneId", zoneId);
    // The game name is stored under key_zoneName, next to key_zoneId.
    intent.putExtra("key_zoneName", gameName);
    OsUtil.startActivitySafely(context, intent);
  }

  public static void startGamePriceReportDetail(@NotNull Context context, @NotNull PriceReportHistoryTO historyTO) {
    Intent intent = new Intent(context, GamePriceReportDetailActivity.class);
    intent.putExtra("data", historyTO);
    OsUtil.startActivitySafely(context, intent);
  }

  public static void startGamePriceReportHistory(@NotNull Context context) {
    Intent intent = new Intent(context, GamePriceReportHistoryActivity.class);
    OsUtil.startActivitySafely(context, intent);
  }

  @Deprecated
  public static void startBindPhone(Context context) {
    Intent intent = new Intent(context, BindPhoneActivity.class);
    // EXT_BIND_TYPE picks the bind screen's mode: 0 here and in the third-login variant, 1 with a
    // number only, 2 with a number and a code.
    intent.putExtra("EXT_BIND_TYPE", 0);
    OsUtil.startActivitySafely(context, intent);
  }

  public static void startBindPhoneUnbind(Context context, String unbindNum, String unbindCode) {
    Intent intent = new Intent(context, BindPhoneActivity.class);
    // Type 2 carries both the number to unbind and its verification code.
    intent.putExtra("EXT_BIND_TYPE", 2);
    intent.putExtra("EXT_UNBIND_PHONE_NUM", unbindNum);
    intent.putExtra("EXT_UNBIND_PHONE_CODE", unbindCode);
    OsUtil.startActivitySafely(context, intent);
  }

  @Deprecated
  public static void startBindPhoneForThirdLogin(Context context) {
    Intent intent = new Intent(context, BindPhoneActivity.class);
    intent.putExtra("EXT_BIND_TYPE", 0);
    // Same as startBindPhone (type 0), plus EXT_RETURN_CODE set to true.
    intent.putExtra("EXT_RETURN_CODE", true);
    OsUtil.startActivitySafely(context, intent);
  }

  public static void startBindPhoneUnbindNum(Context context, String unbindNum) {
    Intent intent = new Intent(context, BindPhoneActivity.class);
    // Type 1 carries only the number to unbind, with no code.
    intent.putExtra("EXT_BIND_TYPE", 1);
    intent.putExtra("EXT_UNBIND_PHONE_NUM", unbindNum);
    OsUtil.startActivitySafely(context, intent);
  }

  public static void startCategory(Context context, SearchConfigTO searchConfig) {
    Intent intent = new Intent(context, CategoryActivity.class);
    // This screen reads the config under "search_config", while startSearch puts the same type
    // under "data".
    intent.putExtra("search_config", searchConfig);
    OsUtil.startActivitySafely(context, intent);
  }

  public static void startCpsRecharge(Context context, @NonNull GameResourcePlatformTO res) {
    // Inline login check before the recharge screen for a platform resource.
    if (!AccountManager.isLoggedIn(context)) {
      redirectToLoginOrPhone(context);
      return;
    }
    Intent intent = new Intent(context, CpsRechargeActivity.class);
    intent.putExtra("data", res);
    OsUtil.startActivitySafely(context, intent);
  }

  public static void startDailyTask(Context context, long missionStoreId, String title, GameTaskTo.ResInfo res) {
    Intent intent = new Intent(context, DailyTaskActivity.class);
    // missionStoreId is put as a long, so the activity must read it with a long getter; the
    // resource info goes under KEY_RES.
    intent.putExtra("missionStoreId", missionStoreId);
    intent.putExtra("title", title);
    intent.putExtra("KEY_RES", res);
    OsUtil.startActivitySafely(context, intent);
  }

  /**
   * Returns true when the caller must stop, meaning the user is logged out and a login screen has
   * been opened. Returns false when logged in, with no side effect. Example: a logged-out user
   * calls startFeedback, this returns true after redirecting, and the feedback screen never opens.
   */
  public static boolean ensureLoggedIn(Context ctx) {
    boolean hasLoggedIn = AccountManager.isLoggedIn(ctx);
    if (!hasLoggedIn) {
      redirectToLoginOrPhone(ctx);
      return true;
    }
    return false;
  }


  public static void startWeb(Context ctx, String url, String title) {
    Intent intent = new Intent(ctx, WebActivity.class);
    intent.putExtra("EXT_URL", url);
    intent.putExtra("EXT_TITLE", title);
    OsUtil.startActivitySafely(ctx, intent);
  }

  /**
   * Opens the URL stored in the app settings, if any, once the user is logged in.
   */
  public static void startConfigWeb(Context context) {
    // The empty-URL check comes first, so with no configured URL nothing happens, and a logged-out
    // user is not even sent to login.
    String url = AppSetting.getConfigUrl(context);
    if (TextUtils.isEmpty(url))
      return;
    if (!AccountManager.isLoggedIn(context)) {
      redirectToLoginOrPhone(context);
      return;
    }
    // Passes an empty title, so WebActivity receives "" under EXT_TITLE.
    startWeb(context, url, "");
  }


  /**
   * The four password launchers share EX_PHONE and EX_CODE, except the token variant, and differ
   * only in the extra flags they add.
   */
  public static void startModifyPwd(Context context, String phone, String code) {
    Intent intent = new Intent(context, ModifyPwdActivity.class);
    intent.putExtra("EX_PHONE", phone);
    intent.putExtra("EX_CODE", code);
    OsUtil.startActivitySafely(context, intent);
  }

  public static void startModifyPwdAfterPhoneLogin(Context context, String phone, String code) {
    Intent intent = new Intent(context, ModifyPwdActivity.class);
    intent.putExtra("EX_PHONE", phone);
    intent.putExtra("EX_CODE", code);
    // The first-phone-login marker is an int 1, while the forgot flag below is a boolean, so each
    // must be read with the matching getter.
    intent.putExtra("EX_FIRST_PHONE_LOGIN", 1);
    OsUtil.startActivitySafely(context, intent);
  }

  public static void startModifyPwdForgot(Context context, String phone, String code) {
    Intent intent = new Intent(context, ModifyPwdActivity.class);
    intent.putExtra("EX_PHONE", phone);
    intent.putExtra("EX_CODE", code);
    intent.putExtra("EX_FORGET", true);
    OsUtil.startActivitySafely(context, intent);
  }

  public static void startModifyPwdWithToken(Context context, String token) {
    Intent intent = new Intent(context, ModifyPwdActivity.class);
    // Sends only the one-key token and the first-login marker, with no phone or code.
    intent.putExtra("EX_ONE_KEY_TOKEN", token);
    intent.putExtra("EX_FIRST_PHONE_LOGIN", 1);
    OsUtil.startActivitySafely(context, intent);
  }

  public static void startNewerTask(Context context, String tag) {
    if (ensureLoggedIn(context))
      return;
    Intent intent = new Intent(context, NewerTaskActivity.class);
    // The tag string goes under "data"; the unclaimed variant sends a boolean under unclaimedOnly
    // instead.
    intent.putExtra("data", tag);
    OsUtil.startActivitySafely(context, intent);
  }

  public static void startNewerTaskUnclaimed(Context context, boolean unclaimedOnly) {
    if (ensureLoggedIn(context))
      return;
    Intent intent = new Intent(context, NewerTaskActivity.class);
    intent.putExtra("unclaimedOnly", unclaimedOnly);
    OsUtil.startActivitySafely(context, intent);
  }

  public static void loginWithOneKey(final Context context) {
    // When ShanYanHelper reports support, the Runnable passed to login opens phone login, and that
    // is left to ShanYanHelper to run. Otherwise phone login opens at once. Either path ends at
    // startPhoneLogin with no error message.
    if (ShanYanHelper.isSupport()) {
      ShanYanHelper.login(context, new Runnable() {
        @Override
        public void run() {
          IntentHelper.startPhoneLogin(context);
        }
      });
    } else {
      IntentHelper.startPhoneLogin(context);
    }
  }

  public static void startRefreshWeb(Context context, String url) {
    Intent intent = new Intent(context, RefreshWebActivity.class);
    intent.putExtra("EXT_URL", url);
    OsUtil.startActivitySafely(context, intent);
  }

  public static void startSearch(Context context, SearchConfigTO searchConfig) {
    Intent intent = new Intent(context, SearchActivity.class);
    intent.putExtra("data", searchConfig);
    OsUtil.startActivitySafely(context, intent);
    // Search-click tracking runs after the start call, whatever that call's outcome.
    ActionTrackHelper.trackSearchClick();
  }

  public static void startSetting(Context context) {
    Intent intent = new Intent(context, SettingActivity.class);
    OsUtil.startActivitySafely(context, intent);
  }

  public static void handleEventAction(Context context, String action) {
    // action must not be null: a switch on a null String throws NullPointerException. Unknown
    // actions fall to default and do nothing.
    switch (action) {
      case "event_recharge_game":
      case "event_receive_gift":
      case "event_download_game":
      case "event_search_game":
        // The four recharge, gift, download and search events all open search with the static
        // config held by HomeFragment.
        IntentHelper.startSearch(context, HomeFragment.searchConfigTO);
        break;
      case "event_look_through_benefit_page":
        IntentHelper.showHomeTab(context);
        break;
      case "event_certification":
      case "event_bind_qq_wx":
        // Passes the event name itself under "data", so the user info screen can tell
        // certification from QQ/WeChat binding.
        IntentHelper.startUserInfoWithData(context, action);
        break;
      default:
        break;
    }
  }

  public static void startSignDetail(Context ctx, int from) {
    // Inline login check before the sign-in detail screen.
    if (!AccountManager.isLoggedIn(ctx)) {
      redirectToLoginOrPhone(ctx);
      return;
    }
    Intent intent = new Intent(ctx, SignDetailActivity.class);
    intent.putExtra("key_from", from);
    OsUtil.startActivitySafely(ctx, intent);
  }

  public static void startSignRule(Context ctx, SignInfoTO data) {
    // No login check; the SignInfoTO goes under "data".
    Intent intent = new Intent(ctx, SignRuleActivity.class);
    intent.putExtra("data", data);
    OsUtil.startActivitySafely(ctx, intent);
  }

  public static void startUserInfo(Context ctx) {
    if (ensureLoggedIn(ctx))
      return;
    Intent intent = new Intent(ctx, UserInfoActivity.class);
    OsUtil.startActivitySafely(ctx, intent);
  }

  public static void showHomeTab(Context context) {
    // Tab index 1 is used in both branches, matching page_index 1 when the main screen has to be
    // started.
    MainActivity main = ActivityLife.getMainActivity();
    if (null == main) {
      // Starting main goes through startMainWithPage, which returns early while
      // MainActivity.MAIN_CREATED is set.
      startMainWithPage(context, 1);
    } else {
      // The other activities are finished before the tab switch, so the main screen ends up on top
      // and shows the selected tab.
      ActivityLife.finishNonMainActivities();
      main.selectTab(1);
    }
  }

  public static void startAboutUs(Context ctx) {
    Intent intent = new Intent(ctx, AboutUsActivity.class);
    OsUtil.startActivitySafely(ctx, intent);
  }

  public static void startUserInfoWithData(Context ctx, String data) {
    if (ensureLoggedIn(ctx))
      return;
    Intent intent = new Intent(ctx, UserInfoActivity.class);
    // Same screen as startUserInfo, plus a "data" string that handleEventAction fills with the
    // event name.
    intent.putExtra("data", data);
    OsUtil.startActivitySafely(ctx, intent);
  }

  public static void startVerifyPhone(Context ctx, String phone) {
    Intent intent = new Intent(ctx, VerifyPhoneActivity.class);
    intent.putExtra("phone", phone);
    // The phone goes with a fixed type of 2 for the verify screen.
    intent.putExtra("type", 2);
    OsUtil.startActivitySafely(ctx, intent);
  }

  public static void bindPhoneForThirdLogin(final Context context) {
    if (ShanYanHelper.isSupport()) {
      // Same pattern as loginWithOneKey: the one-key bind gets a Runnable that opens the manual
      // third-login bind screen, which is also opened directly when one-key is unsupported.
      ShanYanHelper.bindForThirdLogin(context, new Runnable() {
        @Override
        public void run() {
          startBindPhoneForThirdLogin(context);
        }
      });
    } else {
      IntentHelper.startBindPhoneForThirdLogin(context);
    }
  }

  public static void bindPhoneWithOneKey(final Context context) {
    if (ShanYanHelper.isSupport()) {
      // One-key bind when supported, with startBindPhone (type 0) as the Runnable; otherwise the
      // manual bind screen opens at once.
      ShanYanHelper.bind(context, new Runnable() {
        @Override
        public void run() {
          IntentHelper.startBindPhone(context);
        }
      });
    } else {
      IntentHelper.startBindPhone(context);
    }
  }

  public static void startVoucherDetail(Context ctx, VoucherTO voucher,@Nullable BaseVoucherItem ivBg,String transName,boolean fromMyVoucher){
    // UiUtil.isFastClick guards against repeated taps, so a quick second tap does nothing.
    if(UiUtil.isFastClick())return;
    Intent intent=new Intent(ctx,VoucherDetailActivity.class);
    intent.putExtra("data",voucher);
    intent.putExtra("key_from_my_voucher",fromMyVoucher);
    // A shared-element transition is only possible with a non-null view and an Activity context.
    // Otherwise the plain launch below runs, and key_trans_name is not sent.
    if (ivBg != null && ctx instanceof Activity) {
      // The transition name is set on the source view and also sent as an extra, so the detail
      // screen can give its own view the same name and the animation can match the two.
      intent.putExtra("key_trans_name", transName);
      ViewCompat.setTransitionName(ivBg, transName);
      ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(((Activity) ctx), ivBg, transName);
      // Started through ContextCompat with the options bundle, not through OsUtil, so the scene
      // transition options reach the new activity.
      ContextCompat.startActivity(ctx, intent, options.toBundle());
    } else {
      OsUtil.startActivitySafely(ctx, intent);
    }
  }

  public static void redirectToLoginOrPhone(Context ctx){
    // With no saved accounts the one-key or phone login flow opens; with at least one saved
    // account, LoginActivity opens through startLogin.
    if(AccountHelper.getInstance(ctx).getUserList().isEmpty()) {
      loginWithOneKey(ctx);
    }else {
      startLogin(ctx);
    }
  }


}
