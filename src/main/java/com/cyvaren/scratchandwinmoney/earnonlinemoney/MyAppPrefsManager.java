/*
 * Wraps one private SharedPreferences file holding app flags and local-notification text. Boolean
 * flags have setters that commit at once. Notification title, duration and description are only
 * read here, falling back to fixed defaults when unset. Instances are cheap and created per
 * caller, such as AlarmReceiver and LoginActivity.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney;

import android.content.Context;
import android.content.SharedPreferences;

public class MyAppPrefsManager {

    private SharedPreferences sharedPreferences;

    /**
     * One editor is created in the constructor and reused by every setter. Each setter puts a
     * single key and commits it synchronously, so the value is on disk before the call returns.
     */
    private SharedPreferences.Editor prefsEditor;
    /**
     * Only this app can read the file.
     */
    private int PRIVATE_MODE = Context.MODE_PRIVATE;

    //Shared preferences name
    private static final String PREF_NAME = "hdvgiftcard_Pref";

    //All variable names
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String IS_SET_NOTI_ALARM = "IsSetNotiAlaram";

    private static final String IS_PUSH_NOTIFICATIONS_ENABLED = "isPushNotificationsEnabled";

    private static final String IS_LOCAL_NOTIFICATIONS_ENABLED = "isLocalNotificationsEnabled";

    private static final String LOCAL_NOTIFICATIONS_TITLE = "localNotificationsTitle";

    private static final String LOCAL_NOTIFICATIONS_DURATION = "localNotificationsDuration";

    private static final String LOCAL_NOTIFICATIONS_DESCRIPTION = "localNotificationsDescription";


    //Constructor
    public MyAppPrefsManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        prefsEditor = sharedPreferences.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        prefsEditor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        prefsEditor.commit();
    }

    /**
     * A missing key reads as true, so a fresh install counts as a first launch until
     * setFirstTimeLaunch(false) is stored.
     */
    public boolean isFirstTimeLaunch() {
        return sharedPreferences.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setNotiAlarm(boolean value) {
        prefsEditor.putBoolean(IS_SET_NOTI_ALARM, value);
        prefsEditor.commit();
    }

    /**
     * This also defaults to true when the key has never been written.
     */
    public boolean isSetNotiAlarm() {
        return sharedPreferences.getBoolean(IS_SET_NOTI_ALARM, true);
    }

    /**
     * This class never writes this key, or the duration and description keys. Without a stored
     * value, the default here is what callers get.
     */
    public String getLocalNotificationsTitle() {
        return sharedPreferences.getString(LOCAL_NOTIFICATIONS_TITLE, "Scratch and Win");
    }

    public String getLocalNotificationsDuration() {
        return sharedPreferences.getString(LOCAL_NOTIFICATIONS_DURATION, "day");
    }

    public String getLocalNotificationsDescription() {
        return sharedPreferences.getString(LOCAL_NOTIFICATIONS_DESCRIPTION, "\uD83D\uDD50 Today,Waiting for your 1000+ \uD83D\uDCB0 Coins.\n" + " ☞ Redeem now");
    }
}
