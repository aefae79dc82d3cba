/*
 * Routes the single button of the fill form's dialogs by tag: one tag closes the fragment with a
 * result, another opens the flight change screen, and any other tag does nothing.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;

class FlightChangeFillDialogCallBack implements CtripSingleDialogFragmentCallBack {
    final FlightChangeFillFragment fragment;

    FlightChangeFillDialogCallBack(FlightChangeFillFragment fragment) {
        this.fragment = fragment;
    }

    public void onSingleBtnClick(String dialogTAG) {
        // The constant is on the left of equals, so a null tag matches no branch and nothing
        // happens.
        if ("click_tag_for_return_fristtrip_refresh".equals(dialogTAG)) {
            fragment.finishWithResult();
        } else if ("click_tag_goorderdetail".equals(dialogTAG)) {
            fragment.goToFlightChangeActivity();
        } else if ("click_tag_returnorderfillinandrefresh".equals(dialogTAG)) {
            // nothing to do for this tag
        } else {
            if ("click_tag_returnpaymentpageandrefresh".equals(dialogTAG)) {
            }
        }
    }
}
