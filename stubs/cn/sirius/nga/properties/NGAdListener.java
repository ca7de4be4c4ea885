// Stand-in for the ad SDK: what every ad listener hears.
package cn.sirius.nga.properties;

public interface NGAdListener {
    void onRequestAd();

    <T extends NGAdController> void onReadyAd(T t);

    void onShowAd();

    void onClickAd();

    void onCloseAd();

    void onErrorAd(int code, String reason);
}
