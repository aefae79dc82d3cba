/*
 * Sends check-in rules search requests and copies the server's answer into a
 * FlightCheckInInfoCacheBean that the caller passes in and reads afterwards. The Ctrip path fills
 * the request from a check-in view model and the cached passengers' credentials. On success it
 * stores notices, the token and error flags, rebuilds the airline policy list and may drop
 * passengers. The other path sends a request with no fields set and stores the policies and a name
 * flag. Both go through checkValueAndGetSenderResul, call senderService only when isCanSender is
 * true, and put the guidance model on the returned SenderResultModel.
 */
package ctrip.android.flight.sender.checkin.sender;

import ctrip.android.flight.business.flight.FlightCheckInRulesSearchV2Request;
import ctrip.android.flight.business.flight.FlightCheckInRulesSearchV2Response;
import ctrip.android.flight.business.flight.model.CheckInCredentialInformationModel;
import ctrip.android.flight.business.flight.model.FlightAirlinePolicyInformationModel;
import ctrip.android.flight.business.flight.model.FlightCheckInDetrResultInformationModel;
import ctrip.android.flight.business.flight.model.PassengerDetrResultInformationModel;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInInfoCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightAirlinePolicyInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * Shared sender, reached only through getInstance because the constructor is private.
 */
public class FlightCheckInInfoSender extends Sender {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static FlightCheckInInfoSender instance = null;

    private FlightCheckInInfoSender() {
    }

    /**
     * Returns the same object on every call after the first, which creates it.
     */
    public static FlightCheckInInfoSender getInstance() {
        if (instance == null) {
            instance = new FlightCheckInInfoSender();
        }
        return instance;
    }

