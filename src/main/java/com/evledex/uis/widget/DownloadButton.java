/*
 * Renders a progress bar that doubles as a download, install and launch button. A status value
 * plus a progress value decide which background drawable, label and text color are painted, and a
 * click switches on that status to start, resume, cancel, install or launch. setDownloadInfo works
 * out the starting status from the download cache, saved breakpoint data on disk and the
 * installed-package state. Later changes arrive through a DownloadTaskListener registered with
 * DownloadManager, install callbacks from InstallUtil, and OperateTaskEvent posts on EventBus; the
 * install and EventBus registrations last from onAttachedToWindow to onDetachedFromWindow. The
 * status field changes only in applyStatus, which updates the label, progress and secondary
 * progress together.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import androidx.appcompat.widget.ListPopupWindow;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.evledex.R;
import com.evledex.datas.AccountManager;
import com.evledex.download.DownloadInfo;
import com.evledex.download.DownloadManager;
import com.evledex.download.DownloadStatus;
import com.evledex.download.DownloadTaskListener;
import com.evledex.download.UrlParseUtil;
import com.evledex.install.InstallUtil;
import com.evledex.tos.box.GameResourcePlatformTO;
import com.evledex.tos.events.OperateTaskEvent;
import com.evledex.util.DownloadCacheUtil;
import com.evledex.util.IntentHelper;
import com.evledex.util.MD5Util;
import com.evledex.util.ScreenUtil;
import com.evledex.util.track.ActionTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Component for displaying the progress of download
 * and logic that when it clicks should do.
 */
