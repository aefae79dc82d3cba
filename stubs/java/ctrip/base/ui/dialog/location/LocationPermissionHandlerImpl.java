// Stand-in for the host app's location-permission helper (ctrip.base.ui.dialog.location.LocationPermissionHandlerImpl):
// asks for the location permission unless it is granted already; with the time restriction on, the user is
// asked at most once per day (the time of the last ask is kept in the app's preferences). The answer comes to the
// activity's onRequestPermissionsResult; the listener hears at once whether it is granted, asked or restricted.
package ctrip.base.ui.dialog.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

public class LocationPermissionHandlerImpl implements ILocationPermissionHandler {

    private static final LocationPermissionHandlerImpl instance = new LocationPermissionHandlerImpl();
    private static final long TIME_RESTRICT = 24L * 60 * 60 * 1000;

    public static LocationPermissionHandlerImpl getInstance() {
        return instance;
    }

    public void handleLocationPermissionWithTimeRestrict(Activity activity, boolean timeRestrict, int requestCode,
                                                          OnHandleLocationPermissionWithTimeRestrictListener listener) {
        if (activity == null) {
            if (listener != null) {
                listener.onCanceled();
            }
            return;
        }
        boolean granted = Build.VERSION.SDK_INT < 23
                || activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            if (listener != null) {
                listener.onPermissionGranted();
            }
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("location_permission", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        if (timeRestrict && now - prefs.getLong("last_ask", 0) < TIME_RESTRICT) {
            if (listener != null) {
                listener.onWithinTimeRestrict();
            }
            return;
        }
        prefs.edit().putLong("last_ask", now).apply();
        activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
        if (listener != null) {
            listener.onHandled();
        }
    }
}
