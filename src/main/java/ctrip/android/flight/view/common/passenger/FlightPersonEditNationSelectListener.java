/*
 * Receives the nation picked in the nationality list. It shows the nation's name in the nation
 * row, stores it as selectedNation and refreshes the name input.
 */
package ctrip.android.flight.view.common.passenger;

import ctrip.base.logical.component.commonview.nation.NationalityView;
import ctrip.business.other.model.OtherNationDataSynchronizeModel;

class FlightPersonEditNationSelectListener implements NationalityView.OnNationSelectListener {
    final FlightPersonEditNationClickListener clickListener;

    FlightPersonEditNationSelectListener(FlightPersonEditNationClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void OnNationSelected(OtherNationDataSynchronizeModel nation) {
        this.clickListener.editView.nationView.setValueText(nation.nationName);
        this.clickListener.editView.selectedNation = nation;
        // The refresh runs last, after both the label and selectedNation hold the new nation.
        this.clickListener.editView.refreshNameInput();
    }
}
