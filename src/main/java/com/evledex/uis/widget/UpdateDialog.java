/*
 * Shows an app-update dialog, downloads the new package through DownloadManager under the fixed
 * task key "2", and then offers install through InstallUtil using the same key. onCreate fills in
 * version, notes and size, and binds the views. It then checks the download cache so that an
 * already finished download of the same URL goes straight to the install state. Download callbacks
 * update the progress bar and status icon. When forceUpdate is 1, the cancel button is hidden,
 * outside touches do not cancel, and Back opens an exit prompt. Dismissing always unregisters the
 * listener and cancels the task unless the dialog reached the finished state.
 */
package com.evledex.uis.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.DownloadTask;
import com.evledex.R;
import com.evledex.download.DownloadInfo;
import com.evledex.download.DownloadManager;
import com.evledex.download.DownloadStatus;
import com.evledex.download.DownloadTaskListener;
import com.evledex.install.InstallUtil;
import com.evledex.tos.box.UpdateTO;
import com.evledex.util.DownloadCacheUtil;
import com.evledex.util.FileUtil;
import com.evledex.util.MD5Util;
import com.evledex.util.OsUtil;
import com.evledex.util.ScreenUtil;
import com.evledex.util.StrUtil;

public class UpdateDialog extends Dialog implements DownloadTaskListener, View.OnClickListener {
    public final Activity activity;
    public final UpdateTO updateInfo;
    /**
     * This flag tracks whether the status icon acts as stop or as restart. Only onClick changes
     * it.
     */
    public boolean downloading;
    /**
     * This is set by showDownloaded. While it is false, dismiss cancels task "2".
     */
    public boolean finished = false;
    /**
     * The view fields stay null until onCreate runs, which happens when the dialog is first shown.
     * Download callbacks and showDownloaded depend on it having run.
     */
    public View idleLayout, progressLayout;
    public ProgressBar progressBar;
    public TextView progressText, actionText;
    public ImageView statusIcon;

