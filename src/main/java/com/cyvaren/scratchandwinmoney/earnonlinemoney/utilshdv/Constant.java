/*
 * Holds fixed values shared across the app: per-game counts, a coin threshold, ad switches,
 * notification ids and the server base path used for requests.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv;

import java.io.Serializable;

public class Constant implements Serializable {

    private static final long serialVersionUID = 1L;
    public static final int SCRATCHCARDLIFE = 10;
    public static final int REDEEMCOIN = 500000;
    public static final int SPINLIFE = 10;
    public static final int QUIZLIFE = 5;
    public static final int SWIPECARDS = 10;
    public static final int NUMBERGAME = 10;
    public static final String STARTAPP_ID = "STARTAPP_APP_ID_PLACEHOLDER";
    public static final Boolean Is_UNITY_TESTMODE = true;
    public static final Boolean Is_UNITYAD = false;
    public static final Boolean Is_APPLOVINAD = true;


    /**
     * NotificationHelper posts every notification under NOTIFICATION_ID, so each new one replaces
     * the one already showing.
     */
    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static final String APIURL = "https://scratch-backend.example/apps/scratchapp/";
}
