/*
 * Holds one passenger's rebooking details as plain strings: the passenger name, flight number,
 * departure and arrival dates, and the stop city name. All five fields are optional and default to
 * empty strings. clone relies on the shallow super.clone because strings are immutable, and it
 * logs and returns null if that call throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandDetailRebookInformationModel extends CtripBusinessBean implements
		Cloneable {

	public FlightInlandDetailRebookInformationModel() {
		super.realServiceCode = "10200301";
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FlightInlandDetailRebookInformationModel clone() {
		FlightInlandDetailRebookInformationModel o = null;
		try {
			o = (FlightInlandDetailRebookInformationModel) super.clone();
		} catch (Exception E) {
			BusinessLogUtil.d("Exception", E);
		}
		return o;
	}

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String passengerName = "";

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code8)
	public String flightNo = "";

	/**
	 * Both dates are kept as String even though they are tagged SerializeType.DateTime, so no
	 * parsing or formatting happens in this class.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String departDate = "";

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String arrivalDate = "";

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String stopCityName = "";
}
