/*
 * Holds the reply to FlightBuckleUpPaySubmitRequest: a boolean result declared with length 1 and a
 * message, indexed 0 and 1, plus a constructor that sets the same realServiceCode as the request.
 * clone() is super.clone() alone, and on an exception it logs and returns null.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightBuckleUpPaySubmitResponse extends CtripBusinessBean implements Cloneable {

	/*
	 返回报文开始
	*/
	@SerializeField(serverType = "Boolean", length = 1, type = SerializeType.Default, require = false, format = "", index = 0)
	public boolean result = false;
	
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, require = false, format = "", index = 1, length = 0)
	public String resultMessage = "";

	public FlightBuckleUpPaySubmitResponse()
	{
	super.realServiceCode = "10400401";
	}

	@Override
	public FlightBuckleUpPaySubmitResponse clone()
	{
		FlightBuckleUpPaySubmitResponse newobj = null;
		try
		{
			newobj = (FlightBuckleUpPaySubmitResponse)super.clone();
		}
		catch(Exception e)
		{
			BusinessLogUtil.d("Exception",  e);
		}
		return newobj;
	}
}
