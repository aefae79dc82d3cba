/*
 * Handles the two responses of one sender task for refund notes. Response 0 stores the order's
 * flight list and the parsed order id in the shared cache bean. Response 1 is merged into that
 * bean by the sender, and then each flight's refund note is collected. Response 1 walks the flight
 * list stored by response 0, so it relies on response 0 having been handled first.
 */
package ctrip.android.flight.sender.global.sender;

import ctrip.android.flight.business.inland.FlightOrderDetailSearchResponse;
import ctrip.android.flight.business.flight.FlightTicketRefundChangeSearchV2Response;
import ctrip.android.flight.business.inland.model.FlightEntityModel;
import ctrip.android.flight.sender.global.bean.FlightOrderOperationCacheBean;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

import java.util.ArrayList;

class FlightOrderRefundNotesCallBack extends SenderCallBack {
    final FlightOrderOperationSender sender;
    final FlightOrderOperationCacheBean cacheBean;
    final String orderIdText;

    FlightOrderRefundNotesCallBack(FlightOrderOperationSender sender, FlightOrderOperationCacheBean cacheBean, String orderIdText) {
        this.sender = sender;
        this.cacheBean = cacheBean;
        this.orderIdText = orderIdText;
    }

    public boolean senderSuccess(SenderTask task, int code) {
        BusinessResponseEntity entity = task.getResponseEntityArr()[code];
        if (code == 0) {
            FlightOrderDetailSearchResponse response = (FlightOrderDetailSearchResponse) entity.getResponseBean();
            this.cacheBean.flightEntityList = response.flightList;
            try {
                // A null or non-numeric order id string leaves orderId unchanged.
                this.cacheBean.orderId = Long.parseLong(this.orderIdText);
            } catch (Exception e) {
            }
        } else if (code == 1) {
            FlightTicketRefundChangeSearchV2Response changeInfoResponse = (FlightTicketRefundChangeSearchV2Response) entity.getResponseBean();
            this.sender.transToCachebean(changeInfoResponse, this.cacheBean, this.cacheBean.flightEntityList);
            ArrayList<String> refundNoteList = new ArrayList<>();
            // Each flight adds exactly one refnote, null or not, so refundNoteList lines up index
            // for index with flightEntityList.
            for (FlightEntityModel flightEntityModel : this.cacheBean.flightEntityList) {
                refundNoteList.add(flightEntityModel.refnote);
            }
            this.cacheBean.refundNoteList = refundNoteList;
        }
        return true;
    }

    public boolean senderFail(SenderTask task, int code) {
        return false;
    }
}
