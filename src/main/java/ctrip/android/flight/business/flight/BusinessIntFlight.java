/*
 * Routes international-flight requests by service code. execCommand parses the request bean's real
 * service code and calls the matching method. Each method passes the request to
 * CtripBusiness.sendServer along with the response class to build, then returns the resulting
 * entity. A few methods rewrite the entity afterwards: response state "0" marks success and "1"
 * marks failure. Some turn a business-level failure reported inside the response body into state
 * "1" with code 10001. One clears a specific server error back to success.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.common.FlightRepeatOrderCheckResponse;
import ctrip.android.flight.business.global.IntFlightBookingQueryResponse;
import ctrip.android.flight.business.intFlight.IntlFlightAddValueServiceSearchResponse;
import ctrip.android.flight.business.global.IntlFlightBookingCheckResponse;
import ctrip.android.flight.business.intFlight.IntlFlightClassCheckResponse;
import ctrip.android.flight.business.intFlight.IntlFlightDeliverySearchResponse;
import ctrip.android.flight.business.global.IntlFlightDeliverySearchV2Response;
import ctrip.android.flight.business.intFlight.IntlFlightDetailSearchResponse;
import ctrip.android.flight.business.global.IntlFlightDetailSearchV2Response;
import ctrip.android.flight.business.intFlight.IntlFlightGroupListSearchResponse;
import ctrip.android.flight.business.intFlight.IntlFlightListSearchResponse;
import ctrip.android.flight.business.global.IntlFlightListSearchV2Response;
import ctrip.android.flight.business.global.IntlFlightOrderCreateResponse;
import ctrip.android.flight.business.intFlight.IntlFlightOrderDetailSearchResponse;
import ctrip.android.flight.business.intFlight.IntlFlightOrderListSearchResponse;
import ctrip.android.flight.business.intFlight.IntlFlightOrderSubmitResponse;
import ctrip.android.flight.business.intFlight.IntlFlightQTESearchResponse;
import ctrip.android.flight.business.intFlight.IntlFlightTicketChangeSearchResponse;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusiness;
import ctrip.business.ServerExceptionDefine;

public class BusinessIntFlight {
	/**
	 * Set only by getInstance, because the constructor is private. Any caller of execCommand
	 * therefore got this object from getInstance, so instance is non-null inside execCommand.
	 */
	private static BusinessIntFlight instance;
	private BusinessIntFlight() {
	};
	/**
	 * Creates the object on the first call and returns that same object on every later call.
	 */
	public static BusinessIntFlight getInstance() {
		if (instance == null)
			instance = new BusinessIntFlight();
		return instance;
	}
	/**
	 * Dispatches on the integer value of the request bean's realServiceCode. For example, a bean
	 * with code "11000802" goes to getIntlFlightDetailSearchV2. A code that is not a valid int
	 * makes Integer.parseInt throw NumberFormatException before any request is sent. A numeric
	 * code with no case gets the default error entity.
	 */
	public BusinessResponseEntity execCommand(BusinessRequestEntity infor) {
		BusinessResponseEntity entity = null;
		switch (Integer.parseInt(infor.getRequestBean().getRealServiceCode())) {
			case 11000101:
				// Calls go through the static instance, which is the same object as this, since
				// only getInstance can create one.
				entity = instance.getIntlFlightListSearch(infor);
				break;
			case 11000102:
				entity = instance.getIntlFlightListSearchV2(infor);
				break;
			case 11000301:
				entity = instance.getIntlFlightDeliverySearch(infor);
				break;
			case 11000302:
				entity = instance.getIntlFlightDeliverySearchV2(infor);
				break;
			case 11000401:
				entity = instance.getIntlFlightClassCheck(infor);
				break;
			case 11000501:
				entity = instance.getIntlFlightOrderSubmit(infor);
				break;
			case 11000502:
				entity = instance.getIntlFlightOrderCreate(infor);
				break;
			case 11000601:
				entity = instance.getIntlFlightOrderListSearch(infor);
				break;
			case 11000701:
				entity = instance.getIntlFlightOrderDetailSearch(infor);
				break;
			case 11000801:
				entity = instance.getIntlFlightDetailSearch(infor);
				break;
			case 11000802:
				entity = instance.getIntlFlightDetailSearchV2(infor);
				break;
			case 11000901:
				entity = instance.getIntlFlightQTESearch(infor);
				break;
			case 11000902:
				entity = instance.getIntFlightBookingQuery(infor);
				break;
			case 11001101:
				entity = instance.getIntlFlightBookingCheck(infor);
				break;
			case 11001201:
				entity = instance.getFlightRepeatOrderCheck(infor);
				break;
			case 11001301:
				entity = instance.getIntlFlightGroupListSearch(infor);
				break;
			case 11001401:
				entity = instance.getIntlFlightTicketChangeSearch(infor);
				break;
			case 11001501:
				entity = instance.getIntlFlightAddValueServiceSearch(infor);
				break;
			default:
				// For an unknown code, the entity from BusinessResponseEntity.getInstance is
				// marked failed with state "1" and code 91002. Its message is whatever
				// ServerExceptionDefine returns for that code.
				entity = BusinessResponseEntity.getInstance();
				entity.setResponseState("1");
				entity.setErrorCode(91002);
				entity.setErrorInfo(ServerExceptionDefine
					.getExceptionMsg(91002));
				break;
		}
		return entity;
	}
	// 11000101--国际机票列表查询--
	public BusinessResponseEntity getIntlFlightListSearch(
		BusinessRequestEntity infor) {
		BusinessResponseEntity entity = null;
		// No post-processing, so the entity's state and error come straight from sendServer. The
		// same holds for every method here except group list, order submit, order create and
		// delivery v2.
		entity = CtripBusiness.sendServer(infor,
			IntlFlightListSearchResponse.class);
		return entity;
	}
	// 11000301--国际机票配送查询--
	public BusinessResponseEntity getIntlFlightDeliverySearch(
		BusinessRequestEntity infor) {
		BusinessResponseEntity entity = null;
		entity = CtripBusiness.sendServer(infor,
			IntlFlightDeliverySearchResponse.class);
		return entity;
	}
	// 11001301--团队机票列表查询--
	public BusinessResponseEntity getIntlFlightGroupListSearch(
		BusinessRequestEntity infor) {
		BusinessResponseEntity entity = null;
		entity = CtripBusiness.sendServer(infor,
			IntlFlightGroupListSearchResponse.class);
		IntlFlightGroupListSearchResponse response = (IntlFlightGroupListSearchResponse) entity
			.getResponseBean();
		// The state check comes first, so response.result is read only when sendServer reported
		// success. Any nonzero result is a failure. For example, state "0" with result 2 becomes
		// state "1" with code 10001 and the server's resultMessage as the error text.
		if (entity.getResponseState().equals("0") && response.result != 0) {
			entity.setResponseState("1");
			entity.setErrorCode(10001);
			entity.setErrorInfo(response.resultMessage);
		}
		return entity;
	}
	// 11001401--机票变更查询--
	public BusinessResponseEntity getIntlFlightTicketChangeSearch(
		BusinessRequestEntity infor) {
		BusinessResponseEntity entity = null;
		entity = CtripBusiness.sendServer(infor,
			IntlFlightTicketChangeSearchResponse.class);
		return entity;
	}
	// 11001501--机票增值服务查询--
	public BusinessResponseEntity getIntlFlightAddValueServiceSearch(
		BusinessRequestEntity infor) {
		BusinessResponseEntity entity = null;
		entity = CtripBusiness.sendServer(infor,
			IntlFlightAddValueServiceSearchResponse.class);
		return entity;
	}
	// 11000401--国际机票舱位检查--
	public BusinessResponseEntity getIntlFlightClassCheck(
		BusinessRequestEntity infor) {
		BusinessResponseEntity entity = null;
		entity = CtripBusiness.sendServer(infor,
			IntlFlightClassCheckResponse.class);
		return entity;
	}
	// 11000501--国际机票订单提交--
	public BusinessResponseEntity getIntlFlightOrderSubmit(
		BusinessRequestEntity infor) {
		BusinessResponseEntity entity = null;
		entity = CtripBusiness.sendServer(infor,
			IntlFlightOrderSubmitResponse.class);
		IntlFlightOrderSubmitResponse response = (IntlFlightOrderSubmitResponse) entity
			.getResponseBean();
		// Here result is a boolean, and false means failure. For example, state "0" with result
		// false becomes state "1", code 10001.
		if (entity.getResponseState().equals("0") && !response.result) {
			entity.setResponseState("1");
			entity.setErrorCode(10001);
			entity.setErrorInfo(response.resultMessage);
		}
		return entity;
	}
	// 11000601--国际机票订单列表查询--
	public BusinessResponseEntity getIntlFlightOrderListSearch(
		BusinessRequestEntity infor) {
		BusinessResponseEntity entity = null;
		entity = CtripBusiness.sendServer(infor,
			IntlFlightOrderListSearchResponse.class);
		return entity;
	}
	// 11000701--国际机票订单详情查询--
	public BusinessResponseEntity getIntlFlightOrderDetailSearch(
		BusinessRequestEntity infor) {
		BusinessResponseEntity entity = null;
		entity = CtripBusiness.sendServer(infor,
			IntlFlightOrderDetailSearchResponse.class);
		return entity;
	}
	// 11000801--国际机票详情查询--
	public BusinessResponseEntity getIntlFlightDetailSearch(
		BusinessRequestEntity infor) {
		BusinessResponseEntity entity = null;
		entity = CtripBusiness.sendServer(infor,
			IntlFlightDetailSearchResponse.class);
		return entity;
	}
	// 11000901--国际机票运价信息查询--
	public BusinessResponseEntity getIntlFlightQTESearch(
		BusinessRequestEntity infor) {
		BusinessResponseEntity entity = null;
		entity = CtripBusiness.sendServer(infor,
			IntlFlightQTESearchResponse.class);
		return entity;
	}
	// 11000102--国际机票列表查询--
	public BusinessResponseEntity getIntlFlightListSearchV2(
		BusinessRequestEntity infor) {
		BusinessResponseEntity entity = null;
		entity = CtripBusiness.sendServer(infor,
			IntlFlightListSearchV2Response.class);
		return entity;
	}
	// 11000302--国际机票配送查询--
	public BusinessResponseEntity getIntlFlightDeliverySearchV2(
		BusinessRequestEntity infor) {
		BusinessResponseEntity entity = null;
		entity = CtripBusiness.sendServer(infor,
			IntlFlightDeliverySearchV2Response.class);
		// Error 30801 is treated as success here. An entity with state "1" and code 30801 leaves
		// with state "0", but the error code stays 30801 and the error info is not cleared.
		if (entity.getResponseState().equals("1")
			&& entity.getErrorCode() == 30801) {
			entity.setResponseState("0");
		}
		return entity;
	}
	// 11000802--国际机票详情查询v2--
	public BusinessResponseEntity getIntlFlightDetailSearchV2(
		BusinessRequestEntity infor) {
		BusinessResponseEntity entity = null;
		entity = CtripBusiness.sendServer(infor,
			IntlFlightDetailSearchV2Response.class);
		return entity;
	}
	// 11000902--国际机票预订查询--
	public BusinessResponseEntity getIntFlightBookingQuery(
		BusinessRequestEntity infor) {
		BusinessResponseEntity entity = null;
		entity = CtripBusiness.sendServer(infor,
			IntFlightBookingQueryResponse.class);
		return entity;
	}
	// 11000502--国际机票订单创建--
	public BusinessResponseEntity getIntlFlightOrderCreate(
		BusinessRequestEntity infor) {
		BusinessResponseEntity entity = null;
		entity = CtripBusiness.sendServer(infor,
			IntlFlightOrderCreateResponse.class);
		IntlFlightOrderCreateResponse response = (IntlFlightOrderCreateResponse) entity
			.getResponseBean();
		// Only result == 1 counts as failure, unlike group list, where any nonzero value fails. A
		// result of 0 or 2 passes through with state "0".
		if (entity.getResponseState().equals("0") && response.result == 1) {
			entity.setResponseState("1");
			entity.setErrorCode(10001);
			entity.setErrorInfo(response.resultMessage);
		}
		return entity;
	}
	// 11001101--国际机票预订检查--
	public BusinessResponseEntity getIntlFlightBookingCheck(
		BusinessRequestEntity infor) {
		BusinessResponseEntity entity = null;
		entity = CtripBusiness.sendServer(infor,
			IntlFlightBookingCheckResponse.class);
		return entity;
	}
	// 11001201--机票重复下单检查--
	public BusinessResponseEntity getFlightRepeatOrderCheck(
		BusinessRequestEntity infor) {
		BusinessResponseEntity entity = null;
		// The only target in execCommand whose response class comes from the common package rather
		// than the intFlight or global packages.
		entity = CtripBusiness.sendServer(infor,
			FlightRepeatOrderCheckResponse.class);
		return entity;
	}
}
