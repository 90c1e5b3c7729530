package com.evledex;

import static com.evledex.AppStartTest.collect;
import static com.evledex.AppStartTest.login;
import static com.evledex.AppStartTest.show;
import static com.evledex.AppStartTest.startApp;
import static com.evledex.AppStartTest.tap;
import static com.evledex.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evledex.uis.activities.MainActivity;
import com.evledex.util.CsSdkWrapper;

import gamebox.server.CsServer;

import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.chat.CsClientOperator;
import io.fennemex.oversea.customer.chat.CsMsgHelper;
import io.fennemex.oversea.customer.util.PrefUtil;
import io.fennemex.oversea.customer.widget.CsMainView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The customer-service chat from the app's start: 我的 → 充值咨询 (ContactCustomerDialog) → 在线客服
 * opens the chat SDK's view against the replacement servers (CsServer: player/* and the TCP chat).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * What ends with the app's process, which Robolectric keeps between tests: the chat SDK as the
     * screen's onDestroy releases it (BaseActivity.destroyCsSdk), and the SDK's preferences holder.
     */
    @After
    public void endProcess() {
        CsSdkWrapper.getInstance().release();
        shadowOf(Looper.getMainLooper()).idle();
        PrefUtil.getInstance().destroy();
        MainActivity.MAIN_CREATED = false;
    }

    @Test
    public void opensChatFromContactDialog() throws Exception {
        MainActivity main = openChat("chat01");
        show(main, "Chat");
        // the chat's session came from the server: its quick questions are the server's FAQ
        assertTrue(texts(CsMainView.instance).toString(), texts(CsMainView.instance).containsAll(
                List.of("充值未到账怎么办", "如何找回账号密码", "代金券怎么使用")));
    }

    @Test
    public void messageToAgentIsAnsweredFromServer() throws Exception {
        MainActivity main = openChat("chat02");
        connectAgent();
        say("我充值了还没到账");
        // acknowledged (no longer sending), and the agent's answer pushed over the chat connection
        assertTrue(texts(CsMainView.instance).toString(), waitFor(() -> texts(CsMainView.instance).stream()
                .anyMatch(t -> t.startsWith("关于“充值未到账怎么办”"))));
        show(main, "Chat-reply");
        assertTrue(texts(CsMainView.instance).contains("我充值了还没到账"));
    }

    @Test
    public void questionIsAnsweredFromFaq() throws Exception {
        MainActivity main = openChat("chat03");
        say("忘记密码了怎么登录");
        assertTrue(texts(CsMainView.instance).toString(), waitFor(() -> texts(CsMainView.instance)
                .contains("在登录页点击“忘记密码”，用绑定的手机号接收验证码即可重设密码。")));
        show(main, "Chat-faq");
        assertTrue(texts(CsMainView.instance).contains("如何找回账号密码"));
    }

    @Test
    public void workOrderIsCreatedAndListed() throws Exception {
        MainActivity main = openChat("chat04");
        // the notice at the top of the chat offers a work order
        ((RecyclerView) CsMainView.instance.findViewById(R.id.dgcs_main_fragment_list)).scrollToPosition(0);
        assertTrue(waitFor(() -> CsMainView.instance.findViewById(R.id.dgcs_item_notice_btn) != null));
        CsMainView.instance.findViewById(R.id.dgcs_item_notice_btn).performClick();
        assertTrue(waitFor(() -> CsMainView.instance.findViewById(R.id.dgcs_big_input_ed_input) != null
                && CsMainView.instance.findViewById(R.id.dgcs_big_input_ed_input).isShown()));
        show(main, "Chat-workorder");
        ((EditText) CsMainView.instance.findViewById(R.id.dgcs_big_input_ed_input)).setText("充值 30 元一小时未到账");
        // a payment screenshot picked from the gallery (storage allowed, as at the app's start)
        File shot = new File(main.getExternalFilesDir(null), "pay_shot.png");
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CsMainView.instance.findViewById(R.id.dgcs_submit_order_image).performClick();
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        assertTrue(waitFor(() -> CsMainView.instance.findViewById(R.id.dgcs_submit_order_delete_image) != null
                && CsMainView.instance.findViewById(R.id.dgcs_submit_order_delete_image).isShown()));
        CsMainView.instance.findViewById(R.id.dgcs_submit_order).performClick();
        assertTrue(texts(CsMainView.instance).toString(), waitFor(() -> !CsMainView.isShownBottomSheet()));
        CsMainView.instance.findViewById(R.id.dgcs_main_img_server_progress).performClick();
        assertTrue(texts(CsMainView.instance).toString(), waitFor(() -> texts(CsMainView.instance).stream()
                .anyMatch(t -> t.contains("充值问题") && t.contains("充值 30 元一小时未到账"))));
        show(main, "Chat-workorders");
        // its detail holds the description and the uploaded screenshot
        tap(CsMainView.instance, "充值 30 元一小时未到账");
        assertTrue(texts(CsMainView.instance).toString(), waitFor(() -> texts(CsMainView.instance).contains("支付截图")));
        show(main, "Chat-workorder-detail");
    }

    @Test
    public void chatReconnectsAfterServerDropsConnection() throws Exception {
        MainActivity main = openChat("chat05");
        connectAgent();
        CsServer.dropConnections();
        assertTrue(waitFor(() -> !CsClientOperator.getClient().isConnectServer()));
        // the client tries again 30 s later and says player.connect again
        assertTrue(waitFor(() -> CsClientOperator.getClient().isConnectServer(), 40000));
        waitFor(() -> false, 500);
        say("代金券怎么用");
        assertTrue(texts(CsMainView.instance).toString(), waitFor(() -> texts(CsMainView.instance).stream()
                .anyMatch(t -> t.startsWith("关于“代金券怎么使用”"))));
        show(main, "Chat-reconnected");
    }

    /** Asks for a live agent from the chat's own row and waits for the chat connection. */
    static void connectAgent() throws Exception {
        tap(CsMainView.instance, "联系人工客服");
        assertTrue(texts(CsMainView.instance).toString(), waitFor(() -> CsMsgHelper.isTalking()
                && CsClientOperator.getClient().isConnectServer()));
        waitFor(() -> false, 500);
    }

    /** Types a message into the chat's input and sends it with the keyboard's send key. */
    static void say(String text) {
        EditText input = CsMainView.instance.findViewById(R.id.dgcs_main_chat_input);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** Starts the app, logs in, and opens the chat as a user does from the Me tab. */
    static MainActivity openChat(String account) throws Exception {
        // an earlier test's MainActivity is never destroyed here, and its onDestroy is what clears
        // this flag (SplashActivity starts no second main screen while it is set)
        MainActivity.MAIN_CREATED = false;
        MainActivity main = startApp();
        login(main, account, "chat2024");
        View root = main.getWindow().getDecorView();
        tap(root, "我的");
        waitFor(() -> false, 500);
        // the login has initialised the chat SDK (CsSdkWrapper.onLoginEvent), and the dialog
        // initialises it again: the SDK drops an init that comes within 200 ms of the last one by
        // the wall clock (CsUtil.isFastDoubleClick), which the looper's time above doesn't move,
        // while a user's tap comes later
        assertTrue(waitFor(() -> !CsSdkWrapper.getInstance().initializing));
        Thread.sleep(200);
        tap(root, "充值咨询");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("在线客服")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        show(dialog, "ContactCustomerDialog");
        // the dialog's list holds an online-chat entry, so it has (re)initialised the chat SDK
        assertTrue("chat SDK init", waitFor(() -> CsSdkHelper.get().isInitSuccess() && CsSdkHelper.get().isResourceInit()));
        tap(dialog.getWindow().getDecorView(), "在线客服");
        assertTrue("chat view", waitFor(() -> CsMainView.instance != null && CsMainView.instance.isShown()
                && texts(CsMainView.instance).size() > 2));
        waitFor(() -> false, 1000);
        return main;
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts, new ArrayList<>());
        return texts;
    }
}
