/*
 * Routes flight requests by the numeric service code in each request bean to a handler, which
 * sends the request through CtripBusiness.sendServer and names the response class to decode into.
 * The handler then returns the resulting BusinessResponseEntity. Most handlers return that entity
 * as it is. Some read a result field on the decoded bean and, when the entity's state is "0" but
 * that field reports failure, rewrite the entity to state "1" with an error code and message.
 * Callers get the shared instance from getInstance and either go through execCommand or call a
 * handler directly. A code with no matching case yields an error entity built locally, with no
 * server call.
 */
package ctrip.android.flight.business;

import ctrip.android.flight.business.common.OtherAirlineDataSynchronizeResponse;
import ctrip.android.flight.business.common.OtherAirportCityDataSynchronizeResponse;
import ctrip.android.flight.business.common.OtherCraftTypeDataSynchronizeResponse;
import ctrip.android.flight.business.common.OtherIntlCityDataSynchronizeResponse;
import ctrip.android.flight.business.inland.FlightBookingCheckResponse;
import ctrip.android.flight.business.flight.FlightCheckInSearchResponse;
import ctrip.android.flight.business.inland.FlightClassListSearchResponse;
import ctrip.android.flight.business.inland.FlightDeliveryTypeSearchV2Response;
import ctrip.android.flight.business.inland.FlightDetailSearchV2Response;
import ctrip.android.flight.business.inland.FlightListSearchV3Response;
import ctrip.android.flight.business.inland.FlightOrderCreateV2Response;
import ctrip.android.flight.business.inland.FlightOrderDetailSearchResponse;
import ctrip.android.flight.business.inland.FlightSingleRecommendRoundTripSearchResponse;
import ctrip.android.flight.business.flight.FlightTrainListSearchResponse;
import ctrip.android.flight.business.inland.FlightTrainCombineListSearchResponse;
import ctrip.android.flight.business.inland.FlightUserCheckResponse;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.ServerExceptionDefine;
import ctrip.android.flight.business.global.FlightDetailSearchResponse;
import ctrip.business.CtripBusiness;
import ctrip.android.flight.business.flight.FlightAuthCodeSearchResponse;
import ctrip.android.flight.business.flight.FlightCabinSearchResponse;
import ctrip.android.flight.business.flight.FlightCheckInCancelSubmitResponse;
import ctrip.android.flight.business.flight.FlightCheckInRulesSearchV2Response;
import ctrip.android.flight.business.flight.FlightCheckInSegmentSearchResponse;
import ctrip.android.flight.business.flight.FlightCheckInSubmitV2Response;
import ctrip.android.flight.business.flight.FlightCraftMapSearchV2Response;
import ctrip.android.flight.business.flight.FlightCraftMapSearchV3Response;
import ctrip.android.flight.business.flight.FlightGetPATAResultResponse;
import ctrip.android.flight.business.flight.FlightLowPriceAttendResponse;
import ctrip.android.flight.business.flight.FlightLowPriceSearchResponse;
import ctrip.android.flight.business.flight.FlightLowestPriceSearchResponse;
import ctrip.android.flight.business.flight.FlightSeatSearchV2Response;
import ctrip.android.flight.business.flight.FlightSendBookSubmitV2Response;
import ctrip.android.flight.business.flight.FlightTicketChangeSearchResponse;
import ctrip.android.flight.business.flight.FlightTicketChangeV2Response;
import ctrip.android.flight.business.flight.FlightTicketRefundChangeSearchV2Response;
import ctrip.android.flight.business.flight.FlightTicketRefundV2Response;
import ctrip.android.flight.business.flight.FlightVarAttendResponse;
import ctrip.android.flight.business.flight.FlightVarAttendSearchResponse;
import ctrip.android.flight.business.flight.FlightVarSearchResponse;
import ctrip.android.flight.business.flight.VarDetailSearchResponse;

