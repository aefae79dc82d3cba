/*
 * Reply to the third-party payment update: a success flag plus a message string. It carries the
 * same service code as FlightThirdPayUpdateRequest, and its clone logs and returns null if
 * super.clone throws.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightThirdPayUpdateResponse extends CtripBusinessBean implements Cloneable{

	/**是否更新成功*/
	@SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean result = false;

	/**success 为false的时候有返回值*/
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String resultMessage = "";

	public FlightThirdPayUpdateResponse() {
		super();
		// Matches the code set by FlightThirdPayUpdateRequest.
		realServiceCode = "10400301";
	}

	@Override
	public FlightThirdPayUpdateResponse clone() {
		FlightThirdPayUpdateResponse ret = null;
		try
		{
			ret = (FlightThirdPayUpdateResponse) super.clone();
		}catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return ret;
	}

}
