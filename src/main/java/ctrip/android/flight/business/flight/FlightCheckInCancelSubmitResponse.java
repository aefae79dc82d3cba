/*
 * Holds the reply to FlightCheckInCancelSubmitRequest: a required result code and an optional
 * message, indexed 0 and 1, with a constructor that sets the request's realServiceCode. clone() is
 * super.clone() alone, and on an exception it logs and returns null.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightCheckInCancelSubmitResponse extends CtripBusinessBean implements Cloneable {

	/*
	 返回报文开始
	*/
	//0 = 成功; 1 = 失败;
	@SerializeField(type = SerializeType.Int4, require = true, format = "0 = 成功; 1 = 失败;", index = 0, length = 0)
	public int result = 0;
	
	@SerializeField(type = SerializeType.Dynamic, require = false, index = 1, length = 0)
	public String resultMessage = "";

	public FlightCheckInCancelSubmitResponse()
	{
	super.realServiceCode = "10001801";
	}

	@Override
	public FlightCheckInCancelSubmitResponse clone()
	{
		FlightCheckInCancelSubmitResponse newobj = null;
		try
		{
			newobj = (FlightCheckInCancelSubmitResponse)super.clone();
		}
		catch(Exception e)
		{
			BusinessLogUtil.d("Exception",  e);
		}
		return newobj;
	}
}
