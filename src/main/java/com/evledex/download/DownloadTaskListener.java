/*
 * Callbacks for download task events, each identified by its task key, with progress reported as a
 * percentage along with the total length as a string. onTaskRemoved carries only the key.
 */
package com.evledex.download;

import com.liulishuo.okdownload.DownloadTask;

public interface DownloadTaskListener {

    void onTaskStart(DownloadTask task, String key);

    void onTaskCancel(DownloadTask task, String key);

    void onTaskComplete(DownloadTask task, String key);

    void onTaskError(DownloadTask task, String key);

    void onTaskRemoved(String key);

    void onProgressUpdate(DownloadTask task, String key, int progress, String totalLength, long task_hashCode);

}
