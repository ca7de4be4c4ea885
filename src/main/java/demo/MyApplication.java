/*
 * Keeps the Application instance in a static field for code that has no Context, then sets up the
 * analytics SDK with a key and channel from the SDK config, pre-initialising before the full init.
 */
package demo;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {

    public static Application mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;

        UMConfigure.preInit(this, Constants.getSdkConfigString(this, "um_app_key"), Constants.getSdkConfigString(this, "app_channel"));
        UMConfigure.init(this, Constants.getSdkConfigString(this, "um_app_key"), Constants.getSdkConfigString(this, "app_channel"), UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
    }

}
