/*
 * Listens to the detail page's loading layout. A successful load requests delay info, stamps the
 * pull-to-refresh time and binds the flight detail, while a failure shows a dialog only for error
 * code 90001.
 */
package ctrip.android.flight.view.showboard.fragment;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;

class FlightDynamicDetailLoadingCallBack implements CtripLoadingCallBackListener {
    final FlightDynamicDetailFragment fragment;

    FlightDynamicDetailLoadingCallBack(FlightDynamicDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void businessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
        this.fragment.requestDelayInfo();
        // The last-update time on the pull-to-refresh view comes from the current calendar at the
        // moment the load succeeds.
        this.fragment.scrollView.setLastUpdateTime(DateUtil.getCurrentCalendar());
        this.fragment.bindFlightDetail();
    }

    public void businessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
        // Any other code, or a null response, is silent here.
        if (responseModel != null && responseModel.getErrorCode() == 90001) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
            ctripDialogExchangeModelBuilder.setBackable(false).setSpaceable(false);
            CtripDialogManager.showNoNetworkDialogFragment(this.fragment.getFragmentManager(), ctripDialogExchangeModelBuilder.creat(), this.fragment, null);
        }
    }

    /**
     * A cancelled load changes nothing.
     */
    public void businessCancel(String tag, ResponseModel responseModel) {
    }
}
