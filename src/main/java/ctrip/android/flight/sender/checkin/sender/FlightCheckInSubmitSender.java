/*
 * Submits check-in for a chosen flight and its passengers, then copies the service's reply into a
 * FlightCheckInChooseCacheBean. sendCheckInSubmit builds one FlightCheckInSubmitV2Request from the
 * bean's current airline and the passenger view models, and sends it through senderService. In the
 * success callback it fills the bean's result fields and a map of the passengers whose check-in
 * failed.
 */
package ctrip.android.flight.sender.checkin.sender;

import ctrip.android.flight.business.flight.FlightCheckInSubmitV2Request;
import ctrip.android.flight.business.flight.FlightCheckInSubmitV2Response;
import ctrip.android.flight.business.flight.model.FlightCheckInResultInformationsModel;
import ctrip.android.flight.business.flight.model.FlightCheckInSubmitInformationV2Model;
import ctrip.android.flight.business.flight.model.FlightCheckInSubmitPassengerInformationsModel;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInChooseCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightChooseSeatPassengerViewModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

public class FlightCheckInSubmitSender extends Sender {
    /**
     * Created lazily on the first getInstance call; the private constructor leaves getInstance as
     * the only way to get one.
     */
    private static FlightCheckInSubmitSender instance = null;

    public static FlightCheckInSubmitSender getInstance() {
        if (instance == null)
            instance = new FlightCheckInSubmitSender();
        return instance;
    }

    private FlightCheckInSubmitSender() {

    }

    public SenderResultModel sendCheckInSubmit(final FlightCheckInChooseCacheBean bean, ArrayList<FlightChooseSeatPassengerViewModel> passengerViewModels){
        // The validator always returns true, so the arguments are not checked before the request
        // is built.
        SenderResultModel resultModel = this.checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String key, StringBuilder outErrorInfo) {
                return true;
            }
        }, "sendCheckInSubmit");
        if(resultModel.isCanSender()) {
            FlightCheckInSubmitV2Request requestBean = new FlightCheckInSubmitV2Request();
            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            FlightCheckInSubmitInformationV2Model informationModel = new FlightCheckInSubmitInformationV2Model();
            // If there is no current airline, the order ID and flight fields keep their defaults,
            // but the request is still sent.
            if(bean.currentAirlineModel != null) {
                requestBean.orderID = bean.currentAirlineModel.orderId;
                informationModel.flightNo = bean.currentAirlineModel.flightNo;
                informationModel.departDate = bean.currentAirlineModel.departDateTime;
                informationModel.departAirportCode = bean.currentAirlineModel.departAirportCode;
                informationModel.arriveAirportCode = bean.currentAirlineModel.arriveAirportCode;
            }
            requestBean.flightCheckInSubmitInfoModel = informationModel;
            // One passenger entry is added for each view model, in list order. An empty list adds
            // no passenger entries.
            for (FlightChooseSeatPassengerViewModel each : passengerViewModels){
                FlightCheckInSubmitPassengerInformationsModel infoModel = new FlightCheckInSubmitPassengerInformationsModel();
                // The seat number is the row and column joined with +. When both are strings, row
                // "12" and column "C" give "12C".
                infoModel.seatNumber = each.seatRowNo + each.seatColumnNo;
                // Each passenger view model must carry a non-null certViewModel.
                infoModel.credentialNo = each.certViewModel.certNumber;
                infoModel.credentialType = each.certViewModel.certType;
                infoModel.mobilephone = each.mobileNumber;
                infoModel.passengerName = each.passengerName;
                infoModel.ticketNo = each.ticketNumber;
                requestBean.passengerInfosList.add(infoModel);
            }
            // The token sent with the submit is taken from the bean's extendParam.
            requestBean.detrToken = bean.extendParam;
            entity.setRequestBean(requestBean);
            this.senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int operationIndex) {
                    FlightCheckInSubmitV2Response response = (FlightCheckInSubmitV2Response)task.getResponseEntityArr()[operationIndex].getResponseBean();
                    bean.recommendInforList = response.recommendInforList;
                    bean.attention = response.ctripAttention;
                    bean.result = response.result;
                    bean.resultMsg = response.resultMessage;
                    bean.checkInfosList = response.checkInfosList;
                    bean.resultTitle = response.title;
                    // 值机失败（status 1）的乘机人及失败原因
                    bean.resultData.clear();
                    // The map is cleared first, so failures from an earlier submit never remain.
                    // If the check list is missing, the map simply stays empty. A later failed
                    // entry with the same passenger name replaces the earlier reason.
                    if (response.checkInfosList != null) {
                        for (FlightCheckInResultInformationsModel info : response.checkInfosList) {
                            if (info.status == 1) {
                                bean.resultData.put(info.passengerName, info.infoMsg);
                            }
                        }
                    }
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int operationIndex) {
                    // A failed call leaves every result field on the bean as it was.
                    return false;
                }
            }, entity);
        }
        return resultModel;
    }
}
