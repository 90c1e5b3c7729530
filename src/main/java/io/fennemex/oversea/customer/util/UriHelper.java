/*
 * Builds signed request descriptions for a support-chat HTTP API and holds the device and app
 * facts sent with them. init(Context) must run first: it fills the static fields that
 * getCommonParams copies into each request, and until then they keep their defaults, such as cid
 * "0", gameVcode 0 and a null emu. Each method returning an ApiEntity starts from getCommonParams,
 * adds its own values, passes the map to appendSignParam with its URL constant, and pairs
 * getUrl(command) with the result. Which values get signed is set by SignKeys annotations on the
 * URL constants, gathered into sSignKeys by the static initializer.
 */
package io.fennemex.oversea.customer.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.SupportedLanguageCompat;
import io.fennemex.oversea.customer.request.ApiEntity;
import io.fennemex.oversea.customer.request.BaseGsonRequest;
import io.fennemex.oversea.customer.request.SignKeys;
import io.fennemex.oversea.security.FennemexCodecUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.evledex.util.FindEmulator;
import com.evledex.nets.SygNet;

public class UriHelper {
    /**
     * Set by init to the encrypted form of device, model, OS version and MAC address joined with
     * "&"; it stays "" until init runs.
     */
    public static String sinfo = "";

    /**
     * The keys listed here choose which request values, in this order, follow the common values in
     * the signature input; a key the request lacks signs as "".
     */
    @SignKeys({"accountId", "gameServerId", "roleId", "roleLevel", "vipLevel"})
    private static final String URL_LOGIN = "player/login";

    @SignKeys({"token", "faqId"})
    private static final String URL_GET_FAQ_DETAIL = "player/getFaqDetail";

    @SignKeys({"token", "faqId"})
    private static final String URL_SEARCH_V2 = "player/searchV2";

    @SignKeys({"token", "faqId", "status", "uuid"})
    private static final String URL_FAQ_EVALUATE = "player/faqEvaluate";

    @SignKeys({"token", "type", "msgkey", "talkId"})
    private static final String URL_SEND_FILE_MSG = "player/sendFileMsg";

    @SignKeys({"token", "type", "msgkey"})
    private static final String URL_UPLOAD_LOCAL_FILE = "player/uploadLocalFile";

    @SignKeys("token")
    private static final String URL_UPLOAD_PICTURE = "player/picture/upload";

    @SignKeys({"token", "msgId"})
    private static final String URL_MARK_MSG_READ = "player/markMsgRead";

    @SignKeys({"token", "timestamp"})
    private static final String URL_TRANSLATE_TEXT = "player/translate";

    @SignKeys({"token", "talkId"})
    private static final String URL_REPORT_LOCAL_MSG = "player/reportLocalMsg";

    @SignKeys("token")
    @Deprecated
    private static final String URL_SEARCH = "player/search";

    @SignKeys("token")
    private static final String URL_ENTER_UI = "player/enterUI";

    @SignKeys("token")
    private static final String URL_CONNECT_MANUAL = "player/connectManual";

    @SignKeys("token")
    private static final String URL_CANCEL_QUEUE = "player/cancelQueue";

    @SignKeys("token")
    private static final String URL_CHECK_NEW_MESSAGE = "player/checkNewMessage";

    @SignKeys("token")
    private static final String URL_GET_ALL_FAQ_TITLE = "player/getAllFaqTitle";

    @SignKeys("token")
    private static final String URL_GET_LEAVE_MSG = "player/getLeaveMsg";

    @SignKeys({"token", "talkId", "score"})
    private static final String URL_EVALUATE_SERVICE = "player/evaluateService";

    @SignKeys({"token", "talkId"})
    private static final String URL_CLOSE_TALK = "player/closeTalk";

    @SignKeys("token")
    private static final String URL_LOGOUT = "player/logout";
    /**
     * This constant has no SignKeys annotation, so getSignKeys returns null for it and its
     * signature covers only the common values.
     */
    private static final String URL_WORK_ORDER_TYPE_MODE = "player/getWorkOrderTypeMode";
    @SignKeys({"token", "typeId"})
    private static final String URL_GET_WORK_ORDER_TYPE_MODE = "player/getDetailWorkOrderTypeMode";
    @SignKeys("token")
    private static final String URL_GAME_ORDER_LIST = "player/getGameOrderList";
    @SignKeys({"token", "workOrderTypeId"})
    private static final String URL_ADD_WORK_ORDER = "player/saveWorkOrder";
    @SignKeys({"token", "pageNum", "pageSize"})
    private static final String URL_LIST_WORK_ORDER = "player/listWorkOrder";
    @SignKeys({"token", "id"})
    private static final String URL_DETAIL_WORK_ORDER = "player/detailWorkOrder";

