/*
 * Downloads one URL to a file on its own thread, and resumes from a partial file with an HTTP
 * Range request when the server answers 206. FileDownloader creates and starts each task and keys
 * it by URL, and the task removes that entry in its finally block whatever the outcome. Progress,
 * success and numbered errors go to an IDownloadListener, which can be swapped while the task
 * runs. A 301 or 302 that the connection did not follow starts a new task for the Location URL
 * through FileDownloader. cancelDownload stops the read loop between buffers and disconnects the
 * connection.
 */
package io.fennemex.oversea.customer.download;

import android.os.Environment;
import android.text.TextUtils;

import io.fennemex.oversea.customer.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 功能：下载任务。
 *
 */
public class DownloadTask extends Thread {
    private IDownloadListener mListener;
    /**
     * Checked by the read loop before each buffer and set from another thread by cancelDownload,
     * hence volatile.
     */
    public volatile boolean isCancel = false;
    /**
     * External storage root, used only for the free-space check before writing.
     */
    private String mVolumnPath;
    private DownloadFile mDownloadFile;		// 正在下载文件的描述信息
    private FileOutputStream fos;
    private volatile HttpURLConnection conn;     // 解决不能立即取消下载的问题
    /**
     * Bytes already on disk plus bytes written in this run; compared with fileSize to decide
     * between success and error 2.
     */
    private long mCurrentLength;        // 当前已下载的长度

    /**
     * 构造方法，创建下载线程对象
     * @param downloadFile 下载文件的描述信息
     * @param listener 下载监听接口
     */
    public DownloadTask(DownloadFile downloadFile, IDownloadListener listener) {
        mDownloadFile = downloadFile;
        mListener = listener;

        mCurrentLength = 0;
        mVolumnPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Starts a fresh task for the redirect target instead of following it here. The new file goes
     * in the same directory as the current savePath, is named by Util.md5 of the new URL, and
     * keeps the known fileSize and the current listener.
     */
    private void handleRedirect(String newUrl) {
        FileDownloader downloader = FileDownloader.getInstance();
        DownloadFile downloadFile = new DownloadFile();
        downloadFile.downloadUrl = newUrl;

        File file = new File(mDownloadFile.savePath);
        File dir = file.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }

        downloadFile.savePath = new File(dir, Util.md5(newUrl)).getAbsolutePath();
        downloadFile.fileSize = mDownloadFile.fileSize;
        downloader.startDownload(downloadFile, mListener);
    }

