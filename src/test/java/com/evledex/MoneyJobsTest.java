/*
 * Tests the money screens by driving them from a fresh app start, then reads the server's
 * in-memory database through orders() and user() to check what each action stored. A typical test
 * logs in, then uses gamePage and openRecharge to reach the recharge screen, steps through its
 * account and checkout fragments, and ends at the pay page. There, calling the page's JavaScript
 * interface decides what happens next. tapAgain waits out the click throttle before repeating a
 * tap, and continueAsTourist waits for the anti-addiction SDK after login. One test checks
 * DiscountChain's arithmetic directly, without the app.
 */
package com.evledex;

import static com.evledex.AppStartTest.collect;
import static com.evledex.AppStartTest.login;
import static com.evledex.AppStartTest.next;
import static com.evledex.AppStartTest.show;
import static com.evledex.AppStartTest.startApp;
import static com.evledex.AppStartTest.tap;
import static com.evledex.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrevik.antiaddiction.AntiAddictionSdk;
import com.dorrevik.antiaddiction.ui.CommonTipsFragment;
import com.evledex.datas.AccountManager;
import com.evledex.uis.dialog.CommonDialog;
import com.evledex.uis.dialog.RechargeSuccessDialog;
import com.evledex.uis.dialog.RechargeTipsDialog;
import com.evledex.uis.activities.ChargeRecordActivity;
import com.evledex.uis.activities.ChargeRecordDetailActivity;
import com.evledex.uis.activities.CoinRechargeActivity;
import com.evledex.uis.activities.CpsRechargeActivity;
import com.evledex.uis.activities.GameDetailActivity;
import com.evledex.uis.activities.IDCardActivity;
import com.evledex.uis.activities.IncomeExpendDetailActivity;
import com.evledex.uis.activities.MainActivity;
import com.evledex.uis.activities.MyCpsAccountListActivity;
import com.evledex.uis.activities.MyGiftListActivity;
import com.evledex.uis.activities.MyVoucherListActivity;
import com.evledex.uis.activities.PayWebActivity;
import com.evledex.uis.fragment.ChargeRecordListFragment;
import com.evledex.uis.fragment.CoinDiscount;
import com.evledex.uis.fragment.DeductionDiscount;
import com.evledex.uis.fragment.DiscountChain;
import com.evledex.uis.fragment.LimitVoucherDiscount;
import com.evledex.uis.fragment.MyGiftListFragment;
import com.evledex.uis.fragment.PercentDiscount;
import com.evledex.uis.fragment.RechargeAccountFragment;
import com.evledex.uis.fragment.RechargeCheckoutFragment;
import com.evledex.util.ForumJsInterface;
import com.evledex.util.PreferUtil;
import com.evledex.util.RealNameVerifyManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import gamebox.server.BoxServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The money jobs from the app's start against the replacement server (MoneyRoutes, stubs/data/money.json):
 * coin top-up behind the real-name gate, game and K-coin recharge from a game's page through to the pay page
 * (unpaid, or paid when nothing is left to pay), the records, my vouchers, gifts and exclusive accounts; and the
 * discount chain's arithmetic. Accounts money01..05 are this area's own.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    @Before
    public void firstStart() {
        // static state outlives the app that Robolectric resets: the preferences singleton, the last
        // test's account, the flag of its main screen (which would stop the splash's navigation) and
        // the real-name manager's SDK of that account, released as MainActivity.onDestroy does
        PreferUtil.getInstance().release();
        AccountManager.logout();
        MainActivity.MAIN_CREATED = false;
        RealNameVerifyManager.getInstance().destroy();
    }

    @After
    public void lastStart() {
        // The real-name manager's SDK is released after each test too, so nothing of this class's
        // accounts is left for test classes that run later.
        RealNameVerifyManager.getInstance().destroy();
    }

    @Test
    public void coinTopUpChecksTheAmountAndStopsAtTheRealNameGate() throws Exception {
        MainActivity main = startApp();
        // The SDK instance from before login is kept, so continueAsTourist can tell when login has
        // replaced it.
        AntiAddictionSdk sdk = AntiAddictionSdk.instance;
        login(main, "money02", "money2026");
        continueAsTourist(main, sdk);
        main.findViewById(R.id.j6).performClick();  // 游戏 tab: 充值
        CoinRechargeActivity coin = next(main, CoinRechargeActivity.class);
        assertTrue(waitFor(() -> texts(coin).contains("支付宝")));
        // This account starts with a balance of 0.00.
        assertTrue("balance: " + texts(coin), texts(coin).contains("0.00"));
        // the screen's own check: no amount typed or chosen
        coin.findViewById(R.id.tv_recharge).performClick();
        assertEquals("请输入正确的充值金额", ShadowToast.getTextOfLatestToast());
        ((CheckBox) coin.findViewById(R.id.chk_2)).setChecked(true);  // 50
        // A repeat tap on the same button must wait out its throttle, or it would be ignored.
        tapAgain(coin.findViewById(R.id.tv_recharge));
        // no real name: the gate asks for one and places no order
        Dialog gate = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CommonDialog).findFirst().orElse(null);
        assertNotNull(gate);
        show(gate, "CoinRecharge-gate");
        assertTrue(texts(gate.getWindow().getDecorView()).contains("请先完成实名认证再进行操作!"));
        // No order exists for this account's uid, 21002, and no screen was started. Being stopped
        // at the gate means nothing was placed.
        assertFalse(orders("21002").iterator().hasNext());
        assertTrue(shadowOf(coin).peekNextStartedActivity() == null);
        // the gate leads to the app's own real-name form
        tap(gate.getWindow().getDecorView(), "前往认证");
        // The real-name screen is expected from the main activity, which is where next() looks for
        // it.
        next(main, IDCardActivity.class);
    }

    @Test
    public void coinTopUpAfterARealNameIsAnUnpaidOrder() throws Exception {
        MainActivity main = startApp();
        AntiAddictionSdk sdk = AntiAddictionSdk.instance;
        login(main, "money05", "money2026");
        continueAsTourist(main, sdk);
        main.findViewById(R.id.j6).performClick();  // 游戏 tab: 充值
        CoinRechargeActivity coin = next(main, CoinRechargeActivity.class);
        assertTrue(waitFor(() -> texts(coin).contains("支付宝")));
        ((EditText) coin.findViewById(R.id.edit_text)).setText("100");
        coin.findViewById(R.id.tv_recharge).performClick();
        // the real name, given through the app's form that the gate leads to (api/submitReal)
        Dialog gate = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CommonDialog).findFirst().orElse(null);
        assertNotNull(gate);
        tap(gate.getWindow().getDecorView(), "前往认证");
        IDCardActivity card = next(main, IDCardActivity.class);
        ((EditText) card.findViewById(R.id.P)).setText("周明远");
        ((EditText) card.findViewById(R.id.O)).setText("110101198506120020");
        card.findViewById(R.id.S).performClick();
        assertTrue("id card: " + ShadowToast.getTextOfLatestToast(), waitFor(card::isFinishing));
        // The test goes on once the manager reports the account verified, so the second tap is no
        // longer stopped by the gate.
        assertTrue(waitFor(() -> RealNameVerifyManager.checkRealNameVerified(coin, false)));
        // now the order: unpaid, on the pay page
        tapAgain(coin.findViewById(R.id.tv_recharge));
        PayWebActivity pay = next(coin, PayWebActivity.class);
        // orders() lists newest first, so this is the order the tap just placed.
        JsonObject order = orders("21005").iterator().next();
        assertEquals(100, order.get("amount").getAsDouble(), 0.001);
        // A status of 0 marks the order unpaid. With no coins used, the cashier page is loaded
        // with the order's id.
        assertEquals(0, order.get("gameChargeStatus").getAsInt());
        assertEquals("https://boxpay.example/pay/cashier.html?orderId=" + order.get("orderId").getAsString(),
                shadowOf((WebView) pay.findViewById(R.id.re)).getLastLoadedUrl());
        // the pay page (a stand-in) answers unpaid: the top-up screen stays, the balance stays 0
        ForumJsInterface page = (ForumJsInterface) shadowOf((WebView) pay.findViewById(R.id.re)).getJavascriptInterface("AndroidClient");
        // A result of "0" and then close() finish only the pay screen. The top-up screen stays
        // open, and the user's money on the server stays 0.
        page.onPayResult("0");
        page.close();
        waitFor(() -> false, 300);
        assertTrue(pay.isFinishing());
        assertFalse(coin.isFinishing());
        assertEquals(0, user("21005").get("money").getAsDouble(), 0.001);
        // listed in the wallet records, unpaid
        coin.findViewById(R.id.h).performClick();  // 收支记录
        ChargeRecordActivity records = next(coin, ChargeRecordActivity.class);
        // The unpaid top-up is listed in the records as pending, with its amount as +100.00.
        assertTrue(waitFor(() -> texts(records).contains("平台币充值（待支付）")));
        assertTrue(texts(records).contains("+100.00"));
    }

    @Test
    public void gameRechargePlacesAnUnpaidOrderWithItsVoucher() throws Exception {
        MainActivity main = startApp();
        login(main, "money01", "money2026");
        CpsRechargeActivity recharge = openRecharge(gamePage(main, "剑影江湖"), "剑影官服");
        assertTrue(texts(recharge).contains("剑影官服"));
        // the account page's own check: an empty account goes nowhere
        View account = fragment(recharge, RechargeAccountFragment.class).requireView();
        account.findViewById(R.id.s9).performClick();  // 下一步
        assertEquals("请输入游戏账号", ShadowToast.getTextOfLatestToast());
        ((EditText) account.findViewById(R.id.edt_account)).setText("jy_money01");
        // The second tap, after the empty-account refusal, needs the throttle pause.
        tapAgain(account.findViewById(R.id.s9));
        // The checkout fragment replaces the account step asynchronously. Its visible label with
        // the account confirms the account was taken.
        assertTrue(ShadowToast.getTextOfLatestToast() + texts(recharge), waitFor(() -> fragment(recharge, RechargeCheckoutFragment.class) != null
                && texts(recharge).contains("充值账号:jy_money01")));
        show(recharge, "CpsRecharge-checkout");
        View checkout = fragment(recharge, RechargeCheckoutFragment.class).requireView();
        // the checkout's own check: no amount
        checkout.findViewById(R.id.q9).performClick();  // 支付
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        ((EditText) checkout.findViewById(R.id.o3)).setText("100");  // 充值金额
        // With no voucher or coins chosen, the amount to pay equals the amount typed.
        assertTrue(texts(recharge).toString(), texts(recharge).contains("实付：¥100.00"));
        // a voucher (满100减10) from the dialog, then the coins (20)
        checkout.findViewById(R.id.b7).performClick();
        waitFor(() -> false, 300);
        // The voucher dialog is a child fragment of a visible fragment, found by its tag.
        DialogFragment dialog = (DialogFragment) childFragment(recharge, "selectVoucherDialog");
        show(dialog.getDialog(), "RechargeSelectVoucherDialog");
        RecyclerView vouchers = dialog.requireDialog().findViewById(R.id.H9);
        // The dialog's list is measured and laid out by hand at 1080×1920, so its first row exists
        // as a child view that tap can reach.
        vouchers.measure(0, 0);
        vouchers.layout(0, 0, 1080, 1920);
        tap(vouchers.getChildAt(0), "选择");
        waitFor(() -> false, 300);
        assertTrue(texts(recharge).toString(), texts(recharge).contains("满减券立减：-¥10.00"));
        // The 满100减10 voucher applies to 100: 100 - 10 = 90.
        assertTrue(texts(recharge).contains("实付：¥90.00"));
        ((CheckBox) checkout.findViewById(R.id.o1)).setChecked(true);  // 平台币抵扣
        // Ticking the coin box takes this account's 20 coins off too: 90 - 20 = 70.
        assertTrue(texts(recharge).toString(), texts(recharge).contains("实付：¥70.00"));
        tapAgain(checkout.findViewById(R.id.q9));
        // the order is placed unpaid and the pay page opens for it
        PayWebActivity pay = next(recharge, PayWebActivity.class);
        // The stored order keeps each part of that sum: amount 100, voucher 101 worth 10, coins
        // 20, payAmount 70, and still unpaid.
        JsonObject order = orders("21001").iterator().next();
        assertEquals(100, order.get("amount").getAsDouble(), 0.001);
        assertEquals(101, order.get("voucherId").getAsInt());
        assertEquals(10, order.get("voucherAmount").getAsDouble(), 0.001);
        assertEquals(20, order.get("platformAmount").getAsDouble(), 0.001);
        assertEquals(70, order.get("payAmount").getAsDouble(), 0.001);
        assertEquals(0, order.get("gameChargeStatus").getAsInt());
        WebView web = pay.findViewById(R.id.re);
        assertEquals("https://boxpay.example/pay/cashier.html?orderId=" + order.get("orderId").getAsString(),
                shadowOf(web).getLastLoadedUrl());
        // the pay page (a stand-in) answers unpaid and closes: the recharge stays open, no coins leave
        ForumJsInterface page = (ForumJsInterface) shadowOf(web).getJavascriptInterface("AndroidClient");
        page.onPayResult("0");
        page.close();
        waitFor(() -> false, 300);
        assertTrue(pay.isFinishing());
        assertFalse(recharge.isFinishing());
        // The order stays unpaid, so the user still has all 20 coins on the server afterwards.
        assertEquals(20, user("21001").get("money").getAsDouble(), 0.001);
    }

    @Test
    public void gameRechargeThatTheCoinsCoverIsPaidAndTheGamesPageShowsItsSuccess() throws Exception {
        MainActivity main = startApp();
        login(main, "money04", "money2026");
        GameDetailActivity detail = gamePage(main, "剑影江湖");
        CpsRechargeActivity recharge = openRecharge(detail, "游戏Fan");  // 代充
        View account = fragment(recharge, RechargeAccountFragment.class).requireView();
        ((EditText) account.findViewById(R.id.edt_account)).setText("jy_money04");
        account.findViewById(R.id.s9).performClick();  // 下一步
        assertTrue(waitFor(() -> fragment(recharge, RechargeCheckoutFragment.class) != null));
        View checkout = fragment(recharge, RechargeCheckoutFragment.class).requireView();
        ((EditText) checkout.findViewById(R.id.o3)).setText("30");  // 首充2.0折: 6.00
        ((CheckBox) checkout.findViewById(R.id.o1)).setChecked(true);  // 平台币抵扣: 50
        assertTrue(texts(recharge).toString(), texts(recharge).contains("实付：¥0.00"));
        checkout.findViewById(R.id.q9).performClick();
        // paid by coins: the payment-status page, the balance down by 6
        PayWebActivity pay = next(recharge, PayWebActivity.class);
        JsonObject order = orders("21004").iterator().next();
        // With nothing left to pay, the order is stored as paid (status 1). The payment-status
        // page loads instead of the cashier.
        assertEquals(1, order.get("gameChargeStatus").getAsInt());
        WebView web = pay.findViewById(R.id.re);
        assertEquals("https://raw.gamebox.example/gamebox-pay/payment-status.html?orderId=" + order.get("orderId").getAsString(),
                shadowOf(web).getLastLoadedUrl());
        // The coins paid for it: 50 - 6 = 44 left on the server.
        assertEquals(44, user("21004").get("money").getAsDouble(), 0.001);
        // the status page's script reports it paid: the recharge closes and the game's page shows its success
        ((ForumJsInterface) shadowOf(web).getJavascriptInterface("AndroidClient")).onPayResult("1");
        assertTrue(waitFor(recharge::isFinishing));
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success instanceof RechargeSuccessDialog && success.isShowing());
        assertTrue(texts(success.getWindow().getDecorView()).contains("需下载游戏Fan平台的《剑影江湖》游戏包才能使用本次充值"));
        // the record: 充值中, the coins in the wallet
        pay.finish();
        detail.finish();
        tap(main.getWindow().getDecorView(), "我的");
        waitFor(() -> false, 500);
        tap(main.getWindow().getDecorView(), "充值记录");
        ChargeRecordActivity records = next(main, ChargeRecordActivity.class);
        assertTrue(waitFor(() -> texts(records).contains("充值中")));
        tap(records.getWindow().getDecorView(), "平台币收支记录");
        assertTrue(waitFor(() -> texts(records).contains("-6.00")));
    }

    @Test
    public void gameRechargeWithoutCoinsKeepsTheCoinRowOff() throws Exception {
        MainActivity main = startApp();
        login(main, "money02", "money2026");  // no coins
        CpsRechargeActivity recharge = openRecharge(gamePage(main, "剑影江湖"), "剑影官服");
        View account = fragment(recharge, RechargeAccountFragment.class).requireView();
        ((EditText) account.findViewById(R.id.edt_account)).setText("jy_money02");
        account.findViewById(R.id.s9).performClick();  // 下一步
        assertTrue(waitFor(() -> fragment(recharge, RechargeCheckoutFragment.class) != null));
        View checkout = fragment(recharge, RechargeCheckoutFragment.class).requireView();
        ((EditText) checkout.findViewById(R.id.o3)).setText("100");  // 充值金额
        CheckBox coins = checkout.findViewById(R.id.o1);  // 平台币抵扣
        // With no coins, the checkbox is disabled from the start.
        assertFalse(coins.isEnabled());
        // a tap on the coin row leaves the disabled box off and the balance shown
        checkout.findViewById(R.id.u7).performClick();
        assertFalse("coin box checked", coins.isChecked());
        assertTrue(texts(recharge).toString(), texts(recharge).containsAll(List.of("平台币余额：0.00", "实付：¥100.00")));
    }

    @Test
    public void kcoinRechargeChargesTheLoggedInAccount() throws Exception {
        MainActivity main = startApp();
        login(main, "money02", "money2026");
        CpsRechargeActivity recharge = openRecharge(gamePage(main, "星海远征"), "星海SDK");
        assertTrue(texts(recharge).contains("K币充值将直接充入当前账号"));
        // A K-coin platform needs no account typed. Going on charges the logged-in account, shown
        // by its uid, 21002.
        fragment(recharge, RechargeAccountFragment.class).requireView().findViewById(R.id.s9).performClick();  // 下一步
        assertTrue(waitFor(() -> texts(recharge).contains("充值账号:21002")));
        assertTrue(texts(recharge).toString(), texts(recharge).containsAll(List.of("K币充值8.0折", "有效期：30天")));
        View checkout = fragment(recharge, RechargeCheckoutFragment.class).requireView();
        ((EditText) checkout.findViewById(R.id.o3)).setText("50");
        // 50 at 8.0折 is 40.00 to pay. The order stores the 50 as kcoinAmount and the 40 as
        // payAmount.
        assertTrue(texts(recharge).toString(), texts(recharge).contains("实付：¥40.00"));
        checkout.findViewById(R.id.q9).performClick();
        PayWebActivity pay = next(recharge, PayWebActivity.class);
        JsonObject order = orders("21002").iterator().next();
        assertEquals(50, order.get("kcoinAmount").getAsDouble(), 0.001);
        assertEquals(40, order.get("payAmount").getAsDouble(), 0.001);
        assertEquals(0, order.get("gameChargeStatus").getAsInt());
        assertEquals("https://boxpay.example/pay/cashier.html?orderId=" + order.get("orderId").getAsString(),
                shadowOf((WebView) pay.findViewById(R.id.re)).getLastLoadedUrl());
    }

    @Test
    public void chargeRecordsShowTheUnpaidOrdersAndDeleteOne() throws Exception {
        MainActivity main = startApp();
        login(main, "money03", "money2026");
        tap(main.getWindow().getDecorView(), "我的");
        waitFor(() -> false, 500);
        tap(main.getWindow().getDecorView(), "充值记录");
        ChargeRecordActivity records = next(main, ChargeRecordActivity.class);
        assertTrue(waitFor(() -> texts(records).contains("订单号：GB000901")));
        assertTrue(texts(records).toString(), texts(records).containsAll(List.of("待支付", "剑影江湖", "充值账号：jy_money03")));
        // The first laid-out row of the first shown list opens its detail.
        recycler(records).getChildAt(0).performClick();
        ChargeRecordDetailActivity detail = next(records, ChargeRecordDetailActivity.class);
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("GB000901", "待支付", "-10.00")));
        // a long press offers 删除: the record is gone, on the screen and on the server
        recycler(records).getChildAt(0).performLongClick();
        // The popup's layout is read from the list fragment, which is where the delete entry is
        // tapped.
        ChargeRecordListFragment list = fragment(records, ChargeRecordListFragment.class);
        tap(list.popupLayout, "删除");
        assertTrue(waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(texts(records).contains("订单号：GB000901"));
        records.finish();
        tap(main.getWindow().getDecorView(), "充值记录");
        ChargeRecordActivity again = next(main, ChargeRecordActivity.class);
        // After reopening, the test waits half a second for the list to load, then checks that the
        // deleted order is gone on the server as well.
        waitFor(() -> false, 500);
        assertFalse(texts(again).contains("订单号：GB000901"));
        // the coin wallet: the unpaid top-up
        tap(again.getWindow().getDecorView(), "平台币收支记录");
        assertTrue(waitFor(() -> texts(again).contains("平台币充值（待支付）")));
        assertTrue(texts(again).toString(), texts(again).contains("+30.00"));
        // Every shown RecyclerView is collected, and the last one in depth-first order is taken as
        // the wallet list.
        List<View> lists = new ArrayList<>();
        find(again.getWindow().getDecorView(), RecyclerView.class, lists);
        ((RecyclerView) lists.get(lists.size() - 1)).getChildAt(0).performClick();
        IncomeExpendDetailActivity income = next(again, IncomeExpendDetailActivity.class);
        assertTrue(texts(income).toString(), texts(income).containsAll(List.of("PB000902", "平台币充值（待支付）")));
    }

    @Test
    public void myVouchersGiftsAndAccountsListWhatTheUserHolds() throws Exception {
        MainActivity main = startApp();
        login(main, "money01", "money2026");
        tap(main.getWindow().getDecorView(), "我的");
        waitFor(() -> false, 500);
        main.findViewById(R.id.K3).performClick();  // 代金券
        MyVoucherListActivity vouchers = next(main, MyVoucherListActivity.class);
        assertTrue(waitFor(() -> texts(vouchers).containsAll(List.of("满100减10", "6元抵用券"))));
        tap(main.getWindow().getDecorView(), "我的礼包");
        MyGiftListActivity gifts = next(main, MyGiftListActivity.class);
        assertTrue(waitFor(() -> texts(gifts).contains("JYJH-8F3K-20GB")));
        // usable and expired on their own tabs
        List<MyGiftListFragment> tabs = gifts.getSupportFragmentManager().getFragments().stream()
                .filter(MyGiftListFragment.class::isInstance).map(MyGiftListFragment.class::cast).sorted((a, b) -> a.giftType - b.giftType).collect(Collectors.toList());
        assertTrue(texts(tabs.get(0).requireView()).contains("JYJH-8F3K-20GB"));
        assertFalse(texts(tabs.get(0).requireView()).contains("JYJH-OLD-0001"));
        assertTrue(texts(tabs.get(1).requireView()).contains("JYJH-OLD-0001"));
        recycler(gifts).getChildAt(0).performClick();
        Dialog giftDetail = ShadowDialog.getLatestDialog();
        show(giftDetail, "MyGiftListDetailDialog");
        assertTrue(texts(giftDetail.getWindow().getDecorView()).contains("JYJH-8F3K-20GB"));
        // This and the gifts entry are tapped in the main window. The list screens started on top
        // of it do not stop those taps.
        tap(main.getWindow().getDecorView(), "专属账号");
        MyCpsAccountListActivity accounts = next(main, MyCpsAccountListActivity.class);
        assertTrue(waitFor(() -> texts(accounts).containsAll(List.of("剑影官服", "jy_money01"))));
    }

    /** the three stages in their order: voucher, then the game's discount, then coins */
    @Test
    public void discountChainAppliesVoucherThenDiscountThenCoins() {
        DiscountChain chain = new DiscountChain();
        // BigDecimal.compareTo is used in the asserts below because equals would also compare
        // scale.
        chain.setVoucherDiscount(new LimitVoucherDiscount(new BigDecimal("100"), new BigDecimal("10")));
        chain.setPercentDiscount(new PercentDiscount(new BigDecimal("0.8")));
        chain.setCoinDiscount(new CoinDiscount(new BigDecimal("20")));
        assertEquals(0, new BigDecimal("92").compareTo(chain.proceed(new BigDecimal("150"))));  // 150-10=140, ×0.8=112, -20
        assertEquals(0, new BigDecimal("44").compareTo(chain.proceed(new BigDecimal("80"))));   // under the voucher's limit: 80×0.8-20
        // A coin amount larger than the total stops at zero; it does not go below it.
        chain.setCoinDiscount(new CoinDiscount(new BigDecimal("500")));
        assertEquals(0, BigDecimal.ZERO.compareTo(chain.proceed(new BigDecimal("150"))));      // the coins cover it, never below 0
        // A plain deduction has no minimum, so it applies even to 10: (10 - 6) × 0.8 = 3.2, with
        // no coins.
        chain.setVoucherDiscount(new DeductionDiscount(new BigDecimal("6")));
        chain.setCoinDiscount(new CoinDiscount(BigDecimal.ZERO));
        assertEquals(0, new BigDecimal("3.2").compareTo(chain.proceed(new BigDecimal("10"))));  // (10-6)×0.8
        // After reset, no stage applies and 150 passes through unchanged.
        chain.reset();
        assertEquals(0, new BigDecimal("150").compareTo(chain.proceed(new BigDecimal("150"))));
    }

    // ---- helpers ----

    /**
     * The anti-addiction SDK that a login starts greets an account without a real name with its tips
     * (the trial time left): the user goes on as a tourist (继续体验). Once the SDK has answered, the
     * real-name manager has it (a new AntiAddictionSdk.instance).
     */
    static void continueAsTourist(Activity main, AntiAddictionSdk before) throws Exception {
        // Either the SDK has already been replaced, so no tips will come, or the tips fragment has
        // appeared in the platform fragment manager, not the support one.
        assertTrue(waitFor(() -> AntiAddictionSdk.instance != before
                || main.getFragmentManager().findFragmentByTag(CommonTipsFragment.class.getName()) != null));
        android.app.Fragment tips = main.getFragmentManager().findFragmentByTag(CommonTipsFragment.class.getName());
        if (tips != null) {
            // The fragment can exist before its view does, so the tap waits until the view is
            // there.
            waitFor(() -> tips.getView() != null);
            tap(tips.getView(), "继续体验");
        }
        // In both cases, the helper returns only once the new SDK instance is in place.
        assertTrue(waitFor(() -> AntiAddictionSdk.instance != before));
    }

    /** 游戏 → the game in the home feed: its page, once loaded */
    static GameDetailActivity gamePage(MainActivity main, String game) throws Exception {
        // The 游戏 tab is found by its label inside that view only. The half-second wait lets its
        // feed load before the game's name is tapped.
        tap(main.findViewById(R.id.d0), "游戏");
        waitFor(() -> false, 500);
        tap(main.getWindow().getDecorView(), game);
        GameDetailActivity detail = next(main, GameDetailActivity.class);
        // The page counts as loaded once its detail field is set, so callers can use the page's
        // data right away.
        assertTrue(waitFor(() -> detail.detail != null));
        return detail;
    }

    /** the game's page → 充值 → the platform's button (after the day's first tips): the recharge screen */
    static CpsRechargeActivity openRecharge(GameDetailActivity detail, String platform) throws Exception {
        // The first tap on the page's button goes through tapAgain, so the wait covers any earlier
        // tap on the same view.
        tapAgain(detail.findViewById(R.id.ib));
        Dialog platforms = CatalogueJobsTest.dialogOf(detail, "rechargePlatformDialog");
        assertTrue(waitFor(() -> texts(platforms.getWindow().getDecorView()).contains(platform)));
        CatalogueJobsTest.row(platforms, platform, R.id.X0).performClick();
        // On the day's first recharge a tips dialog comes first. The click on it is needed before
        // the recharge screen starts.
        if (ShadowDialog.getLatestDialog() instanceof RechargeTipsDialog) ShadowDialog.getLatestDialog().findViewById(R.id.Ha).performClick();
        return next(detail, CpsRechargeActivity.class);
    }

    /** a second tap on the same control, after the pause its click throttle (1 s) asks for */
    static void tapAgain(View v) throws InterruptedException {
        // 1100 ms is just over the 1-second throttle. The 300 ms after the click give its result
        // time to show.
        Thread.sleep(1100);
        v.performClick();
        waitFor(() -> false, 300);
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts, new ArrayList<>());
        return texts;
    }

    /**
     * The first visible fragment of the type is returned, or null if none is visible yet. Callers
     * poll this until it is non-null.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        return null;
    }

    static Fragment childFragment(FragmentActivity activity, String tag) {
        // Only one level down is searched: the direct children of each fragment in the activity.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            Fragment child = f.getChildFragmentManager().findFragmentByTag(tag);
            if (child != null) return child;
        }
        return null;
    }

    static RecyclerView recycler(Activity activity) {
        ArrayList<View> found = new ArrayList<>();
        find(activity.getWindow().getDecorView(), RecyclerView.class, found);
        // Returns the first shown RecyclerView in depth-first order. If none is shown, get(0)
        // fails.
        return (RecyclerView) found.get(0);
    }

    static void find(View v, Class<?> type, List<View> found) {
        // A hidden view ends the search of its whole subtree, so lists on hidden tabs or pages are
        // never collected.
        if (!v.isShown()) return;
        if (type.isInstance(v)) found.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) find(((android.view.ViewGroup) v).getChildAt(i), type, found);
        }
    }

    /** the server's orders of a user, newest first */
    static Iterable<JsonObject> orders(String uid) {
        // Only orders of this uid are kept, sorted by id from highest to lowest, so
        // iterator().next() gives the newest order.
        return StreamSupport.stream(BoxServer.db.getAsJsonArray("orders").spliterator(), false).map(JsonElement::getAsJsonObject)
                .filter(o -> o.get("uid").getAsString().equals(uid))
                .sorted((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt()).collect(Collectors.toList());
    }

    static JsonObject user(String uid) {
        // Returns the user record with this uid. If there is none, orElseThrow fails the test.
        return StreamSupport.stream(BoxServer.db.getAsJsonArray("users").spliterator(), false).map(JsonElement::getAsJsonObject)
                .filter(u -> u.get("uid").getAsString().equals(uid)).findFirst().orElseThrow();
    }
}