    @SignKeys("token")
    private static final String URL_UPLOAD_WORK_ORDER_PIC = "player/uploadWorkOrderPic";

    /**
     * Sent as "pf" in every common parameter map and never changed at runtime.
     */
    public static final String PF = "1";

    /**
     * Filled from PackageInfo in init; stays 0 and "" if init has not run or the package lookup
     * fails.
     */
    private static int gameVcode;
    private static String gameVname = "";
    private static String ss = "";
    private static String device = "";
    private static String osName = "";
    private static String osVersion = "";
    private static String udid = "";
    private static String cid = "0";
    /**
     * "1" or "0" after init; before that it is null and goes into the common params as a null
     * value.
     */
    private static String emu;

    private static String pkgName = "";
    private static String language = "";
    private static String local = "";

    /**
     * Maps a URL path such as "player/closeTalk" to its sign key names; built once by the static
     * block and only read afterwards.
     */
    private static Map<String, String[]> sSignKeys;
    static {
        // Collect the sign keys declared on each annotated URL constant
        Field[] fields = UriHelper.class.getDeclaredFields();
        sSignKeys = new HashMap<String, String[]>();
        for (Field field : fields) {
            // getDeclaredFields returns fields in no set order, which is harmless here because
            // entries are keyed by the field's value, not its position.
            if (field.isAnnotationPresent(SignKeys.class)) {
                SignKeys annotation = field.getAnnotation(SignKeys.class);
                String command = null;
                try {
                    field.setAccessible(true);
                    // The URL fields are static, so get(null) reads them without an instance; if
                    // access fails, command stays null and the emptiness check below skips that
                    // field.
                    command = field.get(null).toString();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(command)) {
                    sSignKeys.put(command, annotation.value());
                }
            }
        }
    }

    /**
     * Passed through SygNet.serverUrl, so the prefix used by getUrl and addEncryptHost is whatever
     * that call returns.
     */
    public static final String BASE_URL = SygNet.serverUrl("https://support-http.example/");
    public static final String SOCKET_BASE_URL = "support-socket.example:7703";

    /**
     * Hands the host part of BASE_URL to BaseGsonRequest; init calls this first, before any device
     * facts are gathered.
     */
    private static void addEncryptHost() {
        ArrayList<String> hosts = new ArrayList<>();
        hosts.add(Uri.parse(BASE_URL).getHost());
        BaseGsonRequest.addEncryptHost(hosts);
    }

