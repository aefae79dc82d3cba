/*
 * Handles the server reply to an attention request. On success it tells the user once by dialog
 * and afterwards by toast, marks the fragment as attended and reloads it. On failure it chooses
 * between an error dialog and a no-network dialog.
 */
package ctrip.android.flight.view.showboard.fragment;

import android.content.res.Resources;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.viewmodel.ResponseModel;

class FlightDynamicDetailAddAttentionCallback extends CtripServerInterfaceNormal {
    final FlightDynamicDetailFragment fragment;

    FlightDynamicDetailAddAttentionCallback(FlightDynamicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
        // The stored setting works as a one-time flag: while it is "T" the dialog is shown and the
        // setting is switched to "F" below, so every later success falls through to the toast.
        if ("T".equals(OtherDBUtil.getUserSetting(OtherDBUtil.OPTION_IS_FIRST_SHOWBOARD_ATTEND))) {
            Resources resources = CtripBaseApplication.getInstance().getResources();
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "tag_dialog_attend_first");
            ctripDialogExchangeModelBuilder.setDialogContext(resources.getString(R.string.showboard_attention_succeed)).setBackable(true).setSpaceable(true);
            CtripDialogManager.showDialogFragment(this.fragment.getFragmentManager(), ctripDialogExchangeModelBuilder.creat(), this.fragment, null);
            OtherDBUtil.setUserSetting(OtherDBUtil.OPTION_IS_FIRST_SHOWBOARD_ATTEND, "F");
        } else {
            CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.showboard_attend_success));
        }
        // Both flags are set before searchAgain is called, so the reload runs with the new
        // attention state.
        this.fragment.needRefresh = true;
        this.fragment.isAttention = true;
        this.fragment.searchAgain();
    }

    @Override
    public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
        // The base failure handling runs first on every failure, whatever the response is.
        super.bussinessFail(tag, responseModel, isFromCache);
        // A null response gets no dialog here, error code 90001 gets the no-network dialog, and
        // any other code shows the server's error text in a dialog with backable and spaceable
        // turned off.
        if (responseModel == null || responseModel.getErrorCode() != 90001) {
            if (responseModel != null) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
                ctripDialogExchangeModelBuilder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                CtripDialogManager.showDialogFragment(this.fragment.getFragmentManager(), ctripDialogExchangeModelBuilder.creat(), this.fragment, null);
            }
            return;
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder noNetworkDialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
        noNetworkDialogBuilder.setBackable(false).setSpaceable(false);
        CtripDialogManager.showNoNetworkDialogFragment(this.fragment.getFragmentManager(), noNetworkDialogBuilder.creat(), this.fragment, null);
    }
}
