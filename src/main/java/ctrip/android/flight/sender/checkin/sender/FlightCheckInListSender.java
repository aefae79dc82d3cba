/*
 * Builds and sends the check-in list screen's service requests and writes their results into a
 * FlightCheckInListCacheBean that the caller passes in and keeps between calls. Each sending
 * method first gets a SenderResultModel from checkValueAndGetSenderResul. Only when that model
 * reports isCanSender does the method fill a request bean, wrap it in a BusinessRequestEntity and
 * hand it to senderService with a success and failure callback; the same model is then returned to
 * the caller. The URL entry point stores an order id in the bean, and the public check-in search
 * reads it from there. The rules search reads the bean's selected passengers, and on success it
 * narrows that list and picks the airline policy through setSelectedAirlineModel.
 */
package ctrip.android.flight.sender.checkin.sender;

import ctrip.android.flight.business.flight.FlightAuthCodeSearchRequest;
import ctrip.android.flight.business.flight.FlightCheckInCancelSubmitRequest;
import ctrip.android.flight.business.flight.FlightCheckInRulesSearchV2Request;
import ctrip.android.flight.business.flight.FlightCheckInRulesSearchV2Response;
import ctrip.android.flight.business.flight.FlightCheckInSearchRequest;
import ctrip.android.flight.business.flight.FlightCheckInSearchResponse;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.business.inland.FlightUrlSchemaCheckUtil;
import ctrip.android.flight.business.flight.model.CheckInCartridgeInformationModel;
import ctrip.android.flight.business.flight.model.CheckInCredentialInformationModel;
import ctrip.android.flight.business.flight.model.FlightAirlinePolicyInformationModel;
import ctrip.android.flight.business.flight.model.FlightCheckInDetrResultInformationModel;
import ctrip.android.flight.business.flight.model.FlightCheckInInformationModel;
import ctrip.android.flight.business.flight.model.FlightCheckInSubmitInformationModel;
import ctrip.android.flight.business.flight.model.FlightCheckInSubmitPassengerInformationModel;
import ctrip.android.flight.business.flight.model.PassengerDetrResultInformationModel;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInListCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightAirlinePolicyInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Keeps no request results of its own: every result goes into the cache bean passed to each call.
 */
public class FlightCheckInListSender extends Sender {
    /**
     * Shared instance, created on the first getInstance call.
     */
    private static FlightCheckInListSender instance;

    /**
     * Private, so instances come only from getInstance.
     */
    private FlightCheckInListSender() {
    }

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static FlightCheckInListSender getInstance() {
        if (instance == null) {
            instance = new FlightCheckInListSender();
        }
        return instance;
    }

