package com.cyvaren.scratchandwinmoney.earnonlinemoney;

import static com.cyvaren.scratchandwinmoney.earnonlinemoney.AppTestSupport.idle;
import static com.cyvaren.scratchandwinmoney.earnonlinemoney.AppTestSupport.next;
import static com.cyvaren.scratchandwinmoney.earnonlinemoney.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs that talk to the app's server, here a MockWebServer in its place. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    private final MockWebServer server = new MockWebServer();
    /** The posted messages, as "endpoint: message". */
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private volatile String appAnswer = "{\"success\":1,\"status\":\"ok\",\"version\":\"1.0\",\"is_update\":\"no\"}";
    private volatile int appStatus = 200;

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = URLDecoder.decode(request.getBody().readUtf8(), StandardCharsets.UTF_8);
                if (body.startsWith("app=")) {
                    return new MockResponse().setResponseCode(appStatus).setBody(appAnswer);
                }
                String path = request.getPath();
                messages.add(path.substring(path.lastIndexOf('/') + 1) + ": " + body.substring("message=".length()));
                return new MockResponse().setBody("{\"success\":1,\"msg\":\"saved\"}");
            }
        });
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private SessManager signInWithServer() {
        SessManager session = signIn();
        System.setProperty("apiurl", server.url("/apps/scratchapp/").toString());
        return session;
    }

    /** The server answers on OkHttp's threads; its answers reach the screens through the main looper. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.btnYes) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void firstOpenRegistersTheUserOnceAndNeverAgain() throws Exception {
        SessManager session = signInWithServer();
        // Opened with no session, as from the reminder before signing in, it leaves for sign-in
        // and registers nobody.
        session.setLogin(false);
        assertTrue(Robolectric.setupActivity(MainActivity.class).isFinishing());
        session.setLogin(true);
        Robolectric.setupActivity(MainActivity.class);
        await(() -> server.getRequestCount() == 2);
        Robolectric.setupActivity(MainActivity.class);
        await(() -> server.getRequestCount() == 3);

        assertEquals(1, messages.size());
        String entry = messages.get(0);
        assertTrue(entry, entry.startsWith("userapi.php: =============\nApp:"));
        assertTrue(entry, entry.contains(" Mobile Number:9876543210,"));
        assertTrue(entry, entry.contains(" User Name:Asha,"));
    }

    @Test
    public void anotherVersionOnTheServerShowsTheUpdateDialog() throws Exception {
        appAnswer = "{\"success\":1,\"status\":\"ok\",\"version\":\"2.0\",\"is_update\":\"yes\",\"is_opt\":\"1\","
                + "\"link\":\"http://127.0.0.1/app\"}";
        signInWithServer();
        Robolectric.setupActivity(MainActivity.class);
        await(() -> updateDialog() != null);

        Dialog update = updateDialog();
        assertEquals("Update Now", ((Button) update.findViewById(R.id.btnYes)).getText().toString());
        Button notNow = update.findViewById(R.id.btnNo);
        assertEquals(View.VISIBLE, notNow.getVisibility());
        assertEquals("Not Now", notNow.getText().toString());
        LottieAnimationView animation = update.findViewById(R.id.animation_view);
        await(() -> animation.getComposition() != null);
    }

    @Test
    public void updateCheckBranches() throws Exception {
        // A required update has no "Not Now".
        appAnswer = "{\"success\":1,\"version\":\"2.0\",\"is_update\":\"yes\",\"is_opt\":\"2\",\"link\":\"x\"}";
        signInWithServer();
        Robolectric.setupActivity(MainActivity.class);
        await(() -> updateDialog() != null);
        assertEquals(View.GONE, updateDialog().findViewById(R.id.btnNo).getVisibility());

        // The same version as the app's, or a server error, asks for nothing.
        ShadowDialog.reset();
        appAnswer = "{\"success\":1,\"version\":\"1.0\",\"is_update\":\"yes\",\"is_opt\":\"1\",\"link\":\"x\"}";
        for (int status : new int[] {200, 500}) {
            appStatus = status;
            int requests = server.getRequestCount();
            Robolectric.setupActivity(MainActivity.class);
            await(() -> server.getRequestCount() == requests + 1);
            Thread.sleep(200);
            idle(0);
            assertNull(updateDialog());
        }

        // No server: a toast says so.
        System.setProperty("apiurl", "http://127.0.0.1:9/");
        Robolectric.setupActivity(MainActivity.class);
        await(() -> "Server Not Connected".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void giftCardRedeemNeedsItsCoinsThenPostsTheRequestAndTakesItsCost() throws Exception {
        SessManager session = signInWithServer();
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        idle(0);
        RecyclerView amazon = home.findViewById(R.id.recyclerView_amazon);

        amazon.getChildAt(0).performClick();
        idle(200);
        assertEquals("You Need More 249970 Coins for Redeem", ShadowToast.getTextOfLatestToast());
        assertEquals(30, session.getRewards());

        session.setRewards(300000);
        amazon.getChildAt(0).performClick();
        idle(200);
        assertEquals("Your Request Submitted.We will Contact You.", ShadowToast.getTextOfLatestToast());
        assertEquals(50000, session.getRewards());
        await(() -> messages.stream().anyMatch(m -> m.startsWith("api.php: ")));
        String request = messages.stream().filter(m -> m.startsWith("api.php: ")).findFirst().get();
        assertTrue(request, request.contains(" User Name:Asha Amazon:Gift Card $10 Coin Redeem:250000"));
    }

    @Test
    public void walletShowsTheCoinsAndRedeemsFromHalfAMillion() throws Exception {
        SessManager session = signInWithServer();
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        session.setRewards(1200);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_mywallet, 0);
        RewardHdvActivity wallet = next(RewardHdvActivity.class);
        assertEquals("1200", ((TextView) wallet.findViewById(R.id.totalreward)).getText().toString());

        wallet.findViewById(R.id.btnredeem).performClick();
        assertEquals("You Need More 498800 Coins for Redeem", ShadowToast.getTextOfLatestToast());
        assertEquals(1200, session.getRewards());

        session.setRewards(500000);
        wallet.findViewById(R.id.btnredeem).performClick();
        assertEquals("Your Request Submitted.We will Contact You.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, session.getRewards());
        await(() -> messages.stream().anyMatch(m -> m.startsWith("api.php: ")));
        assertTrue(messages.stream().anyMatch(m -> m.startsWith("api.php: ") && m.endsWith(" General: Coin Redeem:500000")));

        // Up leads home.
        shadowOf(wallet).clickMenuItem(android.R.id.home);
        idle(200);
        assertTrue(wallet.isFinishing());
        next(MainActivity.class);
    }
}
