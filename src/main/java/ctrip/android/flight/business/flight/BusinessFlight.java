/*
 * Routes flight service requests to handlers by the numeric real service code carried in each
 * request entity. Every handler sends the request through CtripBusiness.sendServer, naming the
 * response class for that service, and returns the resulting BusinessResponseEntity. Many handlers
 * then read the returned bean. When the entity is in state "0" but the bean reports a business
 * failure, they rewrite it to state "1" with an error code and message, so callers see one failure
 * form. A code with no matching case yields an error entity without any server call. The only
 * state is the single shared instance handed out by getInstance.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.inland.FlightUserCheckResponse;

import ctrip.android.flight.business.inland.FlightSingleRecommendRoundTripSearchResponse;

import ctrip.android.flight.business.inland.FlightOrderDetailSearchResponse;

import ctrip.android.flight.business.inland.FlightOrderCreateV2Response;

import ctrip.android.flight.business.inland.FlightDetailSearchV2Response;

import ctrip.android.flight.business.global.FlightDetailSearchResponse;

import ctrip.android.flight.business.inland.FlightDeliveryTypeSearchV2Response;

import ctrip.android.flight.business.inland.FlightBookingCheckResponse;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusiness;
import ctrip.business.ServerExceptionDefine;
import ctrip.android.flight.business.common.OtherAirlineDataSynchronizeResponse;
import ctrip.android.flight.business.common.OtherAirportCityDataSynchronizeResponse;
import ctrip.android.flight.business.common.OtherCraftTypeDataSynchronizeResponse;
import ctrip.android.flight.business.common.OtherIntlCityDataSynchronizeResponse;
import ctrip.business.other.OtherPushMessageClearResponse;

/**
 * Apart from the shared instance, the class keeps no fields. Adding a service means writing a
 * handler and adding its code as a case in execCommand; a handler without a case is never reached
 * through execCommand.
 */
public class BusinessFlight {

    /**
     * Stays null until the first getInstance call, then holds the one object that every later call
     * returns.
     */
    private static BusinessFlight instance = null;

    /**
     * Private, so getInstance is the only code that creates an object of this class.
     */
    private BusinessFlight() {
        super();
    }

    /**
     * Creates the object on the first call and returns that same object on every call after it.
     */
    public static BusinessFlight getInstance() {
        if (instance == null) {
            instance = new BusinessFlight();
        }

        return instance;
    }

