/*
 * Runtime permission helper bound to one activity and built through Builder. request checks every
 * permission first; when all are held, or the device is below Android M, it reports success at
 * once. Otherwise it attaches a headless HolderFragment under TAG, reusing one already there, and
 * asks the system through it. The fragment's result callback passes the outcome to onResult, which
 * shows a rationale toast or a go-to-settings dialog and then notifies the listener. The dialog
 * texts come from a static provider shared by all instances.
 */
package io.fennemex.oversea.customer.util.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import io.fennemex.oversea.customer.util.CsToastUtil;
import io.fennemex.oversea.customer.util.PhotoUriHelper;

import java.io.File;

/**
 * 运行时权限。结果经由挂在页面上的无界面 Fragment（android.app，任何 Activity 都可用）回来；
 * 被拒时提示 rationale，勾了“不再询问”时弹框引导去设置页（文字来自 ExtraResourceProvider）。
 */
public class PermissionUtil {
    private static final String TAG = "CsPermissionUtil";
    /**
     * Request code the fragment checks, so results for other requests are ignored.
     */
    private static final int REQ_PERMISSION = 0x3c02;

    public interface RequestPermissionListener {
        void callback(boolean granted, boolean alwaysDenied);
    }

    /** 权限提示框的文字 */
    public interface ExtraResourceProvider {
        String getInstallAppMsg();

        String getEnsureBtnText();

        String getCancelBtnText();

        String getSettingMsg();

        String getSettingCancelText();

        String getSettingEnsureText();
    }

    /**
     * Static, so one provider set once serves every instance; while it is null, no settings dialog
     * is shown.
     */
    private static ExtraResourceProvider sProvider;

    public static void setExtraResourceProvider(ExtraResourceProvider provider) {
        sProvider = provider;
    }

    public static class Builder {
        private Activity activity;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public PermissionUtil build() {
            // with must be called before build, because request uses the activity directly.
            return new PermissionUtil(activity);
        }
    }

    private final Activity activity;
    private RequestPermissionListener listener;

    private PermissionUtil(Activity activity) {
        this.activity = activity;
    }

    /** 给外部应用读的文件地址（N 以上经 FileProvider，并给 intent 加读权限） */
    public static Uri getUri(Context context, Intent intent, File file) {
        // The read-grant flag is added to the intent on every call, before the address is
        // resolved.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return PhotoUriHelper.getFileUriCompat(context, file.getAbsolutePath());
    }

    public void request(final String rationale, String[] permissions, RequestPermissionListener listener) {
        this.listener = listener;
        boolean granted = true;
        for (String p : permissions) {
            // Below M every permission counts as granted; a single missing permission makes the
            // whole set false.
            granted &= Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onResult(true, false, rationale);
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        HolderFragment holder = (HolderFragment) fm.findFragmentByTag(TAG);
        if (holder == null) {
            holder = new HolderFragment();
            fm.beginTransaction().add(holder, TAG).commitAllowingStateLoss();
            // Runs the add immediately, so the fragment is attached before requestPermissions is
            // called on it below.
            fm.executePendingTransactions();
        }
        // A second request before the result arrives overwrites these fields, so only the latest
        // caller and rationale get the outcome.
        holder.util = this;
        holder.rationale = rationale;
        holder.requestPermissions(permissions, REQ_PERMISSION);
    }

    public void removeListener() {
        listener = null;
    }

    private void onResult(boolean granted, boolean always, String rationale) {
        // The toast appears only for an ordinary denial with a non-empty rationale; a permanent
        // denial gets the dialog instead.
        if (!granted && !always && !TextUtils.isEmpty(rationale)) {
            CsToastUtil.showToast(activity, rationale);
        }
        // Skipped when the activity is finishing, because the dialog is built on it.
        if (always && sProvider != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setMessage(sProvider.getSettingMsg())
                    .setNegativeButton(sProvider.getSettingCancelText(), null)
                    .setPositiveButton(sProvider.getSettingEnsureText(), (d, w) -> activity.startActivity(
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()))))
                    .show();
        }
        // Runs last, after any toast or dialog; removeListener suppresses only this step.
        if (listener != null) listener.callback(granted, always);
    }

    public static class HolderFragment extends Fragment {
        PermissionUtil util;
        String rationale;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQ_PERMISSION || util == null) return;
            // An empty result array, as when the request is interrupted, counts as neither granted
            // nor permanently denied.
            boolean granted = grantResults.length > 0, always = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    // A denial for which the system shows no rationale is treated as permanent,
                    // the "don't ask again" case.
                    always |= !shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            PermissionUtil u = util;
            // Cleared before delivery, so a repeated callback for the same request is dropped by
            // the null check above.
            util = null;
            u.onResult(granted, always, rationale);
        }
    }
}
