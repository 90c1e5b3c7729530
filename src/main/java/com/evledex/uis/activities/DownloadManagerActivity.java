/*
 * Lists the locally cached download records and keeps each row in step with download, install and
 * event callbacks. loadDownloads reads the cache on an IO thread, drops installed records,
 * restores each row's progress with syncTaskProgress and restarts records saved as downloading.
 * Download callbacks find their row by task key with findTaskIndex and change its status, while
 * row taps go through onControl, which picks the action from the row's status. downloadList is the
 * same list the adapter draws, so each change to it is followed by an adapter notify call. init
 * registers the EventBus and install listeners, which onDestroy removes again.
 */
package com.evledex.uis.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.evledex.R;
import com.evledex.download.DownloadInfo;
import com.evledex.download.DownloadManager;
import com.evledex.download.DownloadStatus;
import com.evledex.download.DownloadTO;
import com.evledex.download.UrlParseUtil;
import com.evledex.download.DownloadTaskListener;
import com.evledex.install.InstallUtil;
import com.evledex.install.InstallCallback;
import com.evledex.nets.BaseObserver;
import com.evledex.tos.events.OperateTaskEvent;
import com.evledex.uis.adapters.DownloadManagerAdapter;
import com.evledex.uis.widget.DeleteTipsDialog;
import com.evledex.util.DownloadCacheUtil;
import com.evledex.util.IntentHelper;
import com.evledex.util.permission.PermissionUtil;
import com.evledex.util.track.ActionTrackHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Function;

/**
 * 下载管理
 */