public class DownloadButton extends ProgressBar implements
        View.OnClickListener, com.evledex.install.InstallCallback {

    /**
     * Upper bound passed to setMax; breakpoint offsets are scaled to this range, so the bar's
     * progress is a percentage from 0 to 100.
     */
    public static final int MAX_PROGRESS = 100;
    /**
     * Style value read from attribute index 0 in initAttributes; STYLE_SECONDARY is the default
     * and selects drawable m2, and any other value selects n2.
     */
    public static final int STYLE_PRIMARY = 1;
    public static final int STYLE_SECONDARY = 2;

    /**
     * Scratch rectangle that getTextBounds refills on every draw to measure the current label.
     */
    public Rect textBounds;
    public float textSize;
    public String text;
    public Paint textPaint;
    public Paint fillPaint;

    /**
     * When set, a click in DOWNLOADED passes installation to this callback instead of calling
     * InstallUtil.installApk.
     */
    public InstallCallback installCallback;
    /**
     * Created lazily by initDownloadListener; the same instance is added to and removed from
     * DownloadManager, so a removal matches the earlier registration.
     */
    public DownloadTaskListener downloadListener;
    /**
     * Called after a fresh download starts from DOWNLOAD or UPDATE, but not when a PAUSE is
     * resumed.
     */
    public View.OnClickListener startDownloadListener;

    //the info of download content
    public DownloadInfo downloadInfo;
    //game resource for which a platform choice is shown before downloading
    public GameResourcePlatformTO gameResource;

    /**
     * Null only until the constructor's updateStatus call, so that first call always applies;
     * drawing and clicks switch on it afterwards.
     */
    public DownloadStatus status;
    /**
     * Painted for DOWNLOADED, INSTALLING and INSTALLED, while downloadDrawable covers DOWNLOAD,
     * UPDATE and WAITING.
     */
    public Drawable completedDrawable;
    public Drawable downloadDrawable;

    public DownloadButton(Context context) {
        this(context, null);
    }

    public DownloadButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read first so the paints and drawables exist before any drawing; the view
     * then starts in DOWNLOAD at 0 and handles its own clicks.
     */
    public DownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        updateStatus(DownloadStatus.DOWNLOAD, 0);
        setOnClickListener(this);
    }

    /**
     * Reads the text size (default 20 px) and the drawable style (default STYLE_SECONDARY), then
     * recycles the TypedArray; textPaint is created before setTextSize because that method writes
     * into it.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.j);
        textSize = typedArray.getDimensionPixelSize(3, 20);
        int progressDrawableStyle =
                typedArray.getInt(0, STYLE_SECONDARY);
        typedArray.recycle();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textBounds = new Rect();
        setTextSize(textSize);
        setProgressDrawable(progressDrawableStyle);
        setMax(MAX_PROGRESS);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

        completedDrawable = context.getResources().getDrawable(R.drawable.p2);
        downloadDrawable = context.getResources().getDrawable(R.drawable.q2);

    }

    //Background color changes are ignored
    @Override
    public void setBackgroundColor(int color) {

    }

    public void setInstallCallback(InstallCallback installCallback) {
        this.installCallback = installCallback;
    }

    public void setOnStartDownloadListener(View.OnClickListener startDownloadListener) {
        this.startDownloadListener = startDownloadListener;
    }

    /**
     * Reacts only when the installed package is the bound item's; TextUtils.equals makes a null
     * name match only another null.
     */
    @Override
    public void onInstallSuccess(String packageName) {
        if (downloadInfo != null) {
            if (TextUtils.equals(downloadInfo.getPackageName(), packageName)) {
                markInstalled();
            }
        }

    }

    /**
     * A failed install for the bound package returns the button to DOWNLOADED, so the next click
     * offers the install again.
     */
    @Override
    public void onInstallFailed(String packageName) {
        if (downloadInfo != null) {
            if (TextUtils.equals(downloadInfo.getPackageName(), packageName)) {
                markDownloaded();
            }
        }
    }

    public void setText(int resId) {
        text = getResources().getString(resId);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
    }

    /**
     * When true, clicks act without the AccountManager login check and redirect.
     */
    public void setSkipLoginCheck(boolean skipLoginCheck) {
        this.skipLoginCheck = skipLoginCheck;
    }

    public boolean skipLoginCheck;

    /**
     * Overload that takes a style constant instead of a Drawable; it does not replace
     * ProgressBar's own setProgressDrawable(Drawable).
     */
    private void setProgressDrawable(int style) {
        if (style == STYLE_SECONDARY) {
            setProgressDrawable(getResources().getDrawable(R.drawable.m2));
        } else {
            setProgressDrawable(getResources().getDrawable(R.drawable.n2));
        }
    }

    /**
     * Ignores null and a second call with the current URL, so rebinding the same item keeps its
     * state. If the cache holds this task key at the same versionCode, the breakpoint and file on
     * disk choose DOWNLOADING or PAUSE with progress, DOWNLOADED, or DOWNLOAD. Without such an
     * entry, an installed package gives UPDATE when compareVersion returns 1 and INSTALLED
     * otherwise; with neither, the status is DOWNLOAD.
     */
    public void setDownloadInfo(DownloadInfo downloadInfo) {
        if (downloadInfo == null
                || this.downloadInfo != null
                && downloadInfo.getUrl().equals(this.downloadInfo.getUrl())) {

            return;
        }
        // a button bound to another item stops following the previous item's task
        if (this.downloadInfo != null && !this.downloadInfo.getTaskKey().equals(downloadInfo.getTaskKey())) {
            DownloadManager.getInstance().removeListener(downloadListener);
        }
        this.downloadInfo = downloadInfo;

        // The task key is also the lookup key for DownloadCacheUtil and the key under which
        // listeners are added to DownloadManager.
        String taskName = downloadInfo.getTaskKey();
        final DownloadInfo cachedDownloadInfo =
                DownloadCacheUtil.findByTaskKey(taskName);
        // Both URLs are decoded before use; at the same version the cached URL replaces the new
        // one, because StatusUtil looks up breakpoints by URL, directory and file name.
        String url = UrlParseUtil.decryptUrl(downloadInfo.getUrl());
        boolean sameVersion = cachedDownloadInfo != null
                && cachedDownloadInfo.getVersionCode() == downloadInfo.getVersionCode();
        if (cachedDownloadInfo != null) {
            if (sameVersion) {
                url = UrlParseUtil.decryptUrl(cachedDownloadInfo.getUrl());
            }
        }

        // The directory and APK file name are set on the info here, with the name built from
        // pkgUniqueStamp, so the breakpoint lookup and later downloads use the same file.
        if (sameVersion) {
            String downloadFileDir = DownloadManager.getInstance().getDownloadDir();
            String downloadFileName = DownloadManager.getInstance()
                    .withApkSuffix(downloadInfo.getPkgUniqueStamp());
            downloadInfo.setFileDir(downloadFileDir);
            downloadInfo.setFileName(downloadFileName);

            BreakpointInfo breakpointInfo = StatusUtil.getCurrentInfo(url,
                    downloadFileDir,
                    downloadFileName);
            // 安装包存在兼容的断点信息
            boolean isCompatible = DownloadManager.getInstance().isBreakpointValid(breakpointInfo,
                    downloadInfo);
            if (isCompatible) {
                long totalLength = breakpointInfo.getTotalLength();
                // The float cast avoids integer division: 30,000,000 bytes of 120,000,000 gives
                // 0.25 × 100 = 25.
                int progress = (int) (((float) breakpointInfo.getTotalOffset()
                        / totalLength) * MAX_PROGRESS);
                // When the cache says the task is running, the button shows DOWNLOADING and
                // reattaches its listener through onTaskStarted so updates keep arriving; any
                // other cached status shows PAUSE at the saved percentage.
                if (cachedDownloadInfo.getStatus() == DownloadStatus.DOWNLOADING) {
                    applyStatus(null, DownloadStatus.DOWNLOADING, progress);
                    onTaskStarted(taskName);
                } else {
                    updateStatus(DownloadStatus.PAUSE, progress);
                }
            } else if ((StatusUtil.isCompleted(url, downloadFileDir,
                    downloadFileName) || cachedDownloadInfo.getStatus()
                    == DownloadStatus.DOWNLOADED)
                    && new File(downloadFileDir, downloadFileName).exists()) {
                updateStatus(DownloadStatus.DOWNLOADED, 0);
            } else if (cachedDownloadInfo.getStatus() == DownloadStatus.DOWNLOADING) {
                applyStatus(null, DownloadStatus.DOWNLOADING, 0);
                onTaskStarted(taskName);
            } else {
                updateStatus(DownloadStatus.DOWNLOAD, 0);
            }

        } else if (InstallUtil.isPackageInstalled(getContext(), downloadInfo.getPackageName())) {
            // A compareVersion result of exactly 1 is treated as the offered version being newer
            // than the installed one.
            boolean greaterVersion = InstallUtil.compareVersion(getContext(),
                    downloadInfo.getPackageName(), downloadInfo.getVersionCode(),
                    downloadInfo.getVersionName()) == 1;
            if (greaterVersion) {
                updateStatus(DownloadStatus.UPDATE, 0);
            } else {
                markInstalled();
            }
        } else {
            updateStatus(DownloadStatus.DOWNLOAD, 0);
        }
    }

    /**
     * Sets up the download from a game resource.
     */
    public void setGameResource(GameResourcePlatformTO gameDetailMirrorDownload) {

        // An empty or null URL leaves the button unchanged; otherwise the resource goes through
        // setDownloadInfo, so the same-URL early return applies here too.
        if (TextUtils.isEmpty(gameDetailMirrorDownload.getUrl())) {
            return;
        }
        setDownloadInfo(buildDownloadInfo(gameDetailMirrorDownload,
                gameDetailMirrorDownload.getUrl()));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        InstallUtil.addInstallListener(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Also removes the download listener, so a detached view gets no progress callbacks; it is
     * added again only by onTaskStarted or by a download started from a click.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        InstallUtil.removeInstallListener(this);
        EventBus.getDefault().unregister(this);
        if (downloadListener != null) {
            DownloadManager.getInstance().removeListener(downloadListener);
        }
    }

    /**
     * ProgressBar paints the progress layers first; the status drawable and then the label are
     * painted on top, in that order.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStatusDrawable(canvas);
        drawText(canvas);
    }

    /**
     * Stretched to the full view bounds; DOWNLOADING and PAUSE have no drawable, so the progress
     * layers stay visible.
     */
    public final void drawStatusDrawable(Canvas canvas) {
        Drawable statusDrawable = getStatusDrawable(status);
        if (statusDrawable != null) {
            statusDrawable.setBounds(0, 0, getWidth(), getHeight());
            statusDrawable.draw(canvas);
        }
    }

    public DownloadInfo getInfo() {
        return downloadInfo;
    }

    private DownloadStatus getDownloadStatus() {
        return status;
    }

    /**
     * Centres the label; textY subtracts both font metrics so the text sits mid-height, for
     * example height 40, top -15 and bottom 4 give (40 - 4 + 15) / 2 = 25.5. The fill edge end
     * uses integer math first: width 200 at progress 25 of 100 gives 50. Once end passes textX,
     * the label is drawn in two clipped passes, one left of end and one from end to the text's
     * right edge.
     */
    public void drawText(Canvas canvas) {
        String showText = text;
        if (gameResource != null) {
            showText += "";
        }

        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        textPaint.getTextBounds(showText, 0, showText.length(), textBounds);
        float textWidth = textBounds.left + textBounds.right;
        float textX = (getWidth() - textWidth) / 2;
        float textY = (getHeight() - fontMetrics.bottom - fontMetrics.top) / 2;
        int progress = getProgress();
        float end = getWidth() * progress / getMax();
        if (end > textX) {
            textPaint.setColor(getStatusTextColor(status));
            canvas.save();
            canvas.clipRect(textX, 0, end, getMeasuredHeight());
            canvas.drawText(showText, textX, textY, textPaint);
            canvas.restore();
            if (end < textX + textWidth) {
                textPaint.setColor(getStatusTextColor(status));
                canvas.save();
                canvas.clipRect(end, 0, textX + textWidth, getMeasuredHeight());
                canvas.drawText(showText, textX, textY, textPaint);
                canvas.restore();
            }
        } else {
            textPaint.setColor(getStatusTextColor(status));
            canvas.drawText(showText, textX, textY, textPaint);
        }

    }

    /**
     * Copies the resource's fields into a new DownloadInfo; the game id becomes both the task key
     * (as a string) and the appid. The stamp is MD5-hashed before it is stored because it later
     * names the APK file through withApkSuffix and getApkPath.
     */
    public final DownloadInfo buildDownloadInfo(GameResourcePlatformTO resp,
            String downloadUrl) {

        DownloadInfo downloadInfo = new DownloadInfo(downloadUrl);
        downloadInfo.setIcon(resp.getGameIcon());
        downloadInfo.setFileSize(0L);
        downloadInfo.setPackageName(resp.getPackageName());
        downloadInfo.setVersionCode(resp.getGameVersionCode());
        downloadInfo.setTaskKey(String.valueOf(resp.getGameId()));
        downloadInfo.setAppName(resp.getGameName());
        downloadInfo.setPlatformName(resp.getPlatformName());
        downloadInfo.setPkgUniqueStamp(MD5Util
                .md5(resp.getPkgUniqueStamp(), true));
        downloadInfo.setZoneId(resp.getZoneId());
        downloadInfo.setAppid(resp.getGameId());
        downloadInfo.setDiscount(resp.getDiscount());
        downloadInfo.setGameType("");
        downloadInfo.setVersionName(resp.getGameVersion());
        return downloadInfo;
    }


    /**
     * DOWNLOADING, PAUSE and any unlisted status return null, and drawStatusDrawable then skips
     * drawing.
     */
    public final Drawable getStatusDrawable(DownloadStatus status) {
        switch (status) {
            case DOWNLOAD:
            case UPDATE:
            case WAITING:
                return downloadDrawable;
            case DOWNLOADED:
            case INSTALLING:
            case INSTALLED:
                return completedDrawable;
            case DOWNLOADING:
            case PAUSE:
            default:
                return null;
        }
    }

    /**
     * Waiting and in-progress states use white text; DOWNLOADED, INSTALLING, INSTALLED and any
     * other status use RGB (255, 174, 0).
     */
    public final int getStatusTextColor(DownloadStatus status) {
        switch (status) {
            case DOWNLOAD:
            case UPDATE:
            case PAUSE:
            case DOWNLOADING:
            case WAITING:
                return Color.WHITE;
            default:
                return Color.rgb(255, 174, 0);
        }
    }

    /**
     * Maps DownloadManager callbacks to status changes on this button; onProgressUpdate and
     * onTaskError pass their percentage through applyStatus as DOWNLOADING.
     */
    public final void initDownloadListener() {
        downloadListener = new DownloadTaskListener() {
            @Override
            public void onTaskStart(DownloadTask task, String taskName) {
                // A nonzero progress means a partial file and shows PAUSE; at zero the task's
                // cached status is used, or DOWNLOAD when nothing is cached.
                if (getProgress() != 0) {
                    updateStatus(DownloadStatus.PAUSE, getProgress());
                } else {
                    DownloadInfo downloadInfo = DownloadCacheUtil.findByTaskKey(taskName);
                    if (downloadInfo != null) {
                        updateStatus(downloadInfo.getStatus(), getProgress());
                    } else {
                        updateStatus(DownloadStatus.DOWNLOAD, getProgress());
                    }
                }
            }

            @Override
            public void onTaskCancel(DownloadTask task, String taskKey) {
                updateStatus(DownloadStatus.DOWNLOADED, 0);
            }

            @Override
            public void onTaskComplete(DownloadTask task, String taskKey) {
                updateStatus(DownloadStatus.PAUSE, getProgress());
            }

            @Override
            public void onTaskError(DownloadTask task, String taskKey) {
                applyStatus(task, DownloadStatus.DOWNLOADING, getProgress());
            }

            @Override
            public void onTaskRemoved(String taskKey) {
                updateStatus(DownloadStatus.WAITING, 0);
            }

            @Override
            public void onProgressUpdate(DownloadTask task, String taskKey,
                    int percent, String speed, long progress) {

                // percent already lies in 0..100, matching MAX_PROGRESS, so it goes to the bar
                // unscaled.
                applyStatus(task, DownloadStatus.DOWNLOADING, percent);
            }
        };
    }

    //those from outside to listener
    public final void onTaskStarted(String taskKey) {
        // Acts only for the bound task key and creates the listener on first use; it is called
        // from setDownloadInfo and from OperateTaskEvent type 2 with progress 2.
        if (downloadInfo != null
                && downloadInfo.getTaskKey().equals(taskKey)) {

            if (downloadListener == null) {
                initDownloadListener();
            }
            DownloadManager.getInstance().addListener(downloadInfo.getTaskKey(), downloadListener);
        }
    }

    /**
     * For the bound task, detaches the listener and resets to DOWNLOAD at 0; it is reached through
     * OperateTaskEvent type 1.
     */
    public final void onTaskCancelled(String taskName) {
        if (downloadInfo != null
                && downloadInfo.getTaskKey().equals(taskName)) {
            DownloadManager.getInstance().removeListener(downloadListener);
            updateStatus(DownloadStatus.DOWNLOAD,
                    0);
        }
    }

    @Override
    public void onClick(View v) {
        // A pending gameResource opens the platform popup before any check, including when no
        // download info is bound.
        if (gameResource != null) {
            showPlatformPopup(gameResource);
            return;
        }

        if (downloadInfo == null) return;

        //check login
        if (!skipLoginCheck && !AccountManager.isLoggedIn(v.getContext())) {
            if (status == DownloadStatus.DOWNLOAD
                    || status == DownloadStatus.UPDATE) {
                ActionTrackHelper.trackClickDownload(downloadInfo.getAppid());
            }
            IntentHelper.redirectToLoginOrPhone(v.getContext());
            return;
        }

        // Makes sure the download and resume branches below pass a non-null listener to
        // DownloadManager.
        if (downloadListener == null) {
            initDownloadListener();
        }

        switch (status) {
            case DOWNLOADED:
                if (installCallback != null) {
                    installCallback.onInstall(downloadInfo);
                } else {
                    InstallUtil.installApk(
                            new File(DownloadManager.getInstance()
                                    .getApkPath(downloadInfo.getPkgUniqueStamp())),
                            downloadInfo.getPackageName());
                }
                break;
            case DOWNLOAD:
            case UPDATE:
                if (gameResource != null) {
                    showPlatformPopup(gameResource);
                } else {
                    // A new download registers the listener with the task and posts
                    // OperateTaskEvent.ofProgress(key, 1) on EventBus before the optional start
                    // listener runs.
                    DownloadManager.getInstance().download(downloadInfo, downloadListener);
                    EventBus.getDefault().post(OperateTaskEvent.ofProgress(downloadInfo.getTaskKey(),
                            1));
                    if (startDownloadListener != null) {
                        startDownloadListener.onClick(v);
                    }
                }
                break;
            case PAUSE:
                // Resuming calls the same download method as a fresh start; the saved breakpoint
                // lets the transfer continue rather than restart.
                DownloadManager.getInstance().download(downloadInfo, downloadListener);
                EventBus.getDefault().post(OperateTaskEvent.ofProgress(downloadInfo.getTaskKey(),
                        1));
                break;
            case DOWNLOADING:
                // Tapping a running download stops it with cancelTask.
                DownloadManager.getInstance().cancelTask(downloadInfo.getTaskKey());
                break;
            case WAITING:
                // Leaving the waiting state shows DOWNLOAD, keeps the current progress and drops
                // any listeners queued for this task.
                updateStatus(DownloadStatus.DOWNLOAD, getProgress());
                DownloadManager.getInstance().removePendingListeners(downloadInfo.getTaskKey());
                break;
            case INSTALLED:
                // Launches only when a package name is known, then records the start click with
                // the game's id and name.
                if (downloadInfo != null && downloadInfo.getPackageName() != null) {
                    InstallUtil.launchApp(downloadInfo.getPackageName());
                    ActionTrackHelper.trackStartGameClick("1", (int) downloadInfo.getAppid(),
                            downloadInfo.getAppName());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The three mark methods fill the bar to 100 so the completed state covers the whole button.
     */
    public void markInstalling() {
        updateStatus(DownloadStatus.INSTALLING, 100);
    }

    public final void markDownloaded() {
        updateStatus(DownloadStatus.DOWNLOADED, 100);
    }

    public final void markInstalled() {
        updateStatus(DownloadStatus.INSTALLED, 100);
    }

    /**
     * Does nothing when both status and progress already match, which avoids a redraw. The label
     * comes from the status, except DOWNLOADING, where it is formatted from progress. Secondary
     * progress is full for DOWNLOADING and PAUSE and empty otherwise, so only those two states
     * show the full track behind the fill.
     */
    public final void applyStatus(DownloadTask task, DownloadStatus newStatus, int progress) {
        if (newStatus != status || progress != getProgress()) {
            status = newStatus;
            text = status.label;
            if (status == DownloadStatus.DOWNLOADING) {
                text = String.format(Locale.getDefault(), "", progress);
            }
            setProgress(progress);
            if (status == DownloadStatus.DOWNLOADING
                    || status == DownloadStatus.PAUSE) {
                setSecondaryProgress(MAX_PROGRESS);
            } else {
                setSecondaryProgress(0);
            }
            invalidate();
        }
    }

    /**
     * Shortcut for callers that have no DownloadTask to pass.
     */
    public final void updateStatus(DownloadStatus status, int progress) {
        applyStatus(null, status, progress);
    }

    /**
     * EventBus delivers this on the main thread, so the view updates below run on the UI thread;
     * events for other task keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void operateTask(OperateTaskEvent opt) {
        if (downloadInfo == null) return;
        if (TextUtils.equals(opt.taskName, downloadInfo.getTaskKey())) {
            if (opt.type == 1) {
                this.onTaskCancelled(opt.taskName);
            } else if (opt.type == 2) {
                if (opt.progress == 2) {
                    this.onTaskStarted(opt.taskName);
                }
            }
        }
    }

    /**
     * Shows a modal list anchored to this button, 100 dp wide and shifted 16 dp left. Choosing an
     * entry builds a DownloadInfo from the resource's URL, binds it through setDownloadInfo and
     * clears gameResource, so later clicks act on the download instead of reopening the popup.
     */
    public final void showPlatformPopup(final GameResourcePlatformTO resp) {
        final ListPopupWindow popupWindow = new ListPopupWindow(getContext());
        ArrayList<String> options = new ArrayList<>();
        options.add("");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                R.layout.x2, R.id.t9, options);
        popupWindow.setAnchorView(this);
        popupWindow.setAdapter(adapter);
        popupWindow.setWidth(ScreenUtil.dp2px(100f));

        popupWindow.setModal(true);
        popupWindow.setHorizontalOffset(-ScreenUtil.dp2px(16));
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                DownloadInfo downloadInfo = buildDownloadInfo(resp, resp.getUrl());
                setDownloadInfo(downloadInfo);
                gameResource = null;
                popupWindow.dismiss();
            }
        });
        popupWindow.show();
    }

    /**
     * Lets a host install a finished APK itself; it is set through setInstallCallback.
     */
    public interface InstallCallback {
        void onInstall(DownloadInfo downloadInfo);
    }
}
