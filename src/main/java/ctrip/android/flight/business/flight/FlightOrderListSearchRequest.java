/*
 * Builds the request for the flight order-list query, with four required Int32 fields: service
 * version, flag, order status and page number. The constructor sets the service code that the
 * matching response class also uses. clone() copies the request.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 订单列表查询请求对象
 */
public class FlightOrderListSearchRequest extends CtripBusinessBean
        implements Cloneable {

	/**
	 * 服务版本
	 */
	@SerializeField(type = SerializeType.Default, serverType = "Int32",
	        index = 0, require = true, length = 4)
	public int serviceVersion = 0;

	/** 必传 */
	@SerializeField(type = SerializeType.Default, serverType = "Int32",
	        index = 1, require = true, length = 10)
	public int flag = 0;

	/** 订单状态 */
	@SerializeField(type = SerializeType.Default, serverType = "Int32",
	        index = 2, require = true, length = 10)
	public int orderStatus = 0;

	/** 页码 */
	@SerializeField(type = SerializeType.Default, serverType = "Int32",
	        index = 3, require = true, length = 4)
	public int pageNumber = 0;
	/**
	 * Same code as FlightOrderListSearchResponse, which pairs this request with that response.
	 */
	public FlightOrderListSearchRequest() {
		realServiceCode = "10200701";
	}

	/**
	 * A shallow super.clone() is enough here because every field is a primitive int.
	 */
	@Override
	public FlightOrderListSearchRequest clone() {
		// Stays null, and is returned as null, if super.clone() throws.
		FlightOrderListSearchRequest request = null;
		try {
			request = (FlightOrderListSearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return request;
	}
}
