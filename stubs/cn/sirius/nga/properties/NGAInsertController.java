// Stand-in for the ad SDK: a readied interstitial, which closes once it has shown.
package cn.sirius.nga.properties;

public class NGAInsertController extends NGAdController {

    public NGAInsertController(NGAdProperties properties) {
        super(properties);
    }

    @Override
    public void showAd() {
        super.showAd();
        closeAd();
    }
}
