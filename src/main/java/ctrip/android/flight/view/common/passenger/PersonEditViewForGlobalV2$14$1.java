/*
 * Runs once a card is chosen from the ID card list: it takes the passenger model's
 * idCardChildModel as the view's selected card and redraws the card view, form state and buttons.
 * It also highlights the card number and scrolls the view to the top.
 */
package ctrip.android.flight.view.common.passenger;

import ctrip.base.logical.component.commonview.person.PersonVeryResult;

class PersonEditViewForGlobalV2$14$1 implements IdCardChangeListener {
    final PersonEditViewForGlobalV2$14 clickListener;

    PersonEditViewForGlobalV2$14$1(PersonEditViewForGlobalV2$14 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onIdCardSelected() {
        // This is a reference assignment, so later card-number edits made through selectedIdCard
        // change the model's idCardChildModel itself.
        this.clickListener.editView.selectedIdCard = this.clickListener.editView.passengerModel.idCardChildModel;
        this.clickListener.editView.refreshIdCardView();
        this.clickListener.editView.refreshFormState();
        PersonEditViewForGlobalV2.access$2400(this.clickListener.editView, PersonVeryResult.HighLightType.CARD_NO);
        this.clickListener.editView.refreshButtons();
        this.clickListener.editView.scrollToTop();
    }
}
