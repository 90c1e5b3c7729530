/*
 * Shows and updates the download notifications, one id per app, for progress and for completion,
 * using custom RemoteViews layouts. The constructor registers the two channels. Each show method
 * builds an intent that opens DownloadManagerActivity, then fills the layout through
 * updateProgressViews or updateCompleteViews, then posts it under getNotificationId. Both update
 * methods share the static iconCache and loadingIcons with CustomerTarget, which fills the cache
 * when Glide finishes loading an icon. Text colour follows the system notification theme, which is
 * worked out by inflating a default notification layout and testing whether its text is close to
 * black.
 */
package com.evledex.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evledex.R;
import com.evledex.uis.activities.DownloadManagerActivity;
import com.evledex.util.TimeUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class DownloadNotification {
    /**
     * Each channel id also serves as the channel's visible name; progress posts use this
     * default-importance channel, and completion posts use the low-importance one below.
     */
    public static final String DOWNLOAD_CHANNEL_ID = "download_chanel";
    public static final String COMPLETE_CHANNEL_ID = "download_complete_chanel";
    /**
     * LruCache's default sizeOf counts every entry as 1, so this holds at most three icon bitmaps,
     * keyed by icon URL and shared by all instances.
     */
    public static final LruCache<String, Bitmap> iconCache = new LruCache<>(3);
    /**
     * A key in this list stops a new Glide load from starting for it; CustomerTarget removes the
     * key once its bitmap arrives.
     */
    public static final List<String> loadingIcons = new ArrayList<>();
    public final Context context;
    public NotificationManager notificationManager;

    public DownloadNotification(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating a channel whose id already exists keeps the
        // user's settings for it, so building this class more than once is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel downloadChannel = new NotificationChannel(DOWNLOAD_CHANNEL_ID,
                    DOWNLOAD_CHANNEL_ID,
                    NotificationManager.IMPORTANCE_DEFAULT);
            // The progress channel is silenced because the progress notification is posted again
            // on every progress callback.
            downloadChannel.setSound(null, null);
            NotificationChannel completeChannel = new NotificationChannel(COMPLETE_CHANNEL_ID,
                    COMPLETE_CHANNEL_ID,
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannels(Arrays.asList(downloadChannel, completeChannel));
        }
    }


    // Breadth-first search for the last non-white text color in the layout
    public static int getTextColorInGroup(ViewGroup vg) {
        // Stays 0 if no non-white TextView is found; because later matches overwrite earlier ones,
        // the deepest, last-visited match wins.
        int color = 0;
        LinkedList<ViewGroup> ll = new LinkedList<>();
        ll.add(vg);

        while (ll.size() > 0) {
            ViewGroup curGroup = ll.getFirst();

            for (int i = 0; i < curGroup.getChildCount(); i++) {
                if (curGroup.getChildAt(i) instanceof ViewGroup) {
                    ll.add((ViewGroup) curGroup.getChildAt(i));
                } else if (curGroup.getChildAt(i) instanceof TextView) {
                    if (((TextView) curGroup.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                        color = ((TextView) curGroup.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }

            // remove(Object) drops the first equal element, which is the head just read, so the
            // breadth-first queue moves forward.
            ll.remove(curGroup);
        }

        return color;
    }

    /**
     * Builds an empty notification and inflates its default content layout to read the system
     * title colour; the search by group is the fallback, and black is kept when no contentView
     * exists.
     */
    public static int getNotificationTextColor(Context c) {
        Notification notification = new NotificationCompat.Builder(c).build();
        int color = Color.BLACK;

        if (notification != null && notification.contentView != null) {
            int layoutId = notification.contentView.getLayoutId();
            ViewGroup notificationLayout = (ViewGroup) LayoutInflater.from(c).inflate(layoutId, null, false);

            TextView titleView = notificationLayout.findViewById(android.R.id.title);

            if (titleView != null) {
                color = titleView.getCurrentTextColor();
            } else {
                color = getTextColorInGroup(notificationLayout);
            }
        }

        return color;
    }


    /**
     * With white text the distance from black is about 441.7, which is not similar, so the theme
     * counts as dark; dark grey text such as 0x404040 is about 110.9 away, so it counts as light.
     */
    public static boolean isDarkNotificationTheme(Context context) {
        return !isColorSimilar(Color.BLACK, getNotificationTextColor(context));
    }


    public static boolean isColorSimilar(int color1, int color2) {
        // Alpha is forced to opaque so that only RGB is compared; a 0 from getTextColorInGroup
        // therefore counts as black.
        int opaque1 = color1 | 0xFF000000;
        int opaque2 = color2 | 0xFF000000;
        int diffRed = Color.red(opaque1) - Color.red(opaque2);
        int diffGreen = Color.green(opaque1) - Color.green(opaque2);
        int diffBlue = Color.blue(opaque1) - Color.blue(opaque2);
        double distance = Math.sqrt((diffRed * diffRed + diffGreen * diffGreen + diffBlue * diffBlue));
        // Colours closer than 180 in Euclidean RGB distance are treated as similar; black and mid
        // grey 0x808080 are about 221.7 apart, so they are not.
        if (distance < 180.0d) {
            return true;
        }
        return false;
    }

    public static LruCache<String, Bitmap> getIconCache() {
        return iconCache;
    }

    public static List<String> getLoadingIcons() {
        return loadingIcons;
    }

    public static void evictIcon(String key) {
        // LruCache.remove throws on a null key, so null is ignored here.
        if (key == null) {
            return;
        }
        iconCache.remove(key);
    }

    public void cancelNotification(DownloadInfo downloadInfo) {
        notificationManager.cancel(getNotificationId(downloadInfo));
    }

    /**
     * Progress and completion posts share this id, so the completion notification replaces the
     * progress one. With an empty package name only the app name is hashed; otherwise the two are
     * concatenated, e.g. "A" and "b" hash "Ab".
     */
    public final int getNotificationId(DownloadInfo downloadInfo) {
        String appName = downloadInfo.getAppName();
        String key = !TextUtils.isEmpty(downloadInfo.getPackageName())
                ? appName + downloadInfo.getPackageName()
                : appName;
        return key.hashCode();
    }

    public final void updateCompleteViews(final Context context, NotificationCompat.Builder builder,
                                          final DownloadInfo info) {
        final RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.g3);
        Bitmap icon = null;
        String key =
                info.getIcon();
        // A cached bitmap is used at once; on a miss an async Glide load starts, and this post
        // shows drawable F2 instead, so a later post can pick up the cached icon.
        if (!TextUtils.isEmpty(key)) {
            icon = iconCache.get(key);
            if (icon == null && !loadingIcons.contains(key)) {
                Glide.with(context)
                        .asBitmap()
                        .load(key)
                        .into(new CustomerTarget(key));
            }
        }
        if (icon == null) {
            icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.F2);
        }

        rv.setImageViewBitmap(R.id.L8, icon);
        rv.setTextViewText(R.id.M8, TimeUtil.formatTime(System.currentTimeMillis(), "HH:mm"));
        rv.setTextViewText(R.id.N8,
                context.getString(R.string.k2, info.getAppName()));
        // isDarkNotificationTheme inflates a layout on each call, and it runs twice per update
        // here.
        rv.setInt(R.id.M8, "setTextColor",
                isDarkNotificationTheme(context) ? Color.WHITE : Color.BLACK);
        rv.setInt(R.id.N8, "setTextColor",
                isDarkNotificationTheme(context) ? Color.WHITE : Color.BLACK);
        builder.setContent(rv);
    }

    public final void updateProgressViews(final Context context, NotificationCompat.Builder builder,
                                          final DownloadInfo info, int progress) {
        // Follows the same icon and colour steps as updateCompleteViews, with the progress layout
        // and ids.
        final RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.h3);

        Bitmap icon = null;
        String key =
                info.getIcon();
        if (!TextUtils.isEmpty(key)) {
            icon = iconCache.get(key);
            if (icon == null && !loadingIcons.contains(key)) {
                Glide.with(context)
                        .asBitmap()
                        .load(key)
                        .into(new CustomerTarget(key));
            }
        }
        if (icon == null) {
            icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.F2);
        }

        rv.setImageViewBitmap(R.id.O8, icon);
        // The bar's maximum is 100, so progress must be a percentage from 0 to 100.
        rv.setProgressBar(R.id.P8, 100, progress, false);
        rv.setTextViewText(R.id.Q8, TimeUtil.formatTime(System.currentTimeMillis(), "HH:mm"));
        rv.setTextViewText(R.id.R8, String.format(context.getString(R.string.j2),
                info.getAppName(), progress));
        rv.setInt(R.id.Q8, "setTextColor",
                isDarkNotificationTheme(context) ? Color.WHITE : Color.BLACK);
        rv.setInt(R.id.R8, "setTextColor",
                isDarkNotificationTheme(context) ? Color.WHITE : Color.BLACK);
        builder.setContent(rv);
    }

    public void showCompleteNotification(DownloadInfo downloadInfo) {
        Intent intent = new Intent(context, DownloadManagerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("task_key", downloadInfo.getTaskKey());
        // Intent.filterEquals compares actions but not extras, so setting the URL as the action
        // gives each download its own PendingIntent despite request code 0; FLAG_UPDATE_CURRENT
        // then cannot overwrite another download's task_key.
        intent.setAction(downloadInfo.getUrl());
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, COMPLETE_CHANNEL_ID);
        // Tapping the completion notification removes it.
        builder.setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.drawable.q5);
        updateCompleteViews(context, builder, downloadInfo);
        notificationManager.notify(getNotificationId(downloadInfo), builder.build());
    }

    public void showProgressNotification(DownloadInfo downloadInfo, int progress) {
        Intent intent = new Intent(context, DownloadManagerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("task_key", downloadInfo.getTaskKey());
        intent.setAction(downloadInfo.getUrl());
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, DOWNLOAD_CHANNEL_ID);
        builder.setWhen(System.currentTimeMillis());
        builder.setTicker(String.format(context.getString(R.string.l2), downloadInfo));
        builder.setSmallIcon(R.drawable.p5);
        builder.setAutoCancel(false);
        // An ongoing notification cannot be swiped away; DownloadService removes it through
        // cancelNotification when the task ends.
        builder.setOngoing(true);
        builder.setContentIntent(pendingIntent);
        updateProgressViews(context, builder, downloadInfo, progress);
        notificationManager.notify(getNotificationId(downloadInfo), builder.build());
    }

    /**
     * Glide target that stores the loaded bitmap in iconCache under its URL. Only success is
     * handled, so a failed load leaves the cache empty and a later update may try again.
     */
    public static class CustomerTarget extends SimpleTarget<Bitmap> {
        public final String url;

        public CustomerTarget(String url) {
            this.url = url;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            loadingIcons.remove(url);
            iconCache.put(url, resource);
        }
    }

}
