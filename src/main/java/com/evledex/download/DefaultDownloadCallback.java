/*
 * A DownloadTaskListener whose callbacks all do nothing, passed by DownloadManager when a download
 * must start with no caller waiting for its events, as for restored tasks or a queued task that
 * has no pending listener.
 */
package com.evledex.download;

import com.liulishuo.okdownload.DownloadTask;

public class DefaultDownloadCallback  implements DownloadTaskListener {

    @Override
    public void onTaskStart(DownloadTask task, String tag) {

    }

    @Override
    public void onTaskCancel(DownloadTask task, String tag) {

    }

    @Override
    public void onTaskComplete(DownloadTask task, String tag) {

    }

    @Override
    public void onTaskError(DownloadTask task, String tag) {

    }

    @Override
    public void onTaskRemoved(String taskKey) {

    }

    @Override
    public void onProgressUpdate(DownloadTask task, String tag, int percent, String speed, long currentOffset) {

    }
}
