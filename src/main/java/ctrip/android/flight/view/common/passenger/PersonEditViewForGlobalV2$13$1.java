/*
 * Callback for the nationality list opened from the edit view. If the passenger has no ID card
 * model, or its iDCardType is not 7, any nation is accepted: the list closes, the field shows the
 * nation name, selectedNation is stored and the form state is refreshed. With type 7, only the
 * nation codes HK and MO are accepted. Any other choice leaves the list open and the selection
 * unchanged, and passes a message to access$2800.
 */
package ctrip.android.flight.view.common.passenger;

import ctrip.base.logical.component.commonview.nation.NationalityView;
import ctrip.business.other.model.OtherNationDataSynchronizeModel;

class PersonEditViewForGlobalV2$13$1 implements NationalityView.OnNationSelectListener {
    final NationalityView nationalityView;
    final PersonEditViewForGlobalV2$13 clickListener;

    PersonEditViewForGlobalV2$13$1(PersonEditViewForGlobalV2$13 clickListener, NationalityView nationalityView) {
        this.clickListener = clickListener;
        this.nationalityView = nationalityView;
    }

    @Override
    public void OnNationSelected(OtherNationDataSynchronizeModel model) {
        if (this.clickListener.editView.passengerModel.idCardChildModel == null || this.clickListener.editView.passengerModel.idCardChildModel.iDCardType != 7) {
            // The list is dismissed only on an accepted choice, and before the view is updated.
            this.nationalityView.dismissSelf();
            this.clickListener.editView.nationView.setValueText(model.nationName);
            this.clickListener.editView.selectedNation = model;
            this.clickListener.editView.refreshFormState();
        } else if (model.nationSCode.equals("HK") || model.nationSCode.equals("MO")) {
            this.nationalityView.dismissSelf();
            this.clickListener.editView.nationView.setValueText(model.nationName);
            this.clickListener.editView.selectedNation = model;
            this.clickListener.editView.refreshFormState();
        } else {
            PersonEditViewForGlobalV2.access$2800(this.clickListener.editView, "回乡证仅支持选择中国香港或中国澳门国籍");
        }
        // Validation is refreshed after every selection, whether it was accepted or rejected.
        this.clickListener.editView.refreshValidation();
    }
}
