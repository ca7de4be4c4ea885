// Stand-in for the ad SDK: the insert ad's listener.
package cn.sirius.nga.properties;

public interface NGAInsertListener extends NGAdListener {
}
