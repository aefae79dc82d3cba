/*
 * Routes each outgoing flight service request to a wrapper chosen by its numeric service code.
 * Each wrapper sends the request through CtripBusiness.sendServer, naming the response class the
 * reply should be read into. getInstance supplies the one shared object, and execCommand is the
 * entry point: it parses the request bean's real service code, switches to the matching wrapper
 * and returns whatever entity that wrapper gives back. Some wrappers also read the body's result
 * field when the transport reported state "0", and rewrite the entity to state "1" with error code
 * 10001 when that field signals failure. A code with no case gets an error entity with code 91002
 * and no network call.
 */
package ctrip.android.flight.business;

import ctrip.android.flight.business.common.CheckEligibleDeliveryResponse;
import ctrip.android.flight.business.common.ClaimMaterialSubmitResponse;
import ctrip.android.flight.business.common.FlightADInfoSearchResponse;
import ctrip.android.flight.business.common.FlightChangePaymentWayResponse;
import ctrip.android.flight.business.common.FlightCityBasicInforSearchResponse;
import ctrip.android.flight.business.common.FlightCommonPassengerSaveResponse;
import ctrip.android.flight.business.common.FlightCommonPassengerSearchResponse;
import ctrip.android.flight.business.common.FlightCouponCheckResponse;
import ctrip.android.flight.business.common.FlightDeliverySearchResponse;
import ctrip.android.flight.business.common.FlightFirstOrderCheckResponse;
import ctrip.android.flight.business.common.FlightHotelSearchResponse;
import ctrip.android.flight.business.common.FlightIncrementSearchResponse;
import ctrip.android.flight.business.common.FlightIntlAndInlandLowestPriceSearchResponse;
import ctrip.android.flight.business.common.FlightLowPriceSubscriptionListSearchResponse;
import ctrip.android.flight.business.common.FlightMessageByUserSearchResponse;
import ctrip.android.flight.business.common.FlightNearAirportSearchResponse;
import ctrip.android.flight.business.common.FlightOrderDeliveryInfoResponse;
import ctrip.android.flight.business.common.FlightOrderModifyV2Response;
import ctrip.android.flight.business.common.FlightPassageNamePinYinSearchResponse;
import ctrip.android.flight.business.common.FlightPassengerOperateResponse;
import ctrip.android.flight.business.common.FlightRepeatOrderCheckResponse;
import ctrip.android.flight.business.common.FlightSimilarNearAirportSearchResponse;
import ctrip.android.flight.business.common.FlightStaticDataSynchronizeV2Response;
import ctrip.android.flight.business.common.FlightTravelDocSearchResponse;
import ctrip.android.flight.business.common.FlightUseCarAddressSearchResponse;
import ctrip.android.flight.business.common.FlightUseCarPriceSearchResponse;
import ctrip.android.flight.business.common.FlightValidCouponListSearchResponse;
import ctrip.android.flight.business.common.FlightVerityNumberSearchResponse;
import ctrip.android.flight.business.common.FlightXDescriptionSearchResponse;
import ctrip.android.flight.business.common.FlightXProductDetailInfoResponse;
import ctrip.android.flight.business.common.FlightXProductSetingResponse;
import ctrip.android.flight.business.common.FlightXProductSetingV2Response;
import ctrip.android.flight.business.common.GetOrderListResponse;
import ctrip.android.flight.business.common.GetOrderOperateListResponse;
import ctrip.android.flight.business.common.GetOrderTitleListResponse;
import ctrip.android.flight.business.common.MemberInterestPackageCancelResponse;
import ctrip.android.flight.business.common.MemberInterestPackageSearchResponse;
import ctrip.android.flight.business.common.OtherPushMessageClearV2Response;
import ctrip.android.flight.business.common.POICityByCodeSearchResponse;
import ctrip.android.flight.business.common.PinYinCheckResponse;
import ctrip.android.flight.business.common.UserProfileDataResponse;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ServerExceptionDefine;
import ctrip.business.sotp.CtripBusiness;

