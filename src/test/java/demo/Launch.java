/*
 * Boots the whole app once with the HTTPS API server running and prints what AppActivity's content
 * view holds; it asserts nothing.
 */
package demo;

import android.view.ViewGroup;

import com.sun.net.httpserver.HttpsServer;

import example.service.api.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here: the application, SplashActivity with its ad,
 * then AppActivity, with the id-card/play-game stand-in server running. With
 * -Drobolectric.logging=stdout the app's log goes to stdout. Not a test: run it with the README's
 * start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        // The server gets the app's own game_app_key so certification requests during the run are
        // accepted, and the finally block always stops it.
        HttpsServer server = ApiServer.start(Constants.getSdkConfigString(RuntimeEnvironment.getApplication(), "game_app_key"));
        try {
            AppActivity app = AppTest.startApp().get();
            ViewGroup content = app.findViewById(android.R.id.content);
            System.out.println("Launch: AppActivity content " + content.getChildAt(0) + " with " + content.getChildCount() + " views");
        } finally {
            server.stop(0);
        }
    }
}
