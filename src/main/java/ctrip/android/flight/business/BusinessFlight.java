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
import ctrip.android.flight.business.inland.FlightTrainCombineListSearchResponse;
import ctrip.android.flight.business.inland.FlightUserCheckResponse;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.ServerExceptionDefine;
import ctrip.business.sotp.CtripBusiness;

/**
 * Dispatches flight requests by their real service code. Each handler sends the request through
 * CtripBusiness.sendServer and names the response class used to decode the reply.
 */
public class BusinessFlight {

    private static BusinessFlight INSTANCE;

    /**
     * The instance is created lazily on the first call. The private constructor makes this the
     * only way to get one.
     */
    public static BusinessFlight getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BusinessFlight();
        }
        return INSTANCE;
    }

    private BusinessFlight() {
    }

    /**
     * Maps the request's real service code to a handler and returns that handler's entity
     * unchanged.
     */
    public BusinessResponseEntity execCommand(BusinessRequestEntity requestEntity) {
        BusinessResponseEntity responseEntity = null;
        // The service code is parsed as a decimal int, so a non-numeric code throws
        // NumberFormatException here rather than reaching the default branch.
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
            // This code uses the same handler as 10003201, so both codes decode into
            // FlightClassListSearchResponse.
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
            // An unlisted code gets a failed entity with state "1" and error 91002 instead of a
            // null result.
            default:
                // 未知服务号
                responseEntity = BusinessResponseEntity.getInstance();
                responseEntity.setResponseState("1");
                responseEntity.setErrorCode(91002);
                responseEntity.setErrorInfo(ServerExceptionDefine.getExceptionMsg(91002));
                break;
        }
        return responseEntity;
    }

    public BusinessResponseEntity getFlightTrainCombineListSearch(BusinessRequestEntity requestEntity) {
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(requestEntity, FlightTrainCombineListSearchResponse.class);
        FlightTrainCombineListSearchResponse response = (FlightTrainCombineListSearchResponse) responseEntity.getResponseBean();
        // A transport-level success ("0") can still carry a business failure in result. Any
        // nonzero result is rewritten as state "1" with error 10001, and the server's
        // resultMessage becomes the error text. Because of the &&, result is read only after the
        // state is "0".
        if (responseEntity.getResponseState().equals("0") && response.result != 0){
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(response.resultMessage);
        }
        return  responseEntity;
    }

    public BusinessResponseEntity getFlightListSearchV3(BusinessRequestEntity requestEntity){
        // The entity is passed through as sendServer returned it. A nonzero business result in the
        // bean is not converted into an error state here.
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(requestEntity, FlightListSearchV3Response.class);
        return responseEntity;
    }

    public BusinessResponseEntity getFlightClassListSearch(BusinessRequestEntity requestEntity){
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(requestEntity, FlightClassListSearchResponse.class);
        return responseEntity;
    }

    public BusinessResponseEntity getFlightUserCheck(BusinessRequestEntity requestEntity){
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(requestEntity, FlightUserCheckResponse.class);
        return responseEntity;
    }

    public BusinessResponseEntity getFlightSingleRecommendRoundTripSearch(BusinessRequestEntity requestEntity){
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(requestEntity, FlightSingleRecommendRoundTripSearchResponse.class);
        FlightSingleRecommendRoundTripSearchResponse response = (FlightSingleRecommendRoundTripSearchResponse) responseEntity.getResponseBean();
        // This is the same conversion as the train combine search, but this response class carries
        // its text in resultMsg, not resultMessage.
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
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(requestEntity, OtherAirlineDataSynchronizeResponse.class);
        return responseEntity;
    }

    /**
     * 机型获取
     */
    public BusinessResponseEntity getCraftTypeDataSynchronize(BusinessRequestEntity requestEntity){
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(requestEntity, OtherCraftTypeDataSynchronizeResponse.class);
        return responseEntity;
    }

    /**
     * 国内城市机场获取
     */
    public BusinessResponseEntity getAirportCityDataSynchronize(BusinessRequestEntity requestEntity){
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(requestEntity, OtherAirportCityDataSynchronizeResponse.class);
        return responseEntity;
    }

    /**
     * 国际城市机场获取
     */
    public BusinessResponseEntity getIntlCityDataSynchronize(BusinessRequestEntity requestEntity){
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(requestEntity, OtherIntlCityDataSynchronizeResponse.class);
        return responseEntity;
    }

    /**
     * 机票订单详细查询
     */
    public BusinessResponseEntity getFlightOrderDetailSearch(BusinessRequestEntity requestEntity){
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(requestEntity, FlightOrderDetailSearchResponse.class);
        return responseEntity;
    }

    public BusinessResponseEntity getFlightCheckInSearch(BusinessRequestEntity requestEntity){
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(requestEntity, FlightCheckInSearchResponse.class);
        return responseEntity;
    }


    /**
     * V2配送方式查询
     */
    public BusinessResponseEntity getFlightDeliveryTypeSearchV2(BusinessRequestEntity requestEntity){
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(requestEntity, FlightDeliveryTypeSearchV2Response.class);
        return responseEntity;
    }

    /**
     * 查询航班详细
     */
    public BusinessResponseEntity getFlightDetailSearchV2(BusinessRequestEntity requestEntity){
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(requestEntity, FlightDetailSearchV2Response.class);
        return responseEntity;
    }

    /**
     * 2.0创建订单
     */
    public BusinessResponseEntity getFlightOrderCreateV2(BusinessRequestEntity requestEntity){
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(requestEntity, FlightOrderCreateV2Response.class);
        FlightOrderCreateV2Response response = (FlightOrderCreateV2Response) responseEntity.getResponseBean();
        // State "0" with a nonzero result becomes error 10001, so callers see a rejected order the
        // same way as a failed request.
        if (responseEntity.getResponseState().equals("0") && response.result != 0){
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(response.resultMessage);
        }
        return  responseEntity;
    }

    public BusinessResponseEntity getFlightBookingCheck(BusinessRequestEntity requestEntity){
        BusinessResponseEntity responseEntity = CtripBusiness.sendServer(requestEntity, FlightBookingCheckResponse.class);
        return responseEntity;
    }

}