/**
 * Holds no per-request state; its only field is the lazily created shared instance, so every
 * caller works through the same object.
 */
public class BusinessFlightCommon {
    /**
     * Null until the first getInstance call creates it; from then on every getInstance call
     * returns this same object.
     */
    private static BusinessFlightCommon instance = null;

    /**
     * Creates the object on the first call only; later calls find the field set and return the
     * stored object.
     */
    public static BusinessFlightCommon getInstance() {
        if (instance == null) {
            instance = new BusinessFlightCommon();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only place an object of this class is created.
     */
    private BusinessFlightCommon() {
    }

    /**
     * The result is the entity returned by the chosen wrapper, or, for an unmatched code, the
     * error entity built in the default branch. Each public wrapper below is reached from exactly
     * one case, so a new service needs both a wrapper and a case.
     */
    public BusinessResponseEntity execCommand(BusinessRequestEntity entity) {
        BusinessResponseEntity ret = null;
        // The code arrives as a string and must be a plain decimal integer: Integer.parseInt
        // throws NumberFormatException for anything else, including surrounding spaces, and
        // nothing here catches it. For example "13001502" parses to 13001502 and selects
        // getFlightOrderModifyV2.
        String code = entity.getRequestBean().getRealServiceCode();
        // Cases are not in numeric order, so search by value before adding one; Java rejects
        // duplicate case labels at compile time, which keeps each code bound to a single wrapper.
        switch (Integer.parseInt(code)) {
            // 13008001
            case 13008001:
                // Goes through the static field rather than this, but both are the same object,
                // because the private constructor leaves getInstance as the only creator.
                ret = instance.getOrderFlightDeliveryInfo(entity);
                break;
            case 13005501:
                ret = getPOICityByCodeSearch(entity);
                break;

            case 13006501:
                ret = getFlightXProductSeting(entity);
                break;

            // 13003201
            case 13003201:
                ret = getFlightVerityNumberSearch(entity);
                break;

            case 13003001:
                ret = getFlightADInfoSearch(entity);
                break;

            case 13002601:
                ret = getFlightNearAirportSearch(entity);
                break;
            case 13002501:
                ret = getFlightSimilarNearAirportSearch(entity);
                break;
            case 13004201:
                // 13004201
                ret = getFlightIntlAndInlandLowestPriceSearch(entity);
                break;

            case 13002401:
                // 13002401
                ret = getFlightCouponCheck(entity);
                break;

            case 13002301:
                ret = getFlightValidCouponListSearch(entity);
                break;

            case 13002001:
                ret = getFlightFirstOrderCheck(entity);
                break;

            case 13001701:
                ret = getFlightChangePaymentWay(entity);
                break;

            case 13001502:
                ret = getFlightOrderModifyV2(entity);
                break;

            case 13001401:
                ret = getFlightPassengerOperate(entity);
                break;

            case 13007801:
                ret = getPinYinCheck(entity);
                break;

            case 13008601:
                ret = getCheckEligibleDelivery(entity);
                break;

            case 13009501:
                ret = getClaimMaterialSubmit(entity);
                break;

            case 13008701:
                ret = getFlightMessageByUserSearch(entity);
                break;

            case 13006701:
                // 13006701
                ret = getFlightUseCarAddressSearch(entity);
                break;

            case 13006601:
                // 13006601
                ret = getFlightUseCarPriceSearch(entity);
                break;
            case 13007401:
                // 13007401
                ret = getFlightIncrementSearch(entity);
                break;
            case 13013501:
                // The wrapper for this code is the only one that passes the base CtripBusinessBean
                // class to sendServer instead of a service-specific response class.
                ret = getFlightHomePageXProductSearch(entity);
                break;
            case 13009001:
                // 13009001
                ret = getOtherPushMessageClearV2(entity);
                break;
            case 13009301:
                // 13009301
                ret = getFlightXDescriptionSearch(entity);
                break;
            case 13008801:
                // 13008801
                ret = getFlightXProductDetailInfo(entity);
                break;
            case 13011301:
                // 13011301
                ret = getFlightXProductSetingV2(entity);
                break;
            case 13001201:
                // 13001201
                ret = getFlightRepeatOrderCheck(entity);
                break;
            case 13010901:
                ret = getFlightCommonPassengerSearch(entity);
                break;
            case 13011001:
                // 13011001
                ret = getFlightCommonPassengerSave(entity);
                break;
            case 13016201:
                ret = getFlightHotelSearch(entity);
                break;
            case 13020001:
                ret = getFlightCityBasicInforSearch(entity);
                break;
            case 13016801:
                ret = getMemberInterestPackageSearch(entity);
                break;
            case 13017001:
                ret = getMemberInterestPackageCancel(entity);
                break;
            case 13021701:
                ret = getGetOrderList(entity);
                break;
            case 13021801:
                ret = getGetOrderTitleList(entity);
                break;
            case 13021901:
                ret = getGetOrderOperateList(entity);
                break;
            case 13017801:
                ret = getFlightLowPriceSubscriptionListSearch(entity);
                break;
            case 13023401:
                ret = getFlightTravelDocSearch(entity);
                break;
            case 13017101:
                ret = getUserProfileData(entity);
                break;
            case 13004402:
                ret = getFlightStaticDataSynchronizeV2(entity);
                break;
            case 13015001:
                ret = getFlightDeliverySearch(entity);
                break;

            case 13016001:
                ret = getFlightPassageNamePinYinSearch(entity);
                break;
            default:
                // 明确该服务尚未提供时，及时返回错误
                ret = BusinessResponseEntity.getInstance();
                // State "1" is the same failure marker the post-processing wrappers set. The same
                // number 91002 is both the error code and the key passed to ServerExceptionDefine
                // for the message text, so the two stay in step.
                ret.setResponseState("1");
                ret.setErrorCode(91002);
                ret.setErrorInfo(ServerExceptionDefine.getExceptionMsg(91002));
                break;
        }
        return ret;
    }

    /**
     * Plain pass-through: the reply is read into FlightDeliverySearchResponse and returned without
     * any result check, so the caller must inspect the body itself.
     */
    public BusinessResponseEntity getFlightDeliverySearch(BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity, FlightDeliverySearchResponse.class);
    }

    public BusinessResponseEntity getFlightStaticDataSynchronizeV2(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightStaticDataSynchronizeV2Response.class);
    }

