/*
 * Lists the download and install states, each with a text label looked up from a string resource
 * when the enum class is first loaded. If the application instance is not yet available then,
 * every constant gets the same fixed fallback text, and that text stays for the life of the
 * process.
 */
package com.evledex.download;

import android.content.Context;

import androidx.annotation.StringRes;

import com.evledex.R;
import com.evledex.SygApp;

public enum DownloadStatus {
    DOWNLOAD(R.string.v0),
    DOWNLOADING(R.string.x0),
    WAITING(R.string.C0),
    PAUSE(R.string.A0),
    DOWNLOADED(R.string.w0),
    INSTALLING(R.string.z0),
    INSTALLED(R.string.y0),
    UPDATE(R.string.B0);

    public final String label;

    DownloadStatus(@StringRes int resId) {
        Context context = SygApp.getInstance();
        if (context == null) {
            this.label = "下载";
        } else {
            this.label = context.getString(resId);
        }
    }

    /**
     * Returns a new array on each call, in declaration order, so callers may change it freely.
     */
    public static DownloadStatus[] getAllStatuses() {
        return new DownloadStatus[]{DOWNLOAD, DOWNLOADING, WAITING, PAUSE, DOWNLOADED, INSTALLING, INSTALLED, UPDATE};
    }

    public String getLabel() {
        return label;
    }
}
