package com.evledex;

import static com.evledex.AppStartTest.collect;
import static com.evledex.AppStartTest.login;
import static com.evledex.AppStartTest.show;
import static com.evledex.AppStartTest.startApp;
import static com.evledex.AppStartTest.tap;
import static com.evledex.AppStartTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evledex.uis.activities.MainActivity;
import com.evledex.util.CsSdkWrapper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import gamebox.server.BoxServer;
import gamebox.server.CsServer;

import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.chat.CsClientOperator;
import io.fennemex.oversea.customer.chat.CsMsgHelper;
import io.fennemex.oversea.customer.util.PrefUtil;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.widget.CsMainView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
    public void pasteReplacesSelectedInput() throws Exception {
        openChat("chat01");
        // typed text, a word of it selected, and 粘贴 from the input's menu with other text copied
        EditText input = CsMainView.instance.findViewById(R.id.dgcs_main_chat_input);
        input.setText("充值没到账");
        input.setSelection(2, 3);
        ClipboardManager clipboard = (ClipboardManager) input.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "还未"));
        assertTrue(input.onTextContextMenuItem(android.R.id.paste));
        // the pasted text takes the selection's place
        assertEquals("充值还未到账", input.getText().toString());
    }

    @Test
    public void messageToAgentIsAnsweredAndTranslated() throws Exception {
        MainActivity main = openChat("chat02");
        connectAgent();
        say("我充值了还没到账");
        // acknowledged (no longer sending), and the agent's answer pushed over the chat connection
        assertTrue(texts(CsMainView.instance).toString(), waitFor(() -> texts(CsMainView.instance).stream()
                .anyMatch(t -> t.startsWith("关于“充值未到账怎么办”"))));
        show(main, "Chat-reply");
        assertTrue(texts(CsMainView.instance).contains("我充值了还没到账"));
        // the translate icon on the answer: the stand-in translation (the text sent) shows beneath it
        String answer = texts(CsMainView.instance).stream().filter(t -> t.startsWith("关于“充值未到账怎么办”")).findFirst().get();
        row(answer).findViewById(R.id.dgcs_item_left_img_translate).performClick();
        assertTrue(waitFor(() -> texts(CsMainView.instance).stream().filter(answer::equals).count() == 2));
        assertTrue(row(answer).findViewById(R.id.dgcs_item_left_text_translate).isShown());
    }

    @Test
    public void questionIsAnsweredFromFaqAndRatedOnce() throws Exception {
        MainActivity main = openChat("chat03");
        say("忘记密码了怎么登录");
        assertTrue(texts(CsMainView.instance).toString(), waitFor(() -> texts(CsMainView.instance)
                .contains("在登录页点击“忘记密码”，用绑定的手机号接收验证码即可重设密码。")));
        show(main, "Chat-faq");
        assertTrue(texts(CsMainView.instance).contains("如何找回账号密码"));
        // 有用 on the answer; 没用 after it changes nothing
        CsMainView.instance.findViewById(R.id.dgcs_item_faq_zan).performClick();
        assertTrue(waitFor(() -> rows("csFaqRatings", "10403").size() == 1));
        RecyclerView list = CsMainView.instance.findViewById(R.id.dgcs_main_fragment_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(waitFor(() -> CsMainView.instance.findViewById(R.id.dgcs_item_faq_cai) != null));
        CsMainView.instance.findViewById(R.id.dgcs_item_faq_cai).performClick();
        waitFor(() -> false, 500);
        assertEquals(1, rows("csFaqRatings", "10403").size());
        assertEquals("2", rows("csFaqRatings", "10403").get(0).get("faqId").getAsString());
        assertEquals(1, rows("csFaqRatings", "10403").get(0).get("status").getAsInt());
        assertEquals(Resource.color.dgcs_item_msg_cant_commend_color(),
                ((TextView) CsMainView.instance.findViewById(R.id.dgcs_item_faq_cai)).getCurrentTextColor());
    }

    @Test
    public void workOrderIsCreatedAndListed() throws Exception {
        // the server also sends, first, a field of a kind that this app draws no form item for
        JsonObject type = BoxServer.db.getAsJsonArray("csWorkOrderTypes").get(0).getAsJsonObject();
        JsonObject unknown = new JsonObject();
        unknown.addProperty("id", 310);
        unknown.addProperty("displayName", "录屏");
        unknown.addProperty("valueType", 5);
        unknown.addProperty("sort", 0);
        type.getAsJsonArray("fields").add(unknown);
        try {
            workOrderWithPicture(openChat("chat04"));
        } finally {
            type.getAsJsonArray("fields").remove(unknown);
        }
    }

    @Test
    public void workOrderFormClosedBeforeItsFieldsComeStaysClosed() throws Exception {
        // the notice names a type that the server adds after the chat has taken its forms, so the
        // form asks for that type's fields
        JsonObject notice = BoxServer.db.getAsJsonObject("csNotice");
        JsonObject type = BoxServer.db.getAsJsonArray("csWorkOrderTypes").get(1).getAsJsonObject().deepCopy();
        type.addProperty("id", 33);
        notice.addProperty("workOrderTypeId", 33);
        try {
            openChat("chat01");
            BoxServer.db.getAsJsonArray("csWorkOrderTypes").add(type);
            ((RecyclerView) CsMainView.instance.findViewById(R.id.dgcs_main_fragment_list)).scrollToPosition(0);
            assertTrue(waitFor(() -> CsMainView.instance.findViewById(R.id.dgcs_item_notice_btn) != null));
            // the user closes the sheet while the server is slow to answer
            synchronized (BoxServer.class) {
                CsMainView.instance.findViewById(R.id.dgcs_item_notice_btn).performClick();
                assertTrue(waitFor(CsMainView::isShownBottomSheet));
                CsMainView.instance.findViewById(R.id.dgcs_bottom_sheet_shadow).performClick();
                assertTrue(waitFor(() -> !CsMainView.isShownBottomSheet()));
            }
            waitFor(() -> false, 1000);
            assertFalse(CsMainView.isShownBottomSheet());
            // opened again, the form comes with the type's field
            CsMainView.instance.findViewById(R.id.dgcs_item_notice_btn).performClick();
            assertTrue(waitFor(() -> CsMainView.instance.findViewById(R.id.dgcs_big_input_ed_input) != null
                    && CsMainView.instance.findViewById(R.id.dgcs_big_input_ed_input).isShown()));
        } finally {
            BoxServer.db.getAsJsonArray("csWorkOrderTypes").remove(type);
            notice.addProperty("workOrderTypeId", 31);
        }
    }

    static void workOrderWithPicture(MainActivity main) throws Exception {
        // the notice at the top of the chat offers a work order
        ((RecyclerView) CsMainView.instance.findViewById(R.id.dgcs_main_fragment_list)).scrollToPosition(0);
        assertTrue(waitFor(() -> CsMainView.instance.findViewById(R.id.dgcs_item_notice_btn) != null));
        CsMainView.instance.findViewById(R.id.dgcs_item_notice_btn).performClick();
        assertTrue(waitFor(() -> CsMainView.instance.findViewById(R.id.dgcs_big_input_ed_input) != null
                && CsMainView.instance.findViewById(R.id.dgcs_big_input_ed_input).isShown()));
        show(main, "Chat-workorder");
        ((EditText) CsMainView.instance.findViewById(R.id.dgcs_big_input_ed_input)).setText("充值 30 元一小时未到账");
        // a payment screenshot picked from the gallery
        CsMainView.instance.findViewById(R.id.dgcs_submit_order_image).performClick();
        pick(main, picture(main, "pay_shot.png"));
        assertTrue(waitFor(() -> CsMainView.instance.findViewById(R.id.dgcs_submit_order_delete_image) != null
                && CsMainView.instance.findViewById(R.id.dgcs_submit_order_delete_image).isShown()));
        CsMainView.instance.findViewById(R.id.dgcs_submit_order).performClick();
        assertTrue(texts(CsMainView.instance).toString(), waitFor(() -> !CsMainView.isShownBottomSheet()));
        CsMainView.instance.findViewById(R.id.dgcs_main_img_server_progress).performClick();
        assertTrue(texts(CsMainView.instance).toString(), waitFor(() -> texts(CsMainView.instance).stream()
                .anyMatch(t -> t.contains("充值问题") && t.contains("充值 30 元一小时未到账"))));
        show(main, "Chat-workorders");
        // its detail holds the description and the uploaded screenshot, loaded from where the server serves it
        tap(CsMainView.instance, "充值 30 元一小时未到账");
        assertTrue(texts(CsMainView.instance).toString(), waitFor(() -> texts(CsMainView.instance).contains("支付截图")));
        assertTrue(waitFor(() -> AppStartTest.blue(CsMainView.instance)));
        show(main, "Chat-workorder-detail");
    }

    @Test
    public void endedTalkIsRatedOnce() throws Exception {
        MainActivity main = openChat("chat06");
        connectAgent();
        JsonObject talk = rows("csTalks", "10406").get(0);
        tap(CsMainView.instance, "结束对话");
        ShadowDialog.getLatestDialog().findViewById(R.id.dgcs_close_server_ensure).performClick();
        // the talk ends on the server, which holds the player in no queue; the rating row follows
        assertTrue(waitFor(() -> talk.get("status").getAsInt() == 2 && CsMainView.instance.findViewById(R.id.dgcs_item_talk_commend_happy) != null));
        assertTrue(rows("csQueue", "10406").isEmpty());
        CsMainView.instance.findViewById(R.id.dgcs_item_talk_commend_happy).performClick();
        assertTrue(waitFor(() -> "感谢您的评价".equals(ShadowToast.getTextOfLatestToast())));
        show(main, "Chat-rated");
        assertEquals(3, talk.get("score").getAsInt());
        assertFalse(CsMainView.instance.findViewById(R.id.dgcs_item_talk_commend_soso).isEnabled());
    }

    @Test
    public void queuedPlayerCancelsQueue() throws Exception {
        MainActivity main = openChat("chat08");
        // other players take all the agent's places, so a new talk waits
        JsonObject agent = BoxServer.db.getAsJsonArray("csWaiters").get(0).getAsJsonObject();
        int places = agent.get("maxTalks").getAsInt();
        agent.addProperty("maxTalks", 0);
        try {
            tap(CsMainView.instance, "联系人工客服");
            assertTrue(texts(CsMainView.instance).toString(), waitFor(() -> texts(CsMainView.instance).contains("取消排队")
                    && CsClientOperator.getClient() != null && CsClientOperator.getClient().isConnectServer()));
            show(main, "Chat-queue");
            assertEquals(1, rows("csQueue", "10408").size());
            // a question while waiting is answered from the FAQ below the queue rows
            say("代金券怎么用");
            assertTrue(waitFor(() -> texts(CsMainView.instance).contains("在游戏内充值时选择平台支付，可在支付页选择可用的代金券抵扣。")));
            tap(CsMainView.instance, "取消排队");
            // the frame after the tap: the question's row stays (not taken away and shown again)
            RecyclerView list = CsMainView.instance.findViewById(R.id.dgcs_main_fragment_list);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            assertEquals(texts(list).toString(), 1, texts(list).stream().filter("代金券怎么用"::equals).count());
            assertTrue(waitFor(() -> rows("csQueue", "10408").isEmpty() && !texts(CsMainView.instance).contains("取消排队")));
            assertTrue(rows("csTalks", "10408").isEmpty());
        } finally {
            agent.addProperty("maxTalks", places);
        }
    }

    @Test
    public void ordersComeFromMoneyArea() throws Exception {
        MainActivity main = openChat("chat07");
        CsMainView.instance.findViewById(R.id.dgcs_main_img_func).performClick();
        CsMainView.instance.findViewById(R.id.dgcs_multi_func_tv_order).performClick();
        assertTrue(texts(CsMainView.instance).toString(), waitFor(() -> texts(CsMainView.instance).contains("订单号：GB000911")));
        show(main, "Chat-orders");
        assertTrue(texts(CsMainView.instance).containsAll(List.of("剑影江湖充值", "状态：支付成功", "平台币充值", "订单号：PB000912", "状态：支付失败")));
    }

    @Test
    public void picturesAndVideosJoinTheTalk() throws Exception {
        MainActivity main = openChat("chat09");
        // a picture before a talk: kept by the server, and reported into the talk an agent then takes
        CsMainView.instance.findViewById(R.id.dgcs_main_img_func).performClick();
        CsMainView.instance.findViewById(R.id.dgcs_multi_func_tv_pic).performClick();
        pick(main, picture(main, "question.png"));
        assertTrue(waitFor(() -> rows("csFiles", "10409").size() == 1 && CsMainView.instance.findViewById(R.id.dgcs_item_right_pic_failed) != null));
        assertFalse(CsMainView.instance.findViewById(R.id.dgcs_item_right_pic_failed).isShown());
        connectAgent();
        assertTrue(waitFor(() -> rows("csTalkMsgs", "10409").stream().anyMatch(m -> m.get("type").getAsInt() == 2
                && m.get("content").getAsString().contains(rows("csFiles", "10409").get(0).get("downUrl").getAsString()))));
        // a video in the talk: a message of the talk
        File clip = new File(main.getExternalFilesDir(null), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        tap(CsMainView.instance, "视频");
        pick(main, clip);
        assertTrue(waitFor(() -> rows("csTalkMsgs", "10409").stream().anyMatch(m -> m.get("type").getAsInt() == 3)
                && CsMainView.instance.findViewById(R.id.dgcs_item_right_video_failed) != null));
        show(main, "Chat-files");
        assertFalse(CsMainView.instance.findViewById(R.id.dgcs_item_right_video_failed).isShown());
        // both are served as they were sent
        String video = rows("csFiles", "10409").get(1).get("downUrl").getAsString();
        try (InputStream in = new URL(video).openStream()) {
            assertArrayEquals(Files.readAllBytes(clip.toPath()), in.readAllBytes());
        }
        try (InputStream in = new URL(rows("csFiles", "10409").get(0).get("downUrl").getAsString()).openStream()) {
            assertEquals(48, BitmapFactory.decodeStream(in).getWidth());
        }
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

    /** Answers the gallery the chat opened (storage allowed at the app's start) with this file. */
    static void pick(MainActivity main, File file) throws Exception {
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** a blue 48×48 PNG in the app's files */
    static File picture(Activity main, String name) throws Exception {
        File file = new File(main.getExternalFilesDir(null), name);
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** the chat player's rows of a server table (the player of this app account) */
    static List<JsonObject> rows(String table, String uid) {
        synchronized (BoxServer.class) {
            List<JsonObject> rows = new ArrayList<>();
            String player = "";
            for (JsonElement p : BoxServer.db.getAsJsonArray("csPlayers")) {
                if (p.getAsJsonObject().get("accountId").getAsString().equals(uid)) player = p.getAsJsonObject().get("playerId").getAsString();
            }
            for (JsonElement e : BoxServer.db.getAsJsonArray(table)) {
                if (e.getAsJsonObject().get("playerId").getAsString().equals(player)) rows.add(e.getAsJsonObject());
            }
            return rows;
        }
    }

    /** the chat's row (a child of its list) that shows this text */
    static View row(String text) {
        ArrayList<View> views = new ArrayList<>();
        CsMainView.instance.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        View v = views.get(0);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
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
