package ctrip.android.flight.view.common.passenger;

import ctrip.base.logical.component.commonview.nation.NationalityView;
import ctrip.business.other.model.OtherNationDataSynchronizeModel;

/**
 * Receives the nationality picked in the nation list.
 */
class PersonEditViewForFlightV2$22$1 implements NationalityView.OnNationSelectListener {
    final PersonEditViewForFlightV2$22 clickListener;

    PersonEditViewForFlightV2$22$1(PersonEditViewForFlightV2$22 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void OnNationSelected(OtherNationDataSynchronizeModel nation) {
        // The label, the stored nation and the name input are all updated, because the name fields
        // depend on nationality.
        this.clickListener.editView.nationView.setValueText(nation.nationName);
        this.clickListener.editView.selectedNation = nation;
        this.clickListener.editView.refreshNameInput();
    }
}
