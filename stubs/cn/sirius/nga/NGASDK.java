// Stand-in for the ad SDK: init answers success when given an app id; loadAd requests and readies
// an ad. The splash (welcome) ad shows in its container at once, ticks each second and closes by
// itself after SPLASH_SECONDS, on the main looper.
package cn.sirius.nga;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.sirius.nga.properties.NGABannerController;
import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;
import cn.sirius.nga.properties.NGAdProperties;

import java.util.Map;

public class NGASDK {

    public static final int SPLASH_SECONDS = 3;

    public interface InitCallback {
        void success();

        void fail(Throwable throwable);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void init(Activity activity, Map<String, Object> config, InitCallback callback) {
        Object appId = config.get("appId");
        if (appId == null || appId.toString().isEmpty()) {
            callback.fail(new IllegalArgumentException("appId is missing"));
        } else {
            callback.success();
        }
    }

    public void loadAd(NGAdProperties properties) {
        properties.getListener().onRequestAd();
        NGAdController controller;
        if (properties instanceof NGABannerProperties) {
            controller = new NGABannerController(properties);
        } else if (properties instanceof NGAInsertProperties) {
            controller = new NGAInsertController(properties);
        } else if (properties instanceof NGAVideoProperties) {
            controller = new NGAVideoController(properties);
        } else {
            controller = new NGAdController(properties);
        }
        properties.getListener().onReadyAd(controller);
        if (properties instanceof NGAWelcomeProperties) {
            controller.showAd();
            tick(controller, (NGAWelcomeListener) properties.getListener(), SPLASH_SECONDS);
        }
    }

    private void tick(final NGAdController controller, final NGAWelcomeListener listener, final int secondsLeft) {
        listener.onTimeTickAd(secondsLeft * 1000L);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (secondsLeft > 1) {
                    tick(controller, listener, secondsLeft - 1);
                } else {
                    controller.closeAd();
                }
            }
        }, 1000);
    }
}
