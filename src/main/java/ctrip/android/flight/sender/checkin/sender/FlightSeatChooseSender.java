/*
 * Loads an aircraft seat map and submits seat bookings for a flight order, writing the replies
 * into a FlightSeatChooseCacheBean. sendFlightCraftMapSearch fetches the seat columns for an order
 * and flight. sendFlightSendBookSubmit sends the chosen seats and stores the submit outcome along
 * with the server's original seat list. Both methods build a request and pass it to senderService
 * through the shared BusinessRequestEntity. Both change the bean only when the call succeeds, so
 * its fields keep their last values after a failure.
 */
package ctrip.android.flight.sender.checkin.sender;

import ctrip.android.flight.business.enumclass.FlightCraftOperateTypeEnum;
import ctrip.android.flight.business.flight.FlightCraftMapSearchV2Request;
import ctrip.android.flight.business.flight.FlightCraftMapSearchV2Response;
import ctrip.android.flight.business.flight.FlightSendBookSubmitV2Request;
import ctrip.android.flight.business.flight.FlightSendBookSubmitV2Response;
import ctrip.android.flight.business.flight.model.FlightSeatColumnModel;
import ctrip.android.flight.business.flight.model.FlightSubmitSeatInformationModel;
import ctrip.android.flight.sender.checkin.bean.FlightSeatChooseCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightSeatColumnViewModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

public class FlightSeatChooseSender extends Sender {
    /**
     * Created lazily on the first getInstance call; the private constructor makes getInstance the
     * only way to get one.
     */
    private static FlightSeatChooseSender instance = null;

    public static FlightSeatChooseSender getInstance() {
        if (instance == null)
            instance = new FlightSeatChooseSender();
        return instance;
    }

    private FlightSeatChooseSender() {

    }

    public SenderResultModel sendFlightCraftMapSearch(final FlightSeatChooseCacheBean bean, long orderID, String flightNo){
        // This validator accepts everything, so an order ID of zero or a null flight number is
        // still sent.
        SenderResultModel resultModel = this.checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String key, StringBuilder outErrorInfo) {
                return true;
            }
        }, "sendFlightCraftMapSearch");
        if(resultModel.isCanSender()) {
            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            FlightCraftMapSearchV2Request requestBean = new FlightCraftMapSearchV2Request();
            // The seat map is always requested with the BookSeat operation type, whatever
            // operation the caller later submits.
            requestBean.operateType = FlightCraftOperateTypeEnum.BookSeat;
            requestBean.flightNo = flightNo;
            requestBean.orderID = orderID;
            entity.setRequestBean(requestBean);
            this.senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int operationIndex) {
                    FlightCraftMapSearchV2Response response = (FlightCraftMapSearchV2Response)task.getResponseEntityArr()[operationIndex].getResponseBean();
                    bean.result = response.result;
                    bean.resultMsg = response.message;
                    // The column list is replaced rather than appended to, so a second search
                    // drops the columns from the first. Each service column becomes one view
                    // model, in order.
                    bean.seatColumnList = new ArrayList<>();
                    for(FlightSeatColumnModel each : response.seatColumnList){
                        FlightSeatColumnViewModel viewModel = new FlightSeatColumnViewModel();
                        viewModel.setViewModelFromServiceModel(each);
                        bean.seatColumnList.add(viewModel);
                    }
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int operationIndex) {
                    return false;
                }
            }, entity);
        }
        return resultModel;
    }

    public SenderResultModel sendFlightSendBookSubmit(final FlightSeatChooseCacheBean bean, long orderID, String flightNo,
                                                      int operateType, ArrayList<FlightSubmitSeatInformationModel> seatInforList){
        SenderResultModel resultModel = this.checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String key, StringBuilder outErrorInfo) {
                return true;
            }
        }, "sendFlightSendBookSubmit");
        if(resultModel.isCanSender()) {
            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            FlightSendBookSubmitV2Request requestBean = new FlightSendBookSubmitV2Request();
            requestBean.orderID = orderID;
            requestBean.flightNo = flightNo;
            // operateType is the caller's raw int, while the map search fixes its type from
            // FlightCraftOperateTypeEnum.
            requestBean.operateType = operateType;
            // The caller's list is assigned, not copied, so the request and the caller share one
            // list object.
            requestBean.seatInfoList = seatInforList;
            entity.setRequestBean(requestBean);
            this.senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int operationIndex) {
                    FlightSendBookSubmitV2Response response = (FlightSendBookSubmitV2Response)task.getResponseEntityArr()[operationIndex].getResponseBean();
                    // submitResult is kept apart from result, which holds the seat map outcome, so
                    // both survive on the same bean. resultMsg is shared and holds the message
                    // from whichever call succeeded last.
                    bean.submitResult = response.result;
                    bean.resultMsg = response.resultMessage;
                    bean.originalSeatList = response.originalSeatList;
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int operationIndex) {
                    // On failure submitResult, resultMsg and originalSeatList keep their earlier
                    // values.
                    return false;
                }
            }, entity);
        }
        return resultModel;
    }
}
