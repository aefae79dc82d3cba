/*
 * Handles the reply to an SMS subscription request for the attended flight. On success it opens
 * the SMS setup screen when no subscriptions are listed, or else moves to the subscription list
 * screen carrying the fragment's SMS cache. On failure it shows either an error dialog or a
 * no-network dialog.
 */
package ctrip.android.flight.view.showboard.fragment;

import android.content.Intent;
import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.view.showboard.FlightDynamicSMSActivity;
import ctrip.android.flight.view.showboard.FlightDynamicSMSListActivity;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class FlightDynamicDetailSmsSubscriptionCallback extends CtripServerInterfaceNormal {
    final FlightDynamicDetailFragment fragment;

    FlightDynamicDetailSmsSubscriptionCallback(FlightDynamicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
        // The list must be non-null here: an empty list picks the setup screen, and one or more
        // items pick the list screen.
        if (this.fragment.smsCacheBean.smsSubscribeItemList.size() == 0) {
            Intent intent = new Intent(this.fragment.getActivity(), FlightDynamicSMSActivity.class);
            Bundle bundle = new Bundle();
            // Only the push task key is passed, as a long under "FlightVarPushTaskKey", so the
            // detail cache must hold the attention model and its full item.
            bundle.putLong("FlightVarPushTaskKey", this.fragment.detailCacheBean.attentionFlightViewModel.flightFullVarItemModel.flightVarPushTaskKey);
            intent.putExtras(bundle);
            this.fragment.startActivity(intent);
            return;
        }
        // The host activity is cast to CtripBaseActivityV2, so this path requires the fragment to
        // be attached to that kind of activity.
        CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(FlightDynamicSMSListActivity.class), this.fragment.smsCacheBean, new CtripBussinessExchangeModel.BussinessSendModelBuilder().create(), this.fragment, (CtripBaseActivityV2) this.fragment.getActivity());
    }

    @Override
    public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
        // Unlike the attention callback, there is no super call: a null response shows nothing,
        // 90001 shows the no-network dialog, and any other code shows the server's error text.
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
