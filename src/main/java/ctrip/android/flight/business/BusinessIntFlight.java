/*
 * Dispatches international flight service requests, whose codes start with 11, to a server call
 * that decodes each reply into that service's own response bean class. execCommand parses the
 * request bean's real service code as an int and switches on it. Each handler passes the request
 * and a response class to CtripBusiness.sendServer, and two handlers rewrite the returned state
 * afterwards. One lazily created object is held in a static field and reused by every caller,
 * including BusinessRoute.
 */
package ctrip.android.flight.business;

import ctrip.android.flight.business.global.FlightDetailSearchResponse;
import ctrip.android.flight.business.global.IntFlightBookingQueryResponse;
import ctrip.android.flight.business.global.IntlFlightBookingCheckResponse;
import ctrip.android.flight.business.global.IntlFlightDeliverySearchV2Response;
import ctrip.android.flight.business.global.IntlFlightDetailSearchV2Response;
import ctrip.android.flight.business.global.IntlFlightListSearchV2Response;
import ctrip.android.flight.business.global.IntlFlightOrderCreateResponse;
import ctrip.android.flight.business.global.IntlFlightTicketRemarksResponse;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.android.flight.business.intFlight.IntlFlightOrderDetailSearchResponse;
import ctrip.business.ServerExceptionDefine;
import ctrip.business.sotp.CtripBusiness;

public class BusinessIntFlight {

    /**
     * The constructor is private, so an object exists only after getInstance has stored it here,
     * and execCommand's calls through this field reach that same object.
     */
    private static BusinessIntFlight instance;
    private BusinessIntFlight()
    {

    }
    /**
     * Creates the object on the first call and returns the stored one on every later call.
     */
    public static BusinessIntFlight getInstance()
    {
        if (instance == null)
            instance = new BusinessIntFlight();
        return instance;
    }

    /**
     * Maps the full service code to a handler. For example, a bean reporting "11000502" parses to
     * 11000502 and goes to getIntlFlightOrderCreate, while 11000102 and 11000103 share the list
     * search handler. A code that is not numeric makes Integer.parseInt throw
     * NumberFormatException, which this method does not catch.
     */
    public BusinessResponseEntity execCommand(BusinessRequestEntity requestEntity) {

        int requestCode = Integer.parseInt(requestEntity.getRequestBean().getRealServiceCode());

        BusinessResponseEntity responseEntity;

        switch (requestCode)
        {
            case 11000102:
            case 11000103:
                responseEntity = instance.getIntlFlightListSearchV2(requestEntity);
                break;
            case 11000302:
                responseEntity = instance.getIntlFlightDeliverySearchV2(requestEntity);
                break;
            case 11000802:
                responseEntity = instance.getIntlFlightDetailSearchV2(requestEntity);
                break;
            case 11000902:
                responseEntity = instance.getIntFlightBookingQuery(requestEntity);
                break;
            case 11000502:
                responseEntity = instance.getIntlFlightOrderCreate(requestEntity);
                break;
            case 11001101:
                responseEntity = instance.getIntlFlightBookingCheck(requestEntity);
                break;
            case 11001601:
                responseEntity = instance.getIntlFlightTicketRemarks(requestEntity);
                break;
            case 11001701:
                responseEntity = instance.getFlightDetailSearch(requestEntity);
                break;
            case 11000701:
                responseEntity = getIntlFlightOrderDetailSearch(requestEntity);
                break;
            // Any unlisted code gets a failure entity with state "1", error code 91002 and the
            // message that ServerExceptionDefine gives for that code, and the server is never
            // contacted.
            default:
                // 未定义的服务号
                responseEntity = BusinessResponseEntity.getInstance();
                responseEntity.setResponseState("1");
                responseEntity.setErrorCode(91002);
                responseEntity.setErrorInfo(ServerExceptionDefine.getExceptionMsg(91002));
                break;
        }
        return responseEntity;
    }

    //航班详情搜索
    public BusinessResponseEntity getFlightDetailSearch(BusinessRequestEntity requestEntity)
    {
        // The entity from sendServer is returned unchanged, unlike in the delivery and
        // order-create handlers, which adjust its state.
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(requestEntity, FlightDetailSearchResponse.class);

        return businessResponseEntity;
    }

    //国际航班备注搜索
    public BusinessResponseEntity getIntlFlightTicketRemarks(BusinessRequestEntity requestEntity)
    {
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(requestEntity, IntlFlightTicketRemarksResponse.class);

        return businessResponseEntity;
    }

    /**
     * 国际航班列表搜索服务V2
     */
    public BusinessResponseEntity getIntlFlightListSearchV2(BusinessRequestEntity requestEntity) {
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(requestEntity, IntlFlightListSearchV2Response.class);

        return businessResponseEntity;
    }

    /**
     * 国际航班配送搜索服务V2
     */
    public BusinessResponseEntity getIntlFlightDeliverySearchV2(BusinessRequestEntity requestEntity) {
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(requestEntity, IntlFlightDeliverySearchV2Response.class);
        // State "1" with error code 30801 is turned into state "0", so callers see this reply as a
        // success, while the error code and info stay on the entity. For example, "1" with 30801
        // becomes "0", and "1" with any other code stays "1".
        if (businessResponseEntity.getResponseState().equals("1") && businessResponseEntity.getErrorCode() == 30801) {
            businessResponseEntity.setResponseState("0");
        }
        return businessResponseEntity;
    }

    /**
     * 国际航班详情搜索服务V2
     */
    public BusinessResponseEntity getIntlFlightDetailSearchV2(BusinessRequestEntity requestEntity) {
        return CtripBusiness.sendServer(requestEntity, IntlFlightDetailSearchV2Response.class);
    }

    /**
     * 国际航班预订查询
     */
    public BusinessResponseEntity getIntFlightBookingQuery(BusinessRequestEntity requestEntity) {
        return CtripBusiness.sendServer(requestEntity, IntFlightBookingQueryResponse.class);
    }

    /**
     * 国际航班创建订单
     */
    public BusinessResponseEntity getIntlFlightOrderCreate(BusinessRequestEntity requestEntity) {
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(requestEntity, IntlFlightOrderCreateResponse.class);

        // The cast matches the class given to sendServer. The bean's fields are read below only
        // when the state is "0".
        IntlFlightOrderCreateResponse response = (IntlFlightOrderCreateResponse) businessResponseEntity.getResponseBean();

        // A transport success can still carry a business failure. When the state is "0" and result
        // is 1, the entity is rewritten to state "1" with error code 10001 and the server's
        // resultMessage as its error info, so callers take the failure path. Any other result
        // leaves the entity as it was.
        if (businessResponseEntity.getResponseState().equals("0") && response.result == 1) {
            businessResponseEntity.setResponseState("1");
            businessResponseEntity.setErrorCode(10001);
            businessResponseEntity.setErrorInfo(response.resultMessage);
        }

        return businessResponseEntity;
    }

    /**
     * 国际航班预订检查
     */
    public BusinessResponseEntity getIntlFlightBookingCheck(BusinessRequestEntity requestEntity) {
        BusinessResponseEntity businessResponseEntity = CtripBusiness.sendServer(requestEntity, IntlFlightBookingCheckResponse.class);

        return businessResponseEntity;
    }

    // 11000701--国际机票订单详情查询--
    public BusinessResponseEntity getIntlFlightOrderDetailSearch(BusinessRequestEntity requestEntity) {
        return CtripBusiness.sendServer(requestEntity, IntlFlightOrderDetailSearchResponse.class);
    }
}
