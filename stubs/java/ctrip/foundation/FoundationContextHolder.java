// Stand-in for the host app's ctrip.foundation.FoundationContextHolder: holds the application context that the
// host sets at start; until it is set, the running Application (ActivityThread.currentApplication) is used.
package ctrip.foundation;

import android.app.Application;
import android.content.Context;

public class FoundationContextHolder {

    public static Context context;

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        if (context == null) {
            context = getApplication();
        }
        return context;
    }

    public static Application getApplication() {
        if (context instanceof Application) {
            return (Application) context;
        }
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (context == null) {
                context = app;
            }
            return app;
        } catch (Exception e) {
            return null;
        }
    }
}
