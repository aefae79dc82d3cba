// Stand-in for the host app's ctrip.base.core.util.permission.PermissionListener (old name): the permission
// callbacks of ctrip.android.basebusiness.permission.PermissionListener.
package ctrip.base.core.util.permission;

public interface PermissionListener extends ctrip.android.basebusiness.permission.PermissionListener {
}