    /**
     * Returns whatever the chosen handler returns, or an error entity for unknown codes. The
     * request entity is passed on unchanged, so anything the handler needs must already be set on
     * it by the caller.
     */
    public BusinessResponseEntity execCommand(BusinessRequestEntity entity) {
        BusinessResponseEntity businessResponseEntity = null;

        // The real service code from the request bean is turned into an Integer and unboxed for
        // the switch. Each case compares it against one literal code.
        switch (Integer.valueOf(entity.getRequestBean().getRealServiceCode())) {

            // Each case only chooses which handler runs. The handler in turn fixes which response
            // class is handed to sendServer together with the request.
            case 10001002:
                // getInstance() returns the same object that is running execCommand, because the
                // constructor is private and only getInstance creates it. These calls behave like
                // calls on this.
                businessResponseEntity = getInstance().getFlightSeatSearchV2(
                        entity);
                break;
            case 10001102:
                businessResponseEntity = getInstance()
                        .getFlightCraftMapSearchV2(entity);
                break;
            case 10001103:
                businessResponseEntity = getInstance()
                        .getFlightCraftMapSearchV3(entity);
                break;
            case 10001202:
                businessResponseEntity = getInstance()
                        .getFlightSendBookSubmitV2(entity);
                break;
            case 10001301:
                businessResponseEntity = getInstance().getFlightBookSeatCallback(
                        entity);
                break;
            case 10001501:
                businessResponseEntity = getInstance().getFlightCheckInRulesSearch(
                        entity);
                break;
            case 10001503:
                businessResponseEntity = getInstance().getFlightCheckInRulesSearchV2(
                        entity);
                break;
            case 10001601:
                businessResponseEntity = getInstance()
                        .getFlightCheckInSegmentSearch(entity);
                break;
            case 10001701:
                businessResponseEntity = getInstance().getFlightAuthCodeSearch(
                        entity);
                break;
            case 10001801:
                businessResponseEntity = getInstance()
                        .getFlightCheckInCancelSubmit(entity);
                break;
            case 10001901:
                businessResponseEntity = getInstance().getFlightCheckInSearch(
                        entity);
                break;
            case 10001402:
                businessResponseEntity = getInstance().getFlightCheckInSubmitV2(
                        entity);
                break;
            case 10002001:
                businessResponseEntity = getInstance().getFlightTicketChangeSearch(
                        entity);
                break;
            case 10002102:
                businessResponseEntity = getInstance().getFlightBookingCheck(
                        entity);
                break;
            case 10002201:
                businessResponseEntity = getInstance().getFlightGetPATAResult(
                        entity);
                break;
            case 10002301:
                businessResponseEntity = getInstance().getFlightGroupListSearch(
                        entity);
                break;
            case 10002401:
                businessResponseEntity = getInstance()
                        .getFlightRecommendListSearch(entity);
                break;
            case 10002501:
                businessResponseEntity = getInstance().getFlightTrainListSearch(
                        entity);
                break;
            case 10002601:
                businessResponseEntity = getInstance()
                        .getFlightRecommendLowPriceSearch(entity);
                break;
            case 10002801:
                businessResponseEntity = getInstance()
                        .getFlightSingleRecommendRoundTripSearch(entity);
                break;
            case 10002901:
                businessResponseEntity = getInstance().getFlightUserCheck(entity);
                break;
            case 10200101:
                businessResponseEntity = getInstance().getFlightLowestPriceSearch(
                        entity);
                break;
            case 10200201:
                businessResponseEntity = getInstance().getFlightStraightOrderIDGet(
                        entity);
                break;
            case 10200301:
                businessResponseEntity = getInstance().getFlightOrderDetailSearch(
                        entity);
                break;
            case 10200401:
                businessResponseEntity = getInstance().getFlightVarSearch(entity);
                break;
            case 10200501:
                businessResponseEntity = getInstance().getFlightVarDetailSearch(
                        entity);
                break;
            case 10200601:
                businessResponseEntity = getInstance().getFlightDeliveryTypeSearch(
                        entity);
                break;
            case 10200602:
                businessResponseEntity = getInstance()
                        .getFlightDeliveryTypeSearchV2(entity);
                break;
            case 10200701:
                businessResponseEntity = getInstance().getFlightOrderListSearch(
                        entity);
                break;
            case 10200801:
                businessResponseEntity = getInstance().getFlightVarAttendSearch(
                        entity);
                break;
            // This code and 10399702 below both go to getFlightLowPriceSearch, so both share one
            // response class and the same failure check.
            case 10399701:
                businessResponseEntity = getInstance().getFlightLowPriceSearch(
                        entity);
                break;
            case 10399702:
                businessResponseEntity = getInstance().getFlightLowPriceSearch(
                        entity);
                break;
            // This code and 10399802 below both go to getFlightLowPriceAttend. A change to that
            // handler affects both codes.
            case 10399801:
                businessResponseEntity = getInstance().getFlightLowPriceAttend(
                        entity);
                break;
            case 10399802:
                businessResponseEntity = getInstance().getFlightLowPriceAttend(
                        entity);
                break;

            case 10400001:
                businessResponseEntity = getInstance().getFlightVarAttend(entity);
                break;
            // The first list search here and the V2 search under 10400102 use different response
            // classes. The choice depends only on the code the caller set.
            case 10400101:
                businessResponseEntity = getInstance().getFlightListSearch(entity);
                break;
            case 10400102:
                businessResponseEntity = getInstance().getFlightListSearchV2(
                        entity);
                break;
            case 10400201:
                businessResponseEntity = getInstance().getFlightDetailSearch(entity);
                break;
            case 10400202:
                businessResponseEntity = getInstance()
                        .getFlightDetailSearchV2(entity);
                break;
            case 10400301:
                businessResponseEntity = getInstance()
                        .getFlightThirdPayUpdate(entity);
                break;
            case 10400401:
                businessResponseEntity = getInstance().getFlightBuckleUpPaySubmit(
                        entity);
                break;
            case 10400501:
                businessResponseEntity = getInstance().getFlightPreBooking(entity);
                break;
            case 10400702:
                businessResponseEntity = getInstance().getFlightTicketRefundV2(
                        entity);
                break;
            case 10400801:
                businessResponseEntity = getInstance()
                        .getFlightTicketChange(entity);
                break;
            case 10400802:
                businessResponseEntity = getInstance().getFlightTicketChangeV2(
                        entity);
                break;

            // The refund-change search V2 is a plain pass-through, unlike the refund and change
            // submit handlers, which also check the returned bean.
            case 10400902:
                businessResponseEntity = getInstance()
                        .getFlightTicketRefundChangeSearchV2(entity);
                break;
            case 10401001:
                businessResponseEntity = getInstance().getFlightOrderSubmit(entity);
                break;
            case 10401002:
                businessResponseEntity = getInstance().getFlightOrderCreateV2(entity);
                break;
            case 10401101:
                businessResponseEntity = getInstance().getFlightCabinSearch(entity);
                break;

            // The three speedy codes differ: operate and order submit check the bean for failure,
            // while search returns the raw entity.
            case 10500101:
                businessResponseEntity = getInstance().getFlightSpeedyOperate(
                        entity);
                break;
            case 10500201:
                businessResponseEntity = getInstance().getFlightSpeedyOrderSubmit(
                        entity);
                break;
            case 10500301:
                businessResponseEntity = getInstance().getFlightSpeedySearch(entity);
                break;
            // The data-synchronize codes and the push-message-clear code are routed here too.
            // Their handlers do no checking of the returned bean.
            case 95001201:
                businessResponseEntity = getInstance().getAirlineDataSynchronize(
                        entity);
                break;
            case 95001301:
                businessResponseEntity = getInstance()
                        .getCraftTypeDataSynchronize(entity);
                break;
            case 95001401:
                businessResponseEntity = getInstance()
                        .getAirportCityDataSynchronize(entity);
                break;
            case 95001701:
                businessResponseEntity = getInstance().getIntlCityDataSynchronize(
                        entity);
                break;
            case 95002101:
                businessResponseEntity = getInstance().getOtherPushMessageClear(
                        entity);
                break;

            // Reached for any code without a case. No request is sent, and the caller gets an
            // entity already marked as failed.
            default:
                // The entity comes from BusinessResponseEntity.getInstance() and not from a server
                // reply, so it carries no response bean set by this code.
                businessResponseEntity = BusinessResponseEntity.getInstance();
                // "1" is the same failure state that the handlers below write when a bean reports
                // failure, so callers can treat both cases alike.
                businessResponseEntity.setResponseState("1");
                businessResponseEntity
                        .setErrorCode(91002);
                // The message is looked up in ServerExceptionDefine for the same code 91002, so
                // the code and its text stay paired.
                businessResponseEntity.setErrorInfo(ServerExceptionDefine
                        .getExceptionMsg(91002));
                break;
        }
        // Still null only if a handler returned null. Every case either assigns a handler's result
        // or builds the default entity.
        return businessResponseEntity;
    }

