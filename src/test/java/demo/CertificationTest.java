/*
 * Walks the real-name certification and anti-addiction flows through the UI. Each test opens the
 * view through JSBridge, fills AppActivity's static name and id fields, clicks buttons found by
 * resource name, and then checks dialog visibility, toasts, saved preferences and process kills.
 * Clock-dependent cases shift the local time with UtilsTest's zone helpers, and tearDown always
 * undoes the shift. Server cases poll with await while an ApiServer instance answers.
 * TapTapApplication swaps the platform string so the id-card server is consulted.
 */
package demo;

import static demo.AppTest.idle;
import static demo.AppTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.View;

import com.sun.net.httpserver.HttpsServer;

import example.service.api.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    /**
     * The app as built for the platform whose adults are checked by the id-card server.
     */
    public static class TapTapApplication extends MyApplication {
        /**
         * Built once and cached, so every getResources() call on this application returns the same
         * wrapper.
         */
        private Resources resources;

        @Override
        public Resources getResources() {
            if (resources == null) {
                Resources base = super.getResources();
                // The id is resolved against the base resources before wrapping. Only that id
                // answers tapTapApp; every other id falls through.
                final int platform = base.getIdentifier("platform_str", "string", getPackageName());
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == platform ? "tapTapApp" : super.getString(id);
                    }
                };
            }
            return resources;
        }
    }

    @After
    public void tearDown() {
        // Tests that move the clock must not leak the changed default zone into later tests.
        UtilsTest.restoreTime();
    }

    /**
     * The button is looked up inside the given view, and the looper is idled so the click's posted
     * work runs.
     */
    static void click(View dialog, String id) {
        dialog.findViewById(Constants.getResourceId(dialog.getContext(), id, "id")).performClick();
        idle();
    }

    /**
     * Writes the static fields directly and presses the confirm button, named view_ad_click in
     * this layout.
     */
    static void confirm(String name, String idNumber) {
        AppActivity.userName.setText(name);
        AppActivity.userIDCardNumber.setText(idNumber);
        click(AppActivity.mCertificationView, "view_ad_click");
    }

    static void showCertification() {
        JSBridge.showCertificationView();
        idle();
    }

    /**
     * Polls up to 200 times at 50 ms, about 10 s in all, idling each round so results posted from
     * background threads reach the main thread.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * No log line may contain any of the given values, such as the entered name, id number or
     * birth date.
     */
    static void assertNotLogged(String... values) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            for (String value : values) {
                assertFalse(item.msg, String.valueOf(item.msg).contains(value));
            }
        }
    }

    @Test
    public void adultIsCertifiedAndNotAskedAgain() {
        startApp();
        showCertification();
        assertTrue(visible(AppActivity.mCertificationView));
        // An adult id gives the success toast, hides the view and stores canShowCer=false and
        // creisAdult=true.
        confirm("张三", UtilsTest.ADULT_ID);
        assertFalse(visible(AppActivity.mCertificationView));
        assertEquals("实名认证成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(AppActivity.preferences.getBoolean("canShowCer", true));
        assertTrue(AppActivity.preferences.getBoolean("creisAdult", false));
        // 1990-03-07 is the birth date inside ADULT_ID, written as yyyy-MM-dd.
        assertNotLogged("张三", UtilsTest.ADULT_ID, "1990-03-07");

        // A second start reads the saved flags and asks nothing, so neither the view nor the
        // minors' dialog shows.
        startApp();
        showCertification();
        assertFalse(visible(AppActivity.mCertificationView));
        assertFalse(visible(AppActivity.adultDialog));
    }

    @Test
    public void eachBadFieldGivesItsToast() {
        startApp();
        showCertification();
        // Each bad field gets its own toast while the view stays open. A Latin name fails the name
        // check, and 110105199003071230 has a wrong check character.
        confirm("Zhang", UtilsTest.ADULT_ID);
        assertEquals("姓名输入有误，请重新输入！", ShadowToast.getTextOfLatestToast());
        confirm("张三", "110105199003071230");
        assertEquals("身份证号输入有误，请重新输入！", ShadowToast.getTextOfLatestToast());
        assertTrue(visible(AppActivity.mCertificationView));
    }

    @Test
    public void minorOutsidePlayHourGetsAntiAddiction() {
        // 10:00 is outside the minors' play hour.
        UtilsTest.setLocalTime(10, 0);
        startApp();
        showCertification();
        confirm("李四", UtilsTest.MINOR_ID);
        assertTrue(visible(AppActivity.adultDialog));
        assertFalse(visible(AppActivity.mCertificationView));
        // The stored birthday is taken from characters 6 to 13 of MINOR_ID (20200101), written as
        // yyyy-MM-dd.
        assertEquals("2020-01-01", AppActivity.preferences.getString("birthday", ""));

        // reCer reopens certification.
        click(AppActivity.adultDialog, "reCer");
        assertTrue(visible(AppActivity.mCertificationView));
        assertFalse(visible(AppActivity.adultDialog));
        // Closing certification from here returns to the dialog instead of exiting, and only the
        // dialog's confirm button ends the process.
        click(AppActivity.mCertificationView, "view_ad_close");
        assertTrue(visible(AppActivity.adultDialog));
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        click(AppActivity.adultDialog, "view_ad_click");
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        // A later start of a minor certified before re-checks the play time.
        AppActivity.preferences.edit().putBoolean("canShowCer", false).putBoolean("creisAdult", false).commit();
        startApp();
        showCertification();
        assertTrue(visible(AppActivity.adultDialog));
        // Even on the path for an already certified minor, no personal data may reach the log.
        assertNotLogged("李四", UtilsTest.MINOR_ID, "2020-01-01");
    }

    @Test
    public void closingCertificationExits() {
        startApp();
        showCertification();
        click(AppActivity.mCertificationView, "view_ad_close");
        // Closing certification the first time it is asked ends the process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void timerWarnsAtFiveToNineAndEndsPlayAtNine() throws Exception {
        startApp();
        // tips55minute is static, so it is reset here in case an earlier start already set it.
        UtilsTest.setLocalTime(20, 55);
        AppActivity.tips55minute = false;
        AppActivity.startCheckTime();
        // The warning arrives asynchronously, so the test polls for it instead of idling once.
        await(() -> visible(AppActivity.tips2055Dialog));
        click(AppActivity.tips2055Dialog, "view_ad_click");
        assertFalse(visible(AppActivity.tips2055Dialog));

        // At 21:00 the end-of-play dialog appears, and its button ends the process.
        UtilsTest.setLocalTime(21, 0);
        AppActivity.startCheckTime();
        await(() -> visible(AppActivity.tips2100Dialog));
        click(AppActivity.tips2100Dialog, "view_ad_click");
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    @Config(application = TapTapApplication.class)
    public void idCardServerDecidesOnTapTap() throws Exception {
        startApp();
        showCertification();
        // A server started with a key other than the app's gives the mismatch toast, and the view
        // stays up for another try.
        HttpsServer server = ApiServer.start("another game");
        try {
            confirm("张三", UtilsTest.ADULT_ID);
            await(() -> "身份信息不匹配".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.stop(0);
        }
        assertTrue(visible(AppActivity.mCertificationView));

        // With the app's own game_app_key the server accepts, the view closes and the success
        // toast shows.
        server = ApiServer.start(Constants.getSdkConfigString(MyApplication.mApplication, "game_app_key"));
        try {
            confirm("张三", UtilsTest.ADULT_ID);
            await(() -> !visible(AppActivity.mCertificationView));
            await(() -> "实名认证成功!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.stop(0);
        }
    }
}
