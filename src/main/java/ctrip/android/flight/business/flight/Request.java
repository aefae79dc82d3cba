/*
 * Forms the submission sent under service code 10001801, which Response also uses: a version, an
 * order id, an auth code, a FlightCheckInSubmitInformationModel and a
 * FlightCheckInSubmitPassengerInformationModel. The constructor creates both nested models, so a
 * default object already holds non-null values for these required fields. Clone copies the bean,
 * then clones each nested model that is present, and returns null after logging if any step
 * throws.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightCheckInSubmitInformationModel;
import ctrip.android.flight.business.flight.model.FlightCheckInSubmitPassengerInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class Request extends CtripBusinessBean implements Cloneable{
	@SerializeField(index = 0, type = SerializeType.Int4, serverType = "", length = 0, require = true, format = "")
	public int				serviceVersion;
	/**
	 * Serialized as Int20 into a long; the field is optional and defaults to 0.
	 */
	@SerializeField(index = 1, type = SerializeType.Int20, serverType = "", length = 0, require = false, format = "")
	public long				orderID;
	@SerializeField(index = 2, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
	public String			authCode;	
	/**
	 * Marked NullableClass yet required; the constructor gives it a fresh instance, so it is not
	 * null by default.
	 */
	@SerializeField(index = 3, type = SerializeType.NullableClass, serverType = "FlightCheckInSubmitInformation", length = 0, require = true, format = "")
	public FlightCheckInSubmitInformationModel			flightCheckInSubmitInfoModel;
	@SerializeField(index = 4, type = SerializeType.NullableClass, serverType = "FlightCheckInSubmitPassengerInformation", length = 0, require = true, format = "")
	public FlightCheckInSubmitPassengerInformationModel			passengerInfoModel;	
	public Request() {
		realServiceCode = "10001801";
		serviceVersion = 0;
		orderID = 0;
		authCode = "";
		flightCheckInSubmitInfoModel = new FlightCheckInSubmitInformationModel();
		passengerInfoModel = new FlightCheckInSubmitPassengerInformationModel();
	};

	@Override
	public Request clone() {
		Request ret = null;
		try {
			ret = (Request) super.clone();
			// These checks let cloning go ahead after a caller has set either model to null; the
			// copy then keeps whatever super.clone() left in that field.
			if (flightCheckInSubmitInfoModel != null) 
				ret.flightCheckInSubmitInfoModel = flightCheckInSubmitInfoModel.clone();
			if (passengerInfoModel != null)
				ret.passengerInfoModel = passengerInfoModel.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return ret;
	}
	
	
}
