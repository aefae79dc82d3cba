// Stand-in for the host app's ctrip.base.core.util.permission.PermissionsDispatcher (old name): checks and requests
// runtime permissions as ctrip.android.basebusiness.permission.PermissionsDispatcher does.
package ctrip.base.core.util.permission;

public class PermissionsDispatcher extends ctrip.android.basebusiness.permission.PermissionsDispatcher {
}