/**
 * Holds no per-request state; every handler depends only on its argument and on what sendServer
 * returns, so one instance serves all calls.
 */
public class BusinessFlight {

    /**
     * Lazily created on the first getInstance call and then reused for the life of the process.
     */
    private static BusinessFlight INSTANCE;

    /**
     * Checks for null and constructs on first use, so repeated calls return the same object.
     */
    public static BusinessFlight getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BusinessFlight();
        }
        return INSTANCE;
    }

    /**
     * Private so getInstance is the only way to obtain an instance.
     */
    private BusinessFlight() {
    }

    /**
     * Picks a handler by switch on the service code and returns that handler's entity unchanged.
     * For example, code "10400103" parses to 10400103 and is answered by getFlightListSearchV3,
     * while "12345678" falls to the default branch and gets error 91002.
     */
    public BusinessResponseEntity execCommand(BusinessRequestEntity requestEntity) {
        BusinessResponseEntity responseEntity = null;
        // Integer.parseInt throws NumberFormatException when the code is null, empty or not a
        // decimal integer, so such a request raises an exception instead of reaching the default
        // branch.
        switch (Integer.parseInt(requestEntity.getRequestBean().getRealServiceCode())) {
            case 10400103:
                responseEntity = getFlightListSearchV3(requestEntity);  //国内机票查询
                break;
            case 10002801:
                responseEntity = getFlightSingleRecommendRoundTripSearch(requestEntity); // 查询单程往返普通多人推荐
                break;
            case 10003201:
                responseEntity = getFlightClassListSearch(requestEntity);                // 舱位列表查询
                break;
            case 10002901:
                responseEntity = getFlightUserCheck(requestEntity);
                break;
            // This code and 10003201 share one handler and one response class, so both services
            // decode into FlightClassListSearchResponse.
            case 10003301:
                responseEntity = getFlightClassListSearch(requestEntity);
                break;
            case 10400202:
                responseEntity = getFlightDetailSearchV2(requestEntity);
                break;
            case 10001901:
                responseEntity = getFlightCheckInSearch(requestEntity);
                break;
            case 10002102:
                responseEntity = getFlightBookingCheck(requestEntity);
                break;
            case 10200602:
                responseEntity = getFlightDeliveryTypeSearchV2(requestEntity);              // v2配送方式查询
                break;
            case 10200301:
                responseEntity = getFlightOrderDetailSearch(requestEntity);
                break;
            case 10003801:
                responseEntity = getFlightTrainCombineListSearch(requestEntity);
                break;
            // Unlike the other cases, this one calls sendServer inline with no wrapper method, so
            // its result gets no extra check on any result field.
            case 10002501:
                responseEntity = CtripBusiness.sendServer(requestEntity, FlightTrainListSearchResponse.class);    // 空铁列表查询
                break;
            case 10401002:
                responseEntity = getFlightOrderCreateV2(requestEntity);                      // 2.0创建订单
                break;
            case 95001201:
                responseEntity = getAirlineDataSynchronize(requestEntity);
                break;
            case 95001301:
                responseEntity = getCraftTypeDataSynchronize(requestEntity);
                break;
            case 95001401:
                responseEntity = getAirportCityDataSynchronize(requestEntity);
                break;
            case 95001701:
                responseEntity = getIntlCityDataSynchronize(requestEntity);
                break;
            case 10001002:
                responseEntity = getFlightSeatSearchV2(requestEntity);
                break;
            case 10001102:
                responseEntity = getFlightCraftMapSearchV2(requestEntity);
                break;
            case 10001103:
                responseEntity = getFlightCraftMapSearchV3(requestEntity);
                break;
            case 10001202:
                responseEntity = getFlightSendBookSubmitV2(requestEntity);
                break;
            case 10001402:
                responseEntity = getFlightCheckInSubmitV2(requestEntity);
                break;
            case 10001503:
                responseEntity = getFlightCheckInRulesSearchV2(requestEntity);
                break;
            case 10001601:
                responseEntity = getFlightCheckInSegmentSearch(requestEntity);
                break;
            case 10001701:
                responseEntity = getFlightAuthCodeSearch(requestEntity);
                break;
            case 10001801:
                responseEntity = getFlightCheckInCancelSubmit(requestEntity);
                break;
            case 10002001:
                responseEntity = getFlightTicketChangeSearch(requestEntity);
                break;
            case 10002201:
                responseEntity = getFlightGetPATAResult(requestEntity);
                break;
            case 10200101:
                responseEntity = getFlightLowestPriceSearch(requestEntity);
                break;
            case 10200401:
                responseEntity = getFlightVarSearch(requestEntity);
                break;
            case 10200501:
                responseEntity = getFlightVarDetailSearch(requestEntity);
                break;
            case 10200801:
                responseEntity = getFlightVarAttendSearch(requestEntity);
                break;
            case 10399702:
                responseEntity = getFlightLowPriceSearch(requestEntity);
                break;
            case 10399802:
                responseEntity = getFlightLowPriceAttend(requestEntity);
                break;
            case 10400001:
                responseEntity = getFlightVarAttend(requestEntity);
                break;
            case 10400201:
                responseEntity = getFlightDetailSearch(requestEntity);
                break;
            case 10400702:
                responseEntity = getFlightTicketRefundV2(requestEntity);
                break;
            case 10400802:
                responseEntity = getFlightTicketChangeV2(requestEntity);
                break;
            case 10400902:
                responseEntity = getFlightTicketRefundChangeSearchV2(requestEntity);
                break;
            case 10401101:
                responseEntity = getFlightCabinSearch(requestEntity);
                break;
            default:
                // 未知服务号
                responseEntity = BusinessResponseEntity.getInstance();
                // State "1" marks failure here, matching how the handlers below flag failed
                // results. The message comes from ServerExceptionDefine for the same code 91002,
                // so code and text stay paired.
                responseEntity.setResponseState("1");
                responseEntity.setErrorCode(91002);
                responseEntity.setErrorInfo(ServerExceptionDefine.getExceptionMsg(91002));
                break;
        }
        return responseEntity;
    }

    /**
     * Converts a non-zero result on the decoded bean into a failure entity. A call that comes back
     * with a state other than "0" is returned untouched.
     */
    public BusinessResponseEntity getFlightTrainCombineListSearch(BusinessRequestEntity requestEntity) {
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(requestEntity, FlightTrainCombineListSearchResponse.class);
        FlightTrainCombineListSearchResponse response = (FlightTrainCombineListSearchResponse) responseEntity.getResponseBean();
        // The state test comes first in the condition, so response.result is read only when the
        // state is "0". Example: state "0" with result 2 becomes state "1", code 10001 and the
        // server's resultMessage; state "0" with result 0 passes through as is.
        if (responseEntity.getResponseState().equals("0") && response.result != 0){
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(response.resultMessage);
        }
        return  responseEntity;
    }

    /**
     * Pass-through handler: returns whatever sendServer produced for this response class, with no
     * inspection of the bean.
     */
    public BusinessResponseEntity getFlightListSearchV3(BusinessRequestEntity requestEntity){
        return CtripBusiness.sendServer(requestEntity, FlightListSearchV3Response.class);
    }

    public BusinessResponseEntity getFlightClassListSearch(BusinessRequestEntity requestEntity){
        return CtripBusiness.sendServer(requestEntity, FlightClassListSearchResponse.class);
    }

    public BusinessResponseEntity getFlightUserCheck(BusinessRequestEntity requestEntity){
        return CtripBusiness.sendServer(requestEntity, FlightUserCheckResponse.class);
    }

    /**
     * Same failure conversion as getFlightTrainCombineListSearch, except that the message is read
     * from resultMsg on this bean rather than resultMessage.
     */
    public BusinessResponseEntity getFlightSingleRecommendRoundTripSearch(BusinessRequestEntity requestEntity){
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(requestEntity, FlightSingleRecommendRoundTripSearchResponse.class);
        FlightSingleRecommendRoundTripSearchResponse response = (FlightSingleRecommendRoundTripSearchResponse) responseEntity.getResponseBean();
        if (responseEntity.getResponseState().equals("0") && response.result != 0){
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(response.resultMsg);
        }
        return  responseEntity;
    }

    /**
     * 航空公司获取
     */
    public BusinessResponseEntity getAirlineDataSynchronize(BusinessRequestEntity requestEntity){
        // Pass-through: returns the sendServer entity for the airline data response class without
        // checking any result field.
        return CtripBusiness.sendServer(requestEntity, OtherAirlineDataSynchronizeResponse.class);
    }

    /**
     * 机型获取
     */
    public BusinessResponseEntity getCraftTypeDataSynchronize(BusinessRequestEntity requestEntity){
        // Pass-through for the craft type data response class; the bean is not inspected.
        return CtripBusiness.sendServer(requestEntity, OtherCraftTypeDataSynchronizeResponse.class);
    }

    /**
     * 国内城市机场获取
     */
    public BusinessResponseEntity getAirportCityDataSynchronize(BusinessRequestEntity requestEntity){
        // Pass-through for the domestic airport and city data response class.
        return CtripBusiness.sendServer(requestEntity, OtherAirportCityDataSynchronizeResponse.class);
    }

    /**
     * 国际城市机场获取
     */
    public BusinessResponseEntity getIntlCityDataSynchronize(BusinessRequestEntity requestEntity){
        // Pass-through for the international city data response class.
        return CtripBusiness.sendServer(requestEntity, OtherIntlCityDataSynchronizeResponse.class);
    }

    /**
     * 机票订单详细查询
     */
    public BusinessResponseEntity getFlightOrderDetailSearch(BusinessRequestEntity requestEntity){
        // Pass-through; any failure reported inside the decoded order detail bean is left for the
        // caller to read.
        return CtripBusiness.sendServer(requestEntity, FlightOrderDetailSearchResponse.class);
    }

    public BusinessResponseEntity getFlightCheckInSearch(BusinessRequestEntity requestEntity){
        // Pass-through for the check-in search response class.
        return CtripBusiness.sendServer(requestEntity, FlightCheckInSearchResponse.class);
    }


    /**
     * V2配送方式查询
     */
    public BusinessResponseEntity getFlightDeliveryTypeSearchV2(BusinessRequestEntity requestEntity){
        // Pass-through for the delivery type response class.
        return CtripBusiness.sendServer(requestEntity, FlightDeliveryTypeSearchV2Response.class);
    }

    /**
     * 查询航班详细
     */
    public BusinessResponseEntity getFlightDetailSearchV2(BusinessRequestEntity requestEntity){
        // Pass-through for the V2 flight detail response class.
        return CtripBusiness.sendServer(requestEntity, FlightDetailSearchV2Response.class);
    }

    /**
     * 2.0创建订单
     */
    public BusinessResponseEntity getFlightOrderCreateV2(BusinessRequestEntity requestEntity){
        // Like the other integer-result checks, this turns state "0" with a non-zero result into
        // state "1", code 10001 and the server's resultMessage. A zero result or a non-"0" state
        // is returned as sent.
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(requestEntity, FlightOrderCreateV2Response.class);
        FlightOrderCreateV2Response response = (FlightOrderCreateV2Response) responseEntity.getResponseBean();
        if (responseEntity.getResponseState().equals("0") && response.result != 0){
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(response.resultMessage);
        }
        return  responseEntity;
    }

    public BusinessResponseEntity getFlightBookingCheck(BusinessRequestEntity requestEntity){
        // Pass-through for the booking check response class.
        return CtripBusiness.sendServer(requestEntity, FlightBookingCheckResponse.class);
    }

    public BusinessResponseEntity getFlightSeatSearchV2(
            BusinessRequestEntity entity) {
        // Pass-through: the entity from sendServer goes back to the caller unchanged.
        return CtripBusiness.sendServer(entity,
                FlightSeatSearchV2Response.class);
    }

    public BusinessResponseEntity getFlightCraftMapSearchV2(
            BusinessRequestEntity entity) {
        // Pass-through for the V2 craft map response class; execCommand routes code 10001102 here.
        return CtripBusiness.sendServer(entity,
                FlightCraftMapSearchV2Response.class);
    }

    public BusinessResponseEntity getFlightCraftMapSearchV3(
            BusinessRequestEntity entity) {

        // Pass-through for the V3 craft map response class, used for code 10001103.
        return CtripBusiness.sendServer(entity,
                FlightCraftMapSearchV3Response.class);
    }

    public BusinessResponseEntity getFlightSendBookSubmitV2(
            BusinessRequestEntity entity) {
        // Pass-through for the send-book submit response class.
        return CtripBusiness.sendServer(entity,
                FlightSendBookSubmitV2Response.class);
    }

    public BusinessResponseEntity getFlightCheckInSubmitV2(
            BusinessRequestEntity entity) {

        // Pass-through for the V2 check-in submit response class.
        return CtripBusiness.sendServer(entity,
                FlightCheckInSubmitV2Response.class);
    }

    public BusinessResponseEntity getFlightCheckInRulesSearchV2(
            BusinessRequestEntity entity) {

        // Pass-through for the V2 check-in rules response class.
        return CtripBusiness.sendServer(entity,
                FlightCheckInRulesSearchV2Response.class);
    }

    public BusinessResponseEntity getFlightCheckInSegmentSearch(
            BusinessRequestEntity entity) {
        // Pass-through for the check-in segment response class.
        return CtripBusiness.sendServer(entity,
                FlightCheckInSegmentSearchResponse.class);
    }

    public BusinessResponseEntity getFlightAuthCodeSearch(
            BusinessRequestEntity entity) {
        // After sending, the bean's integer result decides whether the entity is turned into a
        // failure.
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(
                entity, FlightAuthCodeSearchResponse.class);

        FlightAuthCodeSearchResponse flightAuthCodeSearchResponse = (FlightAuthCodeSearchResponse) businessResponseEntity
                .getResponseBean();
        // Starts false, so a state other than "0" or a zero result leaves the entity untouched.
        boolean needShowErrorMessage = false;
        if (businessResponseEntity.getResponseState().equals("0")) {
            if (flightAuthCodeSearchResponse.result != 0) {
                needShowErrorMessage = true;
                // The switch has only a default branch, so every non-zero result keeps the flag
                // true and reaches the block below.
                switch (flightAuthCodeSearchResponse.result) {
                    default:
                        needShowErrorMessage = true;
                        break;
                }
                // Failure gets code 10001 with the server's resultMessage. Example: result 5 on
                // state "0" gives state "1", code 10001 and that message.
                if (needShowErrorMessage) {
                    businessResponseEntity.setResponseState("1");
                    businessResponseEntity
                            .setErrorCode(10001);
                    businessResponseEntity
                            .setErrorInfo(flightAuthCodeSearchResponse.resultMessage);
                }
            }
        }

        return businessResponseEntity;
    }

    public BusinessResponseEntity getFlightCheckInCancelSubmit(
            BusinessRequestEntity entity) {
        // Uses the same flag-and-switch pattern as getFlightAuthCodeSearch, applied to the
        // check-in cancel response.
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(
                entity, FlightCheckInCancelSubmitResponse.class);

        FlightCheckInCancelSubmitResponse flightCheckInCancelSubmitResponse = (FlightCheckInCancelSubmitResponse) businessResponseEntity
                .getResponseBean();
        boolean needShowErrorMessage = false;
        if (businessResponseEntity.getResponseState().equals("0")) {
            if (flightCheckInCancelSubmitResponse.result != 0) {
                // Any non-zero result sets the flag here, and the default-only switch below keeps
                // it set.
                needShowErrorMessage = true;
                switch (flightCheckInCancelSubmitResponse.result) {
                    default:
                        needShowErrorMessage = true;
                        break;
                }
                // Failure gets state "1", code 10001 and the server's resultMessage; a zero result
                // leaves the entity as sent.
                if (needShowErrorMessage) {
                    businessResponseEntity.setResponseState("1");
                    businessResponseEntity
                            .setErrorCode(10001);
                    businessResponseEntity
                            .setErrorInfo(flightCheckInCancelSubmitResponse.resultMessage);
                }
            }
        }

        return businessResponseEntity;
    }

    public BusinessResponseEntity getFlightTicketChangeSearch(
            BusinessRequestEntity entity) {
        // Pass-through for the ticket change search response class.
        return CtripBusiness.sendServer(entity,
                FlightTicketChangeSearchResponse.class);
    }

    public BusinessResponseEntity getFlightGetPATAResult(
            BusinessRequestEntity entity) {
        // Overwritten right away by the sendServer result; the null start has no effect on what is
        // returned.
        BusinessResponseEntity businessResponseEntity = null;
        businessResponseEntity = CtripBusiness.sendServer(entity,
                FlightGetPATAResultResponse.class);

        FlightGetPATAResultResponse response = (FlightGetPATAResultResponse) businessResponseEntity
                .getResponseBean();
        // Non-zero result is replaced by the fixed code 90004 and the message
        // ServerExceptionDefine gives for it. Any resultMessage from the server is not shown,
        // unlike the handlers that use 10001.
        if (businessResponseEntity.getResponseState().equals("0")) {
            if (response.result != 0) {
                businessResponseEntity.setResponseState("1");
                businessResponseEntity
                        .setErrorCode(90004);
                businessResponseEntity
                        .setErrorInfo(ServerExceptionDefine
                                .getExceptionMsg(90004));
            }
        }

        return businessResponseEntity;
    }

    public BusinessResponseEntity getFlightLowestPriceSearch(
            BusinessRequestEntity entity) {
        // Pass-through for the lowest price response class.
        return CtripBusiness.sendServer(entity,
                FlightLowestPriceSearchResponse.class);
    }

    public BusinessResponseEntity getFlightVarSearch(BusinessRequestEntity entity) {
        // Pass-through for the var search response class.
        return CtripBusiness.sendServer(entity,
                FlightVarSearchResponse.class);
    }

    public BusinessResponseEntity getFlightVarDetailSearch(
            BusinessRequestEntity entity) {
        // Pass-through that decodes into VarDetailSearchResponse; execCommand routes code 10200501
        // here.
        return CtripBusiness.sendServer(entity,
                VarDetailSearchResponse.class);
    }

    public BusinessResponseEntity getFlightVarAttendSearch(
            BusinessRequestEntity entity) {
        // Pass-through for the var attend search response class.
        return CtripBusiness.sendServer(entity,
                FlightVarAttendSearchResponse.class);
    }

    public BusinessResponseEntity getFlightLowPriceSearch(
            BusinessRequestEntity entity) {
        // Here result is a boolean, so false rather than a non-zero number marks failure.
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(
                entity, FlightLowPriceSearchResponse.class);

        FlightLowPriceSearchResponse response = (FlightLowPriceSearchResponse) businessResponseEntity
                .getResponseBean();
        if (businessResponseEntity.getResponseState().equals("0")) {
            // Only checked when the state is "0". Example: state "0" with result false becomes
            // state "1", code 10001 and resultMessage; result true is returned unchanged.
            if (!response.result) {
                businessResponseEntity.setResponseState("1");
                // 10001表示错误信息 展示服务端返回信息
                businessResponseEntity
                        .setErrorCode(10001);
                businessResponseEntity.setErrorInfo(response.resultMessage);
            }
        }

        return businessResponseEntity;
    }

    public BusinessResponseEntity getFlightLowPriceAttend(
            BusinessRequestEntity entity) {
        // Boolean-result check like getFlightLowPriceSearch, but the failure branch sets only the
        // state and the message.
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(
                entity, FlightLowPriceAttendResponse.class);

        FlightLowPriceAttendResponse response = (FlightLowPriceAttendResponse) businessResponseEntity
                .getResponseBean();
        if (businessResponseEntity.getResponseState().equals("0")) {
            if (!response.result) {
                // No error code is set here, so the entity keeps whatever code it had when
                // sendServer returned it.
                businessResponseEntity.setResponseState("1");
                businessResponseEntity.setErrorInfo(response.resultMessage);
            }
        }
        return businessResponseEntity;
    }

    public BusinessResponseEntity getFlightVarAttend(BusinessRequestEntity entity) {
        // Same boolean-result handling as getFlightLowPriceAttend: on false it sets state "1" and
        // resultMessage, and the error code is left as it came back.
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(
                entity, FlightVarAttendResponse.class);
        FlightVarAttendResponse response = (FlightVarAttendResponse) businessResponseEntity
                .getResponseBean();
        if (businessResponseEntity.getResponseState().equals("0")) {
            if (!response.result) {
                businessResponseEntity.setResponseState("1");
                businessResponseEntity.setErrorInfo(response.resultMessage);
            }
        }
        return businessResponseEntity;
    }

    public BusinessResponseEntity getFlightDetailSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightDetailSearchResponse.class);
    }

    public BusinessResponseEntity getFlightTicketRefundV2(
            BusinessRequestEntity entity) {
        // Boolean result: when the state is "0" and result is false, the entity gets state "1",
        // code 10001 and the server's resultMessage.
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(
                entity, FlightTicketRefundV2Response.class);
        FlightTicketRefundV2Response response = (FlightTicketRefundV2Response) businessResponseEntity
                .getResponseBean();
        if (businessResponseEntity.getResponseState().equals("0")) {
            if (!response.result) {
                businessResponseEntity.setResponseState("1");
                // 10001表示错误信息 展示服务端返回信息
                businessResponseEntity
                        .setErrorCode(10001);
                businessResponseEntity.setErrorInfo(response.resultMessage);
            }
        }
        return businessResponseEntity;
    }

    public BusinessResponseEntity getFlightTicketChangeV2(
            BusinessRequestEntity entity) {
        // Same boolean-result failure conversion as getFlightTicketRefundV2, applied to the ticket
        // change V2 response.
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(entity,
                FlightTicketChangeV2Response.class);
        FlightTicketChangeV2Response response = (FlightTicketChangeV2Response) responseEntity
                .getResponseBean();
        if (responseEntity.getResponseState().equals("0")) {
            // Read only after the state check, so a call that is already in failure state keeps
            // its own code and message.
            if (!response.result) {
                responseEntity.setResponseState("1");
                // 10001表示错误信息 展示服务端返回信息
                responseEntity.setErrorCode(10001);
                responseEntity.setErrorInfo(response.resultMessage);
            }
        }
        return responseEntity;
    }

    public BusinessResponseEntity getFlightTicketRefundChangeSearchV2(
            BusinessRequestEntity entity) {
        // Pass-through for the V2 refund and change search response class.
        return CtripBusiness.sendServer(entity,
                FlightTicketRefundChangeSearchV2Response.class);
    }

    public BusinessResponseEntity getFlightCabinSearch(
            BusinessRequestEntity entity) {
        // Pass-through for the cabin search response class; execCommand routes code 10401101 here.
        return CtripBusiness.sendServer(entity,
                FlightCabinSearchResponse.class);
    }
}
