/*
 * Looks up the app's resources by name at run time instead of by compile-time id.
 */
package demo;

import android.content.Context;

public class Constants {

    public static final String LogTag = "demo";

    /**
     * The id of the app's own resource of this name and type (layout, id, string), 0 if there is
     * none.
     */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * The SDK config is kept as string resources named as their keys.
     */
    public static String getSdkConfigString(Context context, String key) {
        // A missing key gives id 0, and getString(0) throws Resources.NotFoundException rather
        // than returning null.
        return context.getString(getResourceId(context, key, "string"));
    }
}
