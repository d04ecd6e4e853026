package com.cyvaren.scratchandwinmoney.earnonlinemoney;

import static com.cyvaren.scratchandwinmoney.earnonlinemoney.AppTestSupport.dialogText;
import static com.cyvaren.scratchandwinmoney.earnonlinemoney.AppTestSupport.idle;
import static com.cyvaren.scratchandwinmoney.earnonlinemoney.AppTestSupport.next;
import static com.cyvaren.scratchandwinmoney.earnonlinemoney.AppTestSupport.nextIntent;
import static com.cyvaren.scratchandwinmoney.earnonlinemoney.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsTilesGiftRowsUserAndCoinsAndCreditsTheDailyCheckIn() {
        SessManager session = signIn();
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        idle(0);

        assertEquals(7, ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        for (int row : new int[] {R.id.recyclerView_amazon, R.id.recyclerView_papal, R.id.recyclerView_playstore,
                R.id.recyclerView_itune, R.id.recyclerView_paytm}) {
            assertEquals(7, ((RecyclerView) home.findViewById(row)).getAdapter().getItemCount());
        }
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Asha", ((TextView) header.findViewById(R.id.txtuser)).getText().toString());
        assertEquals("9876543210", ((TextView) header.findViewById(R.id.txtmobile)).getText().toString());

        assertEquals(30, session.getRewards());
        assertEquals("You Earn 30 Coins in your wallet. ", dialogText(R.id.msgTxt));
        View coins = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.coin_count).getActionView();
        assertEquals("30", ((TextView) coins.findViewById(R.id.totalreward)).getText().toString());

        // The coin count opens the wallet.
        coins.performClick();
        next(RewardHdvActivity.class);
    }

    @Test
    public void rewardedVideoCreditsFiftyCoinsUpToFiveADay() {
        SessManager session = signIn();
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        int before = session.getRewards();

        for (int video = 1; video <= 5; video++) {
            home.findViewById(R.id.video1).performClick();
            assertEquals(before + 50 * video, session.getRewards());
            assertEquals("You Earn 50 Coins in your wallet. ", dialogText(R.id.msgTxt));
        }
        home.findViewById(R.id.video1).performClick();
        assertEquals(before + 250, session.getRewards());
        assertEquals("You have Finish your today Limit. try tomorrow again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftCardsTileSaysComingSoon() {
        signIn();
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        RecyclerView tiles = home.findViewById(R.id.recyclerView);
        tiles.scrollToPosition(6);
        idle(100);
        tiles.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals("Gift Card Available in Comming Soon....", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerOpensEachScreenAndLogoutEndsTheSession() {
        SessManager session = signIn();
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        NavigationView nav = home.findViewById(R.id.nav_view);
        String store = "http://play.google.com/store/apps/details?id=" + home.getPackageName();

        nav.getMenu().performIdentifierAction(R.id.nav_home, 0);
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.nav_mywallet, 0);
        assertEquals(RewardHdvActivity.class.getName(), nextIntent().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        Intent rate = nextIntent();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());
        nav.getMenu().performIdentifierAction(R.id.nav_more, 0);
        assertEquals(home.getString(R.string.play_more_apps), nextIntent().getDataString());
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent share = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));

        nav.getHeaderView(0).findViewById(R.id.logoutbtn).performClick();
        assertFalse(session.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void backAsksToRateOrExitOnHomeAndOnSignIn() {
        signIn();
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.onBackPressed();
        android.app.AlertDialog homeDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Thank You", shadowOf(homeDialog).getTitle().toString());
        assertEquals("Rate Us", homeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        homeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(nextIntent().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());

        new SessManager(home).setLogin(false);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.onBackPressed();
        android.support.v7.app.AlertDialog loginDialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Thank You", ((TextView) loginDialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Exit", loginDialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        loginDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(nextIntent().getDataString().endsWith("details?id=" + login.getPackageName()));
        assertTrue(login.isFinishing());
    }
}
