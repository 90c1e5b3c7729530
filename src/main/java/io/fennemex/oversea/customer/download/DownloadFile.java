/*
 * Plain record with public fields for one download's source address, target path and size.
 */
package io.fennemex.oversea.customer.download;

/**
 * 一个下载：地址、保存路径、大小（未知时为 0 或负数，下载时按服务器长度更新）
 */
public class DownloadFile {
    public String downloadUrl;
    public String savePath;
    public long fileSize;
    /** 本地已有部分文件，从断点续传 */
    public boolean restartDownload;
}
