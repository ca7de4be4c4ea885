package com.renrevik.mnnc.aligames;

/**
 * Wrapper class that exposes the Manifest attributes
 * found in the AndroidManifest.xml.
 */
public final class Manifest {

    /* Permissions */
    public static final class permission {
        /**
         * Custom permissions carry this package's prefix; WRITE_SETTINGS is the platform's own
         * permission name.
         */
        public static final String KW_SDK_BROADCAST = "com.renrevik.mnnc.aligames.permission.KW_SDK_BROADCAST";
        public static final String TT_PANGOLIN = "com.renrevik.mnnc.aligames.openadsdk.permission.TT_PANGOLIN";
        public static final String WRITE_SETTINGS = "android.permission.WRITE_SETTINGS";
    }
}
