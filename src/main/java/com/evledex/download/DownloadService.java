/*
 * Runs downloads as an Android Service. Each start intent carries a DownloadInfo, whose URL is
 * decrypted by UrlParseUtil and enqueued as an okdownload task tagged with its task key. The
 * listener reports each stage to DownloadManager and to DownloadNotification. It restarts a
 * download after socket timeouts while the network is up, counting consecutive timeouts per key in
 * retryCounts. onCreate must run before any download because it creates the map and the
 * notification helper.
 */
package com.evledex.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.evledex.SygApp;
import com.evledex.util.DownloadCacheUtil;
import com.evledex.util.LOG;
import com.evledex.util.NetworkUtil;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class DownloadService extends Service {
    public static final String EXTRA_DOWNLOAD_INFO = "download_info";
    public static final String TAG = DownloadService.class.getSimpleName();
    public final static String USER_AGENT =
            "Mozilla/5.0 (Windows NT 6.1; WOW64) " +
                    "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/35.0.1916.153 Safari/537.36";
    public static final int MAX_RETRY_COUNT = 3;
    public DownloadNotification notification;
    /**
     * Consecutive timeout retries per task key; any progress callback sets the count back to 0.
     */
    public Map<String, Integer> retryCounts;

    public final void startDownloadFromIntent(Intent intent) {
        // A sticky service restart delivers a null intent, so nothing is started then.
        if (null == intent) {
            return;
        }
        startDownload(intent.getParcelableExtra(EXTRA_DOWNLOAD_INFO));
    }

    public final void startDownload(final DownloadInfo downloadInfo) {
        String url = downloadInfo.getUrl();
        String finalUrl = UrlParseUtil.decryptUrl(url);
        LOG.logDebug(TAG, "url=" + finalUrl);

        // setPassIfAlreadyCompleted(false) downloads again even if the file is complete, and
        // progress callbacks come at least 200 ms apart.
        DownloadTask.Builder builder = new DownloadTask
                .Builder(finalUrl, new File(downloadInfo.getFileDir())).setFilename(downloadInfo.getFileName())
                .setPassIfAlreadyCompleted(false)
                .setMinIntervalMillisCallbackProcess(200);
        // Requests whose decrypted URL contains this host also send a Referer of the URL itself
        // and a desktop browser User-Agent.
        if (finalUrl.contains("pan.baidu.com")) {
            builder.addHeader("Referer", finalUrl);
            builder.addHeader("User-Agent", USER_AGENT);
        }
        DownloadTask task = builder.build();
        // Every callback reads the task key back from the tag to find the DownloadManager entry
        // and the retry count.
        task.setTag(downloadInfo.getTaskKey());
        task.enqueue(new SimpleDownloadListener() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {
                String taskKey = (String) task.getTag();
                DownloadManager.getInstance().putTask(taskKey, task);
                DownloadManager.getInstance().onTaskPause(task);
                boolean isCompleted = DownloadManager.getInstance().isDownloaded(task, downloadInfo);
                int progress = 0;

                if (isCompleted) {
                    BreakpointInfo info = task.getInfo();
                    long totalOffset = info.getTotalOffset(), totalLength = info.getTotalLength();
                    // The starting percentage comes from the stored breakpoint, e.g. 50 of 200
                    // bytes gives 25; a total length of 0 gives 0.
                    progress = totalLength != 0 ? (int) (totalOffset * 100 / totalLength) : 0;
                }

                notification.showProgressNotification(downloadInfo, progress);
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
                String taskKey = (String) task.getTag();
                Integer retryCount = retryCounts.get(taskKey);
                if (retryCount != null && retryCount > 0) {
                    retryCounts.put(taskKey, 0);
                }
                BreakpointInfo info = task.getInfo();
                if (info != null) {
                    // The ratio is taken in float before scaling, e.g. 3,000,000 of 12,000,000
                    // bytes gives 25.
                    int progress = (int) (currentOffset / (float) info.getTotalLength() * 100);
                    DownloadManager.getInstance().onTaskProgress(task, progress,
                            currentOffset, taskSpeed);
                    notification.showProgressNotification(downloadInfo, progress);
                }
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause,
                                @NonNull SpeedCalculator taskSpeed) {
                // The ongoing progress notification is removed first so that each end state starts
                // from no notification.
                notification.cancelNotification(downloadInfo);
                LOG.logException(TAG, realCause);

                String taskKey = (String) task.getTag();

                if (cause == EndCause.COMPLETED) {
                    DownloadManager.getInstance().onTaskComplete(task);
                    notification.showCompleteNotification(downloadInfo);
                } else if (cause == EndCause.CANCELED) {
                    DownloadManager.getInstance().onTaskError(task);
                    notification.cancelNotification(downloadInfo);
                } else {
                    // Retry on timeouts while the network is still available
                    if (realCause != null
                            && realCause instanceof SocketTimeoutException
                            && NetworkUtil.isNetworkAvailable(SygApp.getInstance())) {
                        // The retry uses the DownloadInfo stored for the task key, not the
                        // captured one; if there is none, the task ends as a failure.
                        DownloadInfo info = DownloadCacheUtil.findByTaskKey(taskKey);
                        if (info != null) {
                            Integer retryCount = retryCounts.get(taskKey);
                            if (retryCount == null) {
                                retryCount = 0;
                            }
                            // The count is raised before the check, so failures 1 to 3 retry, and
                            // the fourth, with a count of 3, resets to 0 and falls through to the
                            // failure path.
                            retryCounts.put(taskKey, retryCount + 1);
                            if (retryCount < MAX_RETRY_COUNT) {
                                startDownload(info);
                                // Returning here skips removeTask, so the key stays registered
                                // while the retried task starts.
                                return;
                            } else {
                                retryCounts.put(taskKey, 0);
                            }
                        }
                    }
                    DownloadManager.getInstance().onTaskStart(task);
                    notification.cancelNotification(downloadInfo);
                }

                DownloadManager.getInstance().removeTask(taskKey);
            }
        });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        retryCounts = new HashMap<>();
        notification = new DownloadNotification(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LOG.logDebug("downloadservice", "service end !!");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startDownloadFromIntent(intent);
        // Service's default return value is START_STICKY, which is why a null intent can arrive.
        return super.onStartCommand(intent, flags, startId);
    }
}
