/*
 * Turns chat requests into framed, encrypted byte packets for the socket, and parses frames from
 * the server back into CsPacket objects. It also builds, stores and shows the chat rows that the
 * conversation list draws. Outgoing packets go from createPacket through packetToBytes or encode,
 * and received bytes go through parseResponse. The row helpers create TalkMsgTO objects with
 * createServerTalkMsg or createSendTalkMsg, save them through CsDbHelper, and append them to the
 * MsgAdapter's own item list, notifying the adapter so the data and the view stay in step. Several
 * prompts are rate-limited by timestamps kept in PrefUtil, and the static fileMap carries upload
 * results from realUploadPic to the work-order parameters built in submitData.
 */
package io.fennemex.oversea.customer.chat;

import android.app.Activity;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.SupportedLanguageCompat;
import io.fennemex.oversea.customer.adapter.talk.MsgAdapter;
import io.fennemex.oversea.customer.data.AddWorkOrderResultTO;
import io.fennemex.oversea.customer.data.BaseTO;
import io.fennemex.oversea.customer.data.ConnectServerResultTO;
import io.fennemex.oversea.customer.data.FaqTO;
import io.fennemex.oversea.customer.data.FileInfoTO;
import io.fennemex.oversea.customer.data.GameOrderTO;
import io.fennemex.oversea.customer.data.NoticeTO;
import io.fennemex.oversea.customer.data.OrderInfoTO;
import io.fennemex.oversea.customer.data.TalkMsgContentTO;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.data.UploadWorkOrderFileResultTO;
import io.fennemex.oversea.customer.data.WorkOrderParamTO;
import io.fennemex.oversea.customer.data.WorkOrderTO;
import io.fennemex.oversea.customer.db.CsDbHelper;
import io.fennemex.oversea.customer.request.MultipartRequest;
import io.fennemex.oversea.customer.util.BitmapCompressUtil;
import io.fennemex.oversea.customer.util.CsUtil;
import io.fennemex.oversea.customer.util.DataHelper;
import io.fennemex.oversea.customer.util.GsonUtil;
import io.fennemex.oversea.customer.util.LogUtil;
import io.fennemex.oversea.customer.util.PrefUtil;
import io.fennemex.oversea.customer.util.Resource;
import com.evledex.util.ThreadPoolUtil;
import io.fennemex.oversea.customer.util.Util;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import io.fennemex.oversea.customer.widget.CsMainView;
import io.fennemex.oversea.customer.widget.helper.SubmitOrderHelper;
import io.fennemex.oversea.customersdk.proto.v1.ProtoMessage;
import io.fennemex.oversea.security.FennemexCodecUtil;
import io.netty.buffer.ByteBuf;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.UUID;

/**
 * Stateless static helpers, except for fileMap; every method that touches a RecyclerView or
 * MsgAdapter mutates adapter.getItems() directly, so it must run on the UI thread.
 */
public class CsMsgHelper {
    private static final String TAG = "CsMsgHelper";

    /**
     * Shared across uploads: created on the first successful upload, cleared and refilled on each
     * later one, and the same instance is handed to the callback, so a second upload changes a map
     * a caller may still hold.
     */
    private static Map<String, String> fileMap; // K-Local path；V-网络path

    /**
     * Writes one complete frame into the Netty buffer, so one call sends exactly one packet.
     */
    public static void encode(CsPacket msg, ByteBuf out) {
        byte[] bytes = packetToBytes(msg);
        out.writeBytes(bytes);
    }

    /**
     * 创建一个客户端发送的请求消息
     */
    public static CsPacket createPacket(String action, String method, Map<String, Object> payload) {
        // Each request gets a fresh UUID msgKey and the current time; setSendTimeAndMsgKey later
        // copies both onto the local chat row so the reply can be matched back to it.
        CsHead head = new CsHead();
        head.setMsgKey(UUID.randomUUID().toString());
        head.setAction(action);
        head.setMethod(method);
        head.setTime(System.currentTimeMillis());
        // Falls back to English when no game language is set, so the head always carries a
        // language name.
        SupportedLanguageCompat languageCompat = CsSdkHelper.getGameLanguage();
        if (languageCompat == null) {
            languageCompat = SupportedLanguageCompat.en;
        }
        String language = languageCompat.getName();
        head.setLanguage(language);
        head.setClientVersion(231L);
        // The token is attached only when the SDK instance exists and the token is non-empty;
        // otherwise the head leaves it unset.
        if (CsSdkHelper.get() != null && !TextUtils.isEmpty(CsSdkHelper.get().getToken())) {
            head.setToken(CsSdkHelper.get().getToken());
        }
        CsPacket packet = new CsPacket();
        packet.setHead(head);
        // Each payload entry is copied into the body under its own key; a null payload gives a
        // packet with an empty body.
        if (payload != null) {
            for (String key : payload.keySet()) {
                packet.addDataToBody(key, payload.get(key));
            }
        }

        LogUtil.d(TAG, "请求：" + GsonUtil.toJson(packet));

        return packet;
    }

