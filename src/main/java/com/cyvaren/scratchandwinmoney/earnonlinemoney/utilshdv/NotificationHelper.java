/*
 * Posts one notification whose tap opens the given intent, or MainActivity when the intent is
 * null. Sound, vibration and lights come from the default flags. BigTextStyle shows the full text
 * when the notification is expanded, and the notification clears itself once tapped. Every call
 * uses the same id from Constant, so a new notification replaces the one already showing.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationManagerCompat;

import com.cyvaren.scratchandwinmoney.earnonlinemoney.MainActivity;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.R;

public class NotificationHelper {

    public static final int NOTIFICATION_REQUEST_CODE = 100;

    public static void showNewNotification(Context context, Intent targetIntent, String contentTitle, String contentText) {
        Uri alertSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification.Builder
                builder = new Notification.Builder(context);
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);

        Intent notificationIntent = targetIntent == null ? new Intent(context, MainActivity.class)
                : targetIntent;
        // Request code 0 with FLAG_UPDATE_CURRENT means a later call with a matching intent reuses
        // the same PendingIntent and takes the newest intent's extras.
        PendingIntent resultIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentTitle(contentTitle)
                .setContentText(contentText)
                .setTicker(context.getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setSound(alertSound)
                .setLights(Color.RED, 3000, 3000)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setAutoCancel(true)
                .setStyle(new Notification.BigTextStyle().bigText(contentText))
                .setContentIntent(resultIntent);

        // Building at this point applies every setter above. Posting under a fixed id overwrites
        // rather than stacks notifications.
        managerCompat.notify(Constant.NOTIFICATION_ID, builder.build());
    }
}
