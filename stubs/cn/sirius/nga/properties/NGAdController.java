// Stand-in for the ad SDK: a readied ad. showAd puts a plain ad view into the container, if there
// is one, and tells the listener; closeAd takes it away again.
package cn.sirius.nga.properties;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NGAdController {

    final NGAdProperties properties;
    private View adView;

    public NGAdController(NGAdProperties properties) {
        this.properties = properties;
    }

    public void showAd() {
        if (properties.container != null && adView == null) {
            TextView view = new TextView(properties.activity);
            view.setText("AD " + properties.posId);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.DKGRAY);
            adView = view;
            properties.container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        properties.getListener().onShowAd();
    }

    public void closeAd() {
        if (adView != null) {
            properties.container.removeView(adView);
            adView = null;
        }
        properties.getListener().onCloseAd();
    }
}
