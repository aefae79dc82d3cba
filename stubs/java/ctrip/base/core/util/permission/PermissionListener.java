// Stand-in for the host app's ctrip.base.core.util.permission.PermissionListener (old name): the permission
// callbacks of ctrip.android.basebusiness.permission.PermissionListener; owners of the old name override the ones
// they need, or the old short pair onSuccess (granted) / onFail (denied).
package ctrip.base.core.util.permission;

public interface PermissionListener extends ctrip.android.basebusiness.permission.PermissionListener {

    @Override
    default void onPermissionsGranted(int requestCode, int[] grantResults, String... permissions) {
        onSuccess();
    }

    @Override
    default void onPermissionsDenied(int requestCode, int[] grantResults, String... permissions) {
        onFail();
    }

    default void onSuccess() {
    }

    default void onFail() {
    }
}
