/*
 * Extends Volley's HttpURLConnection stack. A BaseGsonRequest that reports streaming skips the
 * base executeRequest: its multipart entity is written straight into a POST connection, and the
 * status, headers and body stream are gathered here. The two stream hooks wrap the request and
 * response bodies. The output side reports the written fraction to a request that itself
 * implements MultipartProgressListener. The input side reports bytes read to the callback
 * registered for the request's url. The streaming path calls both hooks itself, so it gets the
 * same progress reporting.
 */
package io.fennemex.oversea.customer.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;

import io.fennemex.oversea.customer.request.BaseGsonRequest;

import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * Volley 的 HurlStack 加上：流式提交（{@link BaseGsonRequest#isStreaming()} 为 true 时，
 * getStreaming() 的实体直接写进连接，不先整个读进内存）、上传进度（请求实现
 * {@link MultipartProgressListener} 时）和下载进度（{@link FileDownloadProgressUtil} 登记了该 url 时）。
 */
public class HurlStack extends com.android.volley.toolbox.HurlStack {

    /**
     * Implemented by the request object itself. createOutputStream finds it with instanceof, so
     * nothing has to be registered.
     */
    public interface MultipartProgressListener {
        /** @param progress 已写出的比例 0~1 */
        void onProgressChanged(float progress);
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // Any other request, including a BaseGsonRequest that is not streaming, takes Volley's
        // normal path unchanged.
        if (!(request instanceof BaseGsonRequest) || !((BaseGsonRequest<?>) request).isStreaming()) {
            return super.executeRequest(request, additionalHeaders);
        }
        MultipartEntity entity = ((BaseGsonRequest<?>) request).getStreaming();
        HttpURLConnection connection = createConnection(new URL(request.getUrl()));
        // The same request timeout bounds both the connect and each read.
        connection.setConnectTimeout(request.getTimeoutMs());
        connection.setReadTimeout(request.getTimeoutMs());
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        // The request's headers are put after additionalHeaders, so on a shared key the request's
        // value wins; copying into a new HashMap leaves the caller's map as it was.
        Map<String, String> headers = new HashMap<>(additionalHeaders);
        headers.putAll(request.getHeaders());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        // Set after the header loop so the entity's own content type, which carries the multipart
        // boundary, replaces any Content-Type from the headers.
        connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
        long length = entity.getContentLength();
        // A known length turns on fixed-length streaming, so the body goes out without being
        // buffered whole; a negative (unknown) length leaves the connection's default mode.
        if (length >= 0) connection.setFixedLengthStreamingMode(length);
        int code;
        try {
            // length is narrowed to int here; an unknown -1 arrives as -1 and so gets no progress
            // wrapper. Closing the stream ends the body before the response code is read.
            try (OutputStream out = createOutputStream(request, connection, (int) length)) {
                entity.writeTo(out);
            }
            code = connection.getResponseCode();
        } catch (IOException e) {
            connection.disconnect();
            throw e;
        }
        List<Header> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            // HttpURLConnection lists the status line under a null key; it is not a header, so it
            // is skipped.
            if (field.getKey() == null) continue;
            for (String value : field.getValue()) list.add(new Header(field.getKey(), value));
        }
        // The body goes through createInputStream, so download progress also works on this path.
        // The connection is left open for the caller to read from.
        return new HttpResponse(code, list, connection.getContentLength(), createInputStream(request, connection));
    }

    @Override
    protected OutputStream createOutputStream(Request<?> request, HttpURLConnection connection, final int length)
            throws IOException {
        OutputStream out = super.createOutputStream(request, connection, length);
        // No wrapper when the request does not listen or the length is zero or negative; this also
        // keeps the division below from dividing by zero.
        if (!(request instanceof MultipartProgressListener) || length <= 0) return out;
        final MultipartProgressListener listener = (MultipartProgressListener) request;
        return new FilterOutputStream(out) {
            private long written;

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                // The whole block goes to the underlying stream in one call; FilterOutputStream's
                // inherited version would push it byte by byte through write(int).
                out.write(b, off, len);
                written += len;
                // The fraction is cumulative over the body. For length 1000, blocks of 400, 400
                // and 200 report 0.4, 0.8 and 1.0.
                listener.onProgressChanged((float) written / length);
            }

            @Override
            public void write(int b) throws IOException {
                // Single bytes go through the block method so they are counted as well.
                write(new byte[]{(byte) b}, 0, 1);
            }
        };
    }

    @Override
    protected InputStream createInputStream(Request<?> request, final HttpURLConnection connection) {
        InputStream in = super.createInputStream(request, connection);
        final FileProgressCallback callback = FileDownloadProgressUtil.getProgressCallback(request.getUrl());
        // The stream is passed back untouched when there is no body stream or no callback for this
        // url.
        if (in == null || callback == null) return in;
        // getContentLength gives -1 when the server sends no length; onProgress is skipped then.
        final int total = connection.getContentLength();
        // onStart fires when the wrapper is made, before the first byte is read.
        callback.onStart();
        return new FilterInputStream(in) {
            private int count;
            // count is the running byte total. done keeps onComplete to one call, however often
            // end of stream is read again.
            private boolean done;

            @Override
            public int read() throws IOException {
                byte[] b = new byte[1];
                // The single-byte read goes through the block read so it is counted. The byte is
                // masked to 0..255 so a 0xFF byte is not taken as end of stream.
                return read(b, 0, 1) < 0 ? -1 : b[0] & 0xff;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                int n;
                try {
                    n = super.read(b, off, len);
                } catch (IOException e) {
                    // A failed read reports onError and still rethrows, so Volley sees the failure
                    // too.
                    callback.onError();
                    throw e;
                }
                if (n > 0) {
                    count += n;
                    // For a total of 2048, two reads of 1024 report 1024/2048 and then 2048/2048.
                    // A zero-byte read reports nothing.
                    if (total > 0) callback.onProgress(count, total);
                } else if (n < 0 && !done) {
                    done = true;
                    callback.onComplete();
                }
                return n;
            }
        };
    }
}
