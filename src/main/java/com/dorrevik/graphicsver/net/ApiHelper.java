/*
 * Builds the getCode and verify request entities against baseUrl and can sign a parameter map with
 * an MD5 digest. signParamRules decides, per API path, which parameters enter the digest; the
 * static block fills it once at class load by scanning ApiHelper's own fields for SignParams.
 * Parameter maps are LinkedHashMaps, so entries keep insertion order when they are encoded.
 */
package com.dorrevik.graphicsver.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dorrevik.graphicsver.util.MD5;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiHelper {
    public static final String[] HOSTS = {"https://api.example/"};

    public static String baseUrl = HOSTS[0];

    public final static String PATH_VERIFY = "valid-web/verify";

    public final static String PATH_GET_CODE = "valid-web/getCode";

    public static Map<String, String> signRequest(Context context, String apiPath, Map<String, String> parms) {
        return signRequestWithTransform(context, apiPath, parms, null);
    }

    /**
     * Starts from collectSignValues. For each parameter name that the rules list for apiPath, it
     * takes the value, passes it through transformer if one is given, skips it if null or empty,
     * and truncates it to 100 characters. The values are joined with "&" in rule order, passed to
     * MD5.md5String, and the digest is put under "sign". The caller's map is mutated and returned,
     * or a new HashMap is used when parms is null. Example: rule {"a","b"} with a="x", b="" signs
     * just "x".
     */
    public static Map<String, String> signRequestWithTransform(Context context, String apiPath, Map<String, String> parms, SignValueTransformer transformer) {
        if (parms == null) {
            parms = new HashMap<>();
        }
        List<String> signValues = collectSignValues();
        String[] signParamNames = getSignParamNames(apiPath);
        if (signParamNames != null && signParamNames.length > 0) {
            for (String paramName : signParamNames) {
                String value = parms.get(paramName);
                if (transformer != null) {
                    value = transformer.transform(paramName, value);
                }
                if (!TextUtils.isEmpty(value)) {
                    if (value.length() > 100) {
                        value = value.substring(0, 100);
                    }
                    signValues.add(value);
                }
            }
        }
        String sock = TextUtils.join("&", signValues.toArray(new String[signValues.size()]));
        Log.d("sign:", sock);
        String key = MD5.md5String(sock);
        parms.put("sign", key);
        return parms;
    }

    public static void warmUp(Context context) {
    }

    public static ApiEntity buildCodeEntity(Context context, String accessId, String actId) {
        Map<String, String> params = createEmptyParams();
        params.put("actionId", actId);
        params.put("accessId", accessId);
        params.put("type", "1");
        return new ApiEntity(baseUrl + PATH_GET_CODE, params);
    }

    /**
     * The verify code is wrapped as a JSON object in "v_params", so code "ab" is sent as
     * {"code":"ab"}; a JSONException there is only logged and leaves the object without the key.
     */
    public static ApiEntity buildVerifyEntity(Context context, String accessId, String actId, String code) {
        Map<String, String> params = createEmptyParams();
        params.put("actionId", actId);
        params.put("accessId", accessId);
        params.put("type", "1");
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("v_params", object.toString());
        return new ApiEntity(baseUrl + PATH_VERIFY, params);
    }

    public static Map<String, String> createEmptyParams() {
        return new LinkedHashMap<>();
    }

    public static Map<String, String> createEmptyHeaders() {
        return new LinkedHashMap<>();
    }

    public static List<String> collectSignValues() {
        List<String> result = new ArrayList<>();
        Map<String, String> params = new LinkedHashMap<>();
        for (String key : params.keySet()) {
            String val = params.get(key);
            result.add(val);
        }
        return result;
    }

    public static Map<String, String> platformParams() {
        Map<String, String> result = java.util.Collections.singletonMap("PF", "1");
        return result;
    }

    /**
     * Returns null when no rules were registered or api is empty. Otherwise it returns the names
     * for that exact path string, or null when that path has none, which signRequestWithTransform
     * treats as signing no parameters.
     */
    public static String[] getSignParamNames(String api) {
        if (signParamRules == null || signParamRules.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(api)) {
            return null;
        }
        return signParamRules.get(api);
    }

    public static Map<String, String[]> signParamRules;

    static {
        // Runs once at class load: each field marked SignParams contributes its value's toString()
        // as the key and the annotation's names as the rule. get(null) needs a static field; an
        // instance field would throw NullPointerException, which is not caught here.
        Field[] fields = ApiHelper.class.getDeclaredFields();
        signParamRules = new HashMap<>();
        for (Field field : fields) {
            if (field.isAnnotationPresent(SignParams.class)) {
                SignParams ann = field.getAnnotation(SignParams.class);
                String api = null;
                try {
                    field.setAccessible(true);
                    Object obj = field.get(null);
                    api = obj.toString();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(api)) {
                    String[] names = ann.value();
                    signParamRules.put(api, names);
                }
            }
        }
    }

    /**
     * Lets signRequestWithTransform rewrite each rule parameter's value before it is checked,
     * truncated and signed; oldVal is null when the map lacks that parameter.
     */
    public interface SignValueTransformer {

        String transform(String paramName, String oldVal);
    }
}
