/*
 * Describes an arrival location at three levels: the city by ID, code and name, the airport by
 * code and short name, and the building by ID and short name. Every field is optional and has a
 * zero or empty default. clone is a shallow copy that logs and returns null if super.clone throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandMiddleArriveAirportInformationModel extends CtripBusinessBean implements
		Cloneable {

	public FlightInlandMiddleArriveAirportInformationModel() {
		super.realServiceCode = "10003201";
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FlightInlandMiddleArriveAirportInformationModel clone() {
		FlightInlandMiddleArriveAirportInformationModel o = null;
		try {
			o = (FlightInlandMiddleArriveAirportInformationModel) super
					.clone();
		} catch (Exception E) {
			BusinessLogUtil.d("Exception", E);
		}
		return o;
	}

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int cityID = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String cityCode = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String cityName = "";

	/**
	 * cityCode and airportCode share the Code3 type, while the names and the building ID use
	 * Dynamic, so the two codes travel with a different wire type from the free-text fields.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String airportCode = "";

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airportShortName = "";

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String buildingID = "";

	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String buildingShortName = "";
}
