/*
 * Carries a request with a service version, an order ID, an auth code and two required nested
 * models, one with flight submit information and one with passenger information, indexed 0 to 4.
 * The constructor sets the realServiceCode shared with FlightCheckInCancelSubmitResponse. clone()
 * copies the bean through super.clone() and then clones each nested model that is not null.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightCheckInSubmitInformationModel;
import ctrip.android.flight.business.flight.model.FlightCheckInSubmitPassengerInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightCheckInCancelSubmitRequest extends CtripBusinessBean implements Cloneable {

	/*
	 请求报文开始
	*/
	@SerializeField(type = SerializeType.Int4, require = true, format = "", index = 0, length = 0)
	public int serviceVersion = 0;

	@SerializeField(type = SerializeType.Int20, require = false, format = "", index = 1, length = 0)
	public long orderID = 0;

	@SerializeField(type = SerializeType.Dynamic, require = false, index = 2, length = 0)
	public String authCode = "";

	/**
	 * Both nested models start as fresh instances and are typed NullableClass, yet they are marked
	 * required.
	 */
	@SerializeField(serverType = "FlightCheckInSubmitInformation", type = SerializeType.NullableClass, require = true, index = 3, length = 0)
	public FlightCheckInSubmitInformationModel flightCheckInSubmitInfoModel = new FlightCheckInSubmitInformationModel();

	@SerializeField(serverType = "FlightCheckInSubmitPassengerInformation", type = SerializeType.NullableClass, require = true, index = 4, length = 0)
	public FlightCheckInSubmitPassengerInformationModel passengerInfoModel = new FlightCheckInSubmitPassengerInformationModel();

	public FlightCheckInCancelSubmitRequest()
	{
	super.realServiceCode = "10001801";
	}

	@Override
	public FlightCheckInCancelSubmitRequest clone()
	{
		FlightCheckInCancelSubmitRequest newobj = null;
		try
		{
			newobj = (FlightCheckInCancelSubmitRequest)super.clone();
			// Each model is null-checked on its own, so a null in one does not stop the other from
			// being cloned. An exception in the second clone leaves the first already assigned in
			// the returned copy.
			if(this.flightCheckInSubmitInfoModel != null)
				newobj.flightCheckInSubmitInfoModel = this.flightCheckInSubmitInfoModel.clone();
			if(this.passengerInfoModel != null)
				newobj.passengerInfoModel = this.passengerInfoModel.clone();
		}
		catch(Exception e)
		{
			BusinessLogUtil.d("Exception",  e);
		}
		return newobj;
	}
}
