/*
 * Permission callbacks for the order fragment's contacts request. A grant for request code 1 calls
 * requestContactPhone, and a rationale prompt asks for READ_CONTACTS again under that code. Denial
 * and error do nothing.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.base.core.util.permission.PermissionListener;
import ctrip.base.core.util.permission.PermissionsDispatcher;

class GlobalOrderFragmentV2$12 implements PermissionListener {
    final GlobalOrderFragmentV2 outerFragment;

    GlobalOrderFragmentV2$12(GlobalOrderFragmentV2 outerFragment) {
        this.outerFragment = outerFragment;
    }

    public void onPermissionsGranted(int requestCode, int[] permissionCode, String... permission) {
        // Grants for any other request code are ignored.
        if (requestCode == 1) {
            this.outerFragment.requestContactPhone();
        }

    }

    public void onPermissionsDenied(int requestCode, int[] permissionCode, String... permission) {
    }

    public void onShowRequestPermissionRationale(int requestCode, boolean explain, String... permission) {
        // Reuses code 1 so that a grant from this request reaches the branch in
        // onPermissionsGranted.
        PermissionsDispatcher.requestPermissionsByFragment(this.outerFragment, 1, new String[]{"android.permission.READ_CONTACTS"});
    }

    public void onPermissionsError(int requestCode, int[] permissionCode, String error, String... permission) {
    }
}
