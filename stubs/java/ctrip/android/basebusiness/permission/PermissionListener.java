// Stand-in for the host's runtime-permission callback (ctrip.android.basebusiness.permission.PermissionListener):
// told by PermissionsDispatcher whether the asked permissions are granted.
package ctrip.android.basebusiness.permission;

public interface PermissionListener {

    void onPermissionsGranted(int requestCode, int[] grantResults, String... permissions);

    void onPermissionsDenied(int requestCode, int[] grantResults, String... permissions);

    default void onShowRequestPermissionRationale(int requestCode, boolean isShow, String... permissions) {
    }

    default void onPermissionsError(int requestCode, int[] grantResults, String errorMessage, String... permissions) {
    }
}
