/*
 * Opens the passenger card list for airlineCodeA so the user can pick a card, with the current
 * companyCard pre-selected. The picked card comes back through
 * FlightPersonEditCompanyCardSelectListener, which stores it as companyCard on the same edit view.
 */
package ctrip.android.flight.view.common.passenger;

import android.os.Bundle;
import android.view.View;

import ctrip.android.flight.business.flight.FlightCommUtil;
import ctrip.android.flight.view.common.view.PassengerCardList;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightPersonEditCompanyCardClickListener implements View.OnClickListener {
    final PersonEditViewForFlightV2 editView;

    FlightPersonEditCompanyCardClickListener(PersonEditViewForFlightV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_selected_company");
        Bundle bundle = new Bundle();
        // The list data is looked up from airlineCodeA and the passenger's inforID, whereas the
        // alternate card listener uses airlineCodeB.
        bundle.putSerializable(PassengerCardList.KEY_PSGCARDDATA, FlightCommUtil.getAirlinePassengerList(this.editView.airlineCodeA, this.editView.passengerInfo.inforID));
        bundle.putSerializable(PassengerCardList.KEY_SELECT_CARD, this.editView.companyCard);
        PassengerCardList fragment = PassengerCardList.getInstance(bundle);
        fragment.setSelectListener(new FlightPersonEditCompanyCardSelectListener(this));
        // The fragment is added into the container whose id equals the edit view's own id, found
        // through the activity, and is tagged with the list class name.
        CtripFragmentExchangeController.addFragment(this.editView.getFragmentManager(), fragment, this.editView.getActivity().findViewById(this.editView.getId()).getId(), PassengerCardList.class.getName());
    }
}
