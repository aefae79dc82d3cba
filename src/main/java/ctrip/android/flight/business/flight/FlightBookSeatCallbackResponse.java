/*
 * Holds the reply paired with FlightBookSeatCallbackRequest: an integer result code and a message
 * at indexes 0 and 1, and a constructor that sets the same realServiceCode as the request. clone()
 * has no nested model or list to handle beyond what super.clone() produces.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightBookSeatCallbackResponse extends CtripBusinessBean implements Cloneable {

	/*
	 返回报文开始
	*/
	//0:成功 1:UserID有误 2：FlightNo有误 3：OrderID有误 4：PassengerName有误 5：SeatNo有误 6：未知错误原因
	@SerializeField(serverType = "Int32", type = SerializeType.Int4, require = false, format = "0:成功 1:UserID有误 2：FlightNo有误 3：OrderID有误 4：PassengerName有误 5：SeatNo有误 6：未知错误原因", index = 0, length = 0)
	public int result = 0;
	
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, require = false, format = "", index = 1, length = 0)
	public String resultMessage = "";
	
	public FlightBookSeatCallbackResponse()
	{
	super.realServiceCode = "10001301";
	}

	@Override
	public FlightBookSeatCallbackResponse clone()
	{
		FlightBookSeatCallbackResponse newobj = null;
		try
		{
			// Any exception here is logged and null is returned.
			newobj = (FlightBookSeatCallbackResponse)super.clone();
		}
		catch(Exception e)
		{
			BusinessLogUtil.d("Exception",  e);
		}
		return newobj;
	}
}
