/*
 * Dispatches airport-related service requests by the numeric service code in the request bean and
 * turns server-side business failures into error responses. execCommand parses the code and picks
 * a handler. For an unknown code it builds the failure response itself. Each handler calls
 * CtripBusiness.sendServer with the class to parse the response into. The delay and SMS handlers
 * then read the parsed result field and rewrite transport state "0" into state "1" with error
 * 10001 and the server's message.
 */
package ctrip.android.flight.business;

import ctrip.android.flight.business.airportInfo.FlightAirportDetailSearchResponse;
import ctrip.android.flight.business.airportInfo.FlightHistoryDelayInfoResponse;
import ctrip.android.flight.business.airportInfo.FlightVarSmsSubscribeResponse;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusiness;
import ctrip.business.ServerExceptionDefine;

public class BusinessAirportInfo {
	/**单实例**/
	private static BusinessAirportInfo instance;
	/**单实例获取**/
	public static BusinessAirportInfo getInstance(){
		// Creates the shared instance on the first call and returns that same object on every
		// later call.
		if (instance == null) {
			instance = new BusinessAirportInfo();
		}
		return instance;
	}
	/**
	 * 发送请求
	 * @requestEntity 	请求业务对象
	 */
	public BusinessResponseEntity execCommand(BusinessRequestEntity requestEntity){
		BusinessResponseEntity responseEntity;
		// Integer.parseInt throws NumberFormatException for a non-numeric code, so such a request
		// never reaches the default branch.
		int serviceCode = Integer.parseInt(requestEntity.getRequestBean().getRealServiceCode());
		switch (serviceCode) {
		case 12000101:
			responseEntity = instance.getFlightHistoryDelayInfo(requestEntity);
			break;
		case 12000201:
			responseEntity = instance.getFlightVarSmsSubscribe(requestEntity);
			break;
		case 12200101:
			responseEntity = instance.getFlightAirportDetailSearch(requestEntity);
			break;
		default:
			// 服务代码不存在
			responseEntity = BusinessResponseEntity.getInstance();
			// An unmatched code, such as 23002101, gets state "1" and error 91002 with its text
			// from ServerExceptionDefine, and no server call is made.
			responseEntity.setResponseState("1");
			responseEntity.setErrorCode(91002);
			responseEntity.setErrorInfo(ServerExceptionDefine.getExceptionMsg(91002));
			break;
		}
		return responseEntity;
	}
	/**
	 *  [12000201]操作航班延误短信订阅请求
	 */
	public BusinessResponseEntity getFlightVarSmsSubscribe(BusinessRequestEntity requestEntity){
		BusinessResponseEntity responseEntity = CtripBusiness.sendServer(requestEntity, FlightVarSmsSubscribeResponse.class);
		FlightVarSmsSubscribeResponse response = (FlightVarSmsSubscribeResponse) responseEntity.getResponseBean();
		// Only a result of exactly 1 becomes a failure here. Any other value, such as 2, keeps the
		// response state the server call returned.
		if (responseEntity.getResponseState().equals("0") && response.result == 1) {
			responseEntity.setResponseState("1");
			responseEntity.setErrorCode(10001);
			responseEntity.setErrorInfo(response.resultMessage);
		}
		return responseEntity;
	}
	/**
	 *  [12000101]查询航班历史延误情况
	 */
	public BusinessResponseEntity getFlightHistoryDelayInfo(BusinessRequestEntity requestEntity){
		BusinessResponseEntity responseEntity = CtripBusiness.sendServer(requestEntity, FlightHistoryDelayInfoResponse.class);
		FlightHistoryDelayInfoResponse response = (FlightHistoryDelayInfoResponse) responseEntity.getResponseBean();
		// Any nonzero result counts as failure here, so result 2 with state "0" becomes state "1"
		// with error 10001.
		if (responseEntity.getResponseState().equals("0") && response.result != 0) {
			responseEntity.setResponseState("1");
			responseEntity.setErrorCode(10001);
			responseEntity.setErrorInfo(response.resultMessage);
		}
		return responseEntity;
	}
	
	/**
	 * [12200101]查询机场信息
	 */
	public BusinessResponseEntity getFlightAirportDetailSearch(BusinessRequestEntity requestEntity){
		// Returns the sendServer response unchanged, because this service has no result field to
		// check.
		return CtripBusiness.sendServer(requestEntity, FlightAirportDetailSearchResponse.class);
	}
}
