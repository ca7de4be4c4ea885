// Stand-in for the game engine's script bridge: the game's JavaScript is not here, so a script
// handed to it is logged.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {

    public static final String TAG = "ConchJNI";

    public static void RunJS(String script) {
        Log.d(TAG, "RunJS " + script);
    }
}