    /**
     * 将消息包打包成 bytes
     *
     * @param msg packet
     */
    public static byte[] packetToBytes(CsPacket msg) {
        // Header flag bytes written at offsets 5, 6 and 7; parseResponse reads offset 5 as R and
        // takes the protobuf branch for any value other than 1, so 0 here selects protobuf.
        byte r = 0;
        byte p = 1;
        byte v = 1;

        ProtoMessage.Message message = msg.toProto();
        byte[] arr = message.toByteArray();
        LogUtil.d(TAG, "请求raw arr=" + Arrays.toString(arr));
        // Codec mode 3 must match the mode parseResponse passes to decryptByte, or the receiver
        // cannot recover the body.
        String encodeBody = FennemexCodecUtil.encryptByte(3, arr);
        // When encryptByte returns null, or the UTF-8 conversion throws, the unencrypted protobuf
        // bytes are framed instead.
        byte[] encodeArr = arr; // 加密失败时发送原始数据
        try {
            if (encodeBody != null)
                encodeArr = encodeBody.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (encodeArr == null)
            return null;

        int len = encodeArr.length; // body的实际字节长度

        // 消息包长度的16进制表示
        String lenStr = String.format("%6s", Integer.toHexString(len)).replaceAll(" ", "0");
        LogUtil.d(TAG, "请求lenStr=" + lenStr);
        byte[] lenArr;
        try {
            lenArr = lenStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            lenArr = null;
        }

        if (lenArr == null)
            return null;

        // copyOf starts the frame with the delimiter bytes and zero-fills up to len + 20; the body
        // always starts at offset 20, so a 300-byte body makes a 320-byte frame.
        byte[] bytes = Arrays.copyOf(CsConstants.DELIMITER_BYTES, len + 20); // 固定头
        System.arraycopy(new byte[] {r}, 0, bytes, 5, 1);
        System.arraycopy(new byte[] {p}, 0, bytes, 6, 1);
        System.arraycopy(new byte[] {v}, 0, bytes, 7, 1);
        // Length text goes to offsets 8 to 13, the exact range parseResponse reads back.
        System.arraycopy(lenArr, 0, bytes, 8, 6);
        System.arraycopy(encodeArr, 0, bytes, 20, len);

        LogUtil.d(TAG, "请求arr=" + Arrays.toString(bytes));

        return bytes;
    }

    /**
     * 将 bytes 解包成 消息包
     *
     * @param arr byte arr
     */
    public static CsPacket parseResponse(byte[] arr) {
        try {
            // Anything shorter than the 20-byte header is rejected before any offset is read.
            if (arr.length < 20) {
                LogUtil.d(TAG, "长度不对");
                return null;
            }

            LogUtil.d(TAG, "返回真实的 arr=" + Arrays.toString(arr));
            // 固定头
            byte[] hByte = Arrays.copyOfRange(arr, 0, 5);
            byte[] rByte = Arrays.copyOfRange(arr, 5, 6);
            byte[] pByte = Arrays.copyOfRange(arr, 6, 7);
            byte[] vByte = Arrays.copyOfRange(arr, 7, 8);
            byte[] lenByte = Arrays.copyOfRange(arr, 8, 14);
            // Reverses the sender's length field: "00012c" parsed as base 16 gives 300.
            int len = Integer.valueOf(new String(lenByte, "UTF-8"), 16);
            String hStr = new String(hByte, "UTF-8");
            byte R = rByte[0];
            byte P = pByte[0];
            byte V = vByte[0];

            LogUtil.d(TAG, String.format("服务端响应;固定头=%s; 协议=byte:%s; 平台类型=byte:%s; 接口协议版本=byte:%s; 消息长度=%s;",
                    CsConstants.DELIMITER.equals(hStr),
                    R + "",
                    P + "",
                    V + "",
                    len));
            // body
            byte[] bodyByte = Arrays.copyOfRange(arr, 20, 20 + len);
            String bodyStr = new String(bodyByte, "UTF-8");
            // The body is treated as the UTF-8 text the sender produced, and is decrypted with the
            // same codec mode 3 used in packetToBytes.
            byte[] decrypted = FennemexCodecUtil.decryptByte(3, bodyStr);

            if (decrypted == null)
                LogUtil.d(TAG, "解密失败");

            // With R equal to 1 the decrypted text is only printed and the method falls through to
            // return null; only the protobuf branch yields a packet.
            if (1 == R) { // json
                String str = new String(decrypted, "UTF-8");
                System.out.println(str);
            } else { // protobuf
                ProtoMessage.Message message = ProtoMessage.Message.parseFrom(decrypted);
                CsPacket msg = new CsPacket();
                msg.fromProto(message);
                CsHead head = msg.getHead();
                // A packet without a head is discarded, because callers dispatch on head action
                // and method.
                if (null == head) {
                    LogUtil.d(TAG, "head为空");
                    return null;
                } else {
                    String action = head.getAction();
                    String method = head.getMethod();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                    String format = simpleDateFormat.format(new Date());
                    LogUtil.d(TAG, String.format("[%s] action=%s; method=%s; >>> %s", format, action, method, new Gson().toJson(msg)));
                }

                return msg;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static CsPacket getChatPacket(TalkMsgTO msg) {
        // Only the current talk id, the message type and the already serialised content string go
        // on the wire; local fields such as status and orientation stay on the device.
        Map<String, Object> data = new HashMap<>();
        data.put("talkId", CsSdkHelper.getTalkId());
        data.put("type", msg.getType());
        data.put("content", msg.getContent());

        // Sent with action "player" and method "player.sendMsg".
        return CsMsgHelper.createPacket("player",
                "player.sendMsg", data);
    }

    // -------------ui----------------

    public static TalkMsgTO createServerTalkMsg(int type, TalkMsgContentTO contentObj) {
        TalkMsgTO talkMsgTO = new TalkMsgTO();

        // A talk id of 0 means no current talk, so the row keeps its default talk id.
        int talkId = CsSdkHelper.getTalkId();
        if (talkId != 0)
            talkMsgTO.setTalkId(talkId);
        talkMsgTO.setType(type);
        // Orientation 1 marks rows coming from the service side; createSendTalkMsg uses 2 for the
        // player's own rows.
        talkMsgTO.setOrientation(1);
        talkMsgTO.setContentObj(contentObj);
        // The content object is kept both as an object for rendering and as JSON text for storage
        // and sending; later edits to contentObj do not update this string.
        talkMsgTO.setContent(GsonUtil.toJson(contentObj));
        talkMsgTO.setStatus(1);
        long now = System.currentTimeMillis();
        talkMsgTO.setCreateTime(now);

        // Local rows get their own UUID key, so findPosByMsgKey and notifyItem can locate them
        // before any server msgId exists.
        String msgKey = UUID.randomUUID().toString();
        talkMsgTO.setMsgKey(msgKey);

        // 自动回复
        talkMsgTO.setAutomaticAnswer(1); // 默认

        // 已读未读
        talkMsgTO.setIsRead(1); // 服务器收到的消息都是已读

        return talkMsgTO;
    }

    public static TalkMsgTO createSendTalkMsg(int type, TalkMsgContentTO contentObj) {
        TalkMsgTO talkMsgTO = new TalkMsgTO();
        int talkId = CsSdkHelper.getTalkId();
        if (talkId != 0)
            talkMsgTO.setTalkId(talkId);
        talkMsgTO.setType(type);
        // Orientation 2 marks the player's own rows.
        talkMsgTO.setOrientation(2);
        talkMsgTO.setContentObj(contentObj);

        String content = GsonUtil.toJson(contentObj);
        talkMsgTO.setContent(content);

        // Status 21 is the sending state; judgeShowTime(List) turns any leftover 21 into 22 when a
        // list is rebuilt, and insertSendOrderMsg overrides it with 1.
        talkMsgTO.setStatus(21); // 默认唯一的发送中
        long now = System.currentTimeMillis();
        talkMsgTO.setCreateTime(now);

        String msgKey = UUID.randomUUID().toString();
        talkMsgTO.setMsgKey(msgKey);

        // The nickname prefers the role name from the role info map and falls back to the machine
        // id; with no SDK instance or no role info the nickname stays unset.
        if (CsSdkHelper.get() != null && CsSdkHelper.get().getRoleInfo() != null) {
            Map<String, String> roleInfo = CsSdkHelper.get().getRoleInfo();
            if (roleInfo.containsKey("KEY_ROLE_NAME"))
                talkMsgTO.setSenderNickname(roleInfo.get("KEY_ROLE_NAME"));
            else
                talkMsgTO.setSenderNickname(CsSdkHelper.getMachineId());
        }

        talkMsgTO.setIsRead(1); // 暂时默认自己发的是已读

        return talkMsgTO;
    }

    /**
     * UUID 作为消息唯一id
     */
    public static String generateMsgKey() {
        // A random UUID string, the same form createPacket and the row builders use for msgKey.
        return UUID.randomUUID().toString();
    }

    /**
     * 第一条消息的时间，没有消息时取当前时间
     */
    public static long getLastItemTime(List<TalkMsgTO> allTalkMsgs) {
        // Uses index 0, so the list is expected to be ordered oldest first; an empty list gives
        // the current time.
        long currentTime = System.currentTimeMillis();
        return allTalkMsgs.size() > 0 ? allTalkMsgs.get(0).getCreateTime() : currentTime;
    }

    private static TalkMsgTO createFaq(FaqTO faq) {
        // Builds a type 5 knowledge card holding both title variants, the body, the FAQ id and its
        // uuid.
        TalkMsgContentTO contentObj = new TalkMsgContentTO();
        contentObj.setLocalTitle(faq.getTitle());
        contentObj.setCnTitle(faq.getCnTitle());
        contentObj.setContent(faq.getContent());
        contentObj.setFaqId(faq.getFaqId());
        contentObj.setUuid(faq.getUuid());

        return CsMsgHelper.createServerTalkMsg(5, contentObj);
    }

    private static TalkMsgTO createAskAnswer(FaqTO faq) {
        TalkMsgContentTO contentObj = new TalkMsgContentTO();
        // A FAQ with no id is shown as plain answer text using type 113, the same type as other
        // text replies.
        contentObj.setText(faq.getContent());

        return CsMsgHelper.createServerTalkMsg(113, contentObj);
    }

    private static TalkMsgTO createAlwaysAsks() {
        // Copies the FAQ list from the login result; null is returned when there is none, so
        // callers must check before adding.
        ArrayList<FaqTO> faqList = new ArrayList<>();
        if (CsSdkHelper.get() != null && CsSdkHelper.get().getLoginResult() != null
                && CsSdkHelper.get().getLoginResult().getFaqList() != null) {
            faqList.addAll(CsSdkHelper.get().getLoginResult().getFaqList());
        }

        if (faqList.size() == 0) return null;

        TalkMsgContentTO contentObj = new TalkMsgContentTO();
        contentObj.setAlwaysAsks(faqList);
        // The carousel starts on page 0.
        contentObj.setCurrPage(0); // 默认第一页

        return CsMsgHelper.createServerTalkMsg(101, contentObj);
    }

    public static int findPosByMsgId(List<TalkMsgTO> allTalkMsgs, long msgId) {
        // Searches from the end, so the newest match wins; returns -1 when none matches.
        for (int i = allTalkMsgs.size() - 1; i >= 0; i--) {
            TalkMsgTO talkMsgTO = allTalkMsgs.get(i);
            if (msgId == talkMsgTO.getMsgId())
                return i;
        }

        return -1;
    }

    public static int findPosByMsgKey(List<TalkMsgTO> allTalkMsgs, String msgKey) {
        // Same backward search by key; msgKey must be non-null, since equals is called on it.
        for (int i = allTalkMsgs.size() - 1; i >= 0; i--) {
            TalkMsgTO talkMsgTO = allTalkMsgs.get(i);
            if (msgKey.equals(talkMsgTO.getMsgKey()))
                return i;
        }

        return -1;
    }

    /**
     * 判断消息发送的时间是否需要显示
     */
    public static void judgeSendMsgShowTime(List<TalkMsgTO> allTalkMsgs, TalkMsgTO msg) {
        // Compares against the last row in the list, so call this before the new message is
        // appended.
        if (allTalkMsgs.size() > 0) {
            TalkMsgTO lastMsgTO = allTalkMsgs.get(allTalkMsgs.size() - 1);
            CsMsgHelper.judgeShowTime(msg, lastMsgTO);
        } else {
            CsMsgHelper.judgeShowTime(msg, null);
        }
    }

    /**
     * 判断消息相较于上一条消息，是否跟上一条消息的显示条件一致
     */
    public static void judgeShowTime(TalkMsgTO msg, TalkMsgTO lastMsgTO) {
        if (lastMsgTO == null) { // 第一条消息显示时间
            msg.setShowTime(true);
        } else { // 与上一条相隔超过一分钟
            // Shows the time only when the gap is strictly over 60000 ms: rows at 10:00:00 and
            // 10:01:00 are 60000 ms apart, so the second hides its time.
            msg.setShowTime(msg.getCreateTime() - lastMsgTO.getCreateTime() > 1 * 60 * 1000);
        }
    }

    private static List<TalkMsgTO> removeConnectServer(RecyclerView wkRv) {
        // Removes only the most recent type 104 row, the one insertConnectingServer adds, from
        // both the adapter and local storage; returns the adapter's live item list, or null when
        // there is no adapter.
        MsgAdapter adapter = (MsgAdapter) wkRv.getAdapter();
        if (adapter == null) return null;

        List<TalkMsgTO> items = adapter.getItems();
        int pos = -1;
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getType() == 104) {
                pos = i;
                break;
            }
        }
        if (pos != -1) {
            TalkMsgTO deleteMsg = items.remove(pos);
            adapter.notifyItemRemoved(pos);
            CsDbHelper.deleteLocalMsg(deleteMsg);
        }

        return items;
    }

    /**
     * 是否处于排队中
     */
    public static boolean isQueueUp() {
        // Queueing counts as true whenever a client object exists, even during a live talk;
        // isTalking adds the non-zero talk id test.
        return CsClientOperator.getClient() != null;
    }

    /**
     * 是否正在与人工客服对话
     */
    public static boolean isTalking() {
        return CsClientOperator.getClient() != null && CsSdkHelper.getTalkId() != 0;
    }

    public static boolean hasSameTalkCommendMsg(List<TalkMsgTO> allTalkMsgs) {
        // Looks for a type 110 row, the one insertCloseMsg adds, belonging to the current talk id.
        if (allTalkMsgs == null) return false;

        int currentTalkId = CsSdkHelper.getTalkId();
        for (int i = allTalkMsgs.size() - 1; i >= 0; i--) {
            TalkMsgTO talkMsg = allTalkMsgs.get(i);
            if (talkMsg.getTalkId() == currentTalkId &&
                    talkMsg.getType() == 110) {
                return true;
            }
        }

        return false;
    }

    public static void scrollToEnd(RecyclerView wkRv) {
        RecyclerView.Adapter adapter = wkRv.getAdapter();
        if (adapter != null) {
            // Scrolls to the last adapter position without animation.
            int position = adapter.getItemCount() - 1;

            RecyclerView.LayoutManager layoutManager = wkRv.getLayoutManager();
            if (layoutManager != null)
                layoutManager.scrollToPosition(position);
        }
    }

    public static void scrollToPos(RecyclerView wkRv, int position) {
        RecyclerView.Adapter adapter = wkRv.getAdapter();
        if (adapter != null) {
            RecyclerView.LayoutManager layoutManager = wkRv.getLayoutManager();
            if (layoutManager != null)
                layoutManager.scrollToPosition(position);
        }
    }

    /**
     * 用发送包的 msgKey 和时间更新消息
     */
    public static void setSendTimeAndMsgKey(List<TalkMsgTO> allTalkMsgs, TalkMsgTO msg, CsPacket packet) {
        // Copies the packet's msgKey and send time onto the row so the row matches the request,
        // then recomputes its show-time flag against the current list.
        msg.setMsgKey(packet.getHead().getMsgKey());
        msg.setCreateTime(packet.getHead().getTime());
        CsMsgHelper.judgeSendMsgShowTime(allTalkMsgs, msg);
    }

    public static void insertMsg(final RecyclerView wkRv, TalkMsgTO msg) {
        // Appends at the end of the adapter's own list and notifies that single position; a
        // missing view or adapter silently drops the row.
        if (wkRv == null) return;

        MsgAdapter adapter = (MsgAdapter) wkRv.getAdapter();
        if (adapter == null) return;

        List<TalkMsgTO> items = adapter.getItems();
        items.add(msg);
        adapter.notifyItemInserted(items.size() - 1);

        CsMsgHelper.scrollToEnd(wkRv);
    }

    public static void insertMsgs(final RecyclerView wkRv, List<TalkMsgTO> newMsgs) {
        if (wkRv == null) return;

        MsgAdapter adapter = (MsgAdapter) wkRv.getAdapter();
        if (adapter == null) return;

        List<TalkMsgTO> items = adapter.getItems();
        items.addAll(newMsgs);
        // The range starts at the old size: 10 items plus 3 new gives notifyItemRangeInserted(10,
        // 3).
        adapter.notifyItemRangeInserted(items.size() - newMsgs.size(), newMsgs.size());

        CsMsgHelper.scrollToEnd(wkRv);
    }

    /**
     * 插入未知问题的反馈，15分钟内只显示一次
     */
    public static void insertUnknownReply(final RecyclerView wkRv) {
        // The shared preference timestamp limits the prompt to once per 15 minutes, that is 900000
        // ms; the timestamp is saved before the row is built.
        long lastTime = PrefUtil.getInstance().getLong("key_unknown_reply_show_time", 0); // 15 minute 不提示
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime > 15 * 60 * 1000) {
            PrefUtil.getInstance().saveLong("key_unknown_reply_show_time", currentTime);

            TalkMsgTO msg = createServerTalkMsg(112, null);
            CsDbHelper.saveLocalMsg(msg);
            CsMsgHelper.insertMsg(wkRv, msg);
        }
    }

    public static void insertEmojiReply(final RecyclerView wkRv) {
        TalkMsgContentTO contentObj = new TalkMsgContentTO();
        // Adds a fixed text reply of type 113, stored and shown at once, with no rate limit.
        contentObj.setText(Resource.string.dgcs_just_emoji_reply_tips());
        TalkMsgTO msg = createServerTalkMsg(113, contentObj);
        CsDbHelper.saveLocalMsg(msg);
        CsMsgHelper.insertMsg(wkRv, msg);
    }

    /**
     * 插入知识库搜索结果
     */
    public static void insertSearch(final RecyclerView wkRv, List<FaqTO> faqs) {
        // An empty result gives the same type 112 row as insertUnknownReply, but without the
        // 15-minute limit.
        if (faqs.size() == 0) {
            TalkMsgTO msg = createServerTalkMsg(112, null);
            CsDbHelper.saveLocalMsg(msg);
            CsMsgHelper.insertMsg(wkRv, msg);
        } else {
            List<TalkMsgTO> listMsgs = new ArrayList<>();

            int i = 0;
            FaqTO faq0 = faqs.get(0);
            TalkMsgTO msg0 = null;

            // A first result with a non-zero FAQ id becomes a type 5 card and allows
            // recommendations; with id 0 it is shown as plain answer text with none.
            if (faq0.getFaqId() != 0) {
                msg0 = createFaq(faq0);
                i = 1;
            } else {
                msg0 = createAskAnswer(faq0);
                i = 0;
            }

            listMsgs.add(msg0);
            CsDbHelper.saveLocalMsg(msg0);

            if (i != 0 && faqs.size() > 1) { // faqId不为0，才有推荐消息
                TalkMsgContentTO contentObj = new TalkMsgContentTO();
                // Takes at most three recommendations after the first result: with 6 results,
                // indices 1 to 3 go in; with 2 results, only index 1.
                contentObj.setFaqRecommends(faqs.subList(1, Math.min(faqs.size(), 4)));

                TalkMsgTO msg = createServerTalkMsg(103, contentObj);
                listMsgs.add(msg);
                CsDbHelper.saveLocalMsg(msg);
            }

            // The answer and the optional recommendation row are inserted together, so they form
            // one notified range.
            insertMsgs(wkRv, listMsgs);
        }
    }

    /**
     * 添加常见问题，1小时内只添加一次
     */
    public static boolean addAlwaysAsks(List<TalkMsgTO> listMsgs) {
        // The timestamp is stored as soon as the hour has passed, before the FAQ list is checked,
        // so an empty list still starts a new one-hour window. Returns true only when a row was
        // added.
        long lastShowTime = PrefUtil.getInstance().getLong("key_faq_recommend_show_time", 0);
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastShowTime > 1 * 60 * 60 * 1000) { // 超过1h
            PrefUtil.getInstance().saveLong("key_faq_recommend_show_time", currentTime);

            TalkMsgTO alwaysAsksMsg = createAlwaysAsks();
            if (alwaysAsksMsg != null) {
                listMsgs.add(alwaysAsksMsg);
                CsDbHelper.saveLocalMsg(alwaysAsksMsg);

                return true;
            }
        }

        return false;
    }

