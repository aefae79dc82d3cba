/*
 * Handles the check run before a change is confirmed or paid. A checkResult of 1 or 2 in the
 * fragment's cacheBean sends the flow to loadUserInfoMap; otherwise the submit button's current
 * text chooses between goToResult and startPay, so the label is what decides the action. Failures
 * show either the no-network dialog or the server's error message.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class FlightChangeFillConfirmCheckCallback extends CtripServerInterfaceNormal {
    final FlightChangeFillFragment fragment;

    FlightChangeFillConfirmCheckCallback(FlightChangeFillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bussinessSuccess(String tag, ResponseModel model, boolean cache) {
        // checkResult 1 passes "增加" and 2 passes "减少" to loadUserInfoMap, and neither confirming
        // nor paying happens then.
        if (fragment.cacheBean.checkResult == 1 || fragment.cacheBean.checkResult == 2) {
            FlightChangeFillFragment flightChangeFillFragment = fragment;
            String changeDirection;
            // Because of the enclosing check, any value other than 1 here is 2.
            if (fragment.cacheBean.checkResult != 1) {
                changeDirection = "减少";
            } else {
                changeDirection = "增加";
            }
            flightChangeFillFragment.loadUserInfoMap(changeDirection);
        } else if ("确认改签".equals(fragment.submitButton.getText())) {
            fragment.goToResult();
        } else if ("去支付".equals(fragment.submitButton.getText())) {
            fragment.startPay();
        }
    }

    @Override
    public void bussinessFail(String warning, ResponseModel model, boolean cache) {
        // A null model shows no dialog.
        if (model != null) {
            // Error code 90001 shows the no-network dialog. Other errors show the server's message
            // in a single-button dialog that back cannot dismiss.
            if (model.getErrorCode() == 90001) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
                builder.setBackable(false).setSpaceable(false);
                // Unlike the booking-check dialogs, these pass null instead of the host activity.
                CtripDialogManager.showNoNetworkDialogFragment(fragment.getFragmentManager(), builder.creat(), fragment, null);
                return;
            }
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder errorDialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
            // The dialog text is the server's error info as is, with no button text set here.
            errorDialogBuilder.setBackable(false).setSpaceable(false).setDialogContext(model.getErrorInfo());
            CtripDialogManager.showDialogFragment(fragment.getFragmentManager(), errorDialogBuilder.creat(), fragment, null);
        }
    }
}
