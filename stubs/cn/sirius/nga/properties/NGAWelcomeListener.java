// Stand-in for the ad SDK: the splash ad's listener, told each second how long the ad has left.
package cn.sirius.nga.properties;

public interface NGAWelcomeListener extends NGAdListener {
    void onTimeTickAd(long millisLeft);
}