    /**
     * Plain pass-through: the state and bean are exactly what sendServer returned, with no check
     * of a result field.
     */
    public BusinessResponseEntity getFlightUserCheck(BusinessRequestEntity entity) {
        BusinessResponseEntity businessResponseEntity = null;
        businessResponseEntity = CtripBusiness.sendServer(entity,
                FlightUserCheckResponse.class);
        return businessResponseEntity;
    }

    /**
     * Treats an int result other than 0 in the bean as failure. It rewrites the entity to state
     * "1" with code 10001 and the server's own message.
     */
    public BusinessResponseEntity getFlightSingleRecommendRoundTripSearch(
            BusinessRequestEntity entity) {
        BusinessResponseEntity businessResponseEntity = null;
        businessResponseEntity = CtripBusiness.sendServer(entity,
                FlightSingleRecommendRoundTripSearchResponse.class);

        // The cast runs before the state check, but the bean's fields are read only when the state
        // is "0".
        FlightSingleRecommendRoundTripSearchResponse flightSingleRecommendRoundTripSearchResponse = (FlightSingleRecommendRoundTripSearchResponse) businessResponseEntity
                .getResponseBean();
        boolean needShowErrorMessage = false;
        // Entities in any state other than "0" pass through untouched, keeping whatever code and
        // message sendServer set.
        if (businessResponseEntity.getResponseState().equals("0")) {
            // Example: result 0 leaves the entity as it is. Result 7 sets state "1", error code
            // 10001, and error info from resultMsg.
            if (flightSingleRecommendRoundTripSearchResponse.result != 0) {
                needShowErrorMessage = true;
                // The switch has only a default branch, so every non-zero result ends as an error.
                // To let a particular code pass as success, a case for it would need to set
                // needShowErrorMessage to false.
                switch (flightSingleRecommendRoundTripSearchResponse.result) {
                    default:
                        needShowErrorMessage = true;
                        break;
                }
                if (needShowErrorMessage) {
                    businessResponseEntity.setResponseState("1");
                    businessResponseEntity
                            .setErrorCode(10001);
                    // This bean's message field is resultMsg. The other beans in this class that
                    // are checked use resultMessage.
                    businessResponseEntity
                            .setErrorInfo(flightSingleRecommendRoundTripSearchResponse.resultMsg);
                }
            }
        }
        return businessResponseEntity;
    }

