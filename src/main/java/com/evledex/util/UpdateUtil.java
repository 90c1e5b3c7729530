/*
 * Checks the server for a newer app version and then either shows an update dialog or runs a
 * fallback Runnable. checkUpdate requests the update info, onNext passes the returned package to
 * handleUpdate, and handleUpdate compares its version code with the installed one from OsUtil. The
 * fallback runs on a network error, on missing data, or when the server version is not newer. It
 * does not run when the dialog is shown.
 */
package com.evledex.util;

import android.app.Activity;

import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.UpdateResultTO;
import com.evledex.tos.box.UpdateTO;
import com.evledex.uis.widget.UpdateDialog;

/**
 * 升级工具类
 */
public class UpdateUtil {

    public final Activity activity;

    public UpdateUtil(Activity activity) {
        this.activity = activity;
    }

    public void checkUpdate(final Runnable onElse) {
        SygNetService.checkUpdate(new BaseObserver<ResponseTO<UpdateResultTO>>(activity) {
            @Override
            public void onError(Throwable e) {
                // 网络错误，非正常服务器返回，直接处理
                onElse.run();
            }

            @Override
            public void onNext(ResponseTO<UpdateResultTO> updateResultTO) {
                if (updateResultTO.getData() != null && updateResultTO.getData().getPkg() != null) {
                    UpdateTO pkg = updateResultTO.getData().getPkg();
                    UpdateUtil.this.handleUpdate(pkg, onElse);
                } else {
                    // 无更新信息，直接处理
                    onElse.run();
                }
            }
        });
    }

    public final void showUpdateDialog(UpdateTO updateTO) {
        new UpdateDialog(activity, updateTO).show();
    }

    public final void handleUpdate(UpdateTO pkg, Runnable onElse) {
        if (pkg == null) {
            onElse.run();
            return;
        }
        int versionCode = OsUtil.getVersionCode(activity);
        // The comparison is strictly greater, so an equal version code counts as up to date.
        if (pkg.getVersionCode() > versionCode) {
            showUpdateDialog(pkg);
        } else {
            // 无需更新直接处理
            onElse.run();
        }
    }
}
