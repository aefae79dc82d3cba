/*
 * Handles the fine location permission request made by the address editor. If the permission is
 * granted under request code 0, locating starts. If the platform asks for a rationale, the
 * permission is simply requested again with the same code. Denials and errors do nothing.
 */
package ctrip.android.flight.view.common.view;

import ctrip.base.core.util.permission.PermissionListener;
import ctrip.base.core.util.permission.PermissionsDispatcher;

class FlightAddressLocationPermissionListener implements PermissionListener
{
    final FlightAddressEditBaseView owner;

    FlightAddressLocationPermissionListener(final FlightAddressEditBaseView owner) {
        this.owner = owner;
    }
    
    public void onPermissionsGranted(final int requestCode, final int[] grantResults, final String... permissions) {
        // Only code 0 starts locating, which is the code the location panel uses when it asks for
        // the permission.
        if (requestCode == 0) {
            this.owner.startLocating2();
        }
    }
    
    public void onPermissionsDenied(final int n, final int[] array, final String... array2) {
    }
    
    public void onShowRequestPermissionRationale(final int n, final boolean b, final String... array) {
        // No rationale is shown to the user; the same single permission is requested again under
        // code 0.
        PermissionsDispatcher.requestPermissionsByFragment(this.owner, 0, new String[] { "android.permission.ACCESS_FINE_LOCATION" });
    }
    
    public void onPermissionsError(final int n, final int[] array, final String s, final String... array2) {
    }
}
