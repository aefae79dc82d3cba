/*
 * Builds the request for the second seat search service. Its one serialized field is the service
 * version, which starts at 0, and the constructor fixes the service code. clone copies it through
 * the superclass only, since an int needs no deeper copy.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 查询航班座位信息接口(第二代接口)请求
 * SOA接口名：10001002(FlightSeatSearchV2)
 *
 */
public class FlightSeatSearchV2Request extends CtripBusinessBean implements Cloneable{
	/**
	 * 查询航班座位信息接口服务版本
	 */
	@SerializeField(index = 0, length = 0, type = SerializeType.Int4, serverType = "", 
			format = "", require = true)
	public int serviceVersion;

	/**
	 * 查询航班座位信息接口(第二代接口)请求
	 * SOA接口名：10001002(FlightSeatSearchV2)
	 */
	public FlightSeatSearchV2Request() {
		serviceVersion = 0;
		super.realServiceCode = "10001002";
	}

	@Override
	public FlightSeatSearchV2Request clone() {
		FlightSeatSearchV2Request cloneValue = null;
		try {
			cloneValue = (FlightSeatSearchV2Request)super.clone();
		}
		catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		// Null if super.clone threw, because the failure is logged and not rethrown.
		return cloneValue;
	}
}
