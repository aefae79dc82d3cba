// Stand-in for the host app's ctrip.base.core.util.permission.PermissionListener (old name): the permission
// callbacks of ctrip.android.basebusiness.permission.PermissionListener; owners of the old name override the ones
// they need, in any of its older forms (without the grant results; the short pair onSuccess / onFail).
package ctrip.base.core.util.permission;

public interface PermissionListener extends ctrip.android.basebusiness.permission.PermissionListener {

    @Override
    default void onPermissionsGranted(int requestCode, int[] grantResults, String... permissions) {
        onPermissionsGranted(requestCode, permissions);
    }

    @Override
    default void onPermissionsDenied(int requestCode, int[] grantResults, String... permissions) {
        onPermissionsDenied(requestCode, permissions);
    }

    /** Oldest form, without the grant results. */
    default void onPermissionsGranted(int requestCode, String... permissions) {
        onSuccess();
    }

    default void onPermissionsDenied(int requestCode, String... permissions) {
        onFail();
    }

    /** Oldest short pair: granted / denied. */
    default void onSuccess() {
    }

    default void onFail() {
    }
}
