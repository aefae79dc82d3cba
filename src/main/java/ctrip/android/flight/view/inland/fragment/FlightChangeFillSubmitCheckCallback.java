/*
 * Handles the check run before a change is submitted. A checkResult of 1 or 2 hands control to
 * loadUserInfoMap instead of submitting; any other result, and any failure, calls submitChange.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.business.viewmodel.ResponseModel;

class FlightChangeFillSubmitCheckCallback extends CtripServerInterfaceNormal {
    final FlightChangeFillFragment fragment;

    FlightChangeFillSubmitCheckCallback(FlightChangeFillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bussinessSuccess(String tag, ResponseModel model, boolean cache) {
        // checkResult 1 passes "增加" and 2 passes "减少" to loadUserInfoMap, and submission stops
        // here.
        if (fragment.cacheBean.checkResult == 1 || fragment.cacheBean.checkResult == 2) {
            FlightChangeFillFragment flightChangeFillFragment = fragment;
            String changeDirection;
            if (fragment.cacheBean.checkResult != 1) {
                changeDirection = "减少";
            } else {
                changeDirection = "增加";
            }
            flightChangeFillFragment.loadUserInfoMap(changeDirection);
            return;
        }
        fragment.submitChange();
    }

    @Override
    public void bussinessFail(String errorCode, ResponseModel model, boolean cache) {
        // A failed check is not shown to the user; the submission goes ahead as if it had passed.
        fragment.submitChange();
    }
}
