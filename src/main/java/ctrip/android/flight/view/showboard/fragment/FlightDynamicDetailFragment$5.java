package ctrip.android.flight.view.showboard.fragment;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

/**
 * Only success matters here; it binds the recommend service view. Start, failure and cancel leave
 * the view as it was.
 */
class FlightDynamicDetailFragment$5 implements BaseServerInterface {
    final FlightDynamicDetailFragment fragment;

    FlightDynamicDetailFragment$5(FlightDynamicDetailFragment flightDynamicDetailFragment) {
        this.fragment = flightDynamicDetailFragment;
    }

    public void bussinessStar(SenderResultModel senderResultModel) {
    }

    public void bussinessSuccess(String str, ResponseModel responseModel, boolean z) {
        this.fragment.bindRecommendService();
    }

    public void bussinessFail(String str, ResponseModel responseModel, boolean z) {
    }

    public void bussinessCancel(String str, ResponseModel responseModel) {
    }
}
