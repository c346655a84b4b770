package com.market.fruitcrush;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.support.design.R;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.market.fruitcrush.model.AccountData;
import com.market.fruitcrush.utilities.AppController;
import com.market.fruitcrush.utilities.PreferenceStore;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

import server.ApiServer;

/**
 * Base of the tests that run against the API stand-in: a fresh one on a port of this machine for
 * each test; helpers to wait for its replies and to look at the screens.
 */
public abstract class WithStandIn {
    /**
     * Picked once per JVM: later test classes keep the same port and URLs, and every test starts
     * its server on that port.
     */
    private static int port;
    protected ApiServer server;

    /** Runs before the app is created: points the app's settings at the port. */
    @BeforeClass
    public static void configure() throws IOException {
        if (port == 0) {
            // Port 0 lets the system choose a free port; this socket is closed before the server
            // binds the port.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            // Ends in a slash, as Retrofit base URLs must, and matches the server's /api/ context.
            System.setProperty("api.url", "http://localhost:" + port + "/api/");
            // The server answers /recaptcha/siteverify under this base.
            System.setProperty("captcha.url", "http://localhost:" + port + "/recaptcha/");
        }
    }

    /** A fresh stand-in, with no users, for each test. */
    @Before
    public void restart() throws IOException {
        // Same port every time; the previous test's server was stopped in tearDown.
        server = ApiServer.start(port);
    }

    @After
    public void tearDown() {
        // Delivers callbacks still queued on the main looper while the server is still up.
        shadowOf(Looper.getMainLooper()).idle();
        stopServer();
    }

    protected void stopServer() {
        // A test may already have stopped it.
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper, where Retrofit delivers replies, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        // Idles before the first check, so a condition that is already true returns after one
        // pass; gives up after 10 seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                // Gives Retrofit's background threads time to post their replies to the looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for half a second, for replies that change nothing on screen. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        // The condition depends on time alone, so this always idles for the full half second.
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Registers a user and stores the session as the login screen does after a login. */
    public static AccountData signIn(String name, String number, String referral) throws IOException {
        // Every user gets password secret1 and an email of the lowercase name at mail.test; an
        // empty referral means none, and an unknown code is refused.
        AppController.apiService.register(name, number, name.toLowerCase() + "@mail.test", "secret1", referral,
                "android", "1", "device").execute();
        AccountData user = AppController.apiService.login(number, "secret1", "android", "1", "device")
                .execute().body().getData();
        PreferenceStore session = PreferenceStore.getInstance();
        session.setMobile(user.getMobile());
        session.setId(user.getId());
        session.setUserName(user.getName());
        session.setReferralCode(user.getReferralCode());
        session.setSecret(user.getSecret());
        // Uses this login's secret, since a later login would replace it.
        session.setBannerId(AppController.apiService.getAdSettings(user.getSecret()).execute().body().getData().getCode());
        return user;
    }

    public static RecyclerView laidOut(RecyclerView list) {
        // RecyclerView creates its rows only during layout, so the list is measured and laid out
        // at a fixed 1080 by 1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The fragment showing in the activity's fragment_container. */
    public static Fragment shown(Activity activity) {
        // Fragment commits run on the main looper, so pending commits are applied first.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(com.market.fruitcrush.R.id.fragment_container);
    }

    /** What a swipe down calls. */
    public static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) throws Exception {
        // Reads the support library's private mListener field, so this depends on that field's
        // name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) listener.get(layout);
    }

    /** The text of the snackbar showing in the activity, or null. */
    public static String snackbar(Activity activity) {
        // R here is the design library's, whose snackbar_text is the snackbar's message view.
        View text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
