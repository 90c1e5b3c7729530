package com.evledex.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evledex.util.OsUtil;
import com.evledex.util.UiUtil;

import java.io.File;

/**
 * 运行时权限和“安装未知应用”权限。结果经由挂在页面上的无界面 Fragment 回来，
 * 所以发起页需要是 FragmentActivity；不是时按当前状态直接回调。
 */
public class PermissionUtil {

    public interface PermissionCallback {
        /**
         * @param granted 全部已授权
         * @param always  有权限被拒且勾了“不再询问”
         */
        void callback(boolean granted, boolean always);
    }

    public interface InstallPermissionCallback {
        void canInstallApp(boolean allow);
    }

    public static class Builder {
        public Activity activity;
        public Context context;

        public PermissionUtil build() {
            return new PermissionUtil(activity != null ? activity : context);
        }
    }

    private static final String TAG = "PermissionUtil";
    private Context context;

    private PermissionUtil(Context context) {
        this.context = context;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * N 以上走 FileProvider（authority 为 包名.apk.provider，见清单）并给 intent 加读权限，以下用 file uri。
     */
    public static Uri getUriForFile(Context context, Intent intent, File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return Uri.fromFile(file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return FileProvider.getUriForFile(context, context.getPackageName() + ".apk.provider", file);
    }

    private HolderFragment holder() {
        if (!(context instanceof FragmentActivity) || ((FragmentActivity) context).isFinishing()) return null;
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        Fragment f = fm.findFragmentByTag(TAG);
        if (f instanceof HolderFragment) return (HolderFragment) f;
        HolderFragment h = new HolderFragment();
        fm.beginTransaction().add(h, TAG).commitNowAllowingStateLoss();
        return h;
    }

    /**
     * 已全部授权时直接回调；被拒时 toast 提示 rationale。
     */
    public void request(final String rationale, String[] permissions, final PermissionCallback callback) {
        if (hasPermissions(context, permissions)) {
            callback.callback(true, false);
            return;
        }
        HolderFragment h = holder();
        if (h == null) {
            callback.callback(false, false);
            return;
        }
        h.permissionCallback = new PermissionCallback() {
            @Override
            public void callback(boolean granted, boolean always) {
                if (!granted && !TextUtils.isEmpty(rationale)) UiUtil.showToast(rationale);
                callback.callback(granted, always);
            }
        };
        h.requestPermissions(permissions, HolderFragment.REQ_PERMISSION);
    }

    /**
     * O 以上未允许时打开本应用的“安装未知应用”设置页，返回后按设置结果回调。
     */
    public void requestInstallPermission(InstallPermissionCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls()) {
            callback.canInstallApp(true);
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
        HolderFragment h = holder();
        if (h == null) {
            OsUtil.startActivitySafely(context, intent);
            callback.canInstallApp(false);
            return;
        }
        h.installCallback = callback;
        h.startActivityForResult(intent, HolderFragment.REQ_INSTALL);
    }

    public void release() {
        if (context instanceof FragmentActivity && !((FragmentActivity) context).isDestroyed()) {
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            Fragment f = fm.findFragmentByTag(TAG);
            if (f != null) fm.beginTransaction().remove(f).commitAllowingStateLoss();
        }
        context = null;
    }

    public static class HolderFragment extends Fragment {
        static final int REQ_PERMISSION = 0x51;
        static final int REQ_INSTALL = 0x52;
        PermissionCallback permissionCallback;
        InstallPermissionCallback installCallback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQ_PERMISSION || permissionCallback == null) return;
            boolean granted = grantResults.length > 0, always = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    if (!shouldShowRequestPermissionRationale(permissions[i])) always = true;
                }
            }
            PermissionCallback cb = permissionCallback;
            permissionCallback = null;
            cb.callback(granted, always);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQ_INSTALL || installCallback == null) return;
            InstallPermissionCallback cb = installCallback;
            installCallback = null;
            cb.canInstallApp(Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    || requireContext().getPackageManager().canRequestPackageInstalls());
        }
    }
}
