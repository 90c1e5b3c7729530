package io.fennemex.oversea.adj;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 打开系统选图等外部界面期间，用前台服务 {@link PromoteAdjService} 抬高进程优先级，免得被回收
 */
public class PromoteAdjUtil {

    public static void start(Context context) {
        Intent intent = new Intent(context, PromoteAdjService.class);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stop(Context context) {
        try {
            context.stopService(new Intent(context, PromoteAdjService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
