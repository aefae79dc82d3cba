/*
 * Connects the editor's location panel to its owner. A location request asks for fine location
 * permission, using request code 0 and the owner's permission listener. Dismissing the panel hides
 * the keyboard for the recipient and mobile fields, then shows the "addition_info_layout" dialog.
 */
package ctrip.android.flight.view.common.view;

import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.base.core.util.permission.PermissionsDispatcher;

class FlightAddressEditBaseView$5 implements LocationPermissionListener
{
    final FlightAddressEditBaseView owner;

    FlightAddressEditBaseView$5(final FlightAddressEditBaseView owner) {
        this.owner = owner;
    }
    
    @Override
    public void onLocationPermissionRequest() {
        // FlightAddressLocationPermissionListener starts locating only for request code 0, so this
        // code has to stay 0.
        PermissionsDispatcher.checkPermissionsByFragment(this.owner, 0, this.owner.permissionListener, new String[] { "android.permission.ACCESS_FINE_LOCATION" });
    }
    
    @Override
    public void onLayoutDismiss() {
        CtripInputMethodManager.hideSoftInput(this.owner.recipientInfoBar.getmEditText());
        CtripInputMethodManager.hideSoftInput(this.owner.mobileInfoBar.getmEditText());
        this.owner.showCustomerDialog("addition_info_layout");
    }
}
