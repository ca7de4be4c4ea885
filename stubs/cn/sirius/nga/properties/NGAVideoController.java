// Stand-in for the ad SDK: a readied video, which plays to its end and then closes.
package cn.sirius.nga.properties;

public class NGAVideoController extends NGAdController {

    public NGAVideoController(NGAdProperties properties) {
        super(properties);
    }

    @Override
    public void showAd() {
        super.showAd();
        ((NGAVideoListener) properties.getListener()).onCompletedAd();
        closeAd();
    }
}
