/*
 * Shows a local notification whenever a broadcast reaches this receiver and, after a device
 * reboot, schedules the reminder again through NotificationScheduler with this class as its
 * target. Tapping the notification opens MainActivity. The title and text come from
 * MyAppPrefsManager.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv.NotificationHelper;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv.NotificationScheduler;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        //If phone is just restarted schedule alert again
        if (intent.getAction() != null && context != null) {
            // A boot broadcast only adds the rescheduling. Control still falls through, so a
            // notification is also shown right after boot.
            if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
                // Set the alarm here.
                NotificationScheduler.setReminder(context, AlarmReceiver.class);
            }
        }

        //Trigger the notification
        Intent mainActivity = new Intent(context, MainActivity.class);
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        MyAppPrefsManager mAppPrefsManager = new MyAppPrefsManager(context);

        // Without stored values, MyAppPrefsManager returns its built-in default title and
        // description.
        NotificationHelper.showNewNotification(context, mainActivity,  mAppPrefsManager.getLocalNotificationsTitle(),
                mAppPrefsManager.getLocalNotificationsDescription());
    }
}
