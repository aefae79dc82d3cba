/*
 * Handles a pick in the confirm fragment's airline dropdown: it closes the dropdown fragment,
 * stores the chosen airline on both the fragment and its info cache, then redraws the airline
 * text.
 */
package ctrip.android.flight.view.checkin.fragment;

import ctrip.android.flight.sender.checkin.model.FlightAirlinePolicyInformationViewModel;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.widget.CtripDropdownListView;

import java.util.ArrayList;

class FlightCheckInAirlineItemClickListener implements CtripDropdownListView.OnDropdownItemClickListener {
    final FlightCheckInConfirmFragment fragment;
    final ArrayList airlines;

    FlightCheckInAirlineItemClickListener(FlightCheckInConfirmFragment flightCheckInConfirmFragment, ArrayList arrayList) {
        this.fragment = flightCheckInConfirmFragment;
        this.airlines = arrayList;
    }

    public void onDropdownItemClick(int position, Object item) {
        CtripFragmentExchangeController.removeFragment(this.fragment.getFragmentManager(), "tag_select_airline");
        // An out-of-range position keeps the earlier selection, but the text is still refreshed;
        // for example, position 3 with two airlines changes nothing except the redraw.
        if (position >= 0 && position < this.airlines.size()) {
            this.fragment.selectedAirline = (FlightAirlinePolicyInformationViewModel) this.airlines.get(position);
            this.fragment.infoCache.selectedAirlineModel = this.fragment.selectedAirline;
        }
        this.fragment.refreshAirlineText();
    }

}
