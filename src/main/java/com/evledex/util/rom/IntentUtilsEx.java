package com.evledex.util.rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.evledex.SygApp;
import com.evledex.util.ActivityLife;
import com.evledex.util.OsUtil;

import java.util.Locale;

/**
 * 打开本应用的权限设置页：小米、魅族、华为、vivo 先试各自的权限管理页，打不开就用系统的应用详情页。
 */
public class IntentUtilsEx {

    public static void openPermissionSetting() {
        Context ctx = ActivityLife.getForegroundActivity();
        if (ctx == null) ctx = SygApp.getInstance();
        String pkg = ctx.getPackageName();
        String brand = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        Intent rom = null;
        if (brand.contains("xiaomi")) {
            rom = new Intent("miui.intent.action.APP_PERM_EDITOR").putExtra("extra_pkgname", pkg);
        } else if (brand.contains("meizu")) {
            rom = new Intent("com.meizu.safe.security.SHOW_APPSEC").putExtra("packageName", pkg);
        } else if (brand.contains("huawei") || brand.contains("honor")) {
            rom = new Intent().setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"));
        } else if (brand.contains("vivo")) {
            rom = new Intent().setComponent(new ComponentName("com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity")).putExtra("packagename", pkg);
        }
        if (rom != null && rom.resolveActivity(ctx.getPackageManager()) != null) {
            OsUtil.startActivitySafely(ctx, rom);
            return;
        }
        OsUtil.startActivitySafely(ctx, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + pkg)));
    }
}
