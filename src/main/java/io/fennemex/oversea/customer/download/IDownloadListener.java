package io.fennemex.oversea.customer.download;

/**
 * 下载回调，在下载线程上调用
 */
public interface IDownloadListener {
    void onProgressUpdate(long downLoadLength, long totalLength);

    void onDonwloadSuccess(String filePath);

    /** @param error 1 空间不足，2 数据不完整，3 HTTP 状态不对，4 读写失败 */
    void onDownloadError(int error);
}
