// Stand-in for the host's runtime-permission helper (ctrip.android.basebusiness.permission.PermissionsDispatcher):
// checks permissions against the app's grants, asks the system for them (Activity or Fragment) and turns the
// system's answer into PermissionListener calls.
package ctrip.android.basebusiness.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionsDispatcher {

    /** Tells the listener whether all permissions are granted now (nothing is asked of the user). */
    public static void checkPermissions(Activity activity, int requestCode, PermissionListener listener, String... permissions) {
        check(activity, requestCode, listener, permissions);
    }

    public static void checkPermissionsByFragment(android.support.v4.app.Fragment fragment, int requestCode, PermissionListener listener, String... permissions) {
        check(fragment.getActivity(), requestCode, listener, permissions);
    }

    public static void checkPermissionsByFragment(androidx.fragment.app.Fragment fragment, int requestCode, PermissionListener listener, String... permissions) {
        check(fragment.getActivity(), requestCode, listener, permissions);
    }

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public static void requestPermissionsByFragment(android.support.v4.app.Fragment fragment, int requestCode, String... permissions) {
        fragment.requestPermissions(permissions, requestCode);
    }

    public static void requestPermissionsByFragment(androidx.fragment.app.Fragment fragment, int requestCode, String... permissions) {
        fragment.requestPermissions(permissions, requestCode);
    }

    /** The system's answer to a request: granted when every permission is. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, PermissionListener listener) {
        if (listener == null) {
            return;
        }
        if (permissions == null || grantResults == null || permissions.length == 0) {
            listener.onPermissionsError(requestCode, grantResults, "no permission result", permissions);
            return;
        }
        if (allGranted(grantResults)) {
            listener.onPermissionsGranted(requestCode, grantResults, permissions);
        } else {
            listener.onPermissionsDenied(requestCode, grantResults, permissions);
        }
    }

    private static void check(Context context, int requestCode, PermissionListener listener, String... permissions) {
        if (listener == null || context == null) {
            return;
        }
        int[] grantResults = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            grantResults[i] = ContextCompat.checkSelfPermission(context, permissions[i]);
        }
        if (allGranted(grantResults)) {
            listener.onPermissionsGranted(requestCode, grantResults, permissions);
        } else {
            listener.onPermissionsDenied(requestCode, grantResults, permissions);
        }
    }

    private static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
