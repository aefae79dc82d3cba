/*
 * Copies the code and name of the bank picked in the bank selection fragment into the edited
 * passenger's extended model, then asks the edit view to redraw its government bank row.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.android.flight.sender.inland.model.FlightBankInfoViewModel;
import ctrip.android.flight.view.common.fragment.FlightBankSelectFragment;

class FlightPersonEditBankSelectListener implements FlightBankSelectFragment.BankSelectListener {
    final PersonEditViewForFlightV2 editView;

    FlightPersonEditBankSelectListener(PersonEditViewForFlightV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onBankSelectFinish(View v, FlightBankInfoViewModel bankInfo) {
        this.editView.passengerInfo.passengerExtendModel.governmentBankCode = bankInfo.bankCode;
        this.editView.passengerInfo.passengerExtendModel.governmentBankName = bankInfo.bankName;
        // The redraw comes after both fields are written, so it shows the newly picked bank.
        this.editView.refreshGovernmentBank();
    }
}
