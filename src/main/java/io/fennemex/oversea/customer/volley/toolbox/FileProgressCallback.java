package io.fennemex.oversea.customer.volley.toolbox;

/**
 * 文件下载进度回调，按 url 登记在 {@link FileDownloadProgressUtil}。
 */
public interface FileProgressCallback {
    void onStart();

    /** 已读字节数 / 总字节数（总数未知时不回调） */
    void onProgress(int progress, int total);

    void onError();

    void onComplete();
}
