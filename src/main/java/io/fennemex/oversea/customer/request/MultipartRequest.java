/*
 * Multipart POST that uploads string params and files as parts of one MultipartEntity, reports
 * upload progress and parses the JSON response into mType with Gson. The body is built either by
 * getBody, which buffers it in memory, or by getStreaming, because isStreaming returns true. Both
 * builders decide useEncrypt from the URL at call time and, when it is set, replace mParams with
 * the single encrypted "data" entry. Files are never encrypted. mContentType is set as a side
 * effect of building the body, so getBodyContentType depends on one of the builders having run
 * first.
 */
package io.fennemex.oversea.customer.request;

import android.util.Log;

import com.google.gson.JsonSyntaxException;

import io.fennemex.oversea.customer.util.LogUtil;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import io.fennemex.oversea.customer.volley.toolbox.HurlStack;
import io.fennemex.oversea.security.FennemexCodecUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * 提交二进制文件，使用apache的HttpMultipartEntity实现
 */

public class MultipartRequest<T> extends BaseGsonRequest<T> implements HurlStack.MultipartProgressListener {

    private static final String TAG = "MultipartRequest";

    /**
     * With one retry and a backoff multiplier of 1.0, DefaultRetryPolicy gives the first attempt
     * 60000 ms and the retry 60000 + 60000 × 1.0 = 120000 ms.
     */
    private static final int MULTIPART_TIMEOUT_MS = 60000;

    private Response.Listener<T> mResponseListener;

    private Type mType;

    /**
     * Receives the values forwarded by onProgressChanged; it may be null, and then progress is
     * dropped.
     */
    private UploadProgressListener mProgressListener;

    private String mContentType;

    /**
     * Maps a form field name to its files; each file becomes a separate part under that same field
     * name.
     */
    private Map<String, List<File>> mFileParams;


    public interface UploadProgressListener {
        public void uploadProgressChanged(float progress);
    }


    public MultipartRequest(String url, Type type, Map<String, String> params, Map<String, List<File>> filePaths,
                            Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Method 1 is Volley's POST, so multipart uploads are always sent as POST.
        super(1, url, params, errorListener);
        mResponseListener = listener;
        mType = type;
        mFileParams = filePaths;
        setRetryPolicy(new DefaultRetryPolicy(MULTIPART_TIMEOUT_MS,
                1,
                1.0F));

    }

    public MultipartRequest(String url, Type type, Map<String, String> params, Map<String, List<File>> filePaths,
                            UploadProgressListener progressListener, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(url, type, params, filePaths, listener, errorListener);
        mProgressListener = progressListener;
    }

    /**
     * Must be called before the body is built. A LinkedHashMap keeps fields in the order they were
     * added, and duplicate files are kept and sent twice.
     */
    public void addFile(String field, File file) {
        if (mFileParams == null) {
            mFileParams = new LinkedHashMap<>();
        }

        List<File> files = mFileParams.get(field);
        if (files == null) {
            files = new ArrayList<>();
            mFileParams.put(field, files);
        }
        files.add(file);
    }

    @Override
    public void deliverResponse(T response) {
        if (mResponseListener != null) {
            mResponseListener.onResponse(response);
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            Charset charset = Charset.forName(getParamsEncoding());
            MultipartEntity entity = new MultipartEntity(HttpMultipartMode.STRICT, null, charset);
            // Unlike GsonRequest, encryption is decided here when the body is built, not in the
            // constructor.
            useEncrypt = shouldUseEncrypt(getUrl());
            if (useEncrypt) {
                mParams = makeEncryptParams();
            }

            if (mParams != null && !mParams.isEmpty()) {
                for (Map.Entry<String, String> entry : mParams.entrySet()) {
                    String value = entry.getValue();
                    // A null value is sent as an empty part rather than being omitted.
                    if (value == null) {
                        value = "";
                    }
                    entity.addPart(entry.getKey(), new StringBody(value, charset));
                }
            }

            if (mFileParams != null && !mFileParams.isEmpty()) {
                Set<String> fields = mFileParams.keySet();
                for (String field : fields) {
                    List<File> files = mFileParams.get(field);
                    if (files != null && !files.isEmpty()) {
                        for (File file : files) {
                            entity.addPart(field, new FileBody(file));
                        }
                    }
                }
            }

            // The content type carries the boundary this entity generated. It must come from the
            // same entity that is written, or the server cannot split the parts.
            mContentType = entity.getContentType().getValue();
            entity.writeTo(outputStream);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputStream.toByteArray();
    }

    @Override
    public String getBodyContentType() {
        // Returns null until getBody or getStreaming has run.
        return mContentType;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Replaces any inherited headers; only PF=1 is sent.
        return Collections.singletonMap("PF", "1");
    }

    @Override
    public Map<String, String> getParams() {
        // Returns whatever mParams holds now, which is the encrypted map after a body build for an
        // encrypted host.
        return mParams;
    }


    @Override
    public boolean isStreaming() {
        return true;
    }

    @Override
    public MultipartEntity getStreaming() throws IOException {
        // Builds the same parts as getBody but does not write them. The caller writes the entity,
        // so files are read only at that point.
        Charset charset = Charset.forName(getParamsEncoding());
        MultipartEntity entity = new MultipartEntity(HttpMultipartMode.STRICT, null, charset);

        try {
            useEncrypt = shouldUseEncrypt(getUrl());
            if (useEncrypt) {
                mParams = makeEncryptParams();
            }

            if (mParams != null && !mParams.isEmpty()) {
                for (Map.Entry<String, String> entry : mParams.entrySet()) {
                    String value = entry.getValue();
                    if (value == null) {
                        value = "";
                    }
                    entity.addPart(entry.getKey(), new StringBody(value, charset));
                }
            }

            if (mFileParams != null && !mFileParams.isEmpty()) {
                Set<String> fields = mFileParams.keySet();
                for (String field : fields) {
                    List<File> files = mFileParams.get(field);
                    if (files != null && !files.isEmpty()) {
                        for (File file : files) {
                            entity.addPart(field, new FileBody(file));
                        }
                    }
                }
            }

            // The boundary-bearing content type is recorded before the entity is returned, so
            // headers built from it match the streamed body.
            mContentType = entity.getContentType().getValue();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return entity;
    }

    @Override
    public void onProgressChanged(float progress) {
        if (mProgressListener != null) {
            mProgressListener.uploadProgressChanged(progress);
        }
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        String jsonString;
        try {
            jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            jsonString = new String(response.data);
        }

        // useEncrypt holds the value from the most recent body build.
        if (useEncrypt) {
            jsonString = FennemexCodecUtil.decrypt(3, jsonString);
        }

        if (LogUtil.logEnabled()) {
            Log.d("GsonRequest", getUrl() + ", response=" + jsonString);
        }

        // A JsonSyntaxException becomes a ParseError for the error listener; other exceptions from
        // Gson propagate.
        try {
            return Response.success(createGson().fromJson(jsonString, mType),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }

}
