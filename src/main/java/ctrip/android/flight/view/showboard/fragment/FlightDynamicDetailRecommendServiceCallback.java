/*
 * Server callback for the recommended service. Only a success does anything, binding the recommend
 * section on the fragment; start, failure and cancel are empty, so a failed request leaves that
 * section as it was.
 */
package ctrip.android.flight.view.showboard.fragment;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class FlightDynamicDetailRecommendServiceCallback implements BaseServerInterface {
    final FlightDynamicDetailFragment fragment;

    FlightDynamicDetailRecommendServiceCallback(FlightDynamicDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void bussinessStar(SenderResultModel senderResultModel) {
    }

    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
        this.fragment.bindRecommendService();
    }

    public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
    }

    public void bussinessCancel(String tag, ResponseModel responseModel) {
    }
}
