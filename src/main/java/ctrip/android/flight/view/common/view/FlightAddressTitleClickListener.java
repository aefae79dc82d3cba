/*
 * Handles the address editor's title bar. A tap on the title does nothing, a tap on the logo stops
 * any location in progress, and the button saves the address unless the tap is a fast repeat.
 */
package ctrip.android.flight.view.common.view;

import android.view.View;

import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;

class FlightAddressTitleClickListener implements CtripTitleView.OnTitleClickListener
{
    final FlightAddressEditBaseView owner;

    FlightAddressTitleClickListener(final FlightAddressEditBaseView owner) {
        this.owner = owner;
    }
    
    public void onTitleClick(final View view) {
    }
    
    public void onLogoClick(final View view) {
        // Locating is stopped on every logo click, before the scene type is checked and whatever
        // its value.
        this.owner.stopLocating();
        switch (this.owner.sceneType) {
            case 153: {
                if (this.owner.deliveryType != EFlightDeliveryType.eDelivery && this.owner.deliveryType == EFlightDeliveryType.eExpress) {
                }
                break;
            }
            default:
                break;
        }
    }
    
    public void onButtonClick(final View view) {
        // The double-click guard stops one burst of taps from calling saveAddress more than once.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            this.owner.saveAddress();
        }
    }
}
