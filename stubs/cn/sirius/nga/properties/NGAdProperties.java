// Stand-in for the ad SDK: an ad request (where it shows, for whom, who hears of it).
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGAdProperties {

    final Activity activity;
    final String posId;
    final ViewGroup container;
    private NGAdListener listener;

    public NGAdProperties(Activity activity, String appId, String posId, ViewGroup container) {
        this.activity = activity;
        this.posId = posId;
        this.container = container;
    }

    public void setListener(NGAdListener listener) {
        this.listener = listener;
    }

    public NGAdListener getListener() {
        return listener;
    }
}
