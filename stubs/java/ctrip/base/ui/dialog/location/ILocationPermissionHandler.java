// Stand-in for the host app's location-permission helper interface (ctrip.base.ui.dialog.location.ILocationPermissionHandler):
// its listener is told how a location-permission request ended.
package ctrip.base.ui.dialog.location;

public interface ILocationPermissionHandler {

    interface OnHandleLocationPermissionWithTimeRestrictListener {
        /** The user was asked too recently; not asked again. */
        void onWithinTimeRestrict();

        void onPermissionGranted();

        /** The request was handled and not granted. */
        void onHandled();

        void onCanceled();
    }
}
