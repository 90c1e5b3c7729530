/*
 * Keeps a process-wide registry of running DownloadTask threads keyed by download URL, plus
 * helpers that build save paths under the download directory on external storage. startDownload
 * keeps one task per URL: a repeated request only hands the running task the new listener. Entries
 * leave the map when cancelDownload is called or when the task finishes and calls removeMap.
 */
package io.fennemex.oversea.customer.download;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.HashMap;

/**
 * 功能：文件下载器。
 *
 */
public class FileDownloader {
    private static final String DOWNLOAD_DIR_NAME = "/dorrevik/download/";
    private static FileDownloader sInstance;
    private HashMap<String , DownloadTask> mHashMap;
    private static final String SDCARD_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();

    // 单例模式
    private FileDownloader() {
        mHashMap = new HashMap<>();
    }

    public static FileDownloader getInstance() {
        if (sInstance == null) {
            sInstance = new FileDownloader();
        }
        return sInstance;
    }

    /**
     * 根据下载文件的url，取消下载
     * @param downloadUrl 下载文件的地址
     */
    public void cancelDownload(String downloadUrl) {
        DownloadTask downloadTask = mHashMap.get(downloadUrl);
        if (downloadTask != null) {
            downloadTask.cancelDownload();
            mHashMap.remove(downloadUrl);
        }
    }

    /**
     * 根据下载的url，获取要下载到本地的完整文件路径
     */
    public String getDownloadFilePath(String downloadUrl) {
        File file = new File(SDCARD_ROOT + DOWNLOAD_DIR_NAME);
        if (!file.exists()) {
            file.mkdirs();
        }

        String fileName;
        int pos = downloadUrl.lastIndexOf("/");
        int end = downloadUrl.indexOf("?");
        if (end != -1 && end > pos) {
            fileName = downloadUrl.substring(pos, end);
        } else {
            fileName = downloadUrl.substring(pos);
        }
        return new File(file, fileName).getAbsolutePath();
    }

    public String getDownloadFilePathWithName(String fileName) {
        File file = new File(SDCARD_ROOT + DOWNLOAD_DIR_NAME);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (TextUtils.isEmpty(fileName)) {
            // An empty name falls back to the current time in milliseconds.
            fileName = String.valueOf(System.currentTimeMillis());
        }
        return new File(file, fileName).getAbsolutePath();
    }

    public void removeMap(String downloadUrl) {
        mHashMap.remove(downloadUrl);
    }

    public void startDownload(DownloadFile downloadFile, IDownloadListener listener) {
        DownloadTask downloadTask = mHashMap.get(downloadFile.downloadUrl);
        if (downloadTask != null) {
            Log.i("FileDownloader", "download task is running " + downloadFile.downloadUrl);
            // The earlier caller's listener stops receiving callbacks from this task.
            downloadTask.setDownloadListener(listener);
        } else {
            downloadTask = new DownloadTask(downloadFile, listener);
            downloadTask.start();
            mHashMap.put(downloadFile.downloadUrl, downloadTask);
        }
    }
}