    public static ApiEntity addWorkOrder(String token, Integer talkId, int workOrderTypeId, String paramDataListJson) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        // A null or zero talkId leaves the key out; it is not a sign key for this URL either way.
        if (talkId != null && talkId != 0)
            params.put("talkId", String.valueOf(talkId));
        params.put("workOrderTypeId", String.valueOf(workOrderTypeId));
        params.put("workOrderParamDataListJson", paramDataListJson);
        params = appendSignParam(URL_ADD_WORK_ORDER, params);
        return new ApiEntity(getUrl(URL_ADD_WORK_ORDER), params);
    }

    /**
     * The signature input is the common values in getCommonParams order (minus gameVname), then
     * this URL's sign keys in annotation order. For closeTalk with talkId 42 the list ends with
     * token, then "42".
     */
    private static Map<String, String> appendSignParam(String url, Map<String, String> values) {
        if (values == null)
            values = new HashMap<String, String>();
        // Values are read from the caller's map, so any common value a builder overwrote is signed
        // with its new value.
        List<String> signValues = getCommonSignValues(values);
        String[] keys = getSignKeys(url);
        if (keys != null && keys.length > 0) {
            for (String key : keys) {
                // Missing keys sign as "" and long values are cut to their first 100 characters,
                // e.g. a 150-character token contributes only characters 0 to 99.
                String value = values.get(key);
                if (value == null)
                    value = "";
                else if (value.length() > 100)
                    value = value.substring(0, 100);

                signValues.add(value);
            }
        }

        // The 3 is a fixed first argument to the codec; the result is added to the same map under
        // "sign", so the returned map is the input map plus that one key.
        String sign = FennemexCodecUtil.signParam(3, signValues.toArray(new String[signValues.size()]));
        values.put("sign", sign);

        return values;
    }

    public static ApiEntity cancelQueue(String token) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params = appendSignParam(URL_CANCEL_QUEUE, params);
        return new ApiEntity(getUrl(URL_CANCEL_QUEUE), params);
    }

    public static ApiEntity checkNewMessage(String token) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params = appendSignParam(URL_CHECK_NEW_MESSAGE, params);
        return new ApiEntity(getUrl(URL_CHECK_NEW_MESSAGE), params);
    }

    public static ApiEntity closeTalk(String token, int talkId) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params.put("talkId", String.valueOf(talkId));
        params = appendSignParam(URL_CLOSE_TALK, params);
        return new ApiEntity(getUrl(URL_CLOSE_TALK), params);
    }

    public static ApiEntity connectManual(String token) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params = appendSignParam(URL_CONNECT_MANUAL, params);
        return new ApiEntity(getUrl(URL_CONNECT_MANUAL), params);
    }

    public static ApiEntity detailWorkOrder(String token, int id) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params.put("id", String.valueOf(id));
        params = appendSignParam(URL_DETAIL_WORK_ORDER, params);
        return new ApiEntity(getUrl(URL_DETAIL_WORK_ORDER), params);
    }

    public static ApiEntity enterUI(String token) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params = appendSignParam(URL_ENTER_UI, params);
        return new ApiEntity(getUrl(URL_ENTER_UI), params);
    }

    public static ApiEntity evaluateService(String token, int talkId, int score) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params.put("talkId", String.valueOf(talkId));
        params.put("score", String.valueOf(score));
        params = appendSignParam(URL_EVALUATE_SERVICE, params);
        return new ApiEntity(getUrl(URL_EVALUATE_SERVICE), params);
    }

    public static ApiEntity faqEvaluate(String token, int status, int faqId, String uuid) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params.put("status", String.valueOf(status));
        params.put("faqId", String.valueOf(faqId));
        params.put("uuid", uuid);
        params = appendSignParam(URL_FAQ_EVALUATE, params);
        return new ApiEntity(getUrl(URL_FAQ_EVALUATE), params);
    }

    public static ApiEntity getAllFaqTitle(String token) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params = appendSignParam(URL_GET_ALL_FAQ_TITLE, params);
        return new ApiEntity(getUrl(URL_GET_ALL_FAQ_TITLE), params);
    }

    public static String getChatSocketServer() {
        return SOCKET_BASE_URL;
    }

    /**
     * A LinkedHashMap keeps insertion order, which getCommonSignValues relies on to put the common
     * values into the signature in a stable sequence.
     */
    private static Map<String, String> getCommonParams() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("gameId", CsSdkHelper.getAppId());
        params.put("cid", cid);
        params.put("gameVcode", String.valueOf(gameVcode));
        // The SDK version code is fixed at 231 rather than read from any field.
        params.put("sdkVcode", String.valueOf(231L));
        params.put("ss", ss);
        params.put("pf", PF);
        params.put("device", device);
        params.put("osName", osName);
        params.put("osVersion", osVersion);
        params.put("machineId", CsSdkHelper.getMachineId());
        params.put("udid", udid);
        params.put("local", local);
        params.put("emu", emu);

        // A language set through CsSdkHelper takes priority; otherwise the device locale language
        // captured by init is sent.
        SupportedLanguageCompat gl = CsSdkHelper.getGameLanguage();
        if (gl != null)
            params.put("gameLanguage", gl.getName());
        else
            params.put("gameLanguage", language);

        // With a resource version code set, the name becomes e.g. "1.2.0(45)" for gameVname
        // "1.2.0" and code "45"; otherwise the plain version name is sent.
        if (!TextUtils.isEmpty(CsSdkHelper.getGameResVcode())) {
            params.put("gameVname", gameVname + "(" + CsSdkHelper.getGameResVcode() + ")");
        } else {
            params.put("gameVname", gameVname);
        }
        return params;
    }

    /**
     * Builds a fresh common map only to get the key order; the values themselves come from params.
     */
    private static List<String> getCommonSignValues(Map<String, String> params) {
        List<String> list = new ArrayList<>();
        Map<String, String> commonParams = getCommonParams();
        Set<String> keys = commonParams.keySet();
        for (String key : keys) {
            // gameVname is never signed, and a common key the caller removed is skipped instead of
            // signing as "".
            if ("gameVname".equals(key) || !params.containsKey(key))
                continue;
            list.add(params.get(key));
        }
        return list;
    }

    public static ApiEntity getFaqDetail(String token, int faqId) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params.put("faqId", String.valueOf(faqId));
        params = appendSignParam(URL_GET_FAQ_DETAIL, params);
        return new ApiEntity(getUrl(URL_GET_FAQ_DETAIL), params);
    }

    public static ApiEntity getGameOrderList(String token) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params = appendSignParam(URL_GAME_ORDER_LIST, params);
        return new ApiEntity(getUrl(URL_GAME_ORDER_LIST), params);
    }

    public static ApiEntity getLeaveMsg(String token) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params = appendSignParam(URL_GET_LEAVE_MSG, params);
        return new ApiEntity(getUrl(URL_GET_LEAVE_MSG), params);
    }

    /**
     * Returns null when the map is empty or the command is empty, and for any command with no
     * annotation; appendSignParam then signs only the common values.
     */
    private static String[] getSignKeys(String command) {
        if (sSignKeys == null || sSignKeys.isEmpty())
            return null;
        if (TextUtils.isEmpty(command))
            return null;
        return sSignKeys.get(command);
    }

    public static ApiEntity getUploadPictureApi(String token, String ext) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params.put("ext", ext);
        params = appendSignParam(URL_UPLOAD_PICTURE, params);
        return new ApiEntity(getUrl(URL_UPLOAD_PICTURE), params);
    }

    /**
     * Plain concatenation, so each command is a relative path with no leading slash.
     */
    private static String getUrl(String command) {
        return BASE_URL + command;
    }

    /**
     * Sends no token; only the common params and sign go to the server.
     */
    public static ApiEntity getWorkOrderTypeMode() {
        Map<String, String> params;
        params = getCommonParams();
        params = appendSignParam(URL_WORK_ORDER_TYPE_MODE, params);
        return new ApiEntity(getUrl(URL_WORK_ORDER_TYPE_MODE), params);
    }

    /**
     * Fills the shared static fields read by getCommonParams and appendSignParam; request builders
     * called before this send default values.
     */
    public static void init(Context context) {
        addEncryptHost();

        cid = Util.getChannelId(context);

        pkgName = context.getPackageName();
        try {
            // If the package lookup throws, gameVcode and gameVname keep their previous values and
            // init continues.
            PackageInfo info = context.getPackageManager().getPackageInfo(pkgName, 0);
            gameVcode = info.versionCode;
            gameVname = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Point point = Util.getRealScreenSize(context);
        // Formats the real screen size as width x height, e.g. "1080x2400".
        ss = point.x + "x" + point.y;

        device = Build.MANUFACTURER + " " + Build.MODEL;
        osName = Build.MODEL;
        osVersion = "" + Build.VERSION.RELEASE;

        // The raw MAC address is only used inside this joined string, which is stored encrypted in
        // sinfo and never put into the common params.
        String info = device + "&" + osName + "&" + osVersion + "&" + Util.getMacAddress(context);
        sinfo = FennemexCodecUtil.encrypt(3, info);

        // Hyphens are removed, so a UUID-style value becomes 32 characters if it is a standard
        // UUID.
        udid = DeviceUUIDUtil.getDeviceUUID(context).replaceAll("-", "");

        Locale locale = Locale.getDefault();
        language = locale.getLanguage();
        local = locale.getCountry();
        // A locale with no country falls back to "US", so "local" is never empty after init.
        if (TextUtils.isEmpty(local)) local = "US";

        emu = FindEmulator.isEmulator(context) ? "1" : "0";
    }

    public static ApiEntity listWorkOrder(String token, int pageNum, int pageSize) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params = appendSignParam(URL_LIST_WORK_ORDER, params);
        return new ApiEntity(getUrl(URL_LIST_WORK_ORDER), params);
    }

    /**
     * data must not be null; the role fields are added only when KEY_ACCOUNT_ID is present, and
     * otherwise accountId, roleId, roleLevel and vipLevel sign as "".
     */
    public static ApiEntity login(Map<String, String> data) {
        Map<String, String> params = getCommonParams();
        if (data.containsKey("KEY_ACCOUNT_ID")) {
            params.put("accountId", data.get("KEY_ACCOUNT_ID"));
            params.put("roleId", data.get("KEY_ROLE_ID"));
            params.put("roleName", data.get("KEY_ROLE_NAME"));
            params.put("roleLevel", data.get("KEY_ROLE_LEVEL"));
            params.put("vipLevel", data.get("KEY_VIP_LEVEL"));
        }

        // Server id and name are sent even when data lacks them, as null values; gameServerId is
        // signed, gameServerName and roleName are not.
        params.put("gameServerId", data.get("KEY_SERVER_ID"));
        params.put("gameServerName", data.get("KEY_SERVER_NAME"));
        params = appendSignParam(URL_LOGIN, params);
        return new ApiEntity(getUrl(URL_LOGIN), params);
    }

    public static ApiEntity logout(String token) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params = appendSignParam(URL_LOGOUT, params);
        return new ApiEntity(getUrl(URL_LOGOUT), params);
    }

    public static ApiEntity markRead(String token, long msgId) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params.put("msgId", String.valueOf(msgId));
        params = appendSignParam(URL_MARK_MSG_READ, params);
        return new ApiEntity(getUrl(URL_MARK_MSG_READ), params);
    }

    public static ApiEntity reportLocalMsg(String token, int talkId, String localData) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params.put("talkId", String.valueOf(talkId));
        params.put("localData", localData);
        params = appendSignParam(URL_REPORT_LOCAL_MSG, params);
        return new ApiEntity(getUrl(URL_REPORT_LOCAL_MSG), params);
    }

    @Deprecated
    public static ApiEntity search(String token, String keyWords) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params.put("keyWords", keyWords);
        params = appendSignParam(URL_SEARCH, params);
        return new ApiEntity(getUrl(URL_SEARCH), params);
    }

    public static ApiEntity searchV2(String token, int faqId, String keyWords) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params.put("faqId", String.valueOf(faqId));
        params.put("keyWords", keyWords);
        params = appendSignParam(URL_SEARCH_V2, params);
        return new ApiEntity(getUrl(URL_SEARCH_V2), params);
    }

    /**
     * width and height are sent but are not sign keys for this URL, so only token, type, msgkey
     * and talkId follow the common values.
     */
    public static ApiEntity sendFileMsg(String token, int type, String msgKey, int talkId, int width, int height) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params.put("type", String.valueOf(type));
        params.put("msgkey", msgKey);
        params.put("talkId", String.valueOf(talkId));
        params.put("width", String.valueOf(width));
        params.put("height", String.valueOf(height));
        params = appendSignParam(URL_SEND_FILE_MSG, params);
        return new ApiEntity(getUrl(URL_SEND_FILE_MSG), params);
    }

    public static ApiEntity translateText(String token, String text) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params.put("text", text);
        // The current time in milliseconds is both sent and signed, so two calls with the same
        // text produce different signatures.
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params = appendSignParam(URL_TRANSLATE_TEXT, params);
        return new ApiEntity(getUrl(URL_TRANSLATE_TEXT), params);
    }

    public static ApiEntity uploadLocalFile(String token, int type, String msgKey, int width, int height) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params.put("type", String.valueOf(type));
        params.put("msgkey", msgKey);
        params.put("width", String.valueOf(width));
        params.put("height", String.valueOf(height));
        params = appendSignParam(URL_UPLOAD_LOCAL_FILE, params);
        return new ApiEntity(getUrl(URL_UPLOAD_LOCAL_FILE), params);
    }

    public static ApiEntity uploadWorkOrderPic(String token) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params = appendSignParam(URL_UPLOAD_WORK_ORDER_PIC, params);
        return new ApiEntity(getUrl(URL_UPLOAD_WORK_ORDER_PIC), params);
    }

    /**
     * Overloads the no-argument getWorkOrderTypeMode but targets a different path, whose
     * annotation signs token and typeId.
     */
    public static ApiEntity getWorkOrderTypeMode(String token, int typeId) {
        Map<String, String> params = getCommonParams();
        params.put("token", token);
        params.put("typeId", String.valueOf(typeId));
        params = appendSignParam(URL_GET_WORK_ORDER_TYPE_MODE, params);
        return new ApiEntity(getUrl(URL_GET_WORK_ORDER_TYPE_MODE), params);
    }
}
