/*
 * Background task that sends a seat sold-out check for the order's cached QTE entry. It builds the
 * request from orderCache and its qTESnNo, then passes the tag SESSION_GET_THREE_QTE and the new
 * token to cancelOtherSession. It then dispatches the request with the fragment's
 * priceServerInterface as the response handler.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.sender.global.sender.IntFlightOrderSender;
import ctrip.android.flight.viewmodel.QTEInfoModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.sender.SenderResultModel;

class GlobalOrderFragmentV2$24
    implements Runnable {

    final GlobalOrderFragmentV2 owner;

    @Override
    public void run() {
        // With no order cache or no QTE info, the task quietly does nothing and no request is
        // sent.
        if (owner.orderCache != null) {
            QTEInfoModel qteinfomodel = owner.orderCache.qTEInfoModel;
            if (qteinfomodel != null) {
                SenderResultModel senderresultmodel = IntFlightOrderSender.getInstance().sendCheckSeatSoldOut(owner.orderCache, qteinfomodel.qTESnNo);
                // Runs after the request is built because cancelOtherSession needs the new token.
                owner.cancelOtherSession("SESSION_GET_THREE_QTE", senderresultmodel.getToken());
                Object obj = new ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder(senderresultmodel);
                ((CtripBussinessExchangeModel.BussinessSendModelBuilder) (obj)).addServerInterface(owner.priceServerInterface);
                obj = ((CtripBussinessExchangeModel.BussinessSendModelBuilder) (obj)).create();
                CtripServerManager.getTargetNow(((ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel) (obj)), owner, (CtripBaseActivityV2)owner.getActivity());
            }
        }
    }

    GlobalOrderFragmentV2$24(GlobalOrderFragmentV2 globalorderfragmentv2) {
        super();
        owner = globalorderfragmentv2;
    }
}
