/*
 * Requests inland flight order details, either from URL-schema parameters or from direct calls.
 * sendGetFlightOrderDetailByURL checks the schema, reads orderId, token and operateType, maps
 * operateType onto the cache bean, and calls sendGetFlightOrderDetail with fromLocal true. With
 * fromLocal true that method only stores the order id on the bean. With false it sends an
 * order-detail search and stores the id when the response reports a positive orderId. All callers
 * share one lazily created instance.
 */
package ctrip.android.flight.sender.inland;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.sender.inland.bean.FlightOrderDetailCacheBean;
import ctrip.android.flight.business.inland.FlightOrderDetailSearchRequest;
import ctrip.android.flight.business.inland.FlightOrderDetailSearchResponse;
import ctrip.android.flight.business.inland.FlightUrlSchemaCheckUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

public class FlightOrderDetailSender extends Sender {
	private static FlightOrderDetailSender instance;
	
	private FlightOrderDetailSender(){
		
	}
	
	public static FlightOrderDetailSender getInstance(){
		if(instance == null){
			instance = new FlightOrderDetailSender();
		}
		return instance;
	}
	
	/**
	 * 从url schema参数中解析订单号、token和操作类型
	 * @param flightCacheBean
	 * @param params parse from url schema
	 */
	public SenderResultModel sendGetFlightOrderDetailByURL(FlightOrderDetailCacheBean flightCacheBean, HashMap<String, String> params) {
		// result stays null when the schema check fails, so the caller gets null and the bean is
		// left untouched.
		SenderResultModel result = null;
		String orderIdStr = null;
		String token = null;
		String operateType = null;
		if(FlightUrlSchemaCheckUtil.isValidUrlSchema("flight_inland_orderdetail", params)){
			if (params != null) {
				orderIdStr = params.get("orderId");
				token = params.get("token");
				operateType = params.get("operateType");
			}
			// A null or empty token is replaced with an empty string before it is passed on.
			if (StringUtil.emptyOrNull(token)) {
				token = "";
			}
			long orderId = 0L;
			// orderId stays 0 when the parameter is absent or cannot be parsed. For example, "12a"
			// throws, the exception is caught, and 0 is passed on.
			try{
				orderId = StringUtil.emptyOrNull(orderIdStr) ? 0L : Long.parseLong(orderIdStr);
			}catch (Exception e){

			}
			// operateType "1" maps to "refund" and "2" to "rebook". Any other value, including a
			// missing one, maps to an empty string.
			if (!StringUtil.emptyOrNull(operateType)) {
				if ("1".equals(operateType)) {
					flightCacheBean.operateType = "refund";
				} else if ("2".equals(operateType)) {
					flightCacheBean.operateType = "rebook";
				} else {
					flightCacheBean.operateType = "";
				}
			} else {
				flightCacheBean.operateType = "";
			}
			result = sendGetFlightOrderDetail(flightCacheBean, orderId, token, true);
		}
		return result;
	}
	
	/**
	 * This overload always passes fromLocal true, so it only records the order id and sends no
	 * request.
	 */
	public SenderResultModel sendGetFlightOrderDetail(FlightOrderDetailCacheBean flightCacheBean, long orderId, String token) {
		return sendGetFlightOrderDetail(flightCacheBean, orderId, token, true);
	}
	
    public SenderResultModel sendGetFlightOrderDetail(final FlightOrderDetailCacheBean flightCacheBean, final long orderId, final String token, boolean fromLocal) {
    	SenderResultModel result = createSenderResult("sendGetFlightOrderDetail");
    	// The local path makes no network call, and result is returned without going through
    	// senderService.
    	if(fromLocal){
    		flightCacheBean.orderIdOfFlight = orderId;
    	} else {
        	BusinessRequestEntity business = BusinessRequestEntity.getInstance();
        	FlightOrderDetailSearchRequest request = new FlightOrderDetailSearchRequest();
            business.setRequestBean(request);
			request.longOrderId = orderId;
			request.token = token;
			senderService(result, new SenderCallBack() {
				@Override
				public boolean senderSuccess(SenderTask currentSenderTask,	int indexOfSenderArray) {
					FlightOrderDetailSearchResponse response = (FlightOrderDetailSearchResponse) currentSenderTask.getResponseEntityArr()[indexOfSenderArray].getResponseBean();
					if (response != null) {
						// The requested orderId is stored, not response.orderId, and only when the
						// response reports an id above 0. A null response leaves the bean
						// unchanged but still counts as success.
						if (response.orderId > 0) {
							flightCacheBean.orderIdOfFlight = orderId;
						}
					}
					return true;
				}

				@Override
				public boolean senderFail(SenderTask currentSenderTask,	int indexOfSenderArray) {
					// Failure leaves the bean unchanged and only reports false.
					return false;
				}
			}, new BusinessRequestEntity[] { business });
    	}
		return result;
    }
    
}