    /**
     * The check callback accepts any input, so whether the request goes out depends on
     * checkValueAndGetSenderResul alone. The returned model carries the guidance object once the
     * success callback has run.
     */
    public SenderResultModel sendCtripFlightCheckInRulesSearch(final FlightCheckInInfoCacheBean cacheBean, FlightCheckInInformationViewModel checkInInfoViewModel) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String tag, StringBuilder checkValueUnm) {
                boolean isOK = true;
                return isOK;
            }
        }, "sendCtripFlightCheckInRulesSearch");
        if (senderResultModel.isCanSender()) {
            FlightCheckInRulesSearchV2Request request = new FlightCheckInRulesSearchV2Request();
            // When the view model is null, the request is sent with its default values and the
            // passenger list is not read.
            if (checkInInfoViewModel != null) {
                request.airlineCode = checkInInfoViewModel.airlineCode;
                request.orderID = checkInInfoViewModel.orderId ;
                request.checkInInfoModel.departAirportCode = checkInInfoViewModel.departAirportCode;
                request.checkInInfoModel.arriveAirportCode = checkInInfoViewModel.arriveAirportCode;
                request.checkInInfoModel.departDate = checkInInfoViewModel.departDateTime ;
                request.flightNo = checkInInfoViewModel.flightNo;
                // Adds one credential per cached passenger, in list order, using the certificate
                // number and type.
                for (FlightCheckInPassengerInformationViewModel passengerInformationViewModel : cacheBean.passengerInfoViewList) {
                    CheckInCredentialInformationModel credentialInformationModel = new CheckInCredentialInformationModel();
                    credentialInformationModel.credentialNo = passengerInformationViewModel.certViewModel.certNumber;
                    credentialInformationModel.credentialType = passengerInformationViewModel.certViewModel.certType;
                    request.checkInCredentialList.add(credentialInformationModel);
                }
            }
            BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
            businessRequestEntity.setRequestBean(request);
            // The callbacks hold cacheBean and senderResultModel, so the response is written into
            // the caller's objects rather than returned directly.
            senderService(senderResultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int index) {
                    boolean isSuccess = true;
                    // The response bean is taken from the entity at the index the task reports.
                    FlightCheckInRulesSearchV2Response checkInRulesResponse = (FlightCheckInRulesSearchV2Response) senderTask.getResponseEntityArr()[index].getResponseBean();
                    FlightCheckInDetrResultInformationModel checkInDetrResultInformationModel = checkInRulesResponse.checkInDetrResultInfoModel;
                    // These four fields are copied whatever the detr result turns out to be.
                    cacheBean.notification = checkInRulesResponse.notification;
                    cacheBean.checkInNotice = checkInRulesResponse.attention;
                    cacheBean.detrToken = checkInRulesResponse.detrToken;
                    cacheBean.checkTime = checkInRulesResponse.checkTime;
                    senderResultModel.setReturnObject(checkInRulesResponse.flightCheckInGuidanceModel);
                    // A result of 0 clears the error state and refreshes the policies and the
                    // selected airline. A result of 1 shows the error message but leaves
                    // airlineList and selectedAirlineModel as they were. A result of 2 shows the
                    // error, refreshes the policies and removes blocked passengers.
                    if (checkInDetrResultInformationModel.result == 0) {
                        cacheBean.showErrorMsg = false;
                        cacheBean.errorMsgType = 0;
                        // The policy list must be rebuilt before setSelectedAirlineModel, because
                        // that method searches airlineList.
                        setAirlinePolicyInfoToFlightCheckInfoCacheBean(cacheBean, checkInRulesResponse.airlinePolicyList);
                        setSelectedAirlineModel(cacheBean);

                    } else if (checkInDetrResultInformationModel.result == 1) {
                        cacheBean.showErrorMsg = true;
                        cacheBean.errorMsgType = 1;
                        cacheBean.disableCheckInMsg = checkInDetrResultInformationModel.resultMessage;
                    } else if (checkInDetrResultInformationModel.result == 2) {
                        cacheBean.showErrorMsg = true;
                        cacheBean.errorMsgType = 2;
                        cacheBean.disableCheckInMsg = checkInDetrResultInformationModel.resultMessage;
                        setAirlinePolicyInfoToFlightCheckInfoCacheBean(cacheBean, checkInRulesResponse.airlinePolicyList);
                        setSelectedAirlineModel(cacheBean);
                        // Each passenger result equal to 1 removes the cached passengers with the
                        // same credential number. For example, cached certificates A, B and C with
                        // B flagged leave A and C.
                        for (PassengerDetrResultInformationModel passengerDetrResultInformationModel : checkInRulesResponse.passengerDetrResultList) {
                            if (passengerDetrResultInformationModel.result == 1) {
                                // walk backwards so removals don't shift unvisited entries
                                for (int i = cacheBean.passengerInfoViewList.size() - 1; i >= 0; i--) {
                                    FlightCheckInPassengerInformationViewModel informationViewModel = cacheBean.passengerInfoViewList.get(i);
                                    // Passengers without a certificate model are kept. The
                                    // comparison calls equals on the cached number, not on the
                                    // response value.
                                    if (informationViewModel.certViewModel != null && informationViewModel.certViewModel.certNumber.equals(passengerDetrResultInformationModel.credentialNo)) {
                                        cacheBean.passengerInfoViewList.remove(i);
                                    }
                                }
                            }
                        }
                    }
                    return isSuccess;
                }
                @Override
                public boolean senderFail(SenderTask senderTask, int index) {
                    boolean isNeedRefreshUI = false;
                    return isNeedRefreshUI;
                }
            }, businessRequestEntity);
        }

        return senderResultModel;
    }

    /**
     * Picks the first airlineList entry whose code equals the selected check-in view model's code.
     * If none matches, the previous selectedAirlineModel stays in place. This needs
     * selectedCheckInInfoViewModel and airlineList to be set.
     */
    public  void setSelectedAirlineModel(FlightCheckInInfoCacheBean cacheBean ) {
        String airlineCode = cacheBean.selectedCheckInInfoViewModel.airlineCode;
        for (FlightAirlinePolicyInformationViewModel model : cacheBean.airlineList) {
            if (model.airlineCode.equals(airlineCode)) {
                cacheBean.selectedAirlineModel = model;
                break;
            }
        }
    }

    /**
     * Same flow as the Ctrip search, but no request fields are filled, so only the response drives
     * what is cached.
     */
    public SenderResultModel sendOtherFlightCheckInRulesSearch(final FlightCheckInInfoCacheBean cacheBean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String tag, StringBuilder checkValueUnm) {
                boolean isOK = true;
                return isOK;
            }
        }, "sendOtherFlightCheckInRulesSearch");
        if (senderResultModel.isCanSender()) {
            FlightCheckInRulesSearchV2Request request = new FlightCheckInRulesSearchV2Request();
            BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
            businessRequestEntity.setRequestBean(request);
            senderService(senderResultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int index) {
                    boolean isSuccess = true;
                    FlightCheckInRulesSearchV2Response checkInRulesResponse = (FlightCheckInRulesSearchV2Response) senderTask.getResponseEntityArr()[index].getResponseBean();
                    // This path always replaces airlineList but does not touch
                    // selectedAirlineModel or the error fields.
                    setAirlinePolicyInfoToFlightCheckInfoCacheBean(cacheBean, checkInRulesResponse.airlinePolicyList);
                    cacheBean.checkInNotice = checkInRulesResponse.attention;
                    cacheBean.notification = checkInRulesResponse.notification;
                    cacheBean.detrToken = checkInRulesResponse.detrToken ;
                    // Only bit 0 of flag matters. For example, flag 5 (binary 101) gives true and
                    // flag 4 (binary 100) gives false.
                    cacheBean.isNeedName = (checkInRulesResponse.flag & 1L) == 1L ;
                    // The guidance model is handed back through the result model, not through the
                    // cache bean.
                    senderResultModel.setReturnObject(checkInRulesResponse.flightCheckInGuidanceModel);
                    return isSuccess;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int index) {
                    boolean isNeedRefreshUI = false;
                    return isNeedRefreshUI;
                }
            }, businessRequestEntity) ;
        }
        return senderResultModel;
    }

    /**
     * Replaces airlineList with a new list instead of merging into the old one, converting each
     * service model in order. An empty response list leaves an empty airlineList.
     */
    public void setAirlinePolicyInfoToFlightCheckInfoCacheBean(FlightCheckInInfoCacheBean cacheBean,ArrayList <FlightAirlinePolicyInformationModel> listFromResponse ) {
        ArrayList<FlightAirlinePolicyInformationViewModel> list = new ArrayList<>();
        for (FlightAirlinePolicyInformationModel model : listFromResponse) {
            FlightAirlinePolicyInformationViewModel viewModel = new FlightAirlinePolicyInformationViewModel();
            viewModel.setViewModelFromServiceModel(model);
            list.add(viewModel);
        }
        cacheBean.airlineList = list;
    }

}
