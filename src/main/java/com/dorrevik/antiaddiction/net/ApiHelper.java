/*
 * Builds the signed request for each anti-addiction endpoint. init() copies SDK values and device
 * facts into static fields, and buildBaseParams() turns those fields into an ordered map. Each
 * build*Request method adds its own keys, signs the map and pairs it with baseUrl plus the path.
 * Signing takes the base values in insertion order, then the values of the keys listed in the
 * @SignParams annotation on the path constant, and stores the result under "sign". The static
 * block reads those annotations once, when the class loads, into signParamsByPath. Call init()
 * before any build method, or every base value is null.
 */
package com.dorrevik.antiaddiction.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorrevik.antiaddiction.AntiAddictionSdk;
import com.dorrevik.antiaddiction.RealNameInfo;
import com.dorrevik.antiaddiction.util.DeviceUUIDUtil;
import com.evledex.util.FindEmulator;
import com.dorrevik.antiaddiction.util.LogUtil;
import com.dorrevik.antiaddiction.util.Util;

import io.fennemex.oversea.security.FennemexCodecUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * API 请求辅助类
 *
 * <p>负责构建所有 API 请求的 URL 和参数。
 * 使用前需先调用 {@link #init(Context)} 初始化公共字段。
 */
public class ApiHelper {

    /** 应用上下文 */
    public static Context appContext;

    /** 应用名称 */
    public static String appName;

    /** 游戏版本号 */
    public static String gameVcode;

    /** SDK 版本号 */
    public static String sdkVcode;

    /** 设备唯一标识 */
    public static String udid;

    /** 设备厂商和型号 */
    public static String device;

    /** 操作系统名称 */
    public static String osName;

    /** 操作系统版本 */
    public static String osVersion;

    /** 屏幕分辨率 (例如 1920x1080) */
    public static String screenSize;

    /** 平台标识：1-android */
    public static String platform;

    /** 业务ID */
    public static String businessId;

    /** 渠道ID */
    public static String channelId;

    /** 用户编号 */
    public static String sourceUid;

    /** 渠道标识KEY */
    public static String appKey;

    /** 游戏id */
    public static String gameId;

    /** 用户类型 */
    public static String userType;

    /** 国家代码 */
    public static String country;

    /** 语言 */
    public static String language;

    /** 是否模拟器：1-模拟器 0-非模拟器 */
    public static String emulator;

    /**
     * API 基础地址
     */
    public static final String[] mTestUrl  = {
            "https://antiaddiction.example/"
    };
    
    public static String baseUrl= mTestUrl[0];

    // ===== 防沉迷 API 路径常量 =====

    /** 请求路径：用户初始化，入参用户实名信息 */
    @SignParams({"realName", "certificateNo", "certificateType", "verifyStatus", "birthday", "age", "isAdult", "pi"})
    public static final String initPath = "api/init";

    /** 请求路径：提交实名信息，入参用户实名信息 */
    @SignParams({"realName", "certificateNo", "certificateType"})
    public static final String submitRealPath = "api/submitReal";

    /** 请求路径：消费前请求，入参：消费额度 */
    @SignParams({"chargeAmount"})
    public static final String preChargePath = "api/collection/preCharge";

    /** 请求路径：消费后请求，入参：消费额度 */
    @SignParams({"chargeAmount"})
    public static final String postChargePath = "api/collection/postCharge";

    /** 请求路径：累计在线时长请求，入参：在线时长(单位：分钟) */
    @SignParams({"onLineTimeMinutes"})
    public static final String onLineTimePath = "api/collection/onLineTime";

    /** 请求路径：登录（不需要入参） */
    public static final String loginPath = "api/login";

    /** 请求路径：登出 */
    public static final String logoutPath = "api/logout";

    /** 存储带 @SignParams 注解字段按 path 分类的签名参数 */
    public static Map<String, String[]> signParamsByPath;

    static {
        // 初始化时一次性反射，收集所有带 @SignParams 注解的字段
        Field[] fields = ApiHelper.class.getDeclaredFields();
        // Entries are keyed by the path string itself, not by the field name, so
        // getSignFields(initPath) finds the eight keys declared on initPath. loginPath and
        // logoutPath carry no annotation and get no entry.
        signParamsByPath = new HashMap<>();
        for (Field field : fields) {
            if (field.isAnnotationPresent(SignParams.class)) {
                SignParams signParamsAnnotation = field.getAnnotation(SignParams.class);
                String path = null;
                try {
                    // The annotated fields are static, so get(null) reads the constant value
                    // without needing an instance.
                    field.setAccessible(true);
                    Object objpath = field.get(null);
                    path = objpath.toString();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // A field whose value could not be read leaves path null and is skipped rather
                // than registered under an empty key.
                if (!TextUtils.isEmpty(path)) {
                    String[] keys = signParamsAnnotation.value();
                    signParamsByPath.put(path, keys);
                }
            }
        }
    }


    /**
     * 参数值转换器接口。
     * 使用者可实现此接口来自定义签名参数值转换逻辑。
     */
    public interface ParamTransformer {
        /**
         * 对某个参数值进行转换。
         *
         * @param key   参数名
         * @param value 原始参数值（可能为 null）
         * @return 转换后的参数值
         */
        String transform(String key, String value);
    }

    /**
     * 在请求参数中追加 sign 字段，用于服务器端签名验证。
     *
     * @param params     请求参数 Map（若为 null 则自动创建）
     * @return 追加了 sign 字段的请求参数 Map
     */
    public static Map<String, String> signParams(Context context,String path,Map<String, String> params) {
        // Same as the transform variant with no transformer, so values are only null-checked and
        // truncated.
        return signParamsWithTransform(context, path, params, null);
    }


    /**
     * 在请求参数中追加 sign 字段，支持自定义参数值转换器。
     *
     * <p>签名算法：
     * <ol>
     *   <li>先取公共基础参数的全部值</li>
     *   <li>再按 path 对应的 @SignParams 列表从 params 中提取字段值</li>
     *   <li>若 transformer 非空，对每个参数值调用 transformer.transform(key, value) 进行转换</li>
     *   <li>值长度超过 100 个字符则截断</li>
     *   <li>调用 FennemexCodecUtil.signParam(1, 值数组) 生成签名</li>
     * </ol>
     * </p>
     *
     * @param params     请求参数 Map（若为 null 则自动创建）
     * @param transformer 参数值转换器（可为 null，表示不转换）
     * @return 追加了 sign 字段的请求参数 Map
     */
    public static Map<String, String> signParamsWithTransform(Context context, String path,Map<String, String> params, ParamTransformer transformer) {
        // A null map is replaced, so the caller gets back a new map holding only "sign". Otherwise
        // the given map is changed in place and returned.
        if (params == null) {
            params = new HashMap<>();
        }
        // The list starts with the 16 base values in buildBaseParams order, null included, read
        // again from the static fields. The signature therefore matches the sent base params only
        // if those fields did not change after the request map was built.
        List<String> signValues = getSignValues();

        // 按 signParams 顺序提取参数值，拼接到 signValues
        String[] signParam = getSignFields(path);
        // Paths without an annotation, such as loginPath, sign only the base values. Keys present
        // in params but not listed, such as logoutId, are sent but never signed.
        if (signParam != null && signParam.length > 0) {
            for (String key : signParam) {
                String value = params.get(key);
                // The transformer sees the raw value, possibly null, before the null and length
                // rules below are applied.
                if (transformer != null) {
                    value = transformer.transform(key, value);
                }
                // 值长度超过 100 个字符则截断
                if (value == null) {
                    value = "";
                } else if (value.length() > 100) {
                    value = value.substring(0, 100);
                }
                signValues.add(value);
            }
        }

        // 生成签名
        String[] signArray = signValues.toArray(new String[signValues.size()]);
        // This debug output lists every signed value, including the real-name fields on init and
        // submit requests.
        LogUtil.debug("sign:", Arrays.toString(signArray));
        String signStr = FennemexCodecUtil.signParam(1, signArray);
        // Adding "sign" after the values are collected keeps the signature out of its own input;
        // an existing "sign" key is overwritten.
        params.put("sign", signStr);
        return params;
    }

    // ===== 公共基础参数构建 =====

    /**
     * 获取应用名称
     */
    public static String getAppName(Context context) {
        // Any failure while reading the label yields an empty app name instead of an exception.
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            PackageManager packageManager = context.getPackageManager();
            return String.valueOf(applicationInfo.loadLabel(packageManager));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 构建公共基础请求参数 Map
     *
     * @return 包含所有公共基础字段的 Map（所有 value 均可为 null）
     */
    public static Map<String, String> getBaseParams() {
        // Each call returns a fresh map, so callers may add keys without affecting other requests.
        return  buildBaseParams();
    }

    /**
     * 构建公共基础参数 Map。
     *
     * <p>所有请求方法均从此方法获取基础参数，然后追加各自的特有字段。</p>
     *
     * @return 包含公共基础字段的 Map
     */
    public static Map<String, String> buildBaseParams() {
        // A LinkedHashMap keeps insertion order, which getSignValues relies on, so reordering or
        // adding a put here changes the signature for every endpoint. Several keys differ from
        // their field names (ss, pf, local, emu), and all values are null until init() runs.
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("businessId",businessId);
        map.put("sourceUid", sourceUid);
        map.put("userType", userType);
        map.put("channelId", channelId);       // 渠道ID
        map.put("gameId", gameId);             // 游戏ID
        map.put("gameVcode", gameVcode);         // 游戏版本号
        map.put("sdkVcode", sdkVcode);           // SDK版本号
        map.put("ss", screenSize);             // 屏幕分辨率
        map.put("pf", platform);               // 平台标识
        map.put("device", device);             // 设备型号
        map.put("osName", osName);             // 操作系统名称
        map.put("osVersion", osVersion);       // 操作系统版本
        map.put("udid", udid);                 // 设备唯一标识
        map.put("local", country);             // 国家代码
        map.put("emu", emulator);              // 是否模拟器
        map.put("language", language);         // 语言
        return map;
    }

    /**
     * 获取签名字段值列表。
     * 从 buildBaseParams map 中按顺序取出全部值。
     *
     * @return 签名字段值列表
     */
    public static List<String> getSignValues() {
        List<String> signValues = new ArrayList<>();

        // 将固定公共字段值加入
        Map<String, String> baseParams = buildBaseParams();
        // Iterating the LinkedHashMap's keySet yields the keys in the order of the puts, so the
        // list order equals the order in buildBaseParams.
        for (String key : baseParams.keySet()) {
            String value = baseParams.get(key);
            signValues.add(value);
        }
        return signValues;
    }

    /**
     * 获取自定义平台字段的Map
     */
    public static Map<String, String> getPlatformParams() {

        // Returns a fixed single-entry map that cannot be modified, so callers must copy it before
        // adding keys.
        return java.util.Collections.singletonMap("PF", "1");
    }

    // ===== 请求构建方法 =====


    /**
     * 构建请求：用户初始化
     *
     * @param realNameInfo 用户实名信息（可为 null）
     * @return ApiEntity 包含完整 URL 和签名后的请求参数
     */
    public static ApiEntity buildInitRequest(Context context,RealNameInfo realNameInfo) {
        // 1. 构建基础数据
        Map<String, String> data = buildBaseParams();

        // 2. 填充实名信息
        if (realNameInfo != null) {
            // Each missing field is sent and signed as an empty string, so all eight keys listed
            // on initPath are present whenever realNameInfo is non-null. When it is null, the keys
            // are absent from the sent map but still signed as empty strings.
            String realName = realNameInfo.getRealName();
            data.put("realName", realName != null ? realName : "");                       // 姓名
            String certificateNo = realNameInfo.getCertificateNo();
            data.put("certificateNo", certificateNo != null ? certificateNo : "");        // 证件号码
            String certificateType = realNameInfo.getCertificateType();
            data.put("certificateType", certificateType != null ? certificateType : "");  // 证件类型
            String verifyStatus = realNameInfo.getVerifyStatus();
            data.put("verifyStatus", verifyStatus != null ? verifyStatus : "");           // 验证状态
            String birthday = realNameInfo.getBirthday();
            data.put("birthday", birthday != null ? birthday : "");                       // 生日
            String age = realNameInfo.getAge();
            data.put("age", age != null ? age : "");                                      // 年龄
            String isAdult = realNameInfo.getIsAdult();
            data.put("isAdult", isAdult != null ? isAdult : "");                          // 是否成年
            String pi = realNameInfo.getPi();
            data.put("pi", pi != null ? pi : "");
        }

        // Signing mutates data, so the ApiEntity carries the base fields, the real-name fields and
        // sign in one map.
        Map<String, String> signParams = signParamsWithTransform(context, initPath, data,null);
        return new ApiEntity(baseUrl + initPath, signParams);
    }

    /**
     * 构建请求：提交实名信息
     *
     * @param realNameInfo 用户实名信息（不能为空）
     * @return ApiEntity 包含完整 URL 和签名后的请求参数
     */
    public static ApiEntity buildSubmitRealRequest(Context context,@NonNull RealNameInfo realNameInfo) {
        // 1. 构建基础数据
        Map<String, String> data = buildBaseParams();

        // 2. 填充实名核心字段
        String realName = realNameInfo.getRealName();
        data.put("realName", realName != null ? realName : "");
        String certificateNo = realNameInfo.getCertificateNo();
        data.put("certificateNo", certificateNo != null ? certificateNo : "");
        // String concatenation turns a null certificate type into the text "null", which is then
        // sent and signed as is. The two fields above fall back to an empty string instead.
        data.put("certificateType", "" + realNameInfo.getCertificateType());

        Map<String, String> signParams = signParamsWithTransform(context, submitRealPath, data,null);
        return new ApiEntity(baseUrl + submitRealPath, signParams);
    }

    /**
     * 构建请求：登录（不需要入参，只带公共基础参数）
     */
    public static ApiEntity buildLoginRequest(Context context) {
        // Login has no @SignParams entry, so only the 16 base values are signed.
        Map<String, String> data = buildBaseParams();
        Map<String, String> signParams = signParamsWithTransform(context, loginPath, data,null);
        return new ApiEntity(baseUrl + loginPath, signParams);
    }

    /**
     * 构建请求：登出
     *
     * @param logoutId 登出ID（可为 null）
     */
    public static ApiEntity buildLogoutRequest(Context context,String logoutId) {
        Map<String, String> data = buildBaseParams();

        // 只有不为空时才发送 logoutId
        if (!TextUtils.isEmpty(logoutId)) {
            // logoutId is sent when present but is not among the signed values, since logoutPath
            // has no annotation.
            data.put("logoutId", logoutId);
        }

        Map<String, String> signParams = signParamsWithTransform(context, logoutPath, data,null);
        return new ApiEntity(baseUrl + logoutPath, signParams);
    }

    /**
     * 构建请求：消费前请求
     *
     * @param chargeAmount 消费额度
     */
    public static ApiEntity buildPreChargeRequest(Context context,String chargeAmount) {
        Map<String, String> data = buildBaseParams();
        // A null chargeAmount stays null in the map but is signed as an empty string.
        data.put("chargeAmount", chargeAmount);

        Map<String, String> signParams = signParamsWithTransform(context, preChargePath, data,null);
        return new ApiEntity(baseUrl + preChargePath, signParams);
    }

    /**
     * 构建请求：消费后请求
     *
     * @param chargeAmount 消费额度
     */
    public static ApiEntity buildPostChargeRequest(Context context,String chargeAmount) {
        Map<String, String> data = buildBaseParams();
        // Identical to the pre-charge build except for the path, which selects the URL. Both paths
        // sign only chargeAmount after the base values.
        data.put("chargeAmount", chargeAmount);

        Map<String, String> signParams = signParamsWithTransform(context, postChargePath, data,null);
        return new ApiEntity(baseUrl + postChargePath, signParams);
    }

    /**
     * 获取某个路径常量上 @SignParams 注解的参数数组
     * @param path api路径（如 initPath 等字符串常量的值）
     * @return 参数字段名数组，如 {"realName", "certificateNo", ...}
     */
    public static String[] getSignFields(String path) {
        // Returns null when the static block registered nothing, when path is null or empty, or
        // when no annotated constant has this value. signParamsWithTransform treats all three
        // cases as having no extra keys.
        if (signParamsByPath == null || signParamsByPath.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return signParamsByPath.get(path);
    }


    /**
     * 构建请求：累计在线时长请求
     *
     * @param onLineTimeMinutes 在线时长（分钟）
     * @param logoutId         登出ID（可为 null）
     */
    public static ApiEntity buildOnLineTimeRequest(Context context,String onLineTimeMinutes, String logoutId) {
        Map<String, String> data = buildBaseParams();

        // The minutes value is signed, as listed on onLineTimePath; the logoutId below is added
        // unsigned.
        data.put("onLineTimeMinutes", onLineTimeMinutes);

        // 只有不为空时才发送 logoutId
        if (!TextUtils.isEmpty(logoutId)) {
            data.put("logoutId", logoutId);
        }

        Map<String, String> signParams = signParamsWithTransform(context, onLineTimePath, data,null);
        return new ApiEntity(baseUrl + onLineTimePath, signParams);
    }

    public static void init(Context context){
        // Only the application context is stored, so an Activity passed in is not what the static
        // field keeps.
        appContext = context.getApplicationContext();

        // SDK values are copied at this moment; later changes to the AntiAddictionSdk fields are
        // not seen until init() runs again.
        businessId = AntiAddictionSdk.businessId;
        sourceUid = AntiAddictionSdk.uid;
        channelId = AntiAddictionSdk.extraId;
        appKey = AntiAddictionSdk.channel;
        gameId = AntiAddictionSdk.appId;
        userType = AntiAddictionSdk.token;
        appName = getAppName(context);
        gameVcode = getVersionCode(context);
        sdkVcode = "1200";

        // Width comes first, e.g. a point of 1080 by 2340 gives "1080x2340".
        Point point = Util.getScreenSize(context);
        int screenWidth = point.x;
        int screenHeight = point.y;
        screenSize = screenWidth + "x" + screenHeight;
        platform = "1";
        device = Build.MANUFACTURER + " " + Build.MODEL;
        osName = Build.MODEL;
        osVersion = android.os.Build.VERSION.RELEASE;
        udid = DeviceUUIDUtil.getDeviceUUID(context);
        // Dashes are removed, e.g. "ab12-cd34" is sent as "ab12cd34". A null or empty identifier
        // is left as it is.
        if (!TextUtils.isEmpty(udid)) {
            udid = udid.replaceAll("-","");
        }

        Locale locale = Locale.getDefault();
        language = locale.getLanguage();
        // Keeps only the part before a dash or underscore and lowercases it, e.g. "EN_us" becomes
        // "en". An empty language stays empty.
        if (!TextUtils.isEmpty(language)) {
            if (language.contains("-")) {
                language = language.split("-")[0];
            } else if (language.contains("_")) {
                language = language.split("_")[0];
            }
            language = language.toLowerCase();
        }

        country = locale.getCountry();
        // Uppercases the region, e.g. "cn" becomes "CN". A locale without a region leaves an empty
        // string.
        if (!TextUtils.isEmpty(country)) {
            country = country.toUpperCase();
        }

        // Sent in the emu base param as "1" for an emulator and "0" otherwise.
        boolean isEmulator = FindEmulator.isEmulator(context);
        emulator = isEmulator ? "1" : "0";
    }

    public static String getVersionCode(Context pContext) {
        String verName;

        try {
            // The integer versionCode is turned into text, e.g. 42 becomes "42". Any lookup
            // failure yields "0".
            verName = pContext.getPackageManager()
                    .getPackageInfo(pContext.getPackageName(), 0).versionCode+"";
        } catch (Exception pE) {
            verName = "0";
        }
        return verName;
    }

    /** Returns empty string if value is null; otherwise returns value (never null). */
    public static String emptyIfNull(String s) {
        return s != null ? s : "";
    }
}
