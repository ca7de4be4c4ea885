/*
 * Shows a splash ad at launch, then starts AppActivity and finishes itself. onCreate loads the
 * layout by resource name, lets the window draw into display cutouts on API 28 and up, and
 * initialises the ad SDK. A successful init loads the welcome ad into the container, and an init
 * or ad error moves straight on. The canCloseAd flag, shared by closeAd and the lifecycle
 * callbacks, means a normal ad close leaves only while the activity is resumed; a close that
 * arrives while paused is held until the next onResume.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends Activity {

    /**
     * False until the first onResume, and cleared on every onPause. Example: the ad is clicked,
     * onPause sets it false, onCloseAd then only sets it true, and coming back to this activity
     * runs onResume, which opens AppActivity.
     */
    private boolean canCloseAd = false;
    private ViewGroup container;
    private ImageView splashHolder;

    private NGAWelcomeProperties properties;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Constants.getResourceId(getApplication(), "splash_ad_show", "layout"));

        // 针对刘海屏机型，不设置填充不生效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(layoutParams);
            // ORs the flags onto the current visibility so flags already set stay in place; this
            // runs only inside the API 28+ branch.
            int flag = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            getWindow().getDecorView().setSystemUiVisibility(flag);
        }

        container = findViewById(Constants.getResourceId(getApplication(), "splash_container", "id"));
        splashHolder = findViewById(Constants.getResourceId(getApplication(), "game_splash_holder", "id"));

        ngaSdkInit();
    }

    void ngaSdkInit() {

        Log.d(Constants.LogTag, "ngaSdkInit=======================");

        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        Map<String, Object> configMap = new HashMap<String, Object>();
        configMap.put("appId", Constants.getSdkConfigString(getApplication(), "app_id")); //appID

        // fail sets canCloseAd before calling closeAd, so an init failure leaves at once, even
        // before the first onResume has armed the flag.
        ngasdk.init(this, configMap, new NGASDK.InitCallback() {
            @Override
            public void success() {
                Log.d(Constants.LogTag, "ngaSdkInit success=======================");
                showAd();
            }

            @Override
            public void fail(Throwable throwable) {
                canCloseAd = true;
                closeAd();
            }
        });

    }

    public void showAd() {

        Log.d(Constants.LogTag, "showAd==============================");

        // The ad renders into container; the app id and the splash slot both come from the SDK
        // config by key.
        properties =
                new NGAWelcomeProperties(this, Constants.getSdkConfigString(getApplication(), "app_id"), Constants.getSdkConfigString(getApplication(), "ad_splash"), container);
        properties.setListener(mAdListener);
        NGASDKFactory.getNGASDK().loadAd(properties);
    }

    /**
     * Leaves only when the flag is already set. Otherwise it only sets the flag, so the pending
     * close completes in the next onResume.
     */
    protected void closeAd() {
        if (canCloseAd) {
            toMainActivity();
            finish();
        } else {
            canCloseAd = true;
        }
    }

    protected void toMainActivity() {
        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canCloseAd) {
            toMainActivity();
            finish();
        }
        // Set after the check, so the first resume only arms the flag and does not leave the
        // splash.
        canCloseAd = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        canCloseAd = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so the back key cannot dismiss the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only onErrorAd and onCloseAd move on to AppActivity; the other callbacks log or, in
     * onShowAd, hide the placeholder.
     */
    NGAWelcomeListener mAdListener = new NGAWelcomeListener() {
        @Override
        public void onRequestAd() {
            Log.e(Constants.LogTag, "slpashAd onRequestAd");
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T t) {
            Log.e(Constants.LogTag, "slpashAd onReadyAd");
        }

        @Override
        public void onErrorAd(int code, String reason) {
            Log.e(Constants.LogTag, "slpashAd onErrorAd errorCode:" + code + ", message:" + reason);
            canCloseAd = true;
            closeAd();
        }

        @Override
        public void onTimeTickAd(long l) {

        }

        @Override
        public void onShowAd() {
            // INVISIBLE hides the placeholder image but keeps the space it takes in the layout,
            // unlike GONE.
            splashHolder.setVisibility(View.INVISIBLE);
            Log.e(Constants.LogTag, "slpashAd onShowAd");
        }

        @Override
        public void onClickAd() {
            Log.e(Constants.LogTag, "slpashAd onClickAd");
        }

        @Override
        public void onCloseAd() {
            Log.e(Constants.LogTag, "slpashAd onCloseAd");
            // Unlike onErrorAd, this does not set canCloseAd first, so a close that arrives while
            // the activity is paused is held until onResume.
            closeAd();
        }
    };
}
