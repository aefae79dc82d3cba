/*
 * Runs when an ID card type is chosen in the list opened by FlightPersonEditIdTypeClickListener.
 * It points currentIdCard at the passenger's idCardChildModel and picks the input method for the
 * number field. It then resets the ID input and refreshes the name input and the ID hint.
 */
package ctrip.android.flight.view.common.passenger;

import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightPersonEditIdTypeChangeListener implements IdCardChangeListener {
    final FlightPersonEditIdTypeClickListener clickListener;

    FlightPersonEditIdTypeChangeListener(FlightPersonEditIdTypeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onIdCardSelected() {
        CtripActionLogUtil.logCode("c_cardtype");
        // This assigns a reference, so currentIdCard and passengerInfo.idCardChildModel are the
        // same object, and edits made through the ID number watcher land in the passenger model.
        this.clickListener.editView.currentIdCard = this.clickListener.editView.passengerInfo.idCardChildModel;
        if (this.clickListener.editView.idCardInput != null) {
            // ID card numbers are typed with the app's own keyboard
            if (this.clickListener.editView.currentIdCard.iDCardType == 1) {
                this.clickListener.editView.idCardInput.setCtripKeyboard(true, this.clickListener.editView.keyboardWrapper);
            } else {
                // Every other card type uses the system soft keyboard instead.
                CtripInputMethodManager.showSoftInput(this.clickListener.editView.idCardInput.getmEditText());
            }
        }
        // These three refreshes run even when idCardInput is null.
        this.clickListener.editView.resetIdCardInput();
        this.clickListener.editView.refreshNameInput();
        this.clickListener.editView.refreshIdCardHint();
    }
}
