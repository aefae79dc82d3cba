/*
 * Carries a request made of a result code and message, a land flag, a user ID and one nested
 * seat-information model, each tagged with a SerializeField annotation whose index runs from 0 to
 * 4 in declaration order. The constructor sets the inherited realServiceCode to the same value
 * that FlightBookSeatCallbackResponse sets. clone() copies the bean through super.clone() and then
 * clones the nested model.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightCallbackSeatInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightBookSeatCallbackRequest extends CtripBusinessBean implements Cloneable {

	/*
	 请求报文开始
	*/
	//0：成功 1：失败
	@SerializeField(serverType = "Int32", type = SerializeType.Int4, require = false, format = "0：成功 1：失败", index = 0, length = 0)
	public int result = 0;
	
	//请求服务结果返回信息，成功或失败详细信息
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, require = false, format = "", index = 1, length = 0)
	public String resultMessage = "";

	//0：国内 1：国际
	@SerializeField(serverType = "Int32", type = SerializeType.Int4, require = false, format = "0：国内 1：国际", index = 2, length = 0)
	public int landFlag = 0;

	@SerializeField(serverType = "String", type = SerializeType.Dynamic, require = false, format = "", index = 3, length = 0)
	public String userID = "";

	@SerializeField(serverType = "FlightCallbackSeatInformation", type = SerializeType.NullableClass, require = false, format = "", index = 4, length = 0)
	public FlightCallbackSeatInformationModel flightInfoModel = new FlightCallbackSeatInformationModel();

	public FlightBookSeatCallbackRequest()
	{
	super.realServiceCode = "10001301";
	}

	@Override
	public FlightBookSeatCallbackRequest clone()
	{
		FlightBookSeatCallbackRequest newobj = null;
		try
		{
			// If super.clone() throws, the catch logs the exception and null is returned, so
			// callers must handle a null copy.
			newobj = (FlightBookSeatCallbackRequest)super.clone();
			// A null model is left as super.clone() set it; otherwise the copy gets the result of
			// the model's own clone(). If that nested clone throws, the catch still returns the
			// copy already created.
			if(this.flightInfoModel != null)
				newobj.flightInfoModel = this.flightInfoModel.clone();
		}
		catch(Exception e)
		{
			BusinessLogUtil.d("Exception",  e);
		}
		return newobj;
	}
}