    /**
     * Both check-in rule versions stay routed, under 10001501 and 10001503, each with its own
     * response class and neither with a bean check.
     */
    public BusinessResponseEntity getFlightCheckInRulesSearchV2(
            BusinessRequestEntity entity) {

        return CtripBusiness.sendServer(entity,
                FlightCheckInRulesSearchV2Response.class);
    }

    /**
     * Plain pass-through for check-in submit V2. Any failure flag in the bean is left for the
     * caller to read.
     */
    public BusinessResponseEntity getFlightCheckInSubmitV2(
            BusinessRequestEntity entity) {

        return CtripBusiness.sendServer(entity,
                FlightCheckInSubmitV2Response.class);
    }

    public BusinessResponseEntity getFlightCraftMapSearchV3(
            BusinessRequestEntity entity) {

        return CtripBusiness.sendServer(entity,
                FlightCraftMapSearchV3Response.class);
    }

    /**
     * Uses a boolean result instead of an int: false means failure.
     */
    public BusinessResponseEntity getFlightTicketChangeV2(
            BusinessRequestEntity entity) {
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(entity,
                FlightTicketChangeV2Response.class);
        FlightTicketChangeV2Response response = (FlightTicketChangeV2Response) responseEntity
                .getResponseBean();
        if (responseEntity.getResponseState().equals("0")) {
            // Example: result false on a state "0" entity gives state "1", code 10001, and the
            // server's resultMessage as error info. Result true leaves it unchanged.
            if (!response.result) {
                responseEntity.setResponseState("1");
                // 10001表示错误信息 展示服务端返回信息
                responseEntity.setErrorCode(10001);
                responseEntity.setErrorInfo(response.resultMessage);
            }
        }
        return responseEntity;
    }

