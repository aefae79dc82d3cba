package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.android.flight.business.flight.FlightCommUtil;
import ctrip.android.flight.view.common.view.PassengerCardList;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Same as the first-airline picker, but for airlineCodeB.
 */
class PersonEditViewForFlightV2$16 implements View.OnClickListener {
    final PersonEditViewForFlightV2 editView;

    PersonEditViewForFlightV2$16(PersonEditViewForFlightV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_selected_company");
        PassengerCardList fragment = new PassengerCardList();
        // Uses companyCardAlt as the preselected entry, so the two airlines' choices never mix.
        fragment.setCardList(FlightCommUtil.getAirlinePassengerList(this.editView.airlineCodeB, this.editView.passengerInfo.inforID), this.editView.companyCardAlt);
        fragment.setSelectListener(new PersonEditViewForFlightV2$16$1(this));
        // The picker goes into the container found by this view's id in the hosting activity.
        CtripFragmentExchangeController.addFragment(this.editView.getFragmentManager(), fragment, this.editView.getActivity().findViewById(this.editView.getId()).getId(), PassengerCardList.class.getName());
    }
}
