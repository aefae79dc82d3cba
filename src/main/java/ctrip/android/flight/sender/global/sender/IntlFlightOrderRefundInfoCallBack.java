/*
 * Handles the two responses of one sender task for an international order's refund info. Response
 * 0 stores the policy model, the flight info list and the parsed order id in the shared cache
 * bean. Response 1 turns the refund and change segments into a refundable flag, then has the
 * sender build the no-show, unused and part-used refund messages from the stored policy. Those
 * messages read what response 0 stored, so they rely on response 0 arriving first. If no policy is
 * stored, the messages are left as they were.
 */
package ctrip.android.flight.sender.global.sender;

import ctrip.android.flight.business.flight.FlightTicketRefundChangeSearchV2Response;
import ctrip.android.flight.business.intFlight.IntlFlightOrderDetailSearchResponse;
import ctrip.android.flight.sender.global.bean.FlightOrderOperationCacheBean;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class IntlFlightOrderRefundInfoCallBack extends SenderCallBack {
    final FlightOrderOperationSender sender;
    final FlightOrderOperationCacheBean cacheBean;
    final String orderIdText;

    IntlFlightOrderRefundInfoCallBack(FlightOrderOperationSender sender, FlightOrderOperationCacheBean cacheBean, String orderIdText) {
        this.sender = sender;
        this.cacheBean = cacheBean;
        this.orderIdText = orderIdText;
    }

    public boolean senderSuccess(SenderTask task, int code) {
        BusinessResponseEntity entity = task.getResponseEntityArr()[code];
        if (code == 0) {
            IntlFlightOrderDetailSearchResponse response = (IntlFlightOrderDetailSearchResponse) entity.getResponseBean();
            this.cacheBean.policyInfoModel = response.policyInfoModel;
            this.cacheBean.flightInfoInOrderDetailList = response.flightInfoList;
            try {
                // A null or non-numeric order id string leaves intOrderId unchanged.
                this.cacheBean.intOrderId = Long.parseLong(this.orderIdText);
            } catch (Exception e) {
            }
        } else if (code == 1) {
            FlightTicketRefundChangeSearchV2Response changeInfoResponse = (FlightTicketRefundChangeSearchV2Response) entity.getResponseBean();
            // A null refund and change response skips the segment step, but the refund messages
            // below are still built.
            if (changeInfoResponse != null) {
                this.cacheBean.intRefundSegmentList = this.sender.getIntlFlightRefundChangInfoSegmentList(changeInfoResponse.segmentList);
                // The order counts as refundable only when the conversion yields at least one
                // segment.
                if (this.cacheBean.intRefundSegmentList.size() > 0) {
                    this.cacheBean.isIntFlightOrderCanRefund = true;
                } else {
                    this.cacheBean.isIntFlightOrderCanRefund = false;
                }
            }
            if (this.cacheBean.policyInfoModel != null) {
                this.cacheBean.intRefundMessageOfNoshow = this.cacheBean.policyInfoModel.endNote;
                this.cacheBean.intRefundMessageOfNoneUsed = this.sender.getIntRefundMessageOfNoneUsed(this.cacheBean.policyInfoModel);
                // The part-used message is built only when exactly two flights are listed. A null
                // list, or one with one, three or more flights, gives an empty string.
                if (this.cacheBean.flightInfoInOrderDetailList == null || this.cacheBean.flightInfoInOrderDetailList.size() != 2) {
                    this.cacheBean.intRefundMessageOfPartUsed = "";
                } else {
                    this.cacheBean.intRefundMessageOfPartUsed = this.sender.getIntRefundMessageOfPartUsed(this.cacheBean.policyInfoModel);
                }
            }
        }
        return true;
    }

    public boolean senderFail(SenderTask task, int code) {
        return false;
    }
}
