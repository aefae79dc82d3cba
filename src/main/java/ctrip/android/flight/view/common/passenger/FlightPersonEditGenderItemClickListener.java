/*
 * Handles a pick in the gender dropdown. It closes the fragment tagged "Gender", maps the picked
 * row to genderIndex and redraws the gender field.
 */
package ctrip.android.flight.view.common.passenger;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.widget.CtripDropdownListView;

class FlightPersonEditGenderItemClickListener implements CtripDropdownListView.OnDropdownItemClickListener {
    final PersonEditViewForFlightV2 editView;

    FlightPersonEditGenderItemClickListener(PersonEditViewForFlightV2 editView) {
        this.editView = editView;
    }

    public void onDropdownItemClick(int position, Object item) {
        CtripFragmentExchangeController.removeFragment(this.editView.getFragmentManager(), "Gender");
        // Row 0 maps to index 1 and every other row maps to 0, so position 1 gives genderIndex 0.
        this.editView.genderIndex = position == 0 ? 1 : 0;
        this.editView.updateGenderView();
    }
}
