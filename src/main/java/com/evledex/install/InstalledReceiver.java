/*
 * Takes the package name from each install broadcast's data URI and forwards it; broadcasts
 * without data are ignored.
 */
package com.evledex.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 应用安装/替换广播（data 为 package:包名），交给 InstallUtil 处理
 */
public class InstalledReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getData() != null) {
            // For "package:com.example.app", getSchemeSpecificPart yields "com.example.app".
            InstallUtil.onPackageInstalled(intent.getData().getSchemeSpecificPart());
        }
    }
}
