/*
 * Coordinates the app's downloads. download and downloadWithConfirm check network and free space,
 * may ask before using mobile data, then call doStartDownload, which attaches the listener to an
 * already started task, queues the task as WAITING when runningTasks is full, or saves it as
 * DOWNLOADING and starts DownloadService with the DownloadInfo. putTask and removeTask track the
 * live DownloadTask objects, and removeTask frees a slot by starting the queue head. The onTask
 * methods take a task whose tag is its task key, update the status kept by DownloadCacheUtil and
 * relay the event to that key's listeners. restoreTasks rebuilds from the cache at start-up.
 */
package com.evledex.download;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.evledex.R;
import com.evledex.SygApp;
import com.evledex.install.InstallUtil;
import com.evledex.nets.BaseObserver;
import com.evledex.uis.activities.BaseActivity;
import com.evledex.util.ActivityLife;
import com.evledex.util.CommonUtil;
import com.evledex.util.DialogHelper;
import com.evledex.util.DownloadCacheUtil;
import com.evledex.util.FileUtil;
import com.evledex.util.NetworkUtil;
import com.evledex.util.ReportTaskUtil;
import com.evledex.util.ThreadUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.track.ActionTrackHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class DownloadManager {

    public static final String APK_SUFFIX = ".apk";
    /**
     * Number of entries in runningTasks at which doStartDownload queues further tasks; the task
     * keyed "2" ignores it.
     */
    public static final int MAX_CONCURRENT = 3;
    /**
     * Appended to the app's external files directory; the constructor resolves it into
     * downloadDir.
     */
    public static final String DOWNLOAD_PATH = "/dgbox/download/";

    public static DownloadManager instance;
    /**
     * Task key to live DownloadTask, filled by putTask and emptied by removeTask; its size is what
     * the concurrency limit counts.
     */
    public final Map<String, DownloadTask> runningTasks = new HashMap<>();
    /**
     * Listeners of tasks already handed to the service, by task key; a non-null entry makes
     * doStartDownload only attach the new listener.
     */
    public final Map<String, List<DownloadTaskListener>> listenersByTag = new HashMap<>();
    /**
     * Listeners of tasks sitting in waitingQueue, taken out by startNextWaiting when their task
     * leaves the queue.
     */
    public final Map<String, List<DownloadTaskListener>> pendingListeners = new HashMap<>();
    /**
     * First-in first-out queue of tasks refused for lack of a slot; null until the first
     * enqueueWaiting.
     */
    public List<DownloadInfo> waitingQueue;
    public final String downloadDir;

    private DownloadManager() {
        File dir = new File(SygApp.getInstance().getExternalFilesDir(""), DOWNLOAD_PATH);
        String path = dir.getAbsolutePath();
        // Guarantees a trailing separator so getApkPath can append a file name directly.
        downloadDir = path.endsWith(File.separator) ? path : path + File.separator;
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stops everything only when no task is running and none is waiting.
     */
    public final void stopIfIdle() {
        int concurrent = runningTasks.size();
        int waiting = CommonUtil.size(waitingQueue);
        if (concurrent + waiting == 0) {
            stopAll();
        }
    }

    /**
     * Takes the head of the queue and restarts it without the mobile-data prompt. With pending
     * listeners A and B, the first downloadWithConfirm call, if it passes its checks, registers A
     * and starts the service; the second finds the key in listenersByTag and only attaches B.
     */
    public final void startNextWaiting() {
        if (waitingQueue == null || waitingQueue.size() <= 0) {
            return;
        }
        DownloadInfo nextTask = waitingQueue.remove(0);
        List<DownloadTaskListener> listeners = removeListeners(nextTask.getTaskKey());
        if (listeners != null) {
            for (DownloadTaskListener listener : listeners) {
                downloadWithConfirm(nextTask, listener, false);
            }
        } else {
            downloadWithConfirm(nextTask, new DefaultDownloadCallback(), false);
        }
    }

    /**
     * Appends even if the same listener is already in the list, so a duplicate receives each event
     * twice.
     */
    public final void addPendingListener(String taskKey, DownloadTaskListener listener) {
        if (TextUtils.isEmpty(taskKey) || listener == null) {
            return;
        }
        List<DownloadTaskListener> listeners = pendingListeners.get(taskKey);
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
        pendingListeners.put(taskKey, listeners);
    }

    public final List<DownloadTaskListener> removeListeners(String taskKey) {
        return pendingListeners.remove(taskKey);
    }

    /**
     * Persists the queued entry through DownloadCacheUtil, then calls notifyRemoved, so a listener
     * that doStartDownload added just before gets onTaskRemoved at once.
     */
    public final void enqueueWaiting(DownloadInfo info) {
        if (waitingQueue == null) {
            waitingQueue = new ArrayList<>();
        }
        waitingQueue.add(info);
        DownloadCacheUtil.saveTask(info);
        notifyRemoved(info);
    }

    /**
     * Notifies only pendingListeners, not the listeners of running tasks, and leaves the list in
     * place.
     */
    public final void notifyRemoved(DownloadInfo info) {
        String taskKey = info.getTaskKey();
        List<DownloadTaskListener> listeners = pendingListeners.get(taskKey);
        if (listeners != null) {
            for (DownloadTaskListener listener : listeners) {
                listener.onTaskRemoved(taskKey);
            }
        }
    }

    public final List<DownloadTaskListener> getListeners(String key) {
        return listenersByTag.get(key);
    }

    public final DownloadTask getTask(String key) {
        return runningTasks.get(key);
    }

    /**
     * Three outcomes. Key already in listenersByTag: the listener is attached and nothing else
     * changes. No free slot: the task becomes WAITING and joins the queue. Otherwise the task is
     * saved as DOWNLOADING and DownloadService is started with it as the download_info extra.
     * Example: with three tasks in runningTasks a fourth key is queued, while key "2" would still
     * start.
     */
    public final void doStartDownload(DownloadInfo info, DownloadTaskListener listener) {
        String taskKey = info.getTaskKey();
        List<DownloadTaskListener> listeners = getListeners(taskKey);
        if (listeners != null) {
            addListener(taskKey, listener);
            return;
        }
        info.setFileDir(downloadDir);
        // For stamp abc the file is abc.apk inside downloadDir, the same path getApkPath builds.
        info.setFileName(info.getPkgUniqueStamp() + APK_SUFFIX);
        // Besides skipping the limit, key "2" gets no trackClickDownload call, and onTaskComplete
        // always installs it.
        boolean isSystemTask = "2".equals(info.getTaskKey());
        // 该任务不受同时下载数量的限制
        if (!isSystemTask && runningTasks.size() >= MAX_CONCURRENT) {
            info.setStatus(DownloadStatus.WAITING);
            addPendingListener(taskKey, listener);
            enqueueWaiting(info);
            return;
        }
        if (!isSystemTask) {
            ActionTrackHelper.trackClickDownload(info.getAppid());
        }
        addListener(taskKey, listener);
        info.setStatus(DownloadStatus.DOWNLOADING);
        // The cache is updated before startService, so restoreTasks finds this task as DOWNLOADING
        // even if the process ends before the service runs.
        DownloadCacheUtil.saveTask(info);
        Context c = SygApp.getInstance();
        Intent intent = new Intent(c, DownloadService.class);
        intent.putExtra("download_info", info);
        // startService can throw IllegalStateException when Android does not allow the app to
        // start a service; any exception is dropped here and the status stays DOWNLOADING.
        try {
            c.startService(intent);
        } catch (Exception e) {
        }
    }

    public void initOkDownload() {
        // Sets the OkDownload singleton from the app context (the library's own provider may not
        // have run); it throws when the singleton already exists, which is fine.
        try {
            OkDownload.setSingletonInstance(new OkDownload.Builder(SygApp.getInstance()).build());
        } catch (Exception ignored) {
        }
    }

    /**
     * Entries here count toward MAX_CONCURRENT and are what cancelTask, deleteTask and stopAll can
     * cancel.
     */
    public void putTask(String key, DownloadTask task) {
        runningTasks.put(key, task);
    }

    /**
     * The task and its listeners go first, so the slot is free when startNextWaiting runs
     * doStartDownload for the queue head.
     */
    public void removeTask(String key) {
        runningTasks.remove(key);
        clearListenersForTag(key);
        // 尝试启动下一个等待中的任务
        startNextWaiting();
    }

    public void clearListenersForTag(String tag) {
        listenersByTag.remove(tag);
    }

    /**
     * Checks that the task has breakpoint info and that the file at info's fileDir and fileName
     * exists; size and completeness are not checked.
     */
    public boolean isDownloaded(DownloadTask task, DownloadInfo info) {
        if (task == null || task.getInfo() == null) {
            return false;
        }
        File file = new File(info.getFileDir(), info.getFileName());
        return file.exists();
    }

    public boolean isBreakpointValid(BreakpointInfo info, DownloadInfo downloadInfo) {
        if (info != null) {
            // 判断是否存在
            File file = new File(downloadInfo.getFileDir(), downloadInfo.getFileName());
            return file.exists();
        }
        return false;
    }

    /**
     * A task still in waitingQueue stays queued; only its cached state changes.
     */
    public void cancelTask(String key) {
        DownloadTask task = getTask(key);
        if (task != null) {
            task.cancel();
        } else {
            // 没有运行中的任务，直接更新缓存中的状态
            DownloadCacheUtil.markPaused(key);
        }
    }

    public void addListener(String key, DownloadTaskListener listener) {
        if (TextUtils.isEmpty(key) || listener == null) {
            return;
        }
        List<DownloadTaskListener> listeners = listenersByTag.get(key);
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
        listenersByTag.put(key, listeners);
    }

    /**
     * Drops the pending listeners and the first queue entry with this key; running tasks are
     * untouched.
     */
    public void removePendingListeners(String taskKey) {
        pendingListeners.remove(taskKey);
        if (waitingQueue == null) {
            return;
        }
        ListIterator<DownloadInfo> iterator = waitingQueue.listIterator();
        while (iterator.hasNext()) {
            DownloadInfo task = iterator.next();
            if (task.getTaskKey().equals(taskKey)) {
                iterator.remove();
                return;
            }
        }
    }

    /**
     * Compares by identity and clears the listener from every key in both maps. Lists left empty
     * stay in the maps, so doStartDownload still treats a key in listenersByTag as already
     * started.
     */
    public void removeListener(DownloadTaskListener listener) {
        if (listener == null) {
            return;
        }
        Iterator<String> iterator = listenersByTag.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            List<DownloadTaskListener> listeners = listenersByTag.get(key);
            if (listeners == null) {
                continue;
            }
            ListIterator<DownloadTaskListener> it = listeners.listIterator();
            while (it.hasNext()) {
                if (listener == it.next()) {
                    it.remove();
                }
            }
        }
        iterator = pendingListeners.keySet().iterator();
        while (iterator.hasNext()) {
            String taskKey = iterator.next();
            List<DownloadTaskListener> listeners = pendingListeners.get(taskKey);
            if (listeners == null) {
                continue;
            }
            ListIterator<DownloadTaskListener> it = listeners.listIterator();
            while (it.hasNext()) {
                if (listener == it.next()) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Forgets the task in the cache, cancels a running task and deletes its OkDownload breakpoint
     * so a later download starts from zero, then deletes fileName from downloadDir through
     * ThreadUtil.execute2; for the APK that name is withApkSuffix of the stamp.
     */
    public void deleteTask(final String taskKey, final String fileName) {
        DownloadCacheUtil.removeTask(taskKey);
        DownloadTask task = getTask(taskKey);
        if (task != null) {
            task.cancel();
            OkDownload.with().breakpointStore().remove(task.getId());
        } else {
            DownloadCacheUtil.removeTask(taskKey);
        }
        ThreadUtil.execute2(new Runnable() {
            @Override
            public void run() {
                FileUtil.deleteFile(downloadDir, fileName);
            }
        });
    }

    public void download(final DownloadInfo info, DownloadTaskListener listener) {
        downloadWithConfirm(info, listener, true);
    }

    /**
     * A failed network or space check shows a toast and calls onTaskStart with a null task, which
     * is how listeners learn nothing started. With confirm set on a mobile network the download
     * waits for the dialog; queued and restored tasks pass false and start without asking.
     */
    public void downloadWithConfirm(final DownloadInfo info, final DownloadTaskListener listener, boolean confirm) {
        final SygApp app = SygApp.getInstance();
        if (!NetworkUtil.isNetworkAvailable(app)) {
            UiUtil.showToast(app.getResources().getString(R.string.no_network));
            listener.onTaskStart(null, info.getTaskKey());
            return;
        }
        if (!FileUtil.hasEnoughSpace(app, info.getFileSize())) {
            UiUtil.showToast(app.getResources().getString(R.string.storage_space_insufficient));
            listener.onTaskStart(null, info.getTaskKey());
            return;
        }
        if (confirm && NetworkUtil.isMobileNetwork(app)) {
            DialogHelper.showAlertDialog(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UiUtil.showToast(SygApp.getInstance().getResources().getString(R.string.mobile_network_download_tip));
                    doStartDownload(info, listener);
                }
            }, new DialogInterface.OnDismissListener() {
                // A status other than DOWNLOADING sends the null-task start; if a confirm click
                // ran first, a start that reached the service has set DOWNLOADING, but one that
                // was only queued has set WAITING and still gets the call.
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // 取消弹窗回调
                    if (info.getStatus() != DownloadStatus.DOWNLOADING) {
                        listener.onTaskStart(null, info.getTaskKey());
                    }

                }
            });
        } else {
            doStartDownload(info, listener);
        }
    }

    /**
     * On an io thread, initialises OkDownload, reviews the cached list and saves it back; on the
     * main thread it restarts each task that was DOWNLOADING, without the mobile-data prompt and
     * with a DefaultDownloadCallback.
     */
    public void restoreTasks(final BaseActivity activity) {
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .map(new Function<Integer, List<DownloadInfo>>() {
                    @Override
                    public List<DownloadInfo> apply(Integer integer) throws Exception {
                        initOkDownload();
                        // 检查缓存的下载任务列表，恢复
                        List<DownloadInfo> list = DownloadCacheUtil.getDownloadList();
                        List<DownloadInfo> rebuildTaskList = new ArrayList<>();
                        ListIterator<DownloadInfo> iterator = list.listIterator();
                        while (iterator.hasNext()) {
                            DownloadInfo info = iterator.next();
                            // Without network or space every entry is paused and skipped, whatever
                            // its status, so nothing is restarted.
                            if (!NetworkUtil.isNetworkAvailable(SygApp.getInstance()) || !FileUtil.hasEnoughSpace(SygApp.instance, info.getFileSize())) {
                                info.setStatus(DownloadStatus.PAUSE);
                                continue;
                            }
                            if (info.getStatus() == DownloadStatus.DOWNLOADING) {
                                rebuildTaskList.add(info);
                            } else if (info.getStatus() == DownloadStatus.WAITING) {
                                // waitingQueue is not rebuilt, so a queued task is paused rather
                                // than queued again.
                                info.setStatus(DownloadStatus.PAUSE);
                            } else if (info.getStatus() == DownloadStatus.DOWNLOADED) {
                                // 如果没有文件存在, 重置状态
                                File apk = new File(getInstance().getApkPath(info.getPkgUniqueStamp()));
                                if (!apk.exists()) {
                                    info.setStatus(DownloadStatus.PAUSE);
                                }
                            }
                        }
                        // Saves the paused and reset statuses; DOWNLOADING entries keep theirs and
                        // are saved again by doStartDownload.
                        DownloadCacheUtil.saveList(list);
                        return rebuildTaskList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<DownloadInfo>>(activity) {
                    @Override
                    public void onNext(List<DownloadInfo> o) {
                        for (DownloadInfo info : o) {
                            downloadWithConfirm(info, new DefaultDownloadCallback(), false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Only cached entries marked DOWNLOADING that also have a DownloadTask in runningTasks are
     * cancelled; then DownloadService is stopped.
     */
    public void stopAll() {
        // 暂停正在下载的任务
        List<DownloadInfo> downloadList = DownloadCacheUtil.getDownloadList();
        for (DownloadInfo ds : downloadList) {
            if (ds.getStatus() == DownloadStatus.DOWNLOADING) {
                DownloadTask task = getTask(ds.getTaskKey());
                if (task != null) {
                    task.cancel();
                }
            }
        }
        // 停止下载
        Context ctx = SygApp.getInstance();
        if (ctx == null) {
            return;
        }
        ctx.stopService(new Intent(ctx, DownloadService.class));
    }

    /**
     * Marks the cached task paused and relays the error to listeners through their onTaskComplete
     * callback.
     */
    public void onTaskError(DownloadTask task) {
        String tag = (String) task.getTag();
        DownloadCacheUtil.markPaused(tag);
        // 更新下载中的任务状态
        List<DownloadTaskListener> listeners = getListeners(tag);
        if (listeners != null) {
            for (DownloadTaskListener listener : listeners) {
                listener.onTaskComplete(task, tag);
            }
        }
    }

    /**
     * Records the download as finished in the cache and relays it to listeners through
     * onTaskCancel. The package is installed when auto-install is on, and always for key "2";
     * every other key is also reported, and tracked with its appid when the cache still holds it.
     */
    public void onTaskComplete(DownloadTask task) {
        String tag = (String) task.getTag();
        DownloadCacheUtil.markDownloaded(tag);
        List<DownloadTaskListener> listeners = getListeners(tag);
        if (listeners != null) {
            for (DownloadTaskListener listener : listeners) {
                listener.onTaskCancel(task, tag);
            }
        }
        if (InstallUtil.isAutoInstall() || "2".equals(tag)) {
            InstallUtil.installPackage(tag);
        }
        if (!"2".equals(tag)) {
            // 汇报下载任务
            ReportTaskUtil.reportTask(ActivityLife.getForegroundActivity(), "event_download_game");
            // 上报游戏下载完成
            DownloadInfo downloadInfo = DownloadCacheUtil.findByTaskKey(tag);
            if (downloadInfo != null) {
                ActionTrackHelper.trackCompleteDownload(downloadInfo.getAppid());
            }
        }
    }

    /**
     * Relays through onTaskStart with the real task, unlike the null-task calls in
     * downloadWithConfirm.
     */
    public void onTaskStart(DownloadTask task) {
        String tag = (String) task.getTag();
        // 更新已经下载中的任务的状态
        DownloadCacheUtil.markPaused(tag);
        List<DownloadTaskListener> listeners = getListeners(tag);
        if (listeners != null) {
            for (DownloadTaskListener listener : listeners) {
                listener.onTaskStart(task, tag);
            }
        }
    }

    /**
     * Passes the speed as the text SpeedCalculator.speed() returns and offset as the bytes
     * received so far.
     */
    public void onTaskProgress(DownloadTask task, int percent, long offset, SpeedCalculator calculator) {
        String tag = (String) task.getTag();
        List<DownloadTaskListener> listeners = getListeners(tag);
        if (listeners != null) {
            for (DownloadTaskListener listener : listeners) {
                listener.onProgressUpdate(task, tag, percent, calculator.speed(), offset);
            }
        }
    }

    /**
     * Relays a pause to listeners through their onTaskError callback.
     */
    public void onTaskPause(DownloadTask task) {
        String tag = (String) task.getTag();
        List<DownloadTaskListener> listeners = getListeners(tag);
        if (listeners != null) {
            for (DownloadTaskListener listener : listeners) {
                listener.onTaskError(task, tag);
            }
        }
    }

    /**
     * For stamp abc this returns downloadDir followed by abc.apk, matching the fileDir and
     * fileName doStartDownload sets.
     */
    public String getApkPath(String pkgUniqueStamp) {
        return downloadDir + pkgUniqueStamp + APK_SUFFIX;
    }

    public String withApkSuffix(String pkgUniqueStamp) {
        return pkgUniqueStamp + APK_SUFFIX;
    }

    public String getDownloadDir() {
        return downloadDir;
    }

    /**
     * Counts in the cache on an io thread and delivers on the main thread; nothing runs until it
     * is subscribed.
     */
    public Observable<Integer> countDownloads() {
        return Observable.just(1)
                .subscribeOn(Schedulers.io())
                .map(new Function<Integer, Integer>() {
                    @Override
                    public Integer apply(Integer integer) throws Exception {
                        return DownloadCacheUtil.countDownloading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