    /**
     * 插入 对话结束
     */
    public static void insertCloseMsg(final RecyclerView wkRv, List<TalkMsgTO> allTalkMsgs) { // 对话结束
        List<TalkMsgTO> listMsgs = new ArrayList<>();
        TalkMsgContentTO closeMsgContentObj = new TalkMsgContentTO();
        closeMsgContentObj.setText(Resource.string.dgcs_talk_over_tips());
        // The close row gets its show-time flag from the list, and the follow-up type 111 row is
        // created 1 ms later so it always sorts after it.
        TalkMsgTO closeMsg = createServerTalkMsg(110, closeMsgContentObj);
        CsMsgHelper.judgeSendMsgShowTime(allTalkMsgs, closeMsg);
        listMsgs.add(closeMsg);
        CsDbHelper.saveLocalMsg(closeMsg);

        TalkMsgTO commendMsg = createServerTalkMsg(111, new TalkMsgContentTO());
        commendMsg.setCreateTime(commendMsg.getCreateTime() + 1);
        listMsgs.add(commendMsg);
        insertMsgs(wkRv, listMsgs);
        CsDbHelper.saveLocalMsg(commendMsg);
    }

    public static void insertCloseTalkRemind(final RecyclerView wkRv, List<TalkMsgTO> allTalkMsgs) {
        // The row is built on a worker thread because setWaiterInfo reads the local database;
        // insertion and saving happen back on the UI thread.
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                TalkMsgContentTO contentObj = new TalkMsgContentTO();
                contentObj.setText(Resource.string.dgcs_close_talk_remain());
                TalkMsgTO msg = createServerTalkMsg(113, contentObj);
                setWaiterInfo(msg);
                judgeSendMsgShowTime(allTalkMsgs, msg);
                CsUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        insertMsg(wkRv, msg);
                        CsDbHelper.saveLocalMsg(msg);
                    }
                });
            }
        });
    }

    public static void setWaiterInfo(List<TalkMsgTO> allMsgs) {
        // Rows with talk id 0 keep no avatar; for the others the stored talk record is looked up
        // for every row, so a talk id must have a stored talk.
        for (TalkMsgTO msg : allMsgs) {
            int talkId = msg.getTalkId();
            if (talkId == 0) continue;

            String avatar = CsDbHelper.getTalkByTalkId(talkId).getWaiterAvatar();
            msg.setCustomerAvatar(avatar);
        }
    }

    private static void setWaiterInfo(TalkMsgTO msg) {
        int talkId = msg.getTalkId();
        if (talkId != 0) {
            String avatar = CsDbHelper.getTalkByTalkId(talkId).getWaiterAvatar();
            msg.setCustomerAvatar(avatar);
        }
    }

    /**
     * Returns how many rows were appended to allTalkMsgs, including divider and tip rows, and 0
     * when nothing new arrived.
     */
    public static int addOfflineMsg(List<TalkMsgTO> allTalkMsgs, List<TalkMsgTO> offlines, boolean isQueueUp) {
        int size = 0;

        if (offlines != null) {
            List<TalkMsgTO> realMsgs = new ArrayList<>();
            List<TalkMsgTO> aiList = new ArrayList<>();

            for (TalkMsgTO offlineMsg : offlines) {
                // The flag stays true only when no row in allTalkMsgs has the same msgId, so only
                // unseen offline messages are kept.
                boolean exist = true;
                for (int i = allTalkMsgs.size() - 1; i >= 0; i--) {
                    TalkMsgTO alMsg = allTalkMsgs.get(i);
                    if (alMsg.getMsgId() == offlineMsg.getMsgId()) {
                        exist = false;
                        break;
                    }
                }

                // Messages with talk id 0 go to a separate list, kept after those with a talk id.
                if (exist) {
                    if (offlineMsg.getTalkId() == 0)
                        aiList.add(offlineMsg);
                    else
                        realMsgs.add(offlineMsg);
                }
            }

            // Example: existing ids 5 and 6, offline ids 6, 7 with talk 0 and 8 with talk 3 give
            // [8, divider, 7], plus a tip row when queueing, so 3 or 4 rows.
            if (realMsgs.size() > 0 || aiList.size() > 0) {
                if (aiList.size() > 0) {
                    TalkMsgTO aiMsg0 = aiList.get(0);
                    // The divider is stamped 1 ms before the first talk-id-0 message, and the tip
                    // row 1 ms after the last one, so sorting by time keeps them around that
                    // group.
                    CsMsgHelper.addOfflineMsgDivider(realMsgs, aiMsg0);

                    realMsgs.addAll(aiList);
                    if (isQueueUp) {
                        TalkMsgTO aiMsgLast = aiList.get(aiList.size() - 1);
                        CsMsgHelper.addOfflineMsgTips(realMsgs, aiMsgLast);
                    }
                }

                CsDbHelper.saveMsgsOnThread(realMsgs);

                allTalkMsgs.addAll(realMsgs);
                size = realMsgs.size();
            }

            // Marks read up to the last offline message received, even if that one was a
            // duplicate, but only when something new was added.
            if (size > 0) {
                int offlineMsgsSize = offlines.size();
                CsClientOperator.get().markRead(offlines.get(offlineMsgsSize - 1).getMsgId());
            }
        }

        return size;
    }

    public static void addOfflineMsgDivider(List<TalkMsgTO> realMsgs, TalkMsgTO aiMsg0) {
        TalkMsgTO dividerMsg = createServerTalkMsg(114, new TalkMsgContentTO());
        dividerMsg.setCreateTime(aiMsg0.getCreateTime() - 1);
        realMsgs.add(dividerMsg);
    }

    public static void addOfflineMsgTips(List<TalkMsgTO> realMsgs, TalkMsgTO aiMsgLast) {
        TalkMsgTO notifyMsg = createServerTalkMsg(115, new TalkMsgContentTO());
        notifyMsg.setCreateTime(aiMsgLast.getCreateTime() + 1);
        realMsgs.add(notifyMsg);
    }

    public static boolean addNotice(List<TalkMsgTO> listMsgs) {
        NoticeTO notice = null;
        if (CsSdkHelper.get() != null && CsSdkHelper.get().getLoginResult() != null) {
            notice = CsSdkHelper.get().getLoginResult().getNotice();
        }

        // No notice in the login result means nothing is added and the hourly timestamp is left
        // untouched.
        if (notice == null) return false;

        long lastShowTime = PrefUtil.getInstance().getLong("key_notice_show_time", 0);
        long currentTime = System.currentTimeMillis();
        // Notice and welcome each keep their own preference key, so each shows at most once per
        // 3600000 ms independently.
        if (currentTime - lastShowTime > 1 * 60 * 60 * 1000L) {
            PrefUtil.getInstance().saveLong("key_notice_show_time", currentTime);

            TalkMsgContentTO contentObj = new TalkMsgContentTO();
            contentObj.setNotice(notice);

            TalkMsgTO noticeMsg = createServerTalkMsg(102, contentObj);
            listMsgs.add(noticeMsg);
            CsDbHelper.saveLocalMsg(noticeMsg);
            return true;
        }

        return false;
    }

    /**
     * 欢迎消息只显示一次，1小时内重置客户端或者加载更多，不要再显示欢迎语
     */
    public static boolean addWelcome(List<TalkMsgTO> listMsgs) {
        long lastShowTime = PrefUtil.getInstance().getLong("key_welcome_show_time", 0);
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastShowTime > 1 * 60 * 60 * 1000L) {
            PrefUtil.getInstance().saveLong("key_welcome_show_time", currentTime);

            TalkMsgContentTO welcomeMsgContentObj = new TalkMsgContentTO();
            welcomeMsgContentObj.setText(Resource.string.dgcs_welcome());

            TalkMsgTO welcomeMsg = createServerTalkMsg(113, welcomeMsgContentObj);
            listMsgs.add(welcomeMsg);
            CsDbHelper.saveLocalMsg(welcomeMsg);
            return true;
        }

        return false;
    }

    public static void judgeShowTime(List<TalkMsgTO> allTalkMsgs) {
        // Rebuilds show-time flags for a whole list, comparing each row with the one before it;
        // index 0 always shows its time.
        for (int i = 0; i < allTalkMsgs.size(); i++) {
            TalkMsgTO msg = allTalkMsgs.get(i);
            // Rows still marked 21 are changed to 22 while the list is rebuilt.
            if (msg.getStatus() == 21)
                msg.setStatus(22);

            TalkMsgTO lastMsgTO = null;
            if (i > 0)
                lastMsgTO = allTalkMsgs.get(i - 1);
            CsMsgHelper.judgeShowTime(msg, lastMsgTO);
        }
    }

    public static void removeMsg(MsgAdapter adapter, List<TalkMsgTO> allTalkMsgs, long msgId) {
        ListIterator<TalkMsgTO> iterator = allTalkMsgs.listIterator();

        // pos mirrors the iterator's index, so the adapter is told the exact position removed;
        // only the first matching msgId is removed.
        int pos = 0;

        while (iterator.hasNext()) {
            TalkMsgTO msg = iterator.next();
            if (msg.getMsgId() == msgId) {
                iterator.remove();
                adapter.notifyItemRemoved(pos);
                CsDbHelper.deleteMsg(msgId);
                break;
            }
            ++pos;
        }
    }

    public static void notifyItem(RecyclerView wkRv, TalkMsgTO msg) {
        if (wkRv == null) return;

        MsgAdapter adapter = (MsgAdapter) wkRv.getAdapter();
        if (adapter == null) return;

        List<TalkMsgTO> items = adapter.getItems();

        int pos = -1;
        // Local rows are found by msgKey; rows without a key fall back to msgId, and an unmatched
        // row triggers no refresh.
        String msgKey = msg.getMsgKey();
        if (TextUtils.isEmpty(msgKey))
            pos = CsMsgHelper.findPosByMsgId(items, msg.getMsgId());
        else
            pos = CsMsgHelper.findPosByMsgKey(items, msgKey);

        if (pos != -1)
            adapter.notifyItemChanged(pos);
    }

    public static TalkMsgTO insertSendOrderMsg(RecyclerView wkRv, List<TalkMsgTO> allTalkMsgs, GameOrderTO orderTO) {
        TalkMsgContentTO contentObj = new TalkMsgContentTO();

        // The four labelled fields are order number, amount, creation time formatted as yyyy/MM/dd
        // HH:mm, and status text.
        OrderInfoTO info0 = new OrderInfoTO(Resource.string.dgcs_history_order_num(), orderTO.getOrderId());
        OrderInfoTO info1 = new OrderInfoTO(Resource.string.dgcs_history_order_price(), orderTO.getAmount());
        OrderInfoTO info2 = new OrderInfoTO(Resource.string.dgcs_history_order_time(), Util.getTime(orderTO.getCreatedTime(), "yyyy/MM/dd HH:mm"));
        OrderInfoTO info3 = new OrderInfoTO(Resource.string.dgcs_history_order_status(), orderTO.getStatusStr());

        contentObj.setOrderNo(info0);
        contentObj.setAmount(info1);
        contentObj.setTime(info2);
        contentObj.setStatus(info3);

        TalkMsgTO sendOrderMsg = CsMsgHelper.createSendTalkMsg(4, contentObj);
        CsMsgHelper.judgeSendMsgShowTime(allTalkMsgs, sendOrderMsg);
        // Unlike other sent rows, the order card starts at status 1 instead of the sending state
        // 21.
        sendOrderMsg.setStatus(1);
        CsMsgHelper.insertMsg(wkRv, sendOrderMsg);
        CsDbHelper.saveLocalMsg(sendOrderMsg);

        return sendOrderMsg;
    }

    public static void insertConnectingServer(final RecyclerView wkRv, List<TalkMsgTO> allTalkMsgs) {
        TalkMsgContentTO contentObj = new TalkMsgContentTO();
        contentObj.setText(Resource.string.dgcs_customer_server_connecting());
        TalkMsgTO connectingMsg = CsMsgHelper.createServerTalkMsg(104, contentObj);
        // The show-time flag is set before insertion, so the comparison uses the previous last
        // row.
        CsMsgHelper.judgeSendMsgShowTime(allTalkMsgs, connectingMsg);
        CsMsgHelper.insertMsg(wkRv, connectingMsg);
        CsDbHelper.saveLocalMsg(connectingMsg);
    }

    public static void insertConnectServerFailed(final RecyclerView wkRv) {
        // The connecting row is removed first, so the failure row's time is compared with what was
        // before it.
        List<TalkMsgTO> items = removeConnectServer(wkRv);
        if (items == null) return;

        TalkMsgContentTO connectResultContentObj = new TalkMsgContentTO();
        TalkMsgTO connectServerFailedMsg = CsMsgHelper.createServerTalkMsg(105, connectResultContentObj);
        judgeSendMsgShowTime(items, connectServerFailedMsg);
        insertMsg(wkRv, connectServerFailedMsg);
        CsDbHelper.saveLocalMsg(connectServerFailedMsg);
    }

    public static void addConnectServerQueueUp(List<TalkMsgTO> listMsgs, int waitNum) {
        // Adds the queue tip and the waiting-count rows to a caller's list and saves both, but
        // neither inserts them into the view nor sets their show-time flags.
        TalkMsgContentTO queueUpTipsContentObj = new TalkMsgContentTO();
        queueUpTipsContentObj.setText(Resource.string.dgcs_customer_server_connect_queue_up_tips());
        TalkMsgTO queueUpMsg1 = CsMsgHelper.createServerTalkMsg(106, queueUpTipsContentObj);
        listMsgs.add(queueUpMsg1);
        CsDbHelper.saveLocalMsg(queueUpMsg1);

        TalkMsgContentTO queueUpContentObj = new TalkMsgContentTO();
        queueUpContentObj.setWaitNum(waitNum);

        if (CsSdkHelper.get() != null && CsSdkHelper.get().getLoginResult() != null)
            queueUpContentObj.setWorkOrderTypeId(CsSdkHelper.get().getLoginResult().getDefaultWorkOrderType());

        TalkMsgTO queueUpMsg0 = CsMsgHelper.createServerTalkMsg(107, queueUpContentObj);
        listMsgs.add(queueUpMsg0);
        CsDbHelper.saveLocalMsg(queueUpMsg0);
    }

    public static void insertConnectServerQueueUp(RecyclerView wkRv, List<TalkMsgTO> allTalkMsgs, ConnectServerResultTO body) {
        // Removes the connecting row, then adds the queue tip, which gets its show-time flag, and
        // the waiting-count row, which keeps the default.
        CsMsgHelper.removeConnectServer(wkRv);

        List<TalkMsgTO> listMsgs = new ArrayList<>();

        TalkMsgContentTO queueUpTipsContentObj = new TalkMsgContentTO();
        queueUpTipsContentObj.setText(Resource.string.dgcs_customer_server_connect_queue_up_tips());
        TalkMsgTO queueUpMsg1 = CsMsgHelper.createServerTalkMsg(106, queueUpTipsContentObj);
        CsMsgHelper.judgeSendMsgShowTime(allTalkMsgs, queueUpMsg1);
        listMsgs.add(queueUpMsg1);

        CsDbHelper.saveLocalMsg(queueUpMsg1);

        TalkMsgContentTO queueUpContentObj = new TalkMsgContentTO();

        // The waiting count from the server result is shown in the type 107 row, which
        // updateQueueUpTime edits later.
        queueUpContentObj.setWaitNum(body.getWaitNumber());

        if (CsSdkHelper.get() != null && CsSdkHelper.get().getLoginResult() != null)
            queueUpContentObj.setWorkOrderTypeId(CsSdkHelper.get().getLoginResult().getDefaultWorkOrderType());

        TalkMsgTO queueUpMsg0 = CsMsgHelper.createServerTalkMsg(107, queueUpContentObj);
        listMsgs.add(queueUpMsg0);
        CsDbHelper.saveLocalMsg(queueUpMsg0);

        insertMsgs(wkRv, listMsgs);
    }

    /**
     * 连接客服成功：移除连接中和排队消息，插入客服信息
     */
    public static void insertConnectServerSuccess(final RecyclerView wkRv, String waiterName, String waiterAvatar) {
        MsgAdapter adapter = (MsgAdapter) wkRv.getAdapter();
        if (adapter == null) return;

        // Every connecting and queue row is removed from the adapter list and local storage, then
        // the success row is appended.
        List<TalkMsgTO> items = adapter.getItems();
        ListIterator<TalkMsgTO> iterator = items.listIterator();
        while (iterator.hasNext()) {
            TalkMsgTO msg = iterator.next();
            int type = msg.getType();
            if (type == 104 || type == 106 || type == 107) {
                iterator.remove();
                CsDbHelper.deleteLocalMsg(msg);
            }
        }

        TalkMsgContentTO contentObj = new TalkMsgContentTO();
        contentObj.setWaiterName(waiterName);
        contentObj.setWaiterAvatar(waiterAvatar);
        TalkMsgTO successMsg = CsMsgHelper.createServerTalkMsg(109, contentObj);
        judgeSendMsgShowTime(items, successMsg);
        CsDbHelper.saveLocalMsg(successMsg);
        items.add(successMsg);
        // Several positions may have changed, so the whole list is refreshed instead of notifying
        // each removal.
        adapter.notifyDataSetChanged();

        // Posting the scroll defers it until the view has handled the full refresh.
        wkRv.post(new Runnable() {
            @Override
            public void run() {
                CsMsgHelper.scrollToEnd(wkRv);
            }
        });
    }

    /**
     * 更新排队时间
     */
    public static void updateQueueUpTime(MsgAdapter adapter, List<TalkMsgTO> allTalkMsgs, int waitNum) {
        // Only the most recent type 107 row is updated, and the adapter is notified only when the
        // count actually changed.
        for (int i = allTalkMsgs.size() - 1; i >= 0; i--) {
            TalkMsgTO talkMsgTO = allTalkMsgs.get(i);
            if (talkMsgTO.getType() == 107) {
                if (talkMsgTO.getContentObj().getWaitNum() != waitNum) {
                    talkMsgTO.getContentObj().setWaitNum(waitNum);
                    adapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }

    public static void cancelQueue(MsgAdapter adapter, List<TalkMsgTO> allTalkMsgs) {
        ListIterator<TalkMsgTO> iterator = allTalkMsgs.listIterator();

        int pos = 0;
        List<Integer> positions = new ArrayList<>();

        // pos does not advance on a removal, so positions are recorded in the list's shrinking
        // order: rows at 3 and 4 give [3, 3], which notifyItemRemoved replays correctly. The loop
        // stops after two removals.
        while (iterator.hasNext()) {
            TalkMsgTO msg = iterator.next();

            int type = msg.getType();
            if (type == 106 ||
                    type == 107) { // 删除两个
                iterator.remove();
                positions.add(pos);
                CsDbHelper.deleteLocalMsg(msg);

                if (positions.size() == 2)
                    break;
                continue;
            }
            ++pos;
        }

        for (int p : positions)
            adapter.notifyItemRemoved(p);
    }

    public static void insertNoServer(RecyclerView wkRv) {
        // Replaces the connecting row with a type 108 row carrying the default work-order type,
        // when the login result is available.
        List<TalkMsgTO> items = removeConnectServer(wkRv);
        if (items == null) return;

        TalkMsgContentTO noServiceContentObj = new TalkMsgContentTO();
        if (CsSdkHelper.get() != null && CsSdkHelper.get().getLoginResult() != null)
            noServiceContentObj.setWorkOrderTypeId(CsSdkHelper.get().getLoginResult().getDefaultWorkOrderType());
        TalkMsgTO noServiceMsg = CsMsgHelper.createServerTalkMsg(108, noServiceContentObj);
        judgeSendMsgShowTime(items, noServiceMsg);
        insertMsg(wkRv, noServiceMsg);
        CsDbHelper.saveLocalMsg(noServiceMsg);
    }

    public static void insertSubmitOrderFeedback(final RecyclerView wkRv) {
        // Built on a worker thread for the avatar lookup, then inserted and saved on the UI
        // thread; no show-time flag is set.
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                TalkMsgContentTO contentObj = new TalkMsgContentTO();
                contentObj.setText(Resource.string.dgcs_receive_work_order_tips());
                TalkMsgTO submitResultMsg = createServerTalkMsg(113, contentObj);
                setWaiterInfo(submitResultMsg);
                CsUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        insertMsg(wkRv, submitResultMsg);
                        CsDbHelper.saveLocalMsg(submitResultMsg);
                    }
                });
            }
        });
    }

    public static TalkMsgTO insertSubmitOrder(RecyclerView wkRv, List<TalkMsgTO> allTalkMsgs, String orderNo) {
        TalkMsgContentTO sendOrderContent = new TalkMsgContentTO();
        sendOrderContent.setWorkOrderNo(orderNo);
        // The submit time is the device's current time formatted as yyyy-MM-dd HH:mm.
        sendOrderContent.setWorkOrderSubmitTime(Util.getTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        TalkMsgTO sendOrderMsg = CsMsgHelper.createSendTalkMsg(7, sendOrderContent);
        judgeSendMsgShowTime(allTalkMsgs, sendOrderMsg);
        CsDbHelper.saveLocalMsg(sendOrderMsg);
        insertMsg(wkRv, sendOrderMsg);

        return sendOrderMsg;
    }

    @Deprecated
    public static boolean changeCloseServerTime(RecyclerView wkRv) {
        if (null == wkRv) return false;
        MsgAdapter adapter = (MsgAdapter) wkRv.getAdapter();
        if (null == adapter) return false;
        List<TalkMsgTO> items = adapter.getItems();
        // Counts down the newest type 116 row by one, clamped at 0; at 0 the row is removed and
        // true is returned.
        for (int i = items.size() - 1; i >= 0; i--) {
            TalkMsgTO msg = items.get(i);
            if (msg.getType() == 116) {
                TalkMsgContentTO contentObj = msg.getContentObj();
                int closeServerTime = contentObj.getCloseServerTime();
                closeServerTime--;
                closeServerTime = closeServerTime > 0 ? closeServerTime : 0;
                contentObj.setCloseServerTime(closeServerTime);
                if (closeServerTime == 0) {
                    items.remove(i);
                    adapter.notifyItemRemoved(i);
                } else {
                    adapter.notifyItemChanged(i);
                }

                return closeServerTime == 0;
            }
        }

        return false;
    }

    /**
     * 10s 后再关闭
     */
    @Deprecated
    public static void insertCloseServerTips(RecyclerView wkRv) {
        // 计时器
        TalkMsgContentTO dJSJContentObj = new TalkMsgContentTO();
        // Starts the countdown at 10; changeCloseServerTime lowers it by one per call. This row is
        // not saved locally.
        dJSJContentObj.setCloseServerTime(10);
        TalkMsgTO dJSJMsg = createServerTalkMsg(116, dJSJContentObj);
        insertMsg(wkRv, dJSJMsg);
    }

    public static void uploadPic(List<SubmitOrderHelper.SubmitOrderType> submitOrderTypes, List<WorkOrderTO> submitPicWorkOrders, SubmitOrderHelper.IUploadCallback callback) {
        List<String> localPaths = new ArrayList<>();

        // Entries in submitOrderTypes and submitPicWorkOrders are paired by index, so the first
        // list must be at least as long as the second.
        for (int i = 0; i < submitPicWorkOrders.size(); i++) {
            WorkOrderTO workOrderTO = submitPicWorkOrders.get(i);

            int valueType = workOrderTO.getValueType();
            if (valueType == 4) { // 照片
                Object value = submitOrderTypes.get(i).getValue();
                if (value != null && value instanceof List) {
                    List<String> paths = (List<String>) value;
                    localPaths.addAll(paths);
                }
            }
        }

        // With no photo paths the callback gets uploadSuccess(null, null) at once, on the calling
        // thread.
        if (localPaths.size() == 0) { // 没有图片
            if (callback != null)
                callback.uploadSuccess(null, null);
            return;
        }
        final List<String> temp = localPaths;

        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<File> files = new ArrayList<>();
                for (String path : temp) {
                    File file = new File(path);
                    // GIF files are uploaded as they are; other images are compressed at quality
                    // 50, and a file is skipped when there is no game activity or compression
                    // returns null.
                    if (!path.endsWith(".gif")) {
                        Activity gameActivity = CsSdkHelper.getGameActivity();
                        if (null == gameActivity) continue;
                        // 压缩
                        String compressImage = BitmapCompressUtil.compressByQuality(gameActivity, path, 50, file.length());
                        if (null == compressImage) continue;
                        file = new File(compressImage);
                    }
                    files.add(file);
                }

                final List<File> finalFiles = files;
                final List<String> localPaths = temp;

                Activity gameActivity = CsSdkHelper.getGameActivity();
                // When nothing is left to upload, the method returns without calling the callback.
                if (null == gameActivity || files.size() == 0) {
                    return;
                }

                // The upload request is started from the UI thread of the game activity.
                gameActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        realUploadPic(localPaths, finalFiles, callback);
                    }
                });
            }
        });
    }

    private static void realUploadPic(final List<String> localPaths, List<File> files, final SubmitOrderHelper.IUploadCallback callback) {
        MultipartRequest.UploadProgressListener uploadProgressListener = new MultipartRequest.UploadProgressListener() {
            @Override
            public void uploadProgressChanged(float progress) {}
        };

        DataHelper.uploadWorkOrderPic(files, uploadProgressListener, new Response.Listener<BaseTO<UploadWorkOrderFileResultTO>>() {
            @Override
            public void onResponse(BaseTO<UploadWorkOrderFileResultTO> baseTO) {
                // Runs on both success and failure, and receives the original local paths.
                CsUtil.deleteCompressImageFiles(localPaths);

                UploadWorkOrderFileResultTO body = baseTO.getData();

                if (baseTO.isSusucess() && body != null && body.getFileList() != null) {
                    if (fileMap == null)
                        fileMap = new HashMap<>();
                    else
                        fileMap.clear();

                    List<FileInfoTO> fileList = body.getFileList();
                    for (FileInfoTO fileTO : fileList) {
                        String downUrl = fileTO.getDownUrl();
                        String netName = fileTO.getName();
                        // A returned file is matched to every local path containing its name: a
                        // path ending in img_01.jpg matches a file named img_01.jpg, and the
                        // download URL is stored under that path.
                        for (String local : localPaths) {
                            if (local.contains(netName))
                                fileMap.put(local, downUrl);
                        }
                    }

                    // The shared fileMap itself is passed to the callback, and the caller later
                    // hands it back to submitData.
                    if (callback != null)
                        callback.uploadSuccess(fileMap, null);
                } else {
                    if (callback != null)
                        callback.uploadFailed(baseTO.getLocalMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) callback.uploadFailed(null);

                CsUtil.deleteCompressImageFiles(localPaths);
            }
        });
    }

    public static void submitData(int timeZoneOffset, Integer gameOrderId, List<SubmitOrderHelper.SubmitOrderType> submitOrderTypes, List<WorkOrderTO> workOrderTOs, Map<String, String> fileMap, SubmitOrderHelper.IUploadCallback callback) {
        // Form values are serialised to JSON first; the time-zone offset and the optional game
        // order id are passed through as they are.
        String workOrderParams = createWorkOrderParams(submitOrderTypes, workOrderTOs, fileMap);
        DataHelper.addWorkOrder(timeZoneOffset, gameOrderId, workOrderParams, new Response.Listener<BaseTO<AddWorkOrderResultTO>>() {
            @Override
            public void onResponse(BaseTO<AddWorkOrderResultTO> baseTO) {
                if (baseTO.isSusucess() && baseTO.getData() != null) {
                    String workOrderNo = baseTO.getData().getWorkOrderNo();
                    if (callback != null) callback.uploadSuccess(null, workOrderNo);

                    // On success the callback gets the new work-order number, then the bottom
                    // sheet is closed.
                    CsMainView.closeBottomSheet();
                } else {
                    if (callback != null) callback.uploadFailed(baseTO.getLocalMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) callback.uploadFailed(null);
            }
        });
    }

    private static String createWorkOrderParams(List<SubmitOrderHelper.SubmitOrderType> submitOrderTypes, List<WorkOrderTO> submitWorkOrders, Map<String, String> fileMap) {
        List<WorkOrderParamTO> params = new ArrayList<>();
        for (int i = 0; i < submitWorkOrders.size(); i++) {
            // Fields with a null value are left out; the others are paired with submitOrderTypes
            // by the same index.
            Object value = submitOrderTypes.get(i).getValue();
            if (value == null) continue;

            WorkOrderParamTO paramTO = new WorkOrderParamTO();

            WorkOrderTO workOrderTO = submitWorkOrders.get(i);

            paramTO.setId(workOrderTO.getWorkOrderId());
            paramTO.setDisplayName(workOrderTO.getDisplayName());
            paramTO.setParamModeId(workOrderTO.getWorkOrderTypeId());
            paramTO.setSort(workOrderTO.getSort());
            paramTO.setValueType(workOrderTO.getValueType());

            if (value instanceof String) { // 文本或者日期 等于0..1 根据数量 index为0
                paramTO.setParamValue((String) value);
            } else if (value instanceof Integer) {
                // An integer value indexes the comma-separated choice list: with "a,b,c" and index
                // 1 the value is "b". A negative index adds the parameter without a value.
                int index = (int) value;
                if ((index >= 0)) {
                    String chooseValue = workOrderTO.getChooseValue();
                    String[] split = chooseValue.split(",");
                    paramTO.setParamValue(split[index]);
                }
            } else if (value instanceof List) { // 上传文件
                List valueList = (List) value;

                List<String> fileParamVals = new ArrayList<>();
                // Each list entry is looked up in fileMap, giving the uploaded URL; with a null
                // map the joined value is an empty string.
                if (fileMap != null) {
                    for (String netUrl : (List<String>) valueList) {
                        fileParamVals.add(fileMap.get(netUrl));
                    }
                }

                String join = TextUtils.join(",", fileParamVals);
                paramTO.setParamValue(join);
            }
            params.add(paramTO);
        }

        // The parameter list is serialised as one JSON array string for the request.
        return GsonUtil.toJson(params);
    }
}