    /**
     * Turns a body-level failure into an entity-level one. If the transport reported state "0" but
     * result is not 0, the state becomes "1" and the error code 10001; error info keeps whatever
     * sendServer set. For example state "0" with result 2 yields state "1". Result 0 leaves the
     * entity untouched, and any state other than "0" is returned as is without reading result.
     */
    public BusinessResponseEntity getPOICityByCodeSearch(BusinessRequestEntity entity) {
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(entity,
                POICityByCodeSearchResponse.class);
        // The cast relies on sendServer having filled the response bean with the class passed just
        // above; asking for a different class there would make this line throw ClassCastException.
        POICityByCodeSearchResponse response = (POICityByCodeSearchResponse) responseEntity.getResponseBean();
        if (responseEntity.getResponseState().equals("0") && response.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
        }
        return responseEntity;
    }

    /**
     * No result check here: a body that reports failure still comes back with the state sendServer
     * set.
     */
    public BusinessResponseEntity getFlightCityBasicInforSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightCityBasicInforSearchResponse.class);
    }


    /**
     * Same rule as getPOICityByCodeSearch. A nonzero result under state "0" becomes state "1" with
     * code 10001, and error info is not replaced with the body's text.
     */
    public BusinessResponseEntity getFlightLowPriceSubscriptionListSearch(
            BusinessRequestEntity entity) {
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(entity,
                FlightLowPriceSubscriptionListSearchResponse.class);
        FlightLowPriceSubscriptionListSearchResponse response = (FlightLowPriceSubscriptionListSearchResponse) responseEntity.getResponseBean();
        if (responseEntity.getResponseState().equals("0") && response.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
        }
        return responseEntity;
    }

    /**
     * The V2 setting call has its own response class and, unlike several search wrappers, no
     * result check.
     */
    public BusinessResponseEntity getFlightXProductSetingV2(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightXProductSetingV2Response.class);
    }

    public BusinessResponseEntity getUserProfileData(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity, UserProfileDataResponse.class);
    }

    public BusinessResponseEntity getMemberInterestPackageCancel(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                MemberInterestPackageCancelResponse.class);
    }

    public BusinessResponseEntity getMemberInterestPackageSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                MemberInterestPackageSearchResponse.class);
    }

    /**
     * Same failure mapping as the subscription list wrapper. Error info is not overwritten, so
     * callers that need the server's wording must read it from the response bean.
     */
    public BusinessResponseEntity getFlightHotelSearch(BusinessRequestEntity entity) {
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(entity,
                FlightHotelSearchResponse.class);
        FlightHotelSearchResponse response = (FlightHotelSearchResponse) responseEntity.getResponseBean();
        if (responseEntity.getResponseState().equals("0") && response.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
        }
        return responseEntity;
    }

    /**
     * Besides switching to state "1" and code 10001 on a nonzero result, this wrapper copies the
     * body's resultMessage into error info, so the caller can show the server's own text. The same
     * three-step rewrite appears in several wrappers below.
     */
    public BusinessResponseEntity getFlightTravelDocSearch(
            BusinessRequestEntity entity) {
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(entity,
                FlightTravelDocSearchResponse.class);
        FlightTravelDocSearchResponse response = (FlightTravelDocSearchResponse) responseEntity.getResponseBean();
        if (responseEntity.getResponseState().equals("0") && response.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(response.resultMessage);
        }
        return responseEntity;

    }

    /**
     * Pass-through. Whether a name could be converted is left to the caller to judge from the
     * returned bean.
     */
    public BusinessResponseEntity getFlightPassageNamePinYinSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightPassageNamePinYinSearchResponse.class);
    }

    public BusinessResponseEntity getFlightHomePageXProductSearch(
            BusinessRequestEntity entity) {
        // Passing the base class means no service-specific fields are requested for this reply,
        // and with no result check, any reading of the body is left to the caller.
        return CtripBusiness.sendServer(entity, CtripBusinessBean.class);
    }

    public BusinessResponseEntity getFlightChangePaymentWay(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightChangePaymentWayResponse.class);
    }

    /**
     * Save and search of common passengers go through separate wrappers and codes; neither checks
     * result here.
     */
    public BusinessResponseEntity getFlightCommonPassengerSave(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightCommonPassengerSaveResponse.class);
    }

    public BusinessResponseEntity getFlightCommonPassengerSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightCommonPassengerSearchResponse.class);
    }

    /**
     * A nonzero result under state "0" marks the submission as failed with code 10001 and the
     * body's resultMessage; result 0 leaves the entity as sendServer returned it.
     */
    public BusinessResponseEntity getClaimMaterialSubmit(
            BusinessRequestEntity entity) {
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(entity,
                ClaimMaterialSubmitResponse.class);
        ClaimMaterialSubmitResponse response = (ClaimMaterialSubmitResponse) responseEntity.getResponseBean();
        if (responseEntity.getResponseState().equals("0") && response.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(response.resultMessage);
        }
        return responseEntity;

    }

    /**
     * Pass-through. Unlike getFlightXDescriptionSearch, this wrapper does not map a nonzero result
     * to a failure state.
     */
    public BusinessResponseEntity getFlightXProductDetailInfo(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightXProductDetailInfoResponse.class);
    }


    /**
     * Same mapping as getClaimMaterialSubmit: state "0" plus nonzero result becomes state "1",
     * code 10001 and the server's resultMessage.
     */
    public BusinessResponseEntity getFlightXDescriptionSearch(
            BusinessRequestEntity entity) {
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(entity,
                FlightXDescriptionSearchResponse.class);
        FlightXDescriptionSearchResponse response = (FlightXDescriptionSearchResponse) responseEntity.getResponseBean();
        if (responseEntity.getResponseState().equals("0") && response.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(response.resultMessage);
        }
        return responseEntity;

    }

    /**
     * The clear call's reply is returned unchanged; callers see a failed clear only through the
     * state and error fields that sendServer set.
     */
    public BusinessResponseEntity getOtherPushMessageClearV2(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                OtherPushMessageClearV2Response.class);
    }

    public BusinessResponseEntity getFlightMessageByUserSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightMessageByUserSearchResponse.class);
    }

    public BusinessResponseEntity getCheckEligibleDelivery(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                CheckEligibleDeliveryResponse.class);
    }

    /**
     * Reached through the static instance field from execCommand; it behaves like the other
     * pass-through wrappers.
     */
    public BusinessResponseEntity getOrderFlightDeliveryInfo(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightOrderDeliveryInfoResponse.class);
    }

    public BusinessResponseEntity getPinYinCheck(BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity, PinYinCheckResponse.class);
    }

    /**
     * For example state "0" with result 1 becomes state "1", code 10001 and the body's
     * resultMessage; state "0" with result 0 comes back unchanged.
     */
    public BusinessResponseEntity getFlightIncrementSearch(
            BusinessRequestEntity entity) {
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(entity,
                FlightIncrementSearchResponse.class);
        FlightIncrementSearchResponse response = (FlightIncrementSearchResponse) responseEntity.getResponseBean();
        if (responseEntity.getResponseState().equals("0") && response.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(response.resultMessage);
        }
        return responseEntity;

    }

    public BusinessResponseEntity getFlightUseCarAddressSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightUseCarAddressSearchResponse.class);
    }

    public BusinessResponseEntity getFlightUseCarPriceSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightUseCarPriceSearchResponse.class);
    }

    /**
     * The original setting call, kept separate from getFlightXProductSetingV2 because each service
     * code names its own response class.
     */
    public BusinessResponseEntity getFlightXProductSeting(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightXProductSetingResponse.class);
    }

    /**
     * Only result 4 counts as failure here. With state "0", result 4 becomes state "1", code 10001
     * and the body's resultMessage. Every other value, including nonzero ones such as 1 or 3, is
     * returned as a success, so any meaning those values carry must be handled by the caller.
     */
    public BusinessResponseEntity getFlightOrderModifyV2(
            BusinessRequestEntity entity) {
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(entity,
                FlightOrderModifyV2Response.class);
        FlightOrderModifyV2Response response = (FlightOrderModifyV2Response) responseEntity.getResponseBean();
        if (responseEntity.getResponseState().equals("0") && response.result == 4) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(response.resultMessage);
        }
        return responseEntity;
    }

    public BusinessResponseEntity getFlightIntlAndInlandLowestPriceSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightIntlAndInlandLowestPriceSearchResponse.class);
    }

    /**
     * Same nonzero-result mapping as getFlightCouponCheck, copying the server's resultMessage into
     * error info.
     */
    public BusinessResponseEntity getFlightVerityNumberSearch(
            BusinessRequestEntity entity) {
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(entity,
                FlightVerityNumberSearchResponse.class);
        FlightVerityNumberSearchResponse response = (FlightVerityNumberSearchResponse) responseEntity.getResponseBean();
        if (responseEntity.getResponseState().equals("0") && response.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(response.resultMessage);
        }
        return responseEntity;
    }

    public BusinessResponseEntity getFlightADInfoSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightADInfoSearchResponse.class);
    }

    /**
     * Pass-through, while the related coupon check below does map a nonzero result to failure.
     */
    public BusinessResponseEntity getFlightValidCouponListSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightValidCouponListSearchResponse.class);
    }

    /**
     * Failure is detected as in the other result checks, but error info is set to an empty string
     * instead of the body's message, so any text sendServer stored there is cleared.
     */
    public BusinessResponseEntity getFlightNearAirportSearch(BusinessRequestEntity entity) {
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(entity,
                FlightNearAirportSearchResponse.class);
        FlightNearAirportSearchResponse response = (FlightNearAirportSearchResponse) responseEntity.getResponseBean();
        if (responseEntity.getResponseState().equals("0") && response.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo("");
        }
        return responseEntity;
    }

    /**
     * The similar-airport lookup has no result check, unlike getFlightNearAirportSearch just
     * above.
     */
    public BusinessResponseEntity getFlightSimilarNearAirportSearch(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightSimilarNearAirportSearchResponse.class);
    }

    /**
     * State "0" with a nonzero result becomes state "1", code 10001 and the body's resultMessage;
     * result 0 keeps the entity exactly as sendServer returned it.
     */
    public BusinessResponseEntity getFlightCouponCheck(BusinessRequestEntity entity) {
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(entity,
                FlightCouponCheckResponse.class);
        FlightCouponCheckResponse response = (FlightCouponCheckResponse) responseEntity.getResponseBean();
        if (responseEntity.getResponseState().equals("0") && response.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(response.resultMessage);
        }
        return responseEntity;
    }

    public BusinessResponseEntity getFlightFirstOrderCheck(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightFirstOrderCheckResponse.class);
    }

    /**
     * The repeat-order and first-order checks are both pass-through; whatever their bodies report
     * is left for the caller to read.
     */
    public BusinessResponseEntity getFlightRepeatOrderCheck(
            BusinessRequestEntity entity) {
        return CtripBusiness.sendServer(entity,
                FlightRepeatOrderCheckResponse.class);
    }

    /**
     * Here result is a boolean rather than a number. false under state "0" becomes state "1", code
     * 10001 and the body's resultMessage; true leaves the entity untouched.
     */
    public BusinessResponseEntity getFlightPassengerOperate(
            BusinessRequestEntity entity) {
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(entity,
                FlightPassengerOperateResponse.class);
        FlightPassengerOperateResponse response = (FlightPassengerOperateResponse) responseEntity.getResponseBean();
        if (responseEntity.getResponseState().equals("0") && response.result == false) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(response.resultMessage);
        }
        return responseEntity;
    }

    /**
     * This wrapper and the two below use the same rule: a nonzero result under state "0" becomes a
     * failure carrying code 10001 and the server's resultMessage.
     */
    public BusinessResponseEntity getGetOrderList(BusinessRequestEntity entity) {
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(entity,
                GetOrderListResponse.class);
        GetOrderListResponse response = (GetOrderListResponse) responseEntity.getResponseBean();
        if (responseEntity.getResponseState().equals("0") && response.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(response.resultMessage);
        }
        return responseEntity;

    }

    /**
     * Same failure mapping as getGetOrderList, applied to the title list reply.
     */
    public BusinessResponseEntity getGetOrderTitleList(
            BusinessRequestEntity entity) {
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(entity,
                GetOrderTitleListResponse.class);
        GetOrderTitleListResponse response = (GetOrderTitleListResponse) responseEntity.getResponseBean();
        if (responseEntity.getResponseState().equals("0") && response.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(response.resultMessage);
        }
        return responseEntity;

    }

    /**
     * Same failure mapping as getGetOrderList, applied to the operation list reply.
     */
    public BusinessResponseEntity getGetOrderOperateList(
            BusinessRequestEntity entity) {
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(entity,
                GetOrderOperateListResponse.class);
        GetOrderOperateListResponse response = (GetOrderOperateListResponse) responseEntity.getResponseBean();
        if (responseEntity.getResponseState().equals("0") && response.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(response.resultMessage);
        }
        return responseEntity;

    }

}
