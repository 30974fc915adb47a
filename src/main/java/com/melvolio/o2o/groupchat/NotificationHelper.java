/*
 * sendNotification builds a notification on each call and posts it under one fixed id, so a new
 * message replaces the previous one rather than stacking. It returns silently when the
 * notification service is unavailable. The pending-intent flags and the channel setup vary with
 * the platform version.
 */
package com.melvolio.o2o.groupchat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.melvolio.o2o.mvp.ui.activity.MainActivity;

/**
 * Posts the "new message" notification shown while the app is in the background; tapping it
 * opens MainActivity (whose onNewIntent shows the message tab).
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "message";
    private static final int NOTIFICATION_ID = 316;

    public static void sendNotification(Context context, String title, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        // SINGLE_TOP reuses a MainActivity already on top, so that activity gets onNewIntent.
        // NEW_TASK is needed because the context may not be an activity.
        Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels are required from API 26. Creating an existing channel again is harmless,
            // so this runs on every call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // Falls back to a system chat icon when the application declares no icon, which reads as
        // 0.
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
