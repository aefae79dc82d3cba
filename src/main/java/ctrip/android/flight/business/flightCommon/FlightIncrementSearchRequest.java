/*
 * Builds the client increment query request, which carries only the required service version at
 * index 0. Its service code matches FlightIncrementSearchResponse's. clone returns a field copy,
 * or null after logging an exception.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightIncrementSearchResponse;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 客户端增量查询 [国内global][客户端增量查询接口]
 * 
 */
public class FlightIncrementSearchRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 服务端版本签名
	 */
	@SerializeField(format = "", index = 0, length = 0, serverType = "", type = SerializeType.Int4, require = true)
	public int serviceVersion = 0;

	public FlightIncrementSearchRequest() {
		super.realServiceCode = "13007401";
	}

	@Override
	public FlightIncrementSearchRequest clone() {
		try {
			FlightIncrementSearchRequest cloneObject = (FlightIncrementSearchRequest) super.clone();
			return cloneObject;
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		// Reached only when the cast or super.clone throws.
		return null;
	}
}
