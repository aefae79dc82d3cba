/*
 * Handles a pick in the ID-document dropdown: it closes the dropdown fragment and, for a valid
 * position, saves the number now typed in the ID field under the picked document type, then asks
 * the fragment to update the ID field hint for that type.
 */
package ctrip.android.flight.view.checkin.fragment;

import ctrip.android.flight.sender.checkin.model.FlightCheckInCertViewModel;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.widget.CtripDropdownListView;

import java.util.ArrayList;

class FlightCheckInCertItemClickListener implements CtripDropdownListView.OnDropdownItemClickListener {
    final FlightCheckInConfirmFragment fragment;
    final ArrayList certs;

    FlightCheckInCertItemClickListener(FlightCheckInConfirmFragment flightCheckInConfirmFragment, ArrayList arrayList) {
        this.fragment = flightCheckInConfirmFragment;
        this.certs = arrayList;
    }

    public void onDropdownItemClick(int position, Object item) {
        CtripFragmentExchangeController.removeFragment(this.fragment.getFragmentManager(), "tag_select_idcard");
        if (position >= 0 && position < this.certs.size()) {
            // The field text is read before updateIdCardHint runs, so the stored number is what
            // the field held when the pick was made.
            this.fragment.certNumbers.put(((FlightCheckInCertViewModel) this.certs.get(position)).certType, this.fragment.idCardInfoBar.getEditorText());
            this.fragment.updateIdCardHint((FlightCheckInCertViewModel) this.certs.get(position));
        }
    }

}
