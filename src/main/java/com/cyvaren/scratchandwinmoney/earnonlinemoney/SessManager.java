/*
 * Keeps the user's session and per-feature counters in one private SharedPreferences file. Every
 * setter writes one key through the single shared editor and commits at once, and every getter
 * reads the same key back, falling back to 0, false or null when it is absent. Because the file is
 * opened by a fixed name, every instance built from any Context reads and writes the same stored
 * values, and those values outlive the process. Per-screen date marks are kept under composite
 * keys built from a fixed prefix and a screen name.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;

public class SessManager {
    SharedPreferences pref;
    /**
     * Created once in the constructor and reused by every setter, each of which commits right
     * after its put, so no edit is left pending between calls.
     */
    SharedPreferences.Editor editor;
    Context _context;
    /**
     * Only this app can open the file.
     */
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static String TAG = SessManager.class.getSimpleName();
    // Shared preferences file name
    private static final String PREF_NAME = "HDVGiftWalletApp";
    private static final String KEY_IS_LOGGEDIN = "isLoggedIn";
    /**
     * Kept apart from the login flag: setUserEntry writes it and isuserentry reads it, and neither
     * touches the other flag.
     */
    private static final String KEY_IS_USERENTRY = "isUserentry";

    public static final String KEY_NAME = "name";
    public static final String FCM_TOKEN = "FCM_Token";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_ID = "user_id";
    public static final String SET_QUIZ = "set_quiz";
    public static final String SET_TODAYDATE = "set_today_date";
    /**
     * Used only as a prefix: the stored key is this text, a hyphen, then the screen name, so
     * screen "spin" gives "set_today_date_ok-spin".
     */
    public static final String SET_TODAYDATE_OK = "set_today_date_ok";
    public static final String KEY_DAILY_CHECKIN = "dailyCheckin";
    public static final String KEY_DAILY_VIDEOIN = "dailyVideoin";
    public static final String SET_SPINLIMIT = "set_spinlimit";
    public static final String SET_COUNTNOTI = "set_countnoti";
    public static final String SET_SPIN = "set_spin";
    public static final String SET_LUCKYSPIN = "set_luckyspin";
    public static final String SET_SADDIALOG = "set_Saddialog";
    public static final String SET_SWIPECARDS = "set_swipecards";
    public static final String SET_VIDEOCOUNT = "set_videocount";
    public static final String SET_NUMBERGAME = "set_numbergame";
    public static final String SET_REWARD = "set_reward";
    public static final String SET_CLICKCOUNT = "set_click_count";
    public static final String SET_CLICKUNITY = "SET_CLICKUNITY";
    public static final String SET_SADDIALOG2 = "set_Saddialog2";
    public static final String SET_SCRATCHCARD = "set_scratchcard";


    // constructor
    public SessManager(Context context) {
        this._context = context;
        // The same name yields the same preferences file, so commits made through one instance are
        // visible to the others.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setLogin(boolean isLoggedIn) {
        editor.putBoolean(KEY_IS_LOGGEDIN, isLoggedIn);
        // commit changes
        editor.commit();
        Log.d(TAG, "User login session modified!");
    }

    public void setUserEntry(boolean isUserentry) {
        editor.putBoolean(KEY_IS_USERENTRY, isUserentry);
        // commit changes
        editor.commit();
        Log.d(TAG, "User login session modified!");
    }

    // Create login session
    public void createUserLoginSession(String name, String mobile) {
        // The flag, name and mobile are committed together in one write; email and user id are not
        // set here.
        editor.putBoolean(KEY_IS_LOGGEDIN, true);
        editor.putString(KEY_NAME, name);
        editor.putString(KEY_MOBILE, mobile);
        // commit changes
        editor.commit();
    }

    public HashMap<String, String> getUserDetails() {
        // A fresh map is built on each call, and any key absent from the file maps to null. No
        // method in this class stores KEY_EMAIL or KEY_ID, so those entries come only from
        // whatever the file already holds.
        HashMap<String, String> user = new HashMap<String, String>();
        // user name
        user.put(KEY_NAME, pref.getString(KEY_NAME, null));

        // user email id
        user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, null));
        user.put(KEY_MOBILE, pref.getString(KEY_MOBILE, null));

        user.put(KEY_ID, pref.getString(KEY_ID, null));


        return user;
    }

    public void setFCM(String token) {
        editor.putString(FCM_TOKEN, token);
        editor.commit();
    }


    public String getFCM() {
        // Returns null until setFCM has stored a token.
        return pref.getString(FCM_TOKEN, null);
    }

    public String getUSERID() {
        // Reads the same key that getUserDetails exposes as KEY_ID.
        return pref.getString(KEY_ID, null);
    }

    public void setQuiz(int value) {
        editor.putInt(SET_QUIZ, value);
        editor.commit();
    }

    public void setClickCount(int value) {
        editor.putInt(SET_CLICKCOUNT, value);
        editor.commit();
    }

    public void setClickUnity(int value) {
        editor.putInt(SET_CLICKUNITY, value);
        editor.commit();
    }

    public int getClickCount() {
        // The int getters default to 0, so a counter that has never been set reads as zero. For
        // example, getClickCount returns 0 on first run.
        return pref.getInt(SET_CLICKCOUNT, 0);
    }

    public int getClickUnity() {
        return pref.getInt(SET_CLICKUNITY, 0);
    }

    public void setScratch(int value) {
        // setScratch and setScratchCard write the same key, so getScratchCard returns whichever of
        // the two committed last.
        editor.putInt(SET_SCRATCHCARD, value);
        editor.commit();
    }

    public void setSpin(int value) {
        editor.putInt(SET_SPIN, value);
        editor.commit();
    }
    public void setLuckySpin(int value) {
        editor.putInt(SET_LUCKYSPIN, value);
        editor.commit();
    }
    public void setSaddialog(int value) {
        editor.putInt(SET_SADDIALOG, value);
        editor.commit();
    }
    public void setSaddialog2(int value) {
        editor.putInt(SET_SADDIALOG2, value);
        editor.commit();
    }
    public void setScratchCard(int value) {
        editor.putInt(SET_SCRATCHCARD, value);
        editor.commit();
    }

    public void setNumberGame(int value) {
        editor.putInt(SET_NUMBERGAME, value);
        editor.commit();
    }

    public void setVideoCount(int value) {
        editor.putInt(SET_VIDEOCOUNT, value);
        editor.commit();
    }

    public void setSpinLimit(int value) {
        editor.putInt(SET_SPINLIMIT, value);
        editor.commit();
    }
    public void setRewards(int value) {
        editor.putInt(SET_REWARD, value);
        editor.commit();
    }

    public void setSwipeCards(int value) {
        editor.putInt(SET_SWIPECARDS, value);
        editor.commit();
    }

    public int getSwipeCards() {
        return pref.getInt(SET_SWIPECARDS, 0);
    }

    public int getNumberGame() {
        return pref.getInt(SET_NUMBERGAME, 0);
    }

    public int getRewards() {
        return pref.getInt(SET_REWARD, 0);
    }

    public int getSadDialog() {
        return pref.getInt(SET_SADDIALOG, 0);
    }
    public int getSadDialog2() {
        return pref.getInt(SET_SADDIALOG2, 0);
    }

    public int getSpinLimit() {
        return pref.getInt(SET_SPINLIMIT, 0);
    }

    public int getSpin() {
        return pref.getInt(SET_SPIN, 0);
    }

    public int getScratchCard() {
        return pref.getInt(SET_SCRATCHCARD, 0);
    }

    public int getLuckySpin() {
        return pref.getInt(SET_LUCKYSPIN, 0);
    }

    public void setTodayDate(String mydate) {
        editor.putString(SET_TODAYDATE, mydate);
        editor.commit();
    }

    public void setTodayDateOk(String mydate, String screen) {
        // Each screen gets its own key, so marking one screen leaves the others' stored dates
        // untouched.
        editor.putString(SET_TODAYDATE_OK + "-" + screen, mydate);
        editor.commit();
    }

    public String getTodayDateOk(String screen) {
        // Returns null for a screen never marked. This key differs from the unsuffixed one used by
        // setTodayDate, so the two never share a value.
        return pref.getString(SET_TODAYDATE_OK + "-" + screen, null);
    }

    public String getTodayDate() {
        return pref.getString(SET_TODAYDATE, null);
    }

    public int getQuiz() {
        return pref.getInt(SET_QUIZ, 0);
    }

    public int getVideoCount() {
        return pref.getInt(SET_VIDEOCOUNT, 0);
    }

    public boolean isLoggedIn() {
        // Defaults to false, so an empty file reads as logged out. setLogin(false) clears only
        // this flag and leaves name and mobile stored.
        return pref.getBoolean(KEY_IS_LOGGEDIN, false);
    }

    public boolean isuserentry() {
        return pref.getBoolean(KEY_IS_USERENTRY, false);
    }


    public void setDailyCheckin(boolean checkin) {
        // Stored as a bare boolean with no date beside it, so the flag stays true until a later
        // call sets it back to false.
        editor.putBoolean(KEY_DAILY_CHECKIN, checkin);
        // commit changes
        editor.commit();
    }
    public void setDailyVideoin(boolean checkin) {
        editor.putBoolean(KEY_DAILY_VIDEOIN, checkin);
        // commit changes
        editor.commit();
    }

    public boolean isDailyCheckin() {
        // Reads false until setDailyCheckin(true) has been committed.
        return pref.getBoolean(KEY_DAILY_CHECKIN, false);
    }

    public boolean isDailyVideoin() {
        return pref.getBoolean(KEY_DAILY_VIDEOIN, false);
    }
}