    /**
     * 外部控制取消下载
     */
    public void cancelDownload() {
        // The flag alone only takes effect at the next loop check; disconnecting also lets a read
        // that is blocked waiting for data end. The disconnect runs on a separate thread rather
        // than the caller's.
        isCancel = true;
        if (conn != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }).start();
        }
    }

    /**
     * 使用HttpUrlConnection支持ssl连接的版本
     */
    @Override
    public void run() {
        try {
            URL url = new URL(mDownloadFile.downloadUrl);
            // Kept in the field so that cancelDownload can disconnect it from another thread.
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestMethod("GET");

            // 判断一下文件是否已经存在
            File file = new File(mDownloadFile.savePath);
            // Decides resume state from any existing file. An empty file is deleted and the
            // download restarts. A file up to the expected total, or of any size when the total is
            // unknown (negative), is kept for resuming. A file larger than the total is deleted.
            // E.g. 1000 bytes on disk with fileSize 5000 resumes at 1000.
            if (file.exists()) {
                // 判断下载文件是否完整，这里作为文件不完整，当做没有下载过
                long len = file.length();
                if (len == 0) {
                    mCurrentLength = 0;
                    mDownloadFile.restartDownload = false;
                    file.delete();
                } else if (mDownloadFile.fileSize < 0 || len <= mDownloadFile.fileSize) {
                    // 已下载部分文件
                    mDownloadFile.restartDownload = true;
                    mCurrentLength = file.length();
                } else {    // 已下载文件大小与需要下载文件大小不一致，重新下载
                    mCurrentLength = 0;
                    mDownloadFile.restartDownload = false;
                    file.delete();
                }
            }

            // Only possible when the saved file already matches a known positive size. The request
            // is then never sent, and the finally block still removes the map entry and
            // disconnects.
            if (mDownloadFile.fileSize > 0 && mCurrentLength == mDownloadFile.fileSize) { // 文件已下载完成
                if (mListener != null) {
                    mListener.onDonwloadSuccess(mDownloadFile.savePath);
                }
                return;
            }

            // 当前因网络或其他原因下载失败后，需要重新发起下载请求，此时可以利用断点续传功能
            if (mDownloadFile.restartDownload && mCurrentLength != 0) {
                // Example: with 1000 bytes on disk this sends Range: bytes=1000-.
                conn.setRequestProperty("Range", "bytes=" + mCurrentLength + "-");
            }
            conn.connect();

            int code = conn.getResponseCode();
            // A 200 while resuming means the server ignored the Range header and is sending the
            // whole file. Counting therefore restarts at 0, and the file below is opened without
            // append, which overwrites the partial data.
            if (code == 200 && mDownloadFile.restartDownload) {
                mDownloadFile.restartDownload = false;
                mCurrentLength = 0;
            }
            // This is the content length of this response only. On a 206 it is the remaining
            // bytes, so the example above becomes a total of 1000 + 4000 = 5000. A value of -1
            // means unknown and marks fileSize as unknown.
            long length = conn.getContentLength();
            if (length < 0) {
                mDownloadFile.fileSize = -1;
            } else if (mDownloadFile.restartDownload) {
                mDownloadFile.fileSize = mCurrentLength + length;
            } else {
                mDownloadFile.fileSize = length;
            }

            // The space check uses this response's length, that is, the bytes still to be written
            // rather than the full file size.
            boolean hasEnoughSpace = FileUtils.hasAvailableStorage(mVolumnPath, length);
            if (!hasEnoughSpace) {
                if (mListener != null) {
                    mListener.onDownloadError(1);
                }
                return;
            }

            // && binds tighter than ||, so any 200 is accepted but 206 only when resuming. The
            // file is opened in append mode when resuming so new bytes follow the existing ones.
            if (code == 200 || code == 206 && mDownloadFile.restartDownload) {
                fos = new FileOutputStream(mDownloadFile.savePath, mDownloadFile.restartDownload);
                byte[] buf = new byte[4096];
                InputStream is = conn.getInputStream();
                int r = 0;
                // Leaving the loop because of cancellation calls no listener method.
                while (!isCancel) {
                    r = is.read(buf);
                    if (r == -1) {
                        // 读取结束，根据已下载长度判断是否完整
                        if (mListener != null) {
                            // Success requires the byte count to equal the total computed above,
                            // unless the total is unknown; any shortfall is reported as error 2.
                            if (mDownloadFile.fileSize < 0 || mCurrentLength == mDownloadFile.fileSize) {
                                mListener.onDonwloadSuccess(mDownloadFile.savePath);
                            } else {
                                mListener.onDownloadError(2);
                            }
                        }
                        break;
                    }
                    fos.write(buf, 0, r);
                    mCurrentLength = mCurrentLength + r;
                    if (mListener != null) {
                        mListener.onProgressUpdate(mCurrentLength, mDownloadFile.fileSize);
                    }
                }
            } else if (code == 301 || code == 302) {  // 跳转
                String newUrl = conn.getHeaderField("Location");
                if (TextUtils.isEmpty(newUrl)) {
                    if (mListener != null) {
                        mListener.onDownloadError(2);
                    }
                    return;
                } else {    // 重新发起下载请求
                    handleRedirect(newUrl);
                }
            } else {
                // Error 3 covers every other status, e.g. 404, or a 206 when not resuming.
                if (mListener != null) {
                    mListener.onDownloadError(3);
                }
            }
        } catch (IOException e) {
            // Error 4 is reported for any I/O failure while connecting, reading or writing.
            e.printStackTrace();
            if (mListener != null) {
                mListener.onDownloadError(4);
            }
        } finally {
            // Runs on every path, including early returns, so a later startDownload for the same
            // URL creates a new task. For a redirect this removes only the original URL; the new
            // task is registered under its own.
            FileDownloader.getInstance().removeMap(mDownloadFile.downloadUrl);
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fos = null;
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 设置下载监听器
     * @param listener 下载监听接口
     */
    public void setDownloadListener(IDownloadListener listener) {
        // Called by FileDownloader.startDownload when the same URL is requested again, so later
        // callbacks go to the new listener.
        mListener = listener;
    }
}
