/*
 * Handles the two responses of one sender task for change notes. Response 0 is an order detail
 * search: its flight list and the parsed order id go into the shared cache bean. Response 1 is a
 * refund and change search: the sender merges it into that same bean, then one change note is
 * gathered per non-null flight. Response 1 reads the flight list that response 0 stored, so its
 * result depends on response 0 having been handled first.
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
import java.util.List;

class FlightOrderChangeNotesCallBack extends SenderCallBack {
    final FlightOrderOperationSender sender;
    final FlightOrderOperationCacheBean cacheBean;
    final String orderIdText;

    FlightOrderChangeNotesCallBack(FlightOrderOperationSender sender, FlightOrderOperationCacheBean cacheBean, String orderIdText) {
        this.sender = sender;
        this.cacheBean = cacheBean;
        this.orderIdText = orderIdText;
    }

    public boolean senderSuccess(SenderTask task, int code) {
        // The code passed in doubles as the index into the task's response array.
        BusinessResponseEntity entity = task.getResponseEntityArr()[code];
        if (code == 0) {
            FlightOrderDetailSearchResponse response = (FlightOrderDetailSearchResponse) entity.getResponseBean();
            this.cacheBean.flightEntityList = response.flightList;
            // Order id text that is null or not numeric is ignored, leaving orderId as it was.
            try {
                this.cacheBean.orderId = Long.parseLong(this.orderIdText);
            } catch (Exception e) {
            }
        } else if (code == 1) {
            FlightTicketRefundChangeSearchV2Response changeInfoResponse = (FlightTicketRefundChangeSearchV2Response) entity.getResponseBean();
            this.sender.transToCachebean(changeInfoResponse, this.cacheBean, this.cacheBean.flightEntityList);
            // Null flight entries are skipped, so this list can be shorter than flightEntityList.
            // A flight whose rernote is null still adds a null.
            List<String> changeNoteList = new ArrayList<>();
            for (FlightEntityModel flightEntityModel : this.cacheBean.flightEntityList) {
                if (flightEntityModel != null) {
                    changeNoteList.add(flightEntityModel.rernote);
                }
            }
            this.cacheBean.changeNoteList = changeNoteList;
        }
        // Codes other than 0 and 1 change nothing in the bean but still report success.
        return true;
    }

    public boolean senderFail(SenderTask task, int code) {
        return false;
    }
}
