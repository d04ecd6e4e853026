/*
 * Turns a daily reminder on or off for a broadcast receiver class. setReminder enables that
 * component and registers an inexact repeating RTC_WAKEUP alarm that first fires about 300 seconds
 * from now, then roughly once a day. cancelReminder disables the component and cancels the alarm.
 * Both methods build the PendingIntent from the same class, flags and request code, because that
 * match is what lets cancelReminder find the alarm.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Calendar;

public class NotificationScheduler {

   private static final int NOTIFICATION_REQUEST_CODE = 100;
   /**
    * One day in milliseconds, used as the repeat period.
    */
   private static long ALARM_INTERVAL = AlarmManager.INTERVAL_DAY;

    public static void setReminder(Context context, Class<?> cls) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Sets the first trigger. For example, a call at 10:00:00 makes the alarm due around
        // 10:05:00, and the system may shift inexact alarms.
        calendar.add(Calendar.SECOND, 300);
        ComponentName componentName = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();
        // Enables the receiver, which cancelReminder may have disabled. DONT_KILL_APP keeps the
        // running process alive during the change.
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent, so calling setReminder
        // again replaces the alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, NOTIFICATION_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), ALARM_INTERVAL, pendingIntent);
    }

    public static void cancelReminder(Context context, Class<?> cls) {
        ComponentName componentName = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        // Must match the intent used in setReminder so the scheduled alarm is found
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent sender = PendingIntent.getBroadcast(context, NOTIFICATION_REQUEST_CODE, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
        // Also cancels the PendingIntent itself, after removing it from AlarmManager.
        sender.cancel();
    }
}
