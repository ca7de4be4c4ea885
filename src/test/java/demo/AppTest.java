/*
 * Runs the app end to end under Robolectric. startApp drives SplashActivity through its ad into
 * the AppActivity it launches. Each test then calls the JSBridge statics the game uses and checks
 * the effects through Robolectric shadows: log lines, toasts, views, the vibrator and process
 * kills. Posted work runs only when a test idles the main looper, which is why nearly every bridge
 * call is followed by idle(). AppActivity exposes static fields, so after repeated starts the
 * tests see the latest instance through them.
 */
package demo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;

import cn.sirius.nga.NGASDK;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Starts the app as Android does: the splash screen, its ad run out, then the AppActivity it
     * asked for.
     */
    static ActivityController<AppActivity> startApp() {
        // setup() takes the splash through create, start, resume and visible, so its ad is
        // requested and shown before the clock moves.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash ad ticks at 0, 1 and 2 s and closes at 3 s, so advancing exactly
        // SPLASH_SECONDS reaches the close that starts AppActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(NGASDK.SPLASH_SECONDS));
        // Robolectric records started activities without launching them, so the recorded intent is
        // replayed by hand and keeps whatever extras the splash put in it.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class, next).setup();
        // One more idle lets the work AppActivity posted during setup, such as sign-in and ad
        // loads, finish before any assertion.
        shadowOf(getMainLooper()).idle();
        return app;
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Counts exact message matches only. ShadowLog keeps lines from every activity in the test
     * until it is cleared, so a repeated line breaks an assertion of 1.
     */
    static int count(String tag, String msg) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Walks the tree depth first and returns the first TextView whose whole text equals the given
     * text, or null if there is none.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void splashShowsAdThenOpensAppActivity() {
        // The ad fills the splash container while the holder stays invisible. Back is consumed and
        // starts nothing, so the ad cannot be skipped.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View holder = splash.findViewById(Constants.getResourceId(splash, "game_splash_holder", "id"));
        ViewGroup container = splash.findViewById(Constants.getResourceId(splash, "splash_container", "id"));
        assertEquals(View.INVISIBLE, holder.getVisibility());
        assertEquals(1, container.getChildCount());
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // After the full ad duration the splash must start AppActivity and finish itself.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(NGASDK.SPLASH_SECONDS));
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashClosedWhilePausedWaitsForResume() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // The ad closes while the splash is paused, and the test requires the start of AppActivity
        // to wait until resume.
        controller.pause();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(NGASDK.SPLASH_SECONDS));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.resume();
        assertNotNull(shadowOf(controller.get()).getNextStartedActivity());

        SplashActivity failed = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A failed ad load must move on at once, without waiting out the ad time. mAdListener is
        // reachable because the test shares the activity's package.
        failed.mAdListener.onErrorAd(1, "no fill");
        assertNotNull(shadowOf(failed).getNextStartedActivity());
    }

    @Test
    public void gameStartsEngineSignsInAndLoadsAds() {
        ActivityController<AppActivity> controller = startApp();
        AppActivity app = controller.get();
        ViewGroup content = app.findViewById(android.R.id.content);
        // Only the start of the engine's first log line is pinned, so later parameters on it may
        // change.
        assertTrue(ShadowLog.getLogsForTag("GameEngine").get(0).msg.startsWith("init threadMode=3"));
        // Two children in the content view, and the first is the frame that holds the
        // certification view.
        assertEquals(2, content.getChildCount());
        assertEquals(AppActivity.mCertificationView.getParent(), content.getChildAt(0));
        assertTrue((app.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(AppActivity.screenDPWidth > 0 && AppActivity.screenPXHeight > 0);
        // Sign-in at start ends in the offline-login toast.
        assertEquals("离线登录成功", ShadowToast.getTextOfLatestToast());
        // Each ad kind is loaded exactly once at start.
        assertEquals(1, count(Constants.LogTag, "banner onReadyAd"));
        assertEquals(1, count(Constants.LogTag, "Insert onReadyAd"));
        assertEquals(1, count(Constants.LogTag, "video onReadyAd"));

        // The log is cleared first, so each lifecycle step must reach the engine exactly once.
        ShadowLog.clear();
        controller.pause().resume().destroy();
        assertEquals(1, count("GameEngine", "onPause"));
        assertEquals(1, count("GameEngine", "onResume"));
        assertEquals(1, count("GameEngine", "onDestroy"));
    }

    @Test
    public void bannerShowsAndHides() {
        AppActivity app = startApp().get();
        JSBridge.showBannerAd();
        idle();
        // The banner is located by its text, "AD " followed by the ad_banner config string.
        View ad = findText(app.getWindow().getDecorView(), "AD " + Constants.getSdkConfigString(app, "ad_banner"));
        assertTrue(ad.isShown());

        JSBridge.hideBannerAd();
        idle();
        assertFalse(ad.isShown());
        // By the time the banner is hidden a second banner load has happened, for two readies in
        // all.
        assertEquals(2, count(Constants.LogTag, "banner onReadyAd"));
    }

    @Test
    public void interstitialShowsAndNextIsLoaded() {
        startApp();
        JSBridge.showIntersAd();
        JSBridge.showInsertVideoAd();
        JSBridge.showNativeInterAd(true);
        idle();
        // Each of the three calls shows one interstitial and is followed by a fresh load: 1 ready
        // at start plus 3 makes 4.
        assertEquals(3, count(Constants.LogTag, "Insert onShowAd"));
        assertEquals(4, count(Constants.LogTag, "Insert onReadyAd"));
    }

    @Test
    public void videoRewardTellsTheGame() {
        startApp();
        JSBridge.showVideoAd();
        idle();
        // The reward reaches the game as exactly this JS call, logged under ConchJNI.
        assertEquals(1, count("ConchJNI", "RunJS videoShowComplete(true);"));
    }

    @Test
    public void payIsAnsweredUnpaid() {
        startApp().get().doPay();
        idle();
        // Each AppActivity of this test JVM has registered its receiver with the one game SDK.
        assertTrue(count(Constants.LogTag, "pay exit") >= 1);
    }

    @Test
    public void toastFromUiAndWorkerThreads() throws Exception {
        startApp();
        // The first toast is raised on the UI thread.
        JSBridge.showToast("hello");
        idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        // The worker's toast is only posted, so it shows after join and idle.
        Thread worker = new Thread(() -> AppActivity.showToast("from worker"));
        worker.start();
        worker.join();
        idle();
        assertEquals("from worker", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vibrateLongAndShort() {
        AppActivity app = startApp().get();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        JSBridge.vibrate(true);
        idle();
        // The shadow reports the last requested duration: 400 ms for long, 50 ms for short.
        assertEquals(400, shadowOf(vibrator).getMilliseconds());
        JSBridge.vibrate(false);
        idle();
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void exitGameEndsTheProcessThroughTheSdk() {
        startApp();
        JSBridge.exitGame();
        idle();
        // Both exit calls must kill this process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        // Clearing the record between the calls keeps the first kill from satisfying the second
        // assertion.
        ShadowProcess.clearKilledProcesses();
        JSBridge.exitApp();
        idle();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void platformComesFromSdkConfig() {
        // Needs no started app: the platform comes from the config resources, which read ucApp in
        // the default build.
        assertEquals("ucApp", JSBridge.initPlatform());
    }

    @Test
    public void otherBridgeCallsAreCallable() {
        // A smoke test that passes as long as none of these calls throws on a started app.
        startApp();
        assertTrue(JSBridge.nativeIsValid());
        assertTrue(JSBridge.nativeIconIsValid());
        JSBridge.showBannerNativeAd();
        JSBridge.hideBannerNativeAd();
        JSBridge.showNativeAd(0, 0, 100, 100);
        JSBridge.hideNativeAd();
        JSBridge.nativeAdReportShow();
        JSBridge.nativeAdReportClick();
        JSBridge.nativeIconAdReportShow();
        JSBridge.nativeIconAdReportClick();
        JSBridge.jumpLeisureSubject();
        JSBridge.openPolicy();
        JSBridge.login();
        JSBridge.onUserAgreed();
        JSBridge.registerEvent();
        JSBridge.purchaseEvent("coins", "uc", true);
        idle();
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void helpersConvertUnitsAndFetchImages() throws Exception {
        startApp();
        // xhdpi means density 2, so 10 dp is 20 px and 20 px is 10 dp.
        assertEquals(20, AppActivity.dp2px(10));
        assertEquals(10, AppActivity.px2dip(20));

        // Port 0 lets the OS choose a free port, which is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.png", exchange -> {
            // Four bytes are not a complete image, yet the test expects a non-null bitmap for them
            // under Robolectric. The unmapped /missing.png gets a 404 and must give null.
            byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Bitmap bitmap = AppActivity.getHttpBitmap(base + "/a.png");
            assertNotNull(bitmap);
            assertNull(AppActivity.getHttpBitmap(base + "/missing.png"));
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            server.stop(0);
        }
    }
}