    public UpdateDialog(@NonNull Activity activity, UpdateTO updateInfo) {
        super(activity, R.style.f);
        setContentView(R.layout.G0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The dialog is 90% of the screen width, for example 972px on a 1080px screen.
        params.width = (int) (ScreenUtil.getScreenWidth(activity) * 0.9f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        if (updateInfo.getForceUpdate() == 1) {//是否强制升级
            setCanceledOnTouchOutside(false);
        }
        this.updateInfo = updateInfo;
        this.activity = activity;
        downloading = false;
    }

    /**
     * Handles the negative button of the exit prompt by closing the prompt and this dialog and
     * then finishing the host activity.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        dismiss();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Handles the positive button of the exit prompt by closing only the prompt, which leaves the
     * update dialog open.
     */
    public static void dismissDialog(DialogInterface dialog, int w) {
        dialog.dismiss();
    }

    @Override
    public void onTaskStart(DownloadTask task, String taskKey) {
        statusIcon.setImageResource(R.drawable.B3);
    }

    @Override
    public void onProgressUpdate(DownloadTask task, String taskKey, int progress, String speed, long downloaded) {
        progressBar.setProgress(progress);
        progressText.setText("已下载：" + FileUtil.formatFileSize(downloaded));//显示文件大小
    }

    @Override
    public void onTaskCancel(DownloadTask task, String taskKey) {
        showDownloaded();
    }

    @Override
    public void onTaskComplete(DownloadTask task, String taskKey) {
        statusIcon.setImageResource(R.drawable.B3);
    }

    @Override
    public void onTaskError(DownloadTask task, String taskKey) {
        statusIcon.setImageResource(R.drawable.z3);
    }

    @Override
    public void onTaskRemoved(String taskKey) {

    }

    @Override
    public void dismiss() {
        // The listener is removed before cancelling, so no callbacks reach views of a dialog that
        // is going away.
        DownloadManager.getInstance().removeListener(this);
        if (!finished) {
            DownloadManager.getInstance().cancelTask("2");
        }
        super.dismiss();
    }

    public final void checkDownloaded() {
        // Only a cached record for the same URL that is already DOWNLOADED skips to install. A
        // missing record, a null or different URL, or any other status leaves the idle layout as
        // it is.
        DownloadInfo info = DownloadCacheUtil.findByTaskKey("2");
        if (info == null) return;
        if (info.getUrl() == null) return;
        if (!info.getUrl().equals(updateInfo.getUrl())) return;
        if (info.getStatus() == DownloadStatus.DOWNLOADED) {
            showDownloaded();
        }
    }

    public final void showExitDialog() {
        // The exit prompt's title, message and buttons are filled from string resources, and then
        // MsgDialog.Builder.create is called.
        MsgDialog.Builder builder = new MsgDialog.Builder(getContext());
        builder.title = activity.getString(R.string.p0);
        builder.message = activity.getString(R.string.D4);

        String negativeText = activity.getString(R.string.B4);
        DialogInterface.OnClickListener negativeListener = this::onExitConfirmed;
        builder.negativeText = negativeText;
        builder.negativeListener = negativeListener;

        String positiveText = activity.getString(R.string.C4);
        DialogInterface.OnClickListener positiveListener = UpdateDialog::dismissDialog;
        builder.positiveText = positiveText;
        builder.positiveListener = positiveListener;

        builder.create();
    }

    /**
     * 下载完成
     */
    public final void showDownloaded() {
        // Both the idle and progress areas are hidden and only the install action stays visible.
        idleLayout.setVisibility(View.INVISIBLE);
        progressLayout.setVisibility(View.INVISIBLE);
        actionText.setVisibility(View.VISIBLE);
        finished = true;
    }

    public final void startDownload() {
        DownloadInfo info = new DownloadInfo(updateInfo.getUrl());
        info.setIcon("");
        info.setAppName(getContext().getResources().getString(R.string.e));
        // The package stamp is the MD5 of the download URL. The task key "2" matches what dismiss,
        // checkDownloaded and the install action look up.
        info.setPkgUniqueStamp(MD5Util.md5(info.getUrl(), true));
        info.setPackageName(OsUtil.getPackageName(getContext()));
        info.setVersionCode(updateInfo.getVersionCode());
        info.setTaskKey("2");
        DownloadManager.getInstance().download(info, this);
    }

    @Override
    public void onBackPressed() {
        // For a forced update, Back cannot close the dialog and opens the exit prompt instead.
        if (updateInfo.getForceUpdate() == 1) {//强制更新弹出对话框（退出）
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.Wa) {//start
            idleLayout.setVisibility(View.INVISIBLE);
            progressLayout.setVisibility(View.VISIBLE);

            startDownload();
            downloading = true;
        } else if (id == R.id.fc) {//exit
            if (activity != null) {
                activity.finish();
            }
        } else if (id == R.id.r5) {//cancel
            dismiss();
        } else if (id == R.id.V5) {//start/cancel
            // The status icon toggles. While downloading it cancels task "2", and otherwise it
            // restarts the download from the idle state.
            if (downloading) {
                DownloadManager.getInstance().cancelTask("2");
                downloading = false;
            } else {
                idleLayout.setVisibility(View.INVISIBLE);
                progressLayout.setVisibility(View.VISIBLE);
                startDownload();
                downloading = true;
            }
        } else if (id == R.id.V0) {//install
            InstallUtil.installPackage("2");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() == null) {
            return;
        }
        ((TextView) findViewById(R.id.Oc)).setText("版本：" + updateInfo.getVersionName());//版本号
        TextView content = findViewById(R.id.Mc);
        // The update notes are rendered as HTML with links through StrUtil.
        StrUtil.setHtmlTextWithLinks(updateInfo.getUpdateContent(), content);//更新内容
        ((TextView) findViewById(R.id.Nc)).setText("大小：" + FileUtil.formatFileSize(updateInfo.getFileSize()));//文件大小
        if (updateInfo.getForceUpdate() == 1) {//强制更新隐藏取消按钮
            // For a forced update the cancel button is removed from the layout.
            findViewById(R.id.r5).setVisibility(View.GONE);
        }
        idleLayout = findViewById(R.id.d7);
        progressLayout = findViewById(R.id.C7);
        progressBar = findViewById(R.id.Xd);
        statusIcon = findViewById(R.id.V5);
        progressText = findViewById(R.id.Lc);
        actionText = findViewById(R.id.V0);

        findViewById(R.id.fc).setOnClickListener(this);
        findViewById(R.id.Wa).setOnClickListener(this);
        findViewById(R.id.r5).setOnClickListener(this);
        actionText.setOnClickListener(this);
        statusIcon.setOnClickListener(this);
        // The cache check runs last, because showDownloaded needs the layout fields bound just
        // above.
        checkDownloaded();
    }
}
