/*
 * Downloads one URL into a file synchronously on the calling thread, with an optional POST body,
 * cookie and content type. The outcome is exposed through downloadState and a progress percentage
 * that callers can read. downloadFile opens the connection, sends the body and hands the response
 * stream to writeToFileFromInputStream, which copies it in 4096-byte blocks while it updates
 * progress. progress runs from 0 to 100 and is -1 after any failure; the state ends as
 * DOWNLOADSUCCESS or DOWNLOADFAILED.
 */
package io.fennemex.oversea.customer.download;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件的类，支持https
 */
public class HttpDownloader {
    private final String TAG = "HttpDownloader";
    private DownloadState downloadState = DownloadState.NOTSTART;
    private int progress = 0;// 下载进度

    /**
     * 下载状态
     */
    public enum DownloadState {
        NOTSTART, // 未开始
        DOWNLOADING, // 下载中
        DOWNLOADFAILED, // 下载失败
        DOWNLOADSUCCESS, // 下载成功
    }

    /**
     * 下载文件
     *
     * @param urlStr
     *            url字符串
     * @param path
     *            下载文件存放路径
     */
    public boolean downloadFile(String urlStr, String path) {
        // Plain GET with no cookie, content type or body.
        return downloadFile(urlStr, null, null, null, null, null, path);
    }

    /**
     * 获取下载状态
     *
     * @return 下载状态
     */
    public DownloadState getDownloadState() {
        return downloadState;
    }

    /**
     * 获取进度
     *
     * @return 进度
     */
    public int getProgress() {
        return progress;
    }

    /**
     * 从InputStream读取数据到文件
     *
     * @param path
     *            输出文件路径
     * @param is
     *            输入流
     * @param contentLength
     *            流分长度
     * @return 是否保存成功
     */
    public boolean writeToFileFromInputStream(String path, InputStream is,
                                              int contentLength) {
        // Every early return below sets progress to -1, the same value a failed copy leaves.
        progress = 0;

        // 路径为空
        if (path == null || path.trim().equals("")) {
            progress = -1;
            return false;
        }
        path = path.trim();

        // 输入流为空
        if (is == null) {
            progress = -1;
            return false;
        }

        // 首先检测长度
        if (contentLength <= 0) {
            progress = -1;
            return false;
        }

        // 确保目录存在，如果不存在则创建目录
        boolean canSave = FileUtils.ensureDir(new File(path).getParentFile());
        if (!canSave) {
            progress = -1;
            return false;
        }

        boolean success = false;

        // 保存
        OutputStream fos = null;
        try {
            File file = new File(path);
            // Opened without append, so any existing file at path is overwritten.
            fos = new FileOutputStream(file);

            long totalReadCount = 0;// 已接收的字节数
            byte[] tempBuffer = new byte[4096];
            int readCount = 0;
            while ((readCount = is.read(tempBuffer)) != -1) {
                fos.write(tempBuffer, 0, readCount);
                totalReadCount += readCount;

                // Using long keeps totalReadCount * 100 from overflowing for large files. E.g.
                // with contentLength 8192, after 4096 bytes this gives 409600 / 8192 = 50. More
                // bytes than announced are capped at 100.
                long totalReadCountLong = totalReadCount * 100;
                long step100 = totalReadCountLong / contentLength;
                if (step100 < 100) {
                    progress = (int) step100;
                } else {
                    progress = 100;
                }
            }

            // 存储完毕
            fos.flush();
            // Reaching the end of the stream counts as success even if fewer bytes than
            // contentLength arrived.
            success = true;

        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // 返回
        if (success) {
            // Replaces the last computed percentage so that a finished copy reports exactly 100.
            progress = 100;
        } else {
            progress = -1;
        }
        return success;
    }

    /**
     * 下载文件
     *
     * @param urlStr
     *            文件URL地址
     * @param cookie
     *            HTTP Cookie请求头内容
     * @param method
     *            可选值：POST, GET (默认为GET，POST方式下，数据放在body参数中)
     * @param contentType
     *            可选ContentType : application/x-www-form-urlencoded,
     *            application/json
     * @param charset
     *            未使用，请求头Charset固定为UTF-8
     * @param body
     *            POST方式下,要传输数据
     * @param path
     *            要保存的文件路径
     * @return 是否下载成功
     */
    public boolean downloadFile(String urlStr, String cookie,
                                String method, String contentType, String charset, byte[] body,
                                String path) {
        // 清除状态
        downloadState = DownloadState.DOWNLOADING;

        // 参数处理
        if (method == null) {
            method = "GET";
        }
        boolean success = false;

        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(20 * 1000);// 设置连接超时时间
            conn.setRequestMethod(method);// 设置提交方式
            conn.setRequestProperty("Charset", "UTF-8");// 设置字符编码
            // The cookie value is sent as the ASP.NET_SessionId cookie; a blank value sends no
            // Cookie header.
            if (cookie != null && !cookie.trim().equals("")) {
                // 设置Cookie头
                conn.setRequestProperty("Cookie",
                        "ASP.NET_SessionId=" + cookie.trim());
            }
            if (contentType != null && !contentType.trim().equals("")) {
                // 设置ContentType
                conn.setRequestProperty("Content-Type", contentType.trim());
            }
            // Output must be enabled before connect for a POST body to be written.
            if (method.equals("POST")) {
                conn.setDoOutput(true);// 向服务器写入参数
            }
            conn.connect();// 连接至服务器

            // 参数写入
            DataOutputStream out;
            // A body given with any method other than POST is ignored.
            if (body != null && method.equals("POST")) {
                out = new DataOutputStream(conn.getOutputStream());
                out.write(body);
                out.flush();
                out.close();
            }

            // 获取数据输入流
            InputStream is = conn.getInputStream();

            // 获取输入输的长度
            int contentLength = conn.getContentLength();
            // Error statuses make getInputStream throw before this point, and a missing or zero
            // Content-Length also fails the download.
            if (contentLength <= 0) {
                throw new Exception("无法获取文件大小");
            }
            if (is == null) {
                throw new Exception("无法获取InputStream");
            }

            // Progress is reset to 0 and tracked inside this call.
            success = writeToFileFromInputStream(path,is, contentLength);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        } finally {
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // 返回
        if (success) {
            // Final state and progress are set here for every outcome, including exceptions caught
            // above.
            downloadState = DownloadState.DOWNLOADSUCCESS;
            progress = 100;
        } else {
            downloadState = DownloadState.DOWNLOADFAILED;
            progress = -1;
        }
        return success;
    }
}
