package io.fennemex.oversea.customer.volley.toolbox;

import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * A canned request for retrieving the response body at a given URL as a String.
 */
public class StringRequest extends Request<String> {
    /** Lock to guard mListener as it is cleared on cancel() and read on delivery. */
    private final Object mLock = new Object();

    // 网络请求成功的回调
    @Nullable
    private Response.Listener<String> mListener;

    /**
     * Creates a new request with the given method.
     *
     * @param method 请求的 方法
     * @param url URL to fetch the string at
     * @param listener 监听 HTTP 回应
     * @param errorListener 监听错误或者取消
     */
    public StringRequest(int method, String url, Response.Listener<String> listener, @Nullable Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    /**
     * Creates a new GET request.
     *
     * @param url URL to fetch the string at
     * @param listener Listener to receive the String response
     * @param errorListener Error listener, or null to ignore errors
     */
    public StringRequest(String url, Response.Listener<String> listener, @Nullable Response.ErrorListener errorListener) {
        // Method 0 is the GET method, as this constructor's doc states.
        this(0, url, listener, errorListener);
    }

    @Override
    public void cancel() {
        super.cancel();
        // With the listener cleared under the lock, a response delivered after cancel is dropped
        // instead of reaching the caller.
        synchronized (mLock) {
            mListener = null;
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from the response headers; if the platform cannot decode it, the
            // bytes are read with the default charset instead.
            parsed = new String(
                    response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public void deliverResponse(String response) {
        Response.Listener<String> listener;
        synchronized (mLock) {
            // The listener is read under the lock and called outside it, so a concurrent cancel
            // cannot clear it mid-call and the callback never runs while holding the lock.
            listener = mListener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
