/*
 * Handles the server reply to the passenger qualification check. On a business failure it builds
 * an error text from whichever of the frequency and government checks were requested, and shows it
 * in a dialog. On success it checks the flags in the passenger's extended model. It then either
 * continues through proceedAfterQualification or shows the qualification message in the same
 * failure dialog.
 */
package ctrip.android.flight.view.common.passenger;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.flight.R;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

class FlightPersonEditQualificationCallback extends CtripServerInterfaceNormal {
    final PersonEditViewForFlightV2 editView;

    FlightPersonEditQualificationCallback(PersonEditViewForFlightV2 editView) {
        this.editView = editView;
    }

    @Override
    public void bussinessFail(String businessName, ResponseModel response, boolean isLocal) {
        // When both isFrequency and isGovernment are set, the two messages are joined by a line
        // break. When neither is set, the dialog gets an empty message.
        String message = "";
        if (this.editView.passengerTypeInfo.isFrequency) {
            message = message + this.editView.getResources().getString(R.string.flight_frequency_business_fail_in_person_list);
        }
        if (this.editView.passengerTypeInfo.isGovernment) {
            if (!StringUtil.emptyOrNull(message)) {
                message = message + "\n";
            }
            message = message + this.editView.getResources().getString(R.string.flight_goverment_certification_failed_error);
        }
        this.editView.showQualificationDialog(message, "PASSENGER_QUALIFICATION_FAILED", false, "确认");
    }

    @Override
    public void bussinessSuccess(String businessName, ResponseModel response, boolean isLocal) {
        // The message is built before the outcome is known, but it is shown only on failure.
        String message = PersonEditViewForFlightV2.getQualificationMessage(this.editView, this.editView.passengerInfo, this.editView.passengerTypeInfo);
        boolean success = true;
        // The frequency check comes first, so a passenger who fails it never reaches the
        // government check. A passenger type with neither flag set always proceeds.
        if (this.editView.passengerTypeInfo.isFrequency && !this.editView.passengerInfo.passengerExtendModel.isFrequencyPassenger) {
            success = false;
        } else if (this.editView.passengerTypeInfo.isGovernment && !this.editView.passengerInfo.passengerExtendModel.isGovernmentPassenger) {
            success = false;
        }
        if (success) {
            this.editView.proceedAfterQualification();
        } else {
            this.editView.showQualificationDialog(message, "PASSENGER_QUALIFICATION_FAILED", false, "确认");
        }
    }
}
