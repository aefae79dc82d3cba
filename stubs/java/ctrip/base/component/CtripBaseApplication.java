// Stand-in for the host app's Application (ctrip.base.component.CtripBaseApplication): keeps the instance and the
// Activity in front, and at start adds the host's resource package (the 0x7F ids the module's code writes) to the
// app's assets, as the host app has it built in.
package ctrip.base.component;

import android.app.Activity;
import android.app.Application;
import android.app.LoadedApk;
import android.os.Bundle;
import android.util.Log;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Properties;

public class CtripBaseApplication extends Application {

    private static CtripBaseApplication instance;

    /** true on the first start after the app is installed. */
    public boolean firstInstall = false;

    /** Whether the host's home page is alive / was created; this app has none, pages may set them. */
    public boolean isHomeAlive = false;
    public boolean isHomeCreated = false;

    private WeakReference<Activity> currentActivity;

    public static CtripBaseApplication getInstance() {
        return instance;
    }

    public CtripBaseApplication() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // the host's users' phones keep China time, as the module's times (formatted in Asia/Shanghai) assume
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        addHostResources();
        // the host's own bundles on the bus
        ctrip.android.bus.Bus.register(new ctrip.android.reactnative.CRNBusObject());
        ctrip.android.bus.Bus.register(new ctrip.android.flightpassenger.FlightPassengerBusObject());
        ctrip.android.bus.Bus.register(new ctrip.android.flightxproduct.FlightXProductBusObject());
        ctrip.android.bus.Bus.register(new ctrip.android.flightdispatch.FlightDispatchBusObject());
        // the host's network client is up from the start (it connects CtripBusiness.sendServer to the backend)
        ctrip.business.comm.SOTPClient.getInstance();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = new WeakReference<Activity>(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<Activity>(activity);
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
                if (currentActivity != null && currentActivity.get() == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    /** The host resource package: key host_resource_apk of the build's test_config.properties. */
    private void addHostResources() {
        String path = null;
        try {
            InputStream in = CtripBaseApplication.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties");
            if (in != null) {
                Properties properties = new Properties();
                properties.load(in);
                in.close();
                path = properties.getProperty("host_resource_apk");
            }
        } catch (Exception e) {
            Log.e("CtripBaseApplication", "test_config.properties", e);
        }
        if (path == null || path.length() == 0) {
            return;
        }
        if (getAssets().addAssetPath(path) == 0) {
            throw new IllegalStateException("cannot add host resources " + path);
        }
        try {
            Field loadedApkField = Application.class.getDeclaredField("mLoadedApk");
            loadedApkField.setAccessible(true);
            Object loadedApk = loadedApkField.get(this);
            if (loadedApk != null) {
                Field splitResDirs = LoadedApk.class.getDeclaredField("mSplitResDirs");
                splitResDirs.setAccessible(true);
                splitResDirs.set(loadedApk, new String[]{path});
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }
}
