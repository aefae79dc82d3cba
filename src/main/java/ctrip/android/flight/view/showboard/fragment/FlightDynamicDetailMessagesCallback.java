/*
 * Receives the server result for the flight's messages and redraws them on success. Start, failure
 * and cancel are ignored.
 */
package ctrip.android.flight.view.showboard.fragment;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class FlightDynamicDetailMessagesCallback implements BaseServerInterface {
    final FlightDynamicDetailFragment fragment;

    FlightDynamicDetailMessagesCallback(FlightDynamicDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void bussinessStar(SenderResultModel senderResultModel) {
    }

    public void bussinessSuccess(String sender, ResponseModel result, boolean fromCache) {
        // Messages are rebound only when the fragment still holds its content view, so a result
        // that arrives without one does nothing.
        if (this.fragment.contentView != null) {
            this.fragment.bindMessages();
        }
    }

    public void bussinessFail(String sender, ResponseModel result, boolean fromCache) {
    }

    public void bussinessCancel(String sender, ResponseModel result) {
    }
}
