/*
 * On a tap, opens the nationality list fragment, tagged "NationList", with the current nation name
 * and the edit view's nation filter. The picked nation comes back through
 * FlightPersonEditNationSelectListener.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.commonview.nation.NationalityView;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightPersonEditNationClickListener implements View.OnClickListener {
    final PersonEditViewForFlightV2 editView;

    FlightPersonEditNationClickListener(PersonEditViewForFlightV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_national");
        if (!CheckDoubleClick.isFastDoubleClick()) {
            // selectedNation must be non-null here, because its nationName is read directly.
            NationalityView fragment = new NationalityView(this.editView.selectedNation.nationName, this.editView.nationFilter);
            CtripFragmentExchangeController.addFragment(this.editView.getFragmentManager(), fragment, this.editView.getActivity().findViewById(this.editView.getId()).getId(), "NationList");
            // The select listener is attached after the fragment has been added.
            fragment.setNationSelectListener(new FlightPersonEditNationSelectListener(this));
        }
    }
}
