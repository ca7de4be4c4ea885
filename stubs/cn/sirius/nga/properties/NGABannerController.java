// Stand-in for the ad SDK: a readied banner, shown until it is closed.
package cn.sirius.nga.properties;

public class NGABannerController extends NGAdController {

    public NGABannerController(NGAdProperties properties) {
        super(properties);
    }
}