    /**
     * Sends the check-in search for one order. The token is copied only when it is non-empty, so
     * with "" or null the request keeps its default token; for example, orderId 123 with token ""
     * sends orderID 123 and no token. On success the bean's check-in list, skip flag, cartridge
     * texts and guidance model are set from the response.
     */
    private SenderResultModel sendFlightCheckInSearch(FlightCheckInListCacheBean flightCheckInListCacheBean, long orderId, String token) {
        // The check callback accepts every value, so isCanSender below reflects only the base
        // class's own checks.
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String value, StringBuilder sb) {
                return true;
            }
        }, "sendFlightCheckInSearch");
        if (checkValueAndGetSenderResul.isCanSender()) {
            final FlightCheckInSearchRequest flightCheckInSearchRequest = new FlightCheckInSearchRequest();
            flightCheckInSearchRequest.orderID = orderId;
            if (!StringUtil.emptyOrNull(token)) {
                flightCheckInSearchRequest.token = token;
            }
            final BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
            businessRequestEntity.setRequestBean(flightCheckInSearchRequest);
            // Stored before sending, so the bean holds this request even when the call later
            // fails.
            flightCheckInListCacheBean.lastRequest = flightCheckInSearchRequest;
            senderService(checkValueAndGetSenderResul, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int i) {
                    // Index i selects this request's entry in the task's response array, and the
                    // cast assumes that entry holds a FlightCheckInSearchResponse.
                    FlightCheckInSearchResponse flightCheckInSearchResponse = (FlightCheckInSearchResponse) senderTask.getResponseEntityArr()[i].getResponseBean();
                    ArrayList<FlightCheckInInformationViewModel> checkInInfoList = new ArrayList<>();
                    // Each service model becomes a new view model, in response order; an empty
                    // response list leaves an empty list, not null, in the bean.
                    Iterator<FlightCheckInInformationModel> it = flightCheckInSearchResponse.flightCheckInInfoList.iterator();
                    while (it.hasNext()) {
                        FlightCheckInInformationModel next = it.next();
                        FlightCheckInInformationViewModel flightCheckInInformationViewModel = new FlightCheckInInformationViewModel();
                        flightCheckInInformationViewModel.setViewModelFromServiceModel(next);
                        checkInInfoList.add(flightCheckInInformationViewModel);
                    }
                    // Replaces the previous list instead of merging into it.
                    flightCheckInListCacheBean.checkInInformationList = checkInInfoList;
                    // the lowest bit of the flag tells whether the step may be skipped
                    flightCheckInListCacheBean.isCanSkip = (flightCheckInSearchResponse.flag & 1) == 1;
                    // Cartridge type 1 fills the check-in message and type 2 the time explanation
                    // button text, and other types are ignored. When a type appears more than once
                    // the last entry wins, and a response without that type leaves the field as it
                    // was.
                    Iterator<CheckInCartridgeInformationModel> cartridgeIterator = flightCheckInSearchResponse.flightCheckInCartridgeList.iterator();
                    while (cartridgeIterator.hasNext()) {
                        CheckInCartridgeInformationModel cartridgeModel = cartridgeIterator.next();
                        if (cartridgeModel.cartridgeType == 1) {
                            flightCheckInListCacheBean.checkinMessage = cartridgeModel.cartridgeContent;
                        }
                        if (cartridgeModel.cartridgeType == 2) {
                            flightCheckInListCacheBean.timeExplainButtonText = cartridgeModel.cartridgeContent;
                        }
                    }
                    // Copied by reference from the response.
                    flightCheckInListCacheBean.flightCheckInGuidanceModel = flightCheckInSearchResponse.flightCheckInGuidanceModel;
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int i) {
                    // On failure the bean keeps its earlier values; only lastRequest has changed.
                    return false;
                }
            }, businessRequestEntity);
        }
        return checkValueAndGetSenderResul;
    }

    /**
     * Public entry point that uses the order id already stored in the bean, for example by
     * sendFlightCheckInSearchFromUrl, and passes an empty token, so a search started here never
     * carries a token.
     */
    public SenderResultModel sendFlightCheckInSearch(FlightCheckInListCacheBean flightCheckInListCacheBean) {
        return sendFlightCheckInSearch(flightCheckInListCacheBean, flightCheckInListCacheBean.orderId, "");
    }

    /**
     * Requests an auth code for one passenger on one flight. A null view model leaves the matching
     * request fields at their defaults, and a passenger without a certViewModel is sent without a
     * credential type and number. The success handler stores nothing from the response, so the
     * caller learns the outcome only through the returned SenderResultModel.
     */
    public SenderResultModel sendFlightAuthCodeSearch(final FlightCheckInListCacheBean flightCheckInListCacheBean, FlightCheckInInformationViewModel flightCheckInInformationViewModel, FlightCheckInPassengerInformationViewModel flightCheckInPassengerInformationViewModel) {
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String value, StringBuilder sb) {
                return true;
            }
        }, "sendFlightAuthCodeSearch");
        if (checkValueAndGetSenderResul.isCanSender()) {
            FlightAuthCodeSearchRequest flightAuthCodeSearchRequest = new FlightAuthCodeSearchRequest();
            FlightCheckInSubmitInformationModel flightCheckInSubmitInformationModel = new FlightCheckInSubmitInformationModel();
            FlightCheckInSubmitPassengerInformationModel flightCheckInSubmitPassengerInformationModel = new FlightCheckInSubmitPassengerInformationModel();
            if (flightCheckInInformationViewModel != null) {
                flightAuthCodeSearchRequest.orderID = flightCheckInInformationViewModel.orderId;
                flightCheckInSubmitInformationModel.flightNo = flightCheckInInformationViewModel.flightNo;
                flightCheckInSubmitInformationModel.departDate = flightCheckInInformationViewModel.departDateTime;
                flightCheckInSubmitInformationModel.departAirportCode = flightCheckInInformationViewModel.departAirportCode;
                flightCheckInSubmitInformationModel.arriveAirportCode = flightCheckInInformationViewModel.arriveAirportCode;
            }
            if (flightCheckInPassengerInformationViewModel != null) {
                // The seat number goes into the flight part of the request even though it is read
                // from the passenger.
                flightCheckInSubmitInformationModel.seatNumber = flightCheckInPassengerInformationViewModel.seatNumber;
                flightCheckInSubmitPassengerInformationModel.ticketNo = flightCheckInPassengerInformationViewModel.ticketNumber;
                flightCheckInSubmitPassengerInformationModel.passengerName = flightCheckInPassengerInformationViewModel.passengerName;
                flightCheckInSubmitPassengerInformationModel.mobilephone = flightCheckInPassengerInformationViewModel.mobileNumber;
                if (flightCheckInPassengerInformationViewModel.certViewModel != null) {
                    flightCheckInSubmitPassengerInformationModel.credentialType = flightCheckInPassengerInformationViewModel.certViewModel.certType;
                    flightCheckInSubmitPassengerInformationModel.credentialNo = flightCheckInPassengerInformationViewModel.certViewModel.certNumber;
                }
            }
            flightAuthCodeSearchRequest.flightCheckInSubmitInfoModel = flightCheckInSubmitInformationModel;
            flightAuthCodeSearchRequest.passengerInfoModel = flightCheckInSubmitPassengerInformationModel;
            BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
            businessRequestEntity.setRequestBean(flightAuthCodeSearchRequest);
            senderService(checkValueAndGetSenderResul, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int i) {
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int i) {
                    return false;
                }
            }, businessRequestEntity);
        }
        return checkValueAndGetSenderResul;
    }

    /**
     * Sends a check-in cancellation. It fills the flight and passenger parts in the same way as
     * sendFlightAuthCodeSearch and adds authCode unchanged, and null view models leave their
     * fields at defaults. Nothing from the response is stored in the bean.
     */
    public SenderResultModel sendlightCheckInCancelSubmit(final FlightCheckInListCacheBean flightCheckInListCacheBean, FlightCheckInInformationViewModel flightCheckInInformationViewModel, FlightCheckInPassengerInformationViewModel flightCheckInPassengerInformationViewModel, String authCode) {
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String value, StringBuilder sb) {
                return true;
            }
        }, "sendlightCheckInCancelSubmit");
        if (checkValueAndGetSenderResul.isCanSender()) {
            FlightCheckInCancelSubmitRequest flightCheckInCancelSubmitRequest = new FlightCheckInCancelSubmitRequest();
            flightCheckInCancelSubmitRequest.authCode = authCode;
            FlightCheckInSubmitInformationModel flightCheckInSubmitInformationModel = new FlightCheckInSubmitInformationModel();
            FlightCheckInSubmitPassengerInformationModel flightCheckInSubmitPassengerInformationModel = new FlightCheckInSubmitPassengerInformationModel();
            if (flightCheckInInformationViewModel != null) {
                flightCheckInCancelSubmitRequest.orderID = flightCheckInInformationViewModel.orderId;
                flightCheckInSubmitInformationModel.flightNo = flightCheckInInformationViewModel.flightNo;
                flightCheckInSubmitInformationModel.departAirportCode = flightCheckInInformationViewModel.departAirportCode;
                flightCheckInSubmitInformationModel.arriveAirportCode = flightCheckInInformationViewModel.arriveAirportCode;
                flightCheckInSubmitInformationModel.departDate = flightCheckInInformationViewModel.departDateTime;
            }
            if (flightCheckInPassengerInformationViewModel != null) {
                flightCheckInSubmitInformationModel.seatNumber = flightCheckInPassengerInformationViewModel.seatNumber;
                flightCheckInSubmitPassengerInformationModel.ticketNo = flightCheckInPassengerInformationViewModel.ticketNumber;
                flightCheckInSubmitPassengerInformationModel.passengerName = flightCheckInPassengerInformationViewModel.passengerName;
                flightCheckInSubmitPassengerInformationModel.mobilephone = flightCheckInPassengerInformationViewModel.mobileNumber;
                if (flightCheckInPassengerInformationViewModel.certViewModel != null) {
                    flightCheckInSubmitPassengerInformationModel.credentialType = flightCheckInPassengerInformationViewModel.certViewModel.certType;
                    flightCheckInSubmitPassengerInformationModel.credentialNo = flightCheckInPassengerInformationViewModel.certViewModel.certNumber;
                }
            }
            flightCheckInCancelSubmitRequest.flightCheckInSubmitInfoModel = flightCheckInSubmitInformationModel;
            flightCheckInCancelSubmitRequest.passengerInfoModel = flightCheckInSubmitPassengerInformationModel;
            BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
            businessRequestEntity.setRequestBean(flightCheckInCancelSubmitRequest);
            senderService(checkValueAndGetSenderResul, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int i) {
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int i) {
                    return false;
                }
            }, businessRequestEntity);
        }
        return checkValueAndGetSenderResul;
    }

    /**
     * Reads the check-in list URL parameters into the bean and sends no request. It returns null
     * when the parameters fail the "flight_checkin_list" schema check, so callers must test for
     * null before using the result. Otherwise orderId is parsed as a long: "8812" gives 8812,
     * while a non-numeric value throws inside the try and leaves 0. A null map also gives 0.
     */
    public SenderResultModel sendFlightCheckInSearchFromUrl(FlightCheckInListCacheBean flightCheckInListCacheBean, HashMap<String, String> urlParams) {
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String value, StringBuilder sb) {
                // Passes only while no error text has been collected in sb.
                return sb.length() <= 0;
            }
        }, "sendFlightCheckInSearchFromUrl");
        checkValueAndGetSenderResul.setUnSync(false);
        if (!FlightUrlSchemaCheckUtil.isValidUrlSchema("flight_checkin_list", urlParams)) {
            checkValueAndGetSenderResul = null;
        } else {
            long orderId = 0;
            if (urlParams != null) {
                try {
                    orderId = Long.parseLong(FlightCommUtil.getObjectForKeyFromMap(urlParams, "orderId"));
                    FlightCommUtil.getObjectForKeyFromMap(urlParams, "token");
                } catch (Exception unused) {
                    // keeps the order id parsed so far, or 0
                }
            }
            // Written even when it is 0, which overwrites any order id set earlier.
            flightCheckInListCacheBean.orderId = orderId;
        }
        return checkValueAndGetSenderResul;
    }

    /**
     * Sends the rules search for the chosen flight, with one credential for each selected
     * passenger. Every selected passenger is read without a check on certViewModel, so each one
     * needs a non-null certViewModel here. When the flight view model is null, no flight fields
     * and no credentials are added. The success handler first stores detrToken, whatever the
     * result code, and then acts on that code.
     */
    public SenderResultModel sendCtripFlightCheckInRulesSearch(final FlightCheckInListCacheBean flightCheckInListCacheBean, FlightCheckInInformationViewModel flightCheckInInformationViewModel) {
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String value, StringBuilder sb) {
                return true;
            }
        }, "sendCtripFlightCheckInRulesSearch");
        if (checkValueAndGetSenderResul.isCanSender()) {
            FlightCheckInRulesSearchV2Request flightCheckInRulesSearchV2Request = new FlightCheckInRulesSearchV2Request();
            if (flightCheckInInformationViewModel != null) {
                flightCheckInRulesSearchV2Request.airlineCode = flightCheckInInformationViewModel.airlineCode;
                flightCheckInRulesSearchV2Request.orderID = flightCheckInInformationViewModel.orderId;
                flightCheckInRulesSearchV2Request.checkInInfoModel.departAirportCode = flightCheckInInformationViewModel.departAirportCode;
                flightCheckInRulesSearchV2Request.checkInInfoModel.arriveAirportCode = flightCheckInInformationViewModel.arriveAirportCode;
                flightCheckInRulesSearchV2Request.checkInInfoModel.departDate = flightCheckInInformationViewModel.departDateTime;
                flightCheckInRulesSearchV2Request.flightNo = flightCheckInInformationViewModel.flightNo;
                // Credentials are added in the order of selectedPassengerModelList.
                Iterator<FlightCheckInPassengerInformationViewModel> it = flightCheckInListCacheBean.selectedPassengerModelList.iterator();
                while (it.hasNext()) {
                    FlightCheckInPassengerInformationViewModel next = it.next();
                    CheckInCredentialInformationModel checkInCredentialInformationModel = new CheckInCredentialInformationModel();
                    checkInCredentialInformationModel.credentialNo = next.certViewModel.certNumber;
                    checkInCredentialInformationModel.credentialType = next.certViewModel.certType;
                    flightCheckInRulesSearchV2Request.checkInCredentialList.add(checkInCredentialInformationModel);
                }
            }
            BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
            businessRequestEntity.setRequestBean(flightCheckInRulesSearchV2Request);
            senderService(checkValueAndGetSenderResul, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int i) {
                    FlightCheckInRulesSearchV2Response flightCheckInRulesSearchV2Response = (FlightCheckInRulesSearchV2Response) senderTask.getResponseEntityArr()[i].getResponseBean();
                    FlightCheckInDetrResultInformationModel flightCheckInDetrResultInformationModel = flightCheckInRulesSearchV2Response.checkInDetrResultInfoModel;
                    flightCheckInListCacheBean.detrToken = flightCheckInRulesSearchV2Response.detrToken;
                    // Result 0 clears any error and selects the airline policy. Result 1 shows an
                    // error with the service message and leaves selectedAirlineModel and the
                    // passenger list unchanged. Result 2 shows the message, selects the policy and
                    // removes rejected passengers. Any other code changes nothing besides
                    // detrToken.
                    if (flightCheckInDetrResultInformationModel.result == 0) {
                        flightCheckInListCacheBean.showErrorMsg = false;
                        flightCheckInListCacheBean.errorMsgType = 0;
                        FlightCheckInListSender.this.setSelectedAirlineModel(flightCheckInListCacheBean, flightCheckInRulesSearchV2Response.airlinePolicyList);
                    } else if (flightCheckInDetrResultInformationModel.result == 1) {
                        flightCheckInListCacheBean.showErrorMsg = true;
                        flightCheckInListCacheBean.errorMsgType = 1;
                        flightCheckInListCacheBean.disableCheckInMsg = flightCheckInDetrResultInformationModel.resultMessage;
                    } else if (flightCheckInDetrResultInformationModel.result == 2) {
                        flightCheckInListCacheBean.showErrorMsg = true;
                        flightCheckInListCacheBean.errorMsgType = 2;
                        flightCheckInListCacheBean.disableCheckInMsg = flightCheckInDetrResultInformationModel.resultMessage;
                        FlightCheckInListSender.this.setSelectedAirlineModel(flightCheckInListCacheBean, flightCheckInRulesSearchV2Response.airlinePolicyList);
                        // drop the selected passengers whose credentials were rejected
                        Iterator<PassengerDetrResultInformationModel> detrResultIterator = flightCheckInRulesSearchV2Response.passengerDetrResultList.iterator();
                        while (detrResultIterator.hasNext()) {
                            PassengerDetrResultInformationModel passengerDetrResult = detrResultIterator.next();
                            // Only passenger results with code 1 cause a removal; passengers with
                            // other codes stay selected.
                            if (passengerDetrResult.result == 1) {
                                // Walks backwards so that a removal does not shift the indices
                                // still to be visited, and it removes every passenger with the
                                // matching credential. For example, with certificates 111, 222,
                                // 111 and a rejected 111, index 2 is removed, index 1 kept and
                                // index 0 removed, leaving only 222.
                                for (int size = flightCheckInListCacheBean.selectedPassengerModelList.size() - 1; size >= 0; size--) {
                                    FlightCheckInPassengerInformationViewModel flightCheckInPassengerInformationViewModel = flightCheckInListCacheBean.selectedPassengerModelList.get(size);
                                    // A passenger without a certViewModel can never match and
                                    // stays selected.
                                    if (flightCheckInPassengerInformationViewModel.certViewModel != null && flightCheckInPassengerInformationViewModel.certViewModel.certNumber.equals(passengerDetrResult.credentialNo)) {
                                        flightCheckInListCacheBean.selectedPassengerModelList.remove(size);
                                    }
                                }
                            }
                        }
                    }
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int i) {
                    return false;
                }
            }, businessRequestEntity);
        }
        return checkValueAndGetSenderResul;
    }

    /**
     * Matches policies against the airline code of the bean's selectedInfoViewModel, so that field
     * must be non-null. The first policy with an equal airline code is converted, stored, and ends
     * the method. If no policy matches, selectedAirlineModel keeps its previous value.
     */
    public void setSelectedAirlineModel(FlightCheckInListCacheBean flightCheckInListCacheBean, ArrayList<FlightAirlinePolicyInformationModel> airlinePolicyList) {
        String airlineCode = flightCheckInListCacheBean.selectedInfoViewModel.airlineCode;
        Iterator<FlightAirlinePolicyInformationModel> it = airlinePolicyList.iterator();
        while (it.hasNext()) {
            FlightAirlinePolicyInformationModel next = it.next();
            if (next.airlineCode.equals(airlineCode)) {
                FlightAirlinePolicyInformationViewModel flightAirlinePolicyInformationViewModel = new FlightAirlinePolicyInformationViewModel();
                flightAirlinePolicyInformationViewModel.setViewModelFromServiceModel(next);
                flightCheckInListCacheBean.selectedAirlineModel = flightAirlinePolicyInformationViewModel;
                return;
            }
        }
    }
}
