/*
 * Opens the passenger card list for airlineCodeB so the user can pick a card, with the current
 * companyCardAlt pre-selected. The picked card comes back through
 * FlightPersonEditCompanyCardAltSelectListener, which stores it as companyCardAlt on the same edit
 * view.
 */
package ctrip.android.flight.view.common.passenger;

import android.os.Bundle;
import android.view.View;

import ctrip.android.flight.business.flight.FlightCommUtil;
import ctrip.android.flight.view.common.view.PassengerCardList;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightPersonEditCompanyCardAltClickListener implements View.OnClickListener {
    final PersonEditViewForFlightV2 editView;

    FlightPersonEditCompanyCardAltClickListener(PersonEditViewForFlightV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_selected_company");
        Bundle bundle = new Bundle();
        // The list data is looked up from airlineCodeB and the passenger's inforID, whereas the
        // companion card listener uses airlineCodeA.
        bundle.putSerializable(PassengerCardList.KEY_PSGCARDDATA, FlightCommUtil.getAirlinePassengerList(this.editView.airlineCodeB, this.editView.passengerInfo.inforID));
        bundle.putSerializable(PassengerCardList.KEY_SELECT_CARD, this.editView.companyCardAlt);
        PassengerCardList fragment = PassengerCardList.getInstance(bundle);
        fragment.setSelectListener(new FlightPersonEditCompanyCardAltSelectListener(this));
        // The fragment is added into the container whose id equals the edit view's own id, found
        // through the activity, and is tagged with the list class name.
        CtripFragmentExchangeController.addFragment(this.editView.getFragmentManager(), fragment, this.editView.getActivity().findViewById(this.editView.getId()).getId(), PassengerCardList.class.getName());
    }
}