public class DownloadManagerActivity extends BaseActivity implements
        DownloadManagerAdapter.OnDownloadControlListener,
        DownloadTaskListener,
        InstallCallback,
        DownloadManagerAdapter.OnDownloadDeleteListener,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Intent extra name that onNewIntent reads to pick the task key of the row to show or install.
     */
    public static final String taskKey = "task_key";
    public RecyclerView recyclerView;
    public DownloadManagerAdapter adapter;
    /**
     * Created in initViews and handed to the adapter as its data, so it is null before init and
     * every add or remove must be paired with a notify call.
     */
    public List<DownloadTO> downloadList;
    public DeleteTipsDialog deleteTipsDialog;
    /**
     * Built on the first install request and released in onDestroy.
     */
    public PermissionUtil permissionUtil;

    @Override
    public int getLayoutRes() {
        return R.layout.k;
    }

    @Override
    public void init() {
        setTitle(getResources().getString(R.string.t4));
        EventBus.getDefault().register(this);
        InstallUtil.addInstallListener(this);
        // initViews must run before loadDownloads, because the list and adapter it creates are
        // what onNext fills.
        initViews();
        loadDownloads();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (permissionUtil != null) {
            permissionUtil.release();
        }
        DownloadManager.getInstance().removeListener(this);
        adapter.release();
        InstallUtil.removeInstallListener(this);
    }

    @Override
    public void onInstallSuccess(String packageName) {
        // Finds the first row with this package name and removes it, so installed apps leave the
        // list the same way loadDownloads skips INSTALLED records.
        int installedIndex = -1;
        for (int i = 0; i < downloadList.size(); i++) {
            if (downloadList.get(i).getPackageName().equals(packageName)) {
                installedIndex = i;
                break;
            }
        }
        if (installedIndex != -1) {
            DownloadTO to = downloadList.remove(installedIndex);
            adapter.notifyItemRemoved(installedIndex);
        }

    }

    @Override
    public void onInstallFailed(String packageName) {
        // Only the first matching row goes back to DOWNLOADED, so a later tap on it reaches
        // installTask again through onControl; the whole list is refreshed because the index is
        // not kept.
        for (DownloadTO to : downloadList) {
            if (to.getPackageName().equals(packageName)) {
                to.setStatus(DownloadStatus.DOWNLOADED);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public final void loadDownloads() {
        // The single value only triggers the chain: the cache read runs on the IO scheduler, and
        // the rows are built on the main thread because they touch the adapter.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .map(new Function<Integer, List<DownloadInfo>>() {

                    @Override
                    public List<DownloadInfo> apply(Integer integer) throws Exception {
                        // This local name hides the field; it holds the cached records, not the
                        // list the screen shows.
                        List<DownloadInfo> downloadList = DownloadCacheUtil.getDownloadList();
                        return downloadList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<DownloadInfo>>(this) {
                    @Override
                    public void onNext(List<DownloadInfo> list) {
                        for (int i = 0; i < list.size(); i++) {
                            DownloadInfo info = list.get(i);
                            DownloadStatus status = info.getStatus();
                            if (status == DownloadStatus.INSTALLED) {
                                continue;
                            }
                            DownloadTO to = DownloadTO.fromInfo(info);
                            // Progress is restored before the row is added, so the first draw
                            // already shows the saved percent and file size.
                            syncTaskProgress(to);
                            if (status.equals(DownloadStatus.DOWNLOADING)) {
                                // Records saved as DOWNLOADING are started again with this
                                // activity passed as the listener.
                                DownloadManager.getInstance().downloadWithConfirm(info, DownloadManagerActivity.this, false);
                            }
                            downloadList.add(to);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    // A failed cache read is dropped, and the list stays as it was.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void onProgressUpdate(DownloadTask task, String taskKey, int progress, String speed, long downloaded) {
        int pos = findTaskIndex(taskKey);
        // Callbacks for tasks that have no row here are ignored.
        if (pos == -1) {
            return;
        }
        BreakpointInfo info = task.getInfo();
        // Without breakpoint info there are no byte counts to show, so the row is left unchanged.
        if (info == null) return;
        DownloadTO to = downloadList.get(pos);
        to.setStatus(DownloadStatus.DOWNLOADING);
        // Byte counts come from the breakpoint info, the percent comes from the caller, and the
        // speed text is stored in extra.
        to.setDownloadedBytes(info.getTotalOffset());
        to.setFileSize(info.getTotalLength());
        to.setExtra(speed);
        to.setPosition(progress);
        // The adapter finds the row by app id instead of position and refreshes only its progress.
        adapter.updateProgress(to.getAppId(), to);
    }

    @Override
    public void onTaskStart(DownloadTask task, String taskKey) {
        int pos = findTaskIndex(taskKey);
        if (pos == -1) {
            return;
        }
        downloadList.get(pos).setStatus(DownloadStatus.PAUSE);
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void onTaskError(DownloadTask task, String id) {
        int pos = findTaskIndex(id);
        if (pos == -1) {
            return;
        }
        BreakpointInfo info = task.getInfo();
        if (info == null) return;
        DownloadTO to = downloadList.get(pos);
        to.setFileSize(info.getTotalLength());
        to.setStatus(DownloadStatus.DOWNLOADING);
        // Clears the speed text so a stale rate is not shown after the error.
        to.setExtra("");
        to.setPosition(to.getPosition());
        adapter.notifyItemChanged(pos);

    }

    @Override
    public void onTaskRemoved(String taskKey) {
        int pos = findTaskIndex(taskKey);
        if (pos == -1) {
            return;
        }
        DownloadTO to = downloadList.get(pos);
        to.setStatus(DownloadStatus.WAITING);
        to.setExtra("");
        to.setPosition(to.getPosition());
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void onTaskCancel(DownloadTask task, String taskKey) {
        int pos = findTaskIndex(taskKey);
        if (pos == -1) {
            return;
        }
        DownloadTO to = downloadList.get(pos);
        to.setStatus(DownloadStatus.DOWNLOADED);
        to.setEndTime(System.currentTimeMillis());
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void onTaskComplete(DownloadTask task, String taskKey) {
        int pos = findTaskIndex(taskKey);
        if (pos == -1) {
            return;
        }
        downloadList.get(pos).setStatus(DownloadStatus.PAUSE);
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void onControl(View view, final DownloadTO to, final int position) {
        DownloadStatus status = to.getStatus();
        String taskKey = to.getTaskKey();
        // For example, a PAUSE row is handed back to the download manager, a DOWNLOADED row goes
        // to installTask, and a DOWNLOADING row is cancelled.
        switch (status) {
            case DOWNLOAD:
            case UPDATE://手动启动
            case PAUSE:
                DownloadManager.getInstance().download(to.getInfo(), this);
                EventBus.getDefault().post(OperateTaskEvent.ofProgress(taskKey, 2));
                break;
            case INSTALLED:
                if (to.getPackageName() != null) {
                    InstallUtil.launchApp(to.getPackageName());
                    ActionTrackHelper.trackStartGameClick("2", to.getAppId(), to.getAppName());
                }
                break;
            case DOWNLOADED:
                installTask(to);
                break;
            case DOWNLOADING:
                DownloadManager.getInstance().cancelTask(taskKey);
                break;
            case WAITING:
                // A waiting task that has no progress yet is taken off the list; one with some
                // progress becomes PAUSE, so the next tap resumes it through the PAUSE branch. In
                // both cases its pending listeners are dropped.
                if (to.getPosition() == 0) {
                    downloadList.remove(position);
                    adapter.notifyItemRemoved(position);
                } else {
                    to.setStatus(DownloadStatus.PAUSE);
                    adapter.notifyItemChanged(position);
                }
                DownloadManager.getInstance().removePendingListeners(taskKey);
                break;
        }
    }

    public final void installTask(final DownloadTO to) {
        // Built once and reused for later install requests.
        if (permissionUtil == null) {
            PermissionUtil.Builder builder = new PermissionUtil.Builder();
            builder.context = this;
            permissionUtil = builder.build();
        }
        permissionUtil.requestInstallPermission(new PermissionUtil.InstallPermissionCallback() {
            @Override
            public void canInstallApp(boolean result) {
                // Installs only when permission is granted; the APK path is built from the row's
                // unique stamp.
                if (result) {
                    InstallUtil.installApk(new File(DownloadManager.getInstance().getApkPath(to.getPkgUniqueStamp())),
                            to.getPackageName());
                }
            }
        });


    }

    public final void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.H9);
        downloadList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DownloadManagerAdapter(this, downloadList);
        adapter.setControlListener(this);
        adapter.setDeleteListener(this);
        // The adapter shows this inflated layout while the list is empty.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.X2, null));
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String taskKey = intent.getStringExtra(DownloadManagerActivity.taskKey);
        // A key that is already listed only triggers an install, and only when that row is
        // DOWNLOADED.
        int pos = findTaskIndex(taskKey);
        if (pos != -1) {//任务已存在且已下载时启动安装
            if (downloadList.size() > pos) {
                DownloadTO to = downloadList.get(pos);
                if (to.getStatus() == DownloadStatus.DOWNLOADED) {
                    installTask(to);
                }
            }
            return;//任务在已存在则不用再处理
        }
        // Guards against an intent that arrives before initViews has built the adapter.
        if (adapter == null) {
            return;
        }
        DownloadInfo info = DownloadCacheUtil.findByTaskKey(taskKey);
        if (info == null) {
            return;//找不到任务
        }
        DownloadTO to = DownloadTO.fromInfo(info);
        syncTaskProgress(to);
        downloadList.add(to);
        // The new row was appended, so its index is the last one, and that is what
        // notifyItemInserted needs.
        int index = downloadList.size() - 1;
        if (info.getStatus().equals(DownloadStatus.DOWNLOADING)) {
            DownloadManager.getInstance().downloadWithConfirm(info, this, false);
        }
        adapter.notifyItemInserted(index);
    }

    public int findTaskIndex(String taskKey) {
        // Returns -1 for a null or empty list or when nothing matches. Rows with an empty key are
        // skipped, so for keys ["a", "", "b"] a search for "b" returns 2.
        if (downloadList == null || downloadList.size() == 0) {
            return -1;
        }
        int pos = -1;
        for (int i = 0; i < downloadList.size(); i++) {
            String nowKey = downloadList.get(i).getTaskKey();
            if (TextUtils.isEmpty(nowKey)) continue;
            if (nowKey.equals(taskKey)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    public final void syncTaskProgress(DownloadTO to) {//根据本地文件和断点信息恢复进度
        // The stored URL goes through UrlParseUtil.decryptUrl first, because okdownload matches
        // its status records on URL, directory and file name.
        String url = UrlParseUtil.decryptUrl(to.getUrl());
        String path = DownloadManager.getInstance().getDownloadDir();
        String filename = DownloadManager.getInstance().withApkSuffix(to.getPkgUniqueStamp());
        boolean isCompleted = StatusUtil.isCompleted(url, path, filename);
        File apkFile = new File(path, filename);
        // A download counts as finished only while the APK file still exists; otherwise control
        // falls through to the breakpoint check below.
        if (isCompleted || to.getStatus() == DownloadStatus.DOWNLOADED) {//已下载
            if (apkFile.exists()) {//且文件还存在
                to.setStatus(DownloadStatus.DOWNLOADED);
                to.setPosition(100);
                long fileLength = apkFile.length();
                to.setDownloadedBytes(fileLength);
                // A file size already known on the row is kept; the measured length is used only
                // when it is zero.
                if (to.getFileSize() == 0) {
                    to.setFileSize(fileLength);
                }
                return;
            }
        }
        BreakpointInfo info = StatusUtil.getCurrentInfo(url, path, filename);
        if (info != null && apkFile.exists()) {
            long fileLength = info.getTotalLength();
            long downloadedBytes = info.getTotalOffset();
            // For example, 25,000,000 of 100,000,000 bytes gives 0.25 × 100 = 25 percent.
            to.setPosition((int) (downloadedBytes / (float) fileLength * 100));
            to.setDownloadedBytes(downloadedBytes);
            if (to.getFileSize() == 0) {
                to.setFileSize(fileLength);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (downloadList == null) {
            return;
        }
        for (DownloadTO to : downloadList) {
            // Rows still marked DOWNLOADED whose package is now installed, and for which
            // compareVersion returns 1, are reported to InstallUtil.onPackageInstalled when the
            // screen returns.
            if (to.getStatus() == DownloadStatus.DOWNLOADED
                && InstallUtil.isPackageInstalled(this, to.getPackageName())) {
                if (1 == InstallUtil.compareVersion(this, to.getPackageName(),
                                                    to.getVersionCode(), to.getVersionName())) {
                    InstallUtil.onPackageInstalled(to.getPackageName());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void operateTask(OperateTaskEvent event) {
        // Only events of type 2 with progress 1 start the task again, looked up in the cache by
        // the event's task name.
        if (event.type == 2 && event.progress == 1) {
            DownloadManager.getInstance().downloadWithConfirm(DownloadCacheUtil.findByTaskKey(event.taskName), this, false);
        }
    }

    @Override
    public void onDelete(View view, final DownloadTO to, final int position) {
        // One dialog is reused, and its listener is replaced on every call, so confirm always acts
        // on the row last tapped.
        if (deleteTipsDialog == null) {
            deleteTipsDialog = new DeleteTipsDialog(this);
        }
        deleteTipsDialog.setDeleteListener(new DeleteTipsDialog.OnDeleteListener() {
            @Override
            public void onConfirm() {
                String taskKey = to.getTaskKey();
                DownloadManager.getInstance().deleteTask(taskKey, DownloadManager.getInstance().withApkSuffix(to.getPkgUniqueStamp()));
                DownloadManager.getInstance().removeListener(DownloadManagerActivity.this);
                EventBus.getDefault().post(OperateTaskEvent.ofStart(taskKey));
                // The adapter position is used as the list index, so it must still match
                // downloadList when confirm runs.
                downloadList.remove(position);
                adapter.notifyItemRemoved(position);
            }
        });
        deleteTipsDialog.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DownloadTO to = downloadList.get(position);
        if (to == null) {
            return;
        }
        // Rows whose task key is the literal "2" do not open a detail page.
        if ("2".equals(to.getTaskKey())) {
            return;
        }
        // Only a nonzero zone id opens the game detail page.
        if (to.getZoneId() != 0) {
            IntentHelper.startGameDetailWithSource(this, to.getZoneId(), 0);
        }

    }
}
