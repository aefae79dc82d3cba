/*
 * Handles the reply to a cancel-attention request made from the flight-status detail fragment. On
 * success it shows a toast, clears the fragment's followed flag, sets needRefresh, hides the
 * message area and redraws the attention button in place. On failure it runs the base handling,
 * then shows a dialog chosen by the error code through the fragment's fragment manager.
 */
package ctrip.android.flight.view.showboard.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

/**
 * Callback for cancelling attention.
 */
class FlightDynamicDetailDeleteAttentionCallback extends CtripServerInterfaceNormal {
    final FlightDynamicDetailFragment fragment;

    FlightDynamicDetailDeleteAttentionCallback(FlightDynamicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
        // Unlike attending, no new search is made here; the message area is hidden and the button
        // is updated locally.
        CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.showboard_has_cancel_attention));
        // Both flags are written before the two view calls, so those calls run with isAttention
        // already false.
        this.fragment.needRefresh = true;
        this.fragment.isAttention = false;
        this.fragment.hideMsgLayout();
        this.fragment.updateAttentionButton();
    }

    @Override
    public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
        // Same failure routing as the attend request: 90001 gets the no-network dialog, other
        // codes get the server's error text, and a null response gets nothing.
        super.bussinessFail(tag, responseModel, isFromCache);
        if (responseModel == null || responseModel.getErrorCode() != 90001) {
            if (responseModel != null) {
                // A SINGLE dialog built with backable and spaceable off shows the server's error
                // text. Its tag string matches the one the attend callback uses.
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
                ctripDialogExchangeModelBuilder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                CtripDialogManager.showDialogFragment(this.fragment.getFragmentManager(), ctripDialogExchangeModelBuilder.creat(), this.fragment, null);
            }
            return;
        }
        // Code 90001 reaches this point and gets an EXCUTE-type dialog, shown through
        // showNoNetworkDialogFragment with backable and spaceable also off.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder noNetworkDialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
        noNetworkDialogBuilder.setBackable(false).setSpaceable(false);
        CtripDialogManager.showNoNetworkDialogFragment(this.fragment.getFragmentManager(), noNetworkDialogBuilder.creat(), this.fragment, null);
    }
}
