package com.evledex;

import static com.evledex.AppStartTest.collect;
import static com.evledex.AppStartTest.login;
import static com.evledex.AppStartTest.show;
import static com.evledex.AppStartTest.startApp;
import static com.evledex.AppStartTest.tap;
import static com.evledex.AppStartTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.evledex.uis.activities.MainActivity;

import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.widget.CsMainView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The customer-service chat from the app's start: 我的 → 充值咨询 (ContactCustomerDialog) → 在线客服
 * opens the chat SDK's view against the replacement servers (CsServer: player/* and the TCP chat).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    @Test
    public void opensChatFromContactDialog() throws Exception {
        MainActivity main = openChat();
        show(main, "Chat");
        assertTrue(texts(main.getWindow().getDecorView()).toString(), CsMainView.instance.isShown());
    }

    /** Starts the app, logs in, and opens the chat as a user does from the Me tab. */
    static MainActivity openChat() throws Exception {
        MainActivity main = startApp();
        login(main, "chat01", "chat2024");
        View root = main.getWindow().getDecorView();
        tap(root, "我的");
        waitFor(() -> false, 500);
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
