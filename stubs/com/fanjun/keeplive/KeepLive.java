// Stand-in for KeepLive (com.fanjun.keeplive): stands for the OS keep-alive service; it posts the
// foreground notification through NotificationManager and reports the work as started.
package com.fanjun.keeplive;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.fanjun.keeplive.config.ForegroundNotification;
import com.fanjun.keeplive.config.KeepLiveService;

public final class KeepLive {

    private static final String CHANNEL_ID = "keep_live";
    private static final int NOTIFICATION_ID = 13691;

    public enum RunMode {
        ENERGY
    }

    private KeepLive() {
    }

    /**
     * runMode is ignored here, and no Service is started, unlike KeepLive, which runs the work in
     * a foreground service; this stub only posts the notification and then calls onWorking once,
     * at once, on the caller's thread.
     */
    public static void startWork(Application application, RunMode runMode,
                                 ForegroundNotification foregroundNotification,
                                 KeepLiveService keepLiveService) {
        NotificationManager manager =
                (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    foregroundNotification.getTitle(), NotificationManager.IMPORTANCE_LOW));
        }

        // A click on the notification comes back as a private broadcast to the click listener.
        String action = application.getPackageName() + ".keeplive.CLICK";
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (foregroundNotification.getForegroundNotificationClickListener() != null) {
                    foregroundNotification.getForegroundNotificationClickListener()
                            .foregroundNotificationClick(context, intent);
                }
            }
        };
        IntentFilter filter = new IntentFilter(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            application.registerReceiver(receiver, filter);
        }
        Intent clickIntent = new Intent(action).setPackage(application.getPackageName());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent contentIntent = PendingIntent.getBroadcast(application, 0, clickIntent, flags);

        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(application, CHANNEL_ID)
                .setContentTitle(foregroundNotification.getTitle())
                .setContentText(foregroundNotification.getDescription())
                .setSmallIcon(foregroundNotification.getIconRes())
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build());
        keepLiveService.onWorking();
    }
}
