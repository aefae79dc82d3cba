/*
 * Request for the speedy setting lookup, carrying a required service version and an optional
 * setting key. Its constructor fixes the service code, and clone is a plain super.clone because
 * both fields are ints.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightSpeedySearchRequest extends CtripBusinessBean implements Cloneable{

	/**SOA 服务版本号，以下httpjson代码中暂写1(传设置值)*/
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int serviceVersion = 0;

	/**
	 * Same name and Int32 type as the key that FlightSpeedySearchResponse returns. It stays 0
	 * unless set.
	 */
	@SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int speedySettingKey = 0;

	public FlightSpeedySearchRequest() {
		super();
		realServiceCode = "10500301";
	}

	@Override
	public FlightSpeedySearchRequest clone() {
		FlightSpeedySearchRequest ret = null;
		try
		{
			ret = (FlightSpeedySearchRequest) super.clone();
		}catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return ret;
	}

}
