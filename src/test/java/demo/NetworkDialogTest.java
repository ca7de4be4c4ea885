/*
 * Starts AppActivity with no active network and drives the dialog it raises. startOffline first
 * saves the current NetworkInfo in online, then clears it, so a test can restore connectivity
 * later. The positive button must open wireless settings for a result, and the engine starts only
 * once that result returns with the network back. The negative button must finish the activity.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NetworkDialogTest {

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Set by startOffline and null until then.
     */
    private NetworkInfo online;

    private ActivityController<AppActivity> startOffline() {
        online = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        // Built directly without the splash, so the network check runs during AppActivity's own
        // setup.
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void yesOpensWirelessSettingsAndChecksAgainOnReturn() {
        // The dialog raised at start is the latest one Robolectric recorded.
        AppActivity app = startOffline().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTest.idle();
        ShadowActivity.IntentForResult settings = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        // The result comes back under AR_CHECK_UPDATE, which is what re-runs the network check.
        assertEquals(AppActivity.AR_CHECK_UPDATE, settings.requestCode);

        // There is no engine log before the result and exactly one after it, so the engine starts
        // only after the check passes on return.
        assertTrue(ShadowLog.getLogsForTag("GameEngine").isEmpty());
        shadowOf(connectivity()).setActiveNetworkInfo(online);
        shadowOf(app).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(1, ShadowLog.getLogsForTag("GameEngine").size());
        // The engine's view goes under the banner frame, which keeps the certification view.
        assertEquals(2, ((ViewGroup) app.findViewById(android.R.id.content)).getChildCount());
        // The certification view stays attached after the engine's view is added.
        assertTrue(AppActivity.mCertificationView.isAttachedToWindow());
    }

    @Test
    public void noClosesTheActivity() {
        AppActivity app = startOffline().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppTest.idle();
        assertTrue(app.isFinishing());
    }
}