    /**
     * The four data-synchronize handlers and push-message-clear only forward the request. Their
     * response classes come from the common package and ctrip.business.other, not from this
     * package.
     */
    public BusinessResponseEntity getAirlineDataSynchronize(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                OtherAirlineDataSynchronizeResponse.class);
    }

    public BusinessResponseEntity getAirportCityDataSynchronize(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                OtherAirportCityDataSynchronizeResponse.class);
    }

    public BusinessResponseEntity getCraftTypeDataSynchronize(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                OtherCraftTypeDataSynchronizeResponse.class);
    }

    public BusinessResponseEntity getIntlCityDataSynchronize(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                OtherIntlCityDataSynchronizeResponse.class);
    }

    public BusinessResponseEntity getOtherPushMessageClear(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                OtherPushMessageClearResponse.class);
    }

    /**
     * Plain pass-through. Callers must read success or failure from the returned bean themselves.
     */
    public BusinessResponseEntity getFlightListSearchV2(
            BusinessRequestEntity entity) {

        return CtripBusiness.sendServer(entity,
                FlightListSearchV2Response.class);
    }

    /**
     * The recommend, train and group list searches below are all plain pass-throughs with their
     * own response classes.
     */
    public BusinessResponseEntity getFlightRecommendLowPriceSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightRecommendLowPriceSearchResponse.class);
    }

    public BusinessResponseEntity getFlightTrainListSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightTrainListSearchResponse.class);
    }

    public BusinessResponseEntity getFlightRecommendListSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightRecommendListSearchResponse.class);
    }

    public BusinessResponseEntity getFlightGroupListSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightGroupListSearchResponse.class);
    }

    /**
     * Also treats a non-zero int result as failure, but uses code 90004 and takes the message from
     * ServerExceptionDefine. The bean's own text is not passed on.
     */
    public BusinessResponseEntity getFlightGetPATAResult(
            BusinessRequestEntity entity) {
        BusinessResponseEntity businessResponseEntity = null;
        businessResponseEntity = CtripBusiness.sendServer(entity,
                FlightGetPATAResultResponse.class);

        FlightGetPATAResultResponse response = (FlightGetPATAResultResponse) businessResponseEntity
                .getResponseBean();
        if (businessResponseEntity.getResponseState().equals("0")) {
            // Example: result 0 keeps state "0". Result 3 gives state "1" with code 90004 and its
            // table message, whatever the server said.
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

    /**
     * The handlers from here through getFlightVarAttendSearch forward the request and return the
     * entity untouched.
     */
    public BusinessResponseEntity getFlightLowestPriceSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightLowestPriceSearchResponse.class);
    }

    public BusinessResponseEntity getFlightStraightOrderIDGet(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightStraightOrderIDGetResponse.class);
    }

    public BusinessResponseEntity getFlightOrderDetailSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightOrderDetailSearchResponse.class);
    }

    public BusinessResponseEntity getFlightVarSearch(BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightVarSearchResponse.class);
    }

    public BusinessResponseEntity getFlightVarDetailSearch(
            BusinessRequestEntity entity) {
        // The response class here is VarDetailSearchResponse, named without the Flight prefix the
        // neighbouring classes carry.
        return CtripBusiness.sendServer(entity,
                VarDetailSearchResponse.class);
    }

    public BusinessResponseEntity getFlightDeliveryTypeSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightDeliveryTypeSearchResponse.class);
    }

    public BusinessResponseEntity getFlightOrderListSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightOrderListSearchResponse.class);
    }

    public BusinessResponseEntity getFlightVarAttendSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightVarAttendSearchResponse.class);
    }

    /**
     * Serves both low-price search codes. A false boolean result becomes state "1" with code 10001
     * and the server's message.
     */
    public BusinessResponseEntity getFlightLowPriceSearch(
            BusinessRequestEntity entity) {
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(
                entity, FlightLowPriceSearchResponse.class);

        FlightLowPriceSearchResponse response = (FlightLowPriceSearchResponse) businessResponseEntity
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

    /**
     * Serves both low-price attend codes. On a false result it sets state "1" and the message but
     * never calls setErrorCode, so the entity keeps whatever error code it already had.
     */
    public BusinessResponseEntity getFlightLowPriceAttend(
            BusinessRequestEntity entity) {
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(
                entity, FlightLowPriceAttendResponse.class);

        FlightLowPriceAttendResponse response = (FlightLowPriceAttendResponse) businessResponseEntity
                .getResponseBean();
        if (businessResponseEntity.getResponseState().equals("0")) {
            if (!response.result) {
                businessResponseEntity.setResponseState("1");
                businessResponseEntity.setErrorInfo(response.resultMessage);
            }
        }
        return businessResponseEntity;
    }

    /**
     * Same pattern as the low-price attend handler: state and message are set on failure, the
     * error code is not.
     */
    public BusinessResponseEntity getFlightVarAttend(BusinessRequestEntity entity) {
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

    /**
     * First version of the list search. The V2 handler is a separate method with its own response
     * class.
     */
    public BusinessResponseEntity getFlightListSearch(BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightListSearchResponse.class);
    }

    /**
     * FlightDetailSearchResponse is imported from the global package, while the V2 handler below
     * uses the class from the inland package.
     */
    public BusinessResponseEntity getFlightDetailSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightDetailSearchResponse.class);
    }

    /**
     * Boolean-result check with code 10001, the same as the payment submit handler that follows.
     */
    public BusinessResponseEntity getFlightThirdPayUpdate(
            BusinessRequestEntity entity) {
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(
                entity, FlightThirdPayUpdateResponse.class);

        FlightThirdPayUpdateResponse response = (FlightThirdPayUpdateResponse) businessResponseEntity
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

    /**
     * A false result on a state "0" entity becomes state "1", code 10001, and the server's
     * resultMessage.
     */
    public BusinessResponseEntity getFlightBuckleUpPaySubmit(
            BusinessRequestEntity entity) {
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(
                entity, FlightBuckleUpPaySubmitResponse.class);

        FlightBuckleUpPaySubmitResponse response = (FlightBuckleUpPaySubmitResponse) businessResponseEntity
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

    /**
     * Declared synchronized, so calls to it lock the shared instance and run one at a time. The
     * other handlers are not synchronized and do not wait on this lock.
     */
    public synchronized BusinessResponseEntity getFlightPreBooking(
            BusinessRequestEntity entity) {
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(
                entity, FlightPreBookingResponse.class);
        FlightPreBookingResponse response = (FlightPreBookingResponse) businessResponseEntity
                .getResponseBean();

        // On failure it sets only the state and message, like the attend handlers, and leaves the
        // error code as it was.
        if (businessResponseEntity.getResponseState().equals("0")) {
            if (!response.result) {
                businessResponseEntity.setResponseState("1");
                businessResponseEntity.setErrorInfo(response.resultMessage);
            }
        }

        return businessResponseEntity;
    }

    /**
     * Unlike the other boolean checks, it also consults an int flag before reporting failure, and
     * sets no error code.
     */
    public BusinessResponseEntity getFlightOrderSubmit(BusinessRequestEntity entity) {
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(
                entity, FlightOrderSubmitResponse.class);
        FlightOrderSubmitResponse response = (FlightOrderSubmitResponse) businessResponseEntity
                .getResponseBean();

        if (businessResponseEntity.getResponseState().equals("0")) {
            // a failed result with the lowest flag bit set still counts as success
            if (!response.result && (response.flag & 1) != 1) {

                // Reached only when result is false and flag is even. Example: flag 2 gives 2 & 1
                // = 0, so an error is set. Flag 3 gives 1, so the entity stays in state "0" even
                // though result is false.
                businessResponseEntity.setResponseState("1");
                businessResponseEntity.setErrorInfo(response.resultMessage);
            }
        }

        return businessResponseEntity;
    }

    /**
     * Boolean-result check with code 10001, shared with the speedy order submit handler below.
     */
    public BusinessResponseEntity getFlightSpeedyOperate(
            BusinessRequestEntity entity) {
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(
                entity, FlightSpeedyOperateResponse.class);
        FlightSpeedyOperateResponse response = (FlightSpeedyOperateResponse) businessResponseEntity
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

    /**
     * A false result on a state "0" entity becomes state "1", code 10001, and the server's
     * resultMessage.
     */
    public BusinessResponseEntity getFlightSpeedyOrderSubmit(
            BusinessRequestEntity entity) {
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(
                entity, FlightSpeedyOrderSubmitResponse.class);
        FlightSpeedyOrderSubmitResponse response = (FlightSpeedyOrderSubmitResponse) businessResponseEntity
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

    /**
     * Plain pass-through, unlike the other two speedy handlers, which check the bean.
     */
    public BusinessResponseEntity getFlightSpeedySearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightSpeedySearchResponse.class);
    }

    /**
     * Boolean-result check with code 10001. The code maps only this V2 refund handler; no
     * first-version refund handler appears.
     */
    public BusinessResponseEntity getFlightTicketRefundV2(
            BusinessRequestEntity entity) {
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

    /**
     * First version of ticket change. It applies the same false-to-failure rewrite as
     * getFlightTicketChangeV2, though it reads a different response bean.
     */
    public BusinessResponseEntity getFlightTicketChange(
            BusinessRequestEntity entity) {
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(
                entity, FlightTicketChangeResponse.class);
        FlightTicketChangeResponse response = (FlightTicketChangeResponse) businessResponseEntity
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

    /**
     * The handlers from here to getFlightSendBookSubmitV2 are plain pass-throughs with no bean
     * check.
     */
    public BusinessResponseEntity getFlightTicketRefundChangeSearchV2(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightTicketRefundChangeSearchV2Response.class);
    }

    public BusinessResponseEntity getFlightCabinSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightCabinSearchResponse.class);
    }

    public BusinessResponseEntity getFlightSeatSearchV2(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightSeatSearchV2Response.class);
    }

    public BusinessResponseEntity getFlightCraftMapSearchV2(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightCraftMapSearchV2Response.class);
    }

    public BusinessResponseEntity getFlightSendBookSubmitV2(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightSendBookSubmitV2Response.class);
    }

    /**
     * Int-result check: a non-zero result gives state "1", code 10001, and the bean's
     * resultMessage.
     */
    public BusinessResponseEntity getFlightBookSeatCallback(
            BusinessRequestEntity entity) {
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(
                entity, FlightBookSeatCallbackResponse.class);

        FlightBookSeatCallbackResponse flightBookSeatCallbackResponse = (FlightBookSeatCallbackResponse) businessResponseEntity
                .getResponseBean();
        boolean needShowErrorMessage = false;
        if (businessResponseEntity.getResponseState().equals("0")) {
            if (flightBookSeatCallbackResponse.result != 0) {
                needShowErrorMessage = true;
                // Only a default branch here too, so any non-zero result is treated as an error.
                switch (flightBookSeatCallbackResponse.result) {
                    default:
                        needShowErrorMessage = true;
                        break;
                }

                if (needShowErrorMessage) {
                    businessResponseEntity.setResponseState("1");
                    businessResponseEntity
                            .setErrorCode(10001);
                    businessResponseEntity
                            .setErrorInfo(flightBookSeatCallbackResponse.resultMessage);
                }
            }
        }

        return businessResponseEntity;
    }

    /**
     * First check-in rules search. The segment search below is also a plain pass-through.
     */
    public BusinessResponseEntity getFlightCheckInRulesSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightCheckInRulesSearchResponse.class);
    }

    public BusinessResponseEntity getFlightCheckInSegmentSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightCheckInSegmentSearchResponse.class);
    }

    /**
     * Non-zero int result means failure. Example: result 2 with state "0" gives state "1", code
     * 10001, and the server's message.
     */
    public BusinessResponseEntity getFlightAuthCodeSearch(
            BusinessRequestEntity entity) {
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(
                entity, FlightAuthCodeSearchResponse.class);

        FlightAuthCodeSearchResponse flightAuthCodeSearchResponse = (FlightAuthCodeSearchResponse) businessResponseEntity
                .getResponseBean();
        boolean needShowErrorMessage = false;
        if (businessResponseEntity.getResponseState().equals("0")) {
            if (flightAuthCodeSearchResponse.result != 0) {
                needShowErrorMessage = true;
                switch (flightAuthCodeSearchResponse.result) {
                    default:
                        needShowErrorMessage = true;
                        break;
                }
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

    /**
     * Same int-result pattern: zero keeps the entity as returned, and any other value turns it
     * into a 10001 error carrying the bean's resultMessage.
     */
    public BusinessResponseEntity getFlightCheckInCancelSubmit(
            BusinessRequestEntity entity) {
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(
                entity, FlightCheckInCancelSubmitResponse.class);

        FlightCheckInCancelSubmitResponse flightCheckInCancelSubmitResponse = (FlightCheckInCancelSubmitResponse) businessResponseEntity
                .getResponseBean();
        boolean needShowErrorMessage = false;
        if (businessResponseEntity.getResponseState().equals("0")) {
            if (flightCheckInCancelSubmitResponse.result != 0) {
                needShowErrorMessage = true;
                switch (flightCheckInCancelSubmitResponse.result) {
                    default:
                        needShowErrorMessage = true;
                        break;
                }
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

    /**
     * Plain pass-through for the check-in search.
     */
    public BusinessResponseEntity getFlightCheckInSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightCheckInSearchResponse.class);
    }

    /**
     * The V2 response class is imported from the inland package. The first-version class used by
     * getFlightDeliveryTypeSearch is not imported, so Java resolves it within this package.
     */
    public BusinessResponseEntity getFlightDeliveryTypeSearchV2(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightDeliveryTypeSearchV2Response.class);
    }

    /**
     * Plain pass-through using the inland V2 detail response class.
     */
    public BusinessResponseEntity getFlightDetailSearchV2(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightDetailSearchV2Response.class);
    }

    /**
     * Order creation V2 checks an int result, while the older getFlightOrderSubmit checks a
     * boolean plus a flag bit. The two report failure under different rules.
     */
    public BusinessResponseEntity getFlightOrderCreateV2(
            BusinessRequestEntity entity) {
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(
                entity, FlightOrderCreateV2Response.class);

        FlightOrderCreateV2Response orderCreateResponse = (FlightOrderCreateV2Response) businessResponseEntity
                .getResponseBean();
        boolean needShowErrorMessage = false;
        if (businessResponseEntity.getResponseState().equals("0")) {
            if (orderCreateResponse.result != 0) {
                needShowErrorMessage = true;
                // Only a default branch, so every non-zero result from order creation leads to
                // state "1" and code 10001.
                switch (orderCreateResponse.result) {
                    default:
                        needShowErrorMessage = true;
                        break;
                }
                if (needShowErrorMessage) {
                    businessResponseEntity.setResponseState("1");
                    businessResponseEntity
                            .setErrorCode(10001);
                    businessResponseEntity
                            .setErrorInfo(orderCreateResponse.resultMessage);
                }
            }
        }

        return businessResponseEntity;
    }

    /**
     * Plain pass-through for the ticket change search. The change submit handlers are the ones
     * that check the result.
     */
    public BusinessResponseEntity getFlightTicketChangeSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightTicketChangeSearchResponse.class);
    }

    /**
     * Plain pass-through using the inland FlightBookingCheckResponse. The caller reads the check
     * outcome from the bean itself.
     */
    public BusinessResponseEntity getFlightBookingCheck(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightBookingCheckResponse.class);
    }

}
