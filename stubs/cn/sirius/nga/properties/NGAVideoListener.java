// Stand-in for the ad SDK: the video ad's listener, told when the video has played to its end.
package cn.sirius.nga.properties;

public interface NGAVideoListener extends NGAdListener {
    void onCompletedAd();
}
