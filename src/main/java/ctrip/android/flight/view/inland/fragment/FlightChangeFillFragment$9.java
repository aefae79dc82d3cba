package ctrip.android.flight.view.inland.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class FlightChangeFillFragment$9 extends CtripServerInterfaceNormal {
    final FlightChangeFillFragment fragment;

    FlightChangeFillFragment$9(FlightChangeFillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bussinessSuccess(String tag, ResponseModel model, boolean cache) {
        // checkResult 1 passes "增加" and 2 passes "减少" to loadUserInfoMap, and neither confirming
        // nor paying happens then.
        if (fragment.cacheBean.checkResult == 1 || fragment.cacheBean.checkResult == 2) {
            FlightChangeFillFragment flightChangeFillFragment = fragment;
            String str;
            if (fragment.cacheBean.checkResult != 1) {
                str = "减少";
            } else {
                str = "增加";
            }
            flightChangeFillFragment.loadUserInfoMap(str);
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
                CtripDialogManager.showNoNetworkDialogFragment(fragment.getFragmentManager(), builder.creat(), fragment, null);
                return;
            }
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder2 = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
            builder2.setBackable(false).setSpaceable(false).setDialogContext(model.getErrorInfo());
            CtripDialogManager.showDialogFragment(fragment.getFragmentManager(), builder2.creat(), fragment, null);
        }
    }
}
