/*
 * OkHttp interceptor that rewrites each request and response passing through it. Each request's
 * headers become PF plus signer-built headers, where the signer is fed form-field values picked by
 * request path from a map that initEncryptParams fills by reflection over BoxApiService. For the
 * app and pay hosts those headers are encrypted into one HEAD header, and the form fields are
 * packed into one encrypted BODY field. Each response body not starting with '{' is decrypted
 * before it is returned. initEncryptParams must run before any request reaches
 * extractEncryptValues, which reads the map without a null check.
 */
package com.evledex.nets;

import android.net.Uri;
import android.text.TextUtils;

import com.evledex.SygApp;
import com.evledex.ktl.net.HttpApi;
import com.evledex.util.GsonUtil;
import com.evledex.util.LOG;
import com.calvenia.gamebox.sdk.util.DgCodecUtil;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.http.POST;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class ParamsEncryptInterceptor implements Interceptor {
    public static final String TAG = "paramInterceptor";
    public final ParamSigner signer = new ParamSigner(SygApp.getInstance());
    // request path -> names of the form fields whose values are passed to the signer
    public static Map<String, List<String>> encryptParams;

    private ParamsEncryptInterceptor() {

    }

    /**
     * The constructor is private, so this is the only way in; each call builds a separate instance
     * with its own signer.
     */
    public static Interceptor create() {
        return new ParamsEncryptInterceptor();
    }

    // Reads the POST path and the FieldNames field names from every annotated API method
    public static void initEncryptParams() {
        // A repeat call clears and refills the existing map instead of replacing it, so the object
        // handed to HttpApi stays the same.
        if (encryptParams == null) encryptParams = new HashMap<>();
        else encryptParams.clear();

        // getMethods includes inherited public methods; only those carrying both POST and
        // FieldNames get an entry.
        Method[] methods = BoxApiService.class.getMethods();
        for (Method def : methods) {
            POST postAnnotation = def.getAnnotation(POST.class);
            FieldNames encryptAnnotation = def.getAnnotation(FieldNames.class);
            if (postAnnotation != null && encryptAnnotation != null) {
                // The key is "/" plus the POST value, to match Uri.getPath of the full URL:
                // @POST("uapp/x") gives "/uapp/x". A later method with the same path overwrites
                // the earlier entry.
                encryptParams.put("/" + postAnnotation.value(), Arrays.asList(encryptAnnotation.value()));
            }
        }
        HttpApi.initEncryptParams(encryptParams);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (LOG.debug) {
            LOG.logDebug(TAG, "request: " + request.url());
            RequestBody body = request.body();
            logRequestParams(body);
        }

        // Headers and body are both derived from the original request, so signing reads the plain
        // form fields before encryptBody packs them.
        Request.Builder reBuilder = request.newBuilder();
        Headers.Builder headerBuilder = buildHeaders(request);
        // headers() replaces the whole header set, so none of the request's own headers are
        // carried over.
        reBuilder.headers(headerBuilder.build());
        RequestBody body = encryptBody(request);
        // post() also sets the method to POST; it runs whenever the request had a body, including
        // on hosts where the body is unchanged.
        if (body != null) reBuilder.post(body);
        Response response = chain.proceed(reBuilder.build());
        if (LOG.debug) {
            LOG.logDebug(TAG, "raw Response: " + response);

        }
        ResponseBody respBody = response.body();
        if (respBody != null) {
            // peek at the body without consuming it
            BufferedSource source = respBody.source();
            // Loads the whole body into the source buffer, so it is held in memory whatever its
            // size.
            source.request(Long.MAX_VALUE);
            byte[] bytesResp;
            Buffer buffer = source.getBuffer();
            // Reading a clone leaves the original buffer unread, so an unchanged response still
            // delivers its full body downstream.
            bytesResp = buffer.clone().readByteArray();
            String strRespBody = new String(bytesResp, StandardCharsets.UTF_8);
            // anything that is not plain JSON is an encrypted payload
            if (!TextUtils.isEmpty(strRespBody) && !strRespBody.startsWith("{")) {
                // Only the first character decides: an empty body or one starting with '{' passes
                // through, while anything else, such as "[1]" or " {", is decrypted.
                String decBody = DgCodecUtil.decryptString(strRespBody);
                if (LOG.debug) {
                    LOG.logDebug(TAG, "response=" + response.request().url() + ", " + decBody);
                }
                // The decrypted text replaces the body and keeps the original content type.
                ResponseBody nBody = ResponseBody.create(respBody.contentType(), decBody);
                response = response.newBuilder().body(nBody).build();
            } else if (LOG.debug)
                LOG.logDebug(TAG, "response=" + response.request().url() + ", " + strRespBody);
        }

        return response;
    }

    public final String encodeBody(JSONObject body) {
        String formBodyStr = body.toString();
        if (LOG.debug) {
            LOG.logDebug(TAG, "body=" + formBodyStr);
        }
        return DgCodecUtil.encryptString(formBodyStr);
    }

    // Packs all form fields into one encrypted "BODY" field for the app and pay hosts
    public final RequestBody encryptBody(Request request) {
        String url = request.url().toString();
        RequestBody bodyOri = request.body();
        RequestBody newBody = bodyOri;
        // Other hosts keep their body; on these two hosts only form and multipart bodies are
        // rewritten.
        if (isApiUrl(url)) {
            if (bodyOri instanceof FormBody) {
                FormBody formBody = (FormBody) bodyOri;
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                JSONObject jsonObject = new JSONObject();
                copyFormToJson(jsonObject, formBody);
                // The result has a single field: a=1&b=2 becomes BODY=encrypt({"a":"1","b":"2"}).
                bodyBuilder.add("BODY", encodeBody(jsonObject));
                newBody = bodyBuilder.build();
            } else if (bodyOri instanceof MultipartBody) {
                MultipartBody oriMBody = (MultipartBody) bodyOri;
                MultipartBody.Builder mBodyBuilder = new MultipartBody.Builder();
                mBodyBuilder.setType(oriMBody.type());
                JSONObject jsonObject = new JSONObject();
                // Form parts are merged into one JSON object and dropped, while other parts keep
                // their order; BODY is appended last and carries an encrypted "{}" when no part
                // was a form.
                for (MultipartBody.Part part : oriMBody.parts()) {
                    RequestBody itemBody = part.body();
                    if (itemBody instanceof FormBody) {
                        copyFormToJson(jsonObject, (FormBody) itemBody);
                    } else mBodyBuilder.addPart(part);
                }
                mBodyBuilder.addPart(MultipartBody.Part.createFormData("BODY", encodeBody(jsonObject)));
                newBody = mBodyBuilder.build();
            }
        }
        return newBody;
    }

    /**
     * Uses decoded names and values, turns a null or empty value into "", and keeps the last value
     * of a repeated name: a=1&a=2 gives {"a":"2"}.
     */
    public final void copyFormToJson(JSONObject jsonObject, FormBody bodyOri) {
        for (int index = 0; index < bodyOri.size(); index++) {
            String name = bodyOri.name(index);
            String value = bodyOri.value(index);
            if (TextUtils.isEmpty(value)) value = "";
            try {
                jsonObject.put(name, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final void logRequestParams(RequestBody body) {
        if (body != null) {
            if (body instanceof FormBody) {
                FormBody fBody = (FormBody) body;
                StringBuilder bodyToShow = new StringBuilder("params:");
                for (int index = 0; index < fBody.size(); index++) {
                    // Encoded forms are used, so the log shows percent-encoded text with a
                    // trailing '&'; multipart bodies are not logged.
                    String name = fBody.encodedName(index);
                    String value = fBody.encodedValue(index);
                    if (TextUtils.isEmpty(value)) value = "";
                    bodyToShow.append(name)
                            .append("=").append(value).append("&");
                }
                LOG.logDebug(TAG, bodyToShow.toString());
            }
        }
    }


    public final boolean isApiUrl(String url) {
        // A substring test on the full URL string, which matches either host anywhere in it.
        return url.contains("https://boxapp.example/") || url.contains("https://boxpay.example/");
    }

    public final Headers.Builder buildHeaders(Request request) {
        String url = request.url().toString();
        Headers.Builder headerBuilder = new Headers.Builder();
        // Every request gets PF=1, and the anti-addiction host gets nothing else.
        headerBuilder.add("PF","1");
        if (url.contains("https://antiaddiction.example/")) return headerBuilder;

        // This is null when the path has no FieldNames entry; it is passed to the signer as it
        // is.
        String[] encryptValues = extractEncryptValues(request);
        Map<String, String> headers = signer.buildSignedParams(url, encryptValues);
        if (LOG.debug) LOG.logDebug(TAG, "header=" + headers);
        // the app and pay hosts get all signed headers as one encrypted "HEAD" header
        if (isApiUrl(url)) {
            // Other hosts receive the signed entries as plain headers; here the map is serialized,
            // encrypted and reduced to one HEAD entry, so the signer's map must allow clear and
            // put.
            String encHeadStr = DgCodecUtil.encryptString(GsonUtil.toJson2(headers));
            headers.clear();
            headers.put("HEAD", encHeadStr);
        }
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            // Entries with null values are skipped.
            if (value != null) headerBuilder.add(key, value);
        }
        return headerBuilder;
    }

    public final String[] extractEncryptValues(Request request) {
        // Only the path is used, so the pay-host rewrite in SygNet, which changes only host and
        // port, still finds the same entry.
        String path = Uri.parse(request.url().toString()).getPath();
        // Returns null when the path has no entry, the entry is empty or there is no body;
        // otherwise it returns an array, which is empty when no named field has a usable value.
        if (!encryptParams.containsKey(path)) return null;
        List<String> params = encryptParams.get(path);
        if (params == null || params.size() == 0) return null;
        RequestBody body = request.body();
        if (body == null) return null;
        List<String> values = new ArrayList<>();
        if (body instanceof FormBody)
            collectParamValues((FormBody) body, params, values);
        else if (body instanceof MultipartBody) {
            List<MultipartBody.Part> parts = ((MultipartBody) body).parts();
            // Values are gathered part by part, in part order.
            for (int index = 0; index < parts.size(); index++) {
                MultipartBody.Part part = parts.get(index);
                RequestBody itemBody = part.body();
                if (itemBody instanceof FormBody)
                    collectParamValues((FormBody) itemBody, params, values);
            }
        }
        String[] valuesOfEncryptField = new String[values.size()];
        for (int index = 0; index < values.size(); index++)
            valuesOfEncryptField[index] = values.get(index);
        return valuesOfEncryptField;
    }

    // Adds the trimmed, non-empty values of the named fields, cut to 100 chars
    public final void collectParamValues(FormBody body, List<String> encryptNames, List<String> values) {
        if (body.size() == 0) return;
        // Order follows the name list, not the form: names [uid, sign] with form sign=a&uid= b
        // give ["b", "a"]. A repeated field contributes each time, and blank values are skipped.
        for (String encName : encryptNames) {
            if (TextUtils.isEmpty(encName)) continue;
            for (int index = 0; index < body.size(); index++) {
                String name = body.name(index);
                if (encName.equals(name)) {
                    String value = body.value(index).trim();
                    if (!TextUtils.isEmpty(value)) {
                        // A 150-character value keeps only its first 100 characters.
                        if (value.length() > 100) value = value.substring(0, 100);
                        values.add(value);
                    }
                }
            }
        }
    }
}
