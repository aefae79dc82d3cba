/*
 * Describes one international airline for listing use. It holds a flag field, a two-letter code
 * serialized with the Code2 type, a short name and a logo URL. Every field is optional and
 * defaults to zero or an empty string. clone is a plain superclass copy.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国际航空公司信息类
 */
public class FlightIntlAirLineCodeInformationModel extends CtripBusinessBean implements Cloneable{
	/**1=不用作筛选*/
	@SerializeField(format = "1=不用作筛选", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int flag = 0;
	/**二字代码*/
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code2)
	public String airLineCode = "";
	/**航空公司简称*/
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airlineShortName = "";
	/**航空公司Logo*/
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airlineLogoUrl = "";
	
	/**
	 * Only the service code is set here; the fields keep their initializer defaults.
	 */
	public FlightIntlAirLineCodeInformationModel() {
		super.realServiceCode = "11000102";
	}
	
	/**
	 * There are no nested objects to copy. A failed superclass clone is logged and yields null.
	 */
	@Override
	public FlightIntlAirLineCodeInformationModel clone() {
		FlightIntlAirLineCodeInformationModel target = null;
		try {
			target = (FlightIntlAirLineCodeInformationModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return target;
	}
}
