/*
 * Puts itself into the foreground whenever it is started with a non-null intent. On API 25 and
 * later it calls startForeground directly with a silent, low-importance notification. Below that
 * it binds the nested AssistService. Once connected, it starts both services in the foreground
 * under the same notification id, then takes the helper out of the foreground with its
 * notification removed, and unbinds. The connection object is created lazily and cleared after
 * use, so the next start on an older system binds again.
 */
package io.fennemex.oversea.adj;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

public class PromoteAdjService extends Service {

    private static final String TAG = "io.fennemex.oversea.adj.PromoteAdjService";
    private static final int NOTIFICATION_ID = 273;
    private static final String CHANNEL_ID = "promote-adj";
    private static final String CHANNEL_NAME = "choose picture";

    private AssistServiceConnection mServiceConnection;

    private volatile boolean stopFlag = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        stopFlag = true;
        super.onDestroy();
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it restarts a START_STICKY service it had killed;
        // in that case the service stops itself and asks not to be restarted.
        if (intent == null) {
            stopSelf();
            return Service.START_NOT_STICKY;
        } else {
            setForeground();
        }
        return Service.START_STICKY;
    }

    private Notification getNotification() {
        PendingIntent pi = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        // The channel id given here is replaced below on Android O and later, where channels
        // exist; earlier versions ignore it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "")
                .setContentTitle("foreground service")
                .setContentText("service is running...")
                .setTicker("service is running")
                .setVisibility(Notification.VISIBILITY_SECRET)
                .setWhen(System.currentTimeMillis())
                .setDefaults(-1)
                .setSound(null)
                .setAutoCancel(true)
                .setContentIntent(pi);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);
            channel.setShowBadge(false);
            // Running this on every start is allowed: for an id that already exists, the system
            // keeps the channel's importance and sound settings.
            manager.createNotificationChannel(channel);
            builder.setChannelId(CHANNEL_ID);
        }
        return builder.build();
    }

    private void setForeground() {
        // 25 is Android 7.1 (N_MR1); only older versions take the bound-helper path below.
        if (Build.VERSION.SDK_INT >= 25) {
            startForeground(NOTIFICATION_ID, getNotification());
        } else {
            // older systems: start foreground via a bound helper service, then remove its notification
            if (mServiceConnection == null) {
                mServiceConnection = new AssistServiceConnection();
            }
            Intent intent = new Intent(this, AssistService.class);
            // BIND_AUTO_CREATE creates AssistService if it is not running; onServiceConnected
            // later arrives on the main thread.
            bindService(intent, mServiceConnection, BIND_AUTO_CREATE);
        }
    }

    /**
     * The helper's only job is to return its own instance through a local binder, so the outer
     * service can call startForeground and stopForeground on it.
     */
    public static class AssistService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return new LocalBinder();
        }

        public class LocalBinder extends Binder {
            public AssistService getService() {
                return AssistService.this;
            }
        }
    }

    /**
     * The constructor is private, so only setForeground creates instances, and at most one is kept
     * in mServiceConnection at a time.
     */
    public class AssistServiceConnection implements ServiceConnection {
        private AssistServiceConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast holds only because AssistService is bound within the same process and
            // returns a LocalBinder.
            AssistService assistService = ((AssistService.LocalBinder) service).getService();
            // The outer service enters the foreground first, then the helper claims the same id;
            // stopForeground(true) on the helper then removes the notification posted under that
            // id.
            startForeground(NOTIFICATION_ID, getNotification());
            assistService.startForeground(NOTIFICATION_ID, getNotification());
            assistService.stopForeground(true);
            // Unbinding and clearing the field lets the helper be destroyed and makes the next
            // setForeground build a fresh connection.
            unbindService(mServiceConnection);
            mServiceConnection = null;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
