/*
 * Shared constants for the chat client: wire protocol and platform flags, a text delimiter, paging
 * and upload limits, time spans, server status codes, preference keys, and the body-map keys that
 * CsPacket and CsMessageDispatcher use to read pushed data. The only behaviour is the static
 * initializer that builds DELIMITER and getWorkOrderTime, which scopes one preference key to the
 * current role.
 */
package io.fennemex.oversea.customer.chat;

import io.fennemex.oversea.customer.CsSdkHelper;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class CsConstants {
    public static final byte protocal_protobuf = 0;
    public static final byte protocal_json     = 1;

    public static final byte proto_version_1   = 1;

    public static final byte pf_byte_android   = 1;

    /**
     * These five bytes are fixed, and DELIMITER is derived from them below, so changing one
     * changes the other.
     */
    public static final byte[] DELIMITER_BYTES = new byte[]{'\u0010', '\u0011', '\u0012', '\u0013', '\u0014'};

    /**
     * Left non-final because it is assigned inside a try block; it stays null if the UTF-8
     * conversion throws.
     */
    public static String DELIMITER;

    static {
        try {
            DELIMITER = new String(DELIMITER_BYTES, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public static final int EMPTY_TALK_ID = 0;
    public static final int EMPTY_FAQ_ID = 0;

    public static final int MAX_WAIT_NUM = 20;
    public static final int PAGE_SIZE = 15;
    public static final int ALWAYS_ASK_PAGE_SIZE = 4;
    public static final String encoding = "UTF-8";

    /**
     * 文件上传相关
     */
    public static final int MAX_UPLOAD_PIC_COUNT = 5;
    public static final int MAX_UPLOAD_VIDEO_COUNT = 1;
    public static final int MAX_UPLOAD_ELSE_COUNT = 20;
    public static final int UPLOAD_FILE_TYPE_IMAGE = 2;
    public static final int UPLOAD_FILE_TYPE_VIDEO = 3;
    public static final int COMPRESS_QUALITY = 50;
    public static final int MAX_INPUT_COUNT = 1000;


    public static final long TIME_1_SEC = 1000;
    /**
     * Millisecond values: 15 * 60 * 1000 = 900000 and 60 * 60 * 1000 = 3600000.
     */
    public static final long TIME_15_MIN = 15 * 60 * 1000;
    public static final long TIME_60_MIN = 60 * 60 * 1000;

    public static final int WAITING_TIME = 5;
    public static final int CLOSE_SERVER_TIME = 10;
    /**
     * Also milliseconds but typed int: 600000 and 300000, well within int range.
     */
    public static final int TIME_10_MIN = 10 * 60 * 1000;
    public static final int TIME_5_MIN = 5 * 60 * 1000;
    public static final int MSG_CLOSE_SERVER_TIME = 1001;

    public static final String HAS_MSG = "1";

    public static final int GOOD_EVALUATE = 1;
    public static final int BAD_EVALUATE = 2;

    public static final int READ_MSG_TYPE_WAITER = 1;
    public static final int READ_MSG_TYPE_ORDER = 2;

    /**
     * Keys into CsPacket's body map: CsPacket.fromProto stores typed objects under talk, talkMsg
     * and talkMsgs, and CsMessageDispatcher reads talkId, msgId and number from string entries.
     */
    public static String msgId = "msgId";
    public static String result = "result";
    public static String talkMsg = "talkMsg";
    public static String talkMsgs = "talkMsgs";
    public static String talk = "talk";
    public static String talkId = "talkId";
    public static String number = "number";
    public static String text = "text";
    public static String languageCode = "languageCode";

    /**
     * 头部
     */
    public static final int MSG_HEAD_LENGTH = 20;

    /**
     * CsMessageDispatcher branches on these: 308 destroys the client, 312 and 421 trigger
     * destroyOnNotReceive, 307 schedules a reconnect, 408 maps to onTimeout and 200 to onSuccess;
     * any other code on a response goes to onFailure.
     */
    public static final int CODE_SERVER_CLOSED = 307;   // 服务器关闭
    public static final int CODE_TIMEOUT = 408;         // 请求超时
    public static final int CODE_FREQUENT_REQUEST = 301; // 频繁请求
    public static final int CODE_NOT_LOGIN = 308;       // 未登录
    public static final int CODE_NO_CUSTOMER_SERVER = 311; // 没有客服
    public static final int CODE_OVER_MAX_QUEUE_UP = 310;  // 排队人数超限
    public static final int CODE_ALREADY_QUEUE_UP = 422;  // 已经在排队或者对话中
    public static final int CODE_NO_TALKING = 312;  // 没有对话中
    /**
     * This code is not received from the server here: CsMessageDispatcher sets it on a failure
     * packet it builds itself when there is no usable channel.
     */
    public static final int CODE_NULL_CHANNEL = 321; // CHANNEL为空
    public static final int CODE_SEARCH_INVALIDATE = 414; // 搜索非法
    public static final int CODE_SEND_MSG_SUCCESS = 200; // 发消息成功
    public static final int CODE_TALK_CLOSED = 421;  //talk is closed
    public static final int CODE_SYSTEM_ERROR = 500;

    public static final int CODE_NOT_USE_CONNECT = 454;
    public static final int CODE_ALREADY_CONNECT_SERVER = 423;  //已经有链接

    /**
     * sp key.
     */
    public static final String KEY_NOTICE_SHOW_TIME = "key_notice_show_time";
    public static final String KEY_WELCOME_SHOW_TIME = "key_welcome_show_time";
    public static final String KEY_UNKNOWN_REPLY_SHOW_TIME = "key_unknown_reply_show_time";
    public static final String KEY_FAQ_RECOMMEND_SHOW_TIME = "key_faq_recommend_show_time";
    public static final String KEY_WORK_ORDER_UPDATE_TIME = "key_work_order_update_time";
    public static final String KEY_FAQ_TITLE_UPDATE_TIME = "key_faq_title_update_time_";
    public static final String KEY_EMOJI_DOWNLOAD_URL = "key_emoji_download_url";

    /**
     * Builds a per-role preference key by prefixing the role id, e.g. role id "42" gives
     * "42key_work_order_update_time"; with no role info or no KEY_ROLE_ID entry, every role shares
     * the unprefixed key.
     */
    public static String getWorkOrderTime(){
        Map<String, String> info = CsSdkHelper.get().getRoleInfo();
        if(info != null && info.containsKey("KEY_ROLE_ID")){
            return info.get("KEY_ROLE_ID") + KEY_WORK_ORDER_UPDATE_TIME;
        }
        return KEY_WORK_ORDER_UPDATE_TIME;
    }

}
