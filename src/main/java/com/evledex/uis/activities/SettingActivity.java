/*
 * Settings screen: shows the disk image cache size and the download directory, and shows the
 * logout entry only when signed in. Dismissing the clear-cache dialog recomputes the size. Each
 * time it opens, it turns on auto-install and auto-delete of packages. Logout finishes the screen
 * through the helper's callback.
 */
package com.evledex.uis.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evledex.R;
import com.evledex.datas.AccountManager;
import com.evledex.download.DownloadManager;
import com.evledex.install.InstallUtil;
import com.evledex.uis.widget.ClearCacheDialog;
import com.evledex.util.IntentHelper;
import com.evledex.util.LoginHelper;
import com.evledex.util.UiUtil;
import com.evledex.util.glide.GlideUtil;
import com.evledex.util.track.ActionTrackHelper;

/**
 * 个人中心-设置
 */
public class SettingActivity extends BaseActivity {
    public TextView downloadPathView;
    public TextView cacheSizeView, logoutView;

    @Override
    public int getLayoutRes() {
        return R.layout.H;
    }

    @Override
    public void init() {
        setTitle(getString(R.string.d4));
        downloadPathView = findViewById(R.id.B0);
        cacheSizeView = findViewById(R.id.A0);
        logoutView = findViewById(R.id.C0);

        findViewById(R.id.y0).setOnClickListener(view -> showClearCacheDialog());
        findViewById(R.id.z0).setOnClickListener(view -> IntentHelper.startPermissionSetting(this));
        logoutView.setOnClickListener(view -> logout());

        // Size is computed asynchronously and written into the view when ready.
        GlideUtil.showDiskCacheSizeAsync(cacheSizeView);
        if (!AccountManager.isLoggedIn(this)) {
            UiUtil.hide(logoutView);
        }
        // Runs on every opening and sets both install options to true; nothing on this screen
        // turns them off.
        applyInstallSettings();
        downloadPathView.setText(DownloadManager.getInstance().getDownloadDir());
        // A long press shows the full download path in a long toast.
        downloadPathView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(SettingActivity.this, DownloadManager.getInstance().getDownloadDir(), Toast
                        .LENGTH_LONG).show();
                return true;
            }
        });
        findViewById(R.id.x0).setOnClickListener(this::onHelpClick);
    }

    /**
     * 清理缓存弹框消失
     */
    private void onClearCacheDismiss(DialogInterface dialog) {
        GlideUtil.showDiskCacheSizeAsync(cacheSizeView);
    }

    private void onHelpClick(View view) {
        IntentHelper.startAboutUs(this);
        ActionTrackHelper.trackAboutClick();
    }

    public final void showClearCacheDialog() {
        Dialog clearCacheDialog = new ClearCacheDialog(this);
        clearCacheDialog.show();
        // On dismiss, onClearCacheDismiss recomputes the cache size shown.
        clearCacheDialog.setOnDismissListener(this::onClearCacheDismiss);
    }

    /**
     * 安装APK设置
     */
    public final void applyInstallSettings() {
        //安装游戏，自动安装
        InstallUtil.setAutoInstall(true);
        //安装游戏，自动删除安装包
        InstallUtil.setAutoDeletePackageAfterInstall(true);
    }

    /**
     * 退出登录
     */
    public final void logout() {
        // finish is passed as the callback, so the screen closes when the helper calls it; the
        // click is tracked right away.
        LoginHelper.logout(this, () -> finish());
        ActionTrackHelper.trackLogoutClick();
    }
}
