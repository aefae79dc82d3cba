/*
 * Receives the result of the area picker shown under the "addition_info_layout" tag, and closes
 * that fragment whether the user picks an area or cancels.
 */
package ctrip.android.flight.view.common.view;

import ctrip.android.flight.view.common.widget.AreaSelectListener;

class FlightAddressEditBaseView$6 implements AreaSelectListener
{
    final FlightAddressEditBaseView owner;

    FlightAddressEditBaseView$6(final FlightAddressEditBaseView owner) {
        this.owner = owner;
    }
    
    @Override
    public void onCancel() {
        this.owner.dismissFragment("addition_info_layout");
    }
    
    @Override
    public void onAreaSelected(final String s, final String provinceName, final String cityName, final String cantonName) {
        // s is only displayed. The three names are kept separately on the owner, in the same
        // fields the location listener joins to build the area text.
        this.owner.areaView.setAreaText(s);
        this.owner.provinceName = provinceName;
        this.owner.cityName = cityName;
        this.owner.cantonName = cantonName;
        this.owner.dismissFragment("addition_info_layout");
    }
}
