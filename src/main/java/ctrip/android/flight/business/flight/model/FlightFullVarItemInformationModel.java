/*
 * A flight-status reply item whose ten string fields each start as an empty string and carry an
 * index annotation that fixes their order in the serialized data. The class has no logic of its
 * own besides an empty service code and a copy method. clone copies field by field, and since
 * every field is an immutable string, changing a field on the copy never touches the original.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * One flight of a flight-status (board) search reply: airline, flight number, airports, planned times, status
 * text and delay reason.
 */
public class FlightFullVarItemInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * The index sets this field's position in the serialized data, 0 through 9 here, so a new
	 * field needs the next free index; require = false marks each field as optional.
	 */
	@SerializeField(index = 0, serverType = "String", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String flightNo = "";

	@SerializeField(index = 1, serverType = "String", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String airlineCode = "";

	@SerializeField(index = 2, serverType = "String", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String airlineName = "";

	@SerializeField(index = 3, serverType = "String", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String airlineLogoUrl = "";

	@SerializeField(index = 4, serverType = "String", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String departAirportCode = "";

	@SerializeField(index = 5, serverType = "String", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String arriveAirportCode = "";

	/** yyyyMMddHHmmss */
	@SerializeField(index = 6, serverType = "String", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String planDepartDate = "";

	/** yyyyMMddHHmmss */
	@SerializeField(index = 7, serverType = "String", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String planArriveDate = "";

	@SerializeField(index = 8, serverType = "String", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String statusRemark = "";

	@SerializeField(index = 9, serverType = "String", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String delayReason = "";

	public FlightFullVarItemInformationModel() {
		// The service code is set to an empty string for this model.
		realServiceCode = "";
	}

	@Override
	public FlightFullVarItemInformationModel clone() {
		FlightFullVarItemInformationModel model = null;
		try {
			// If copying throws, the error is logged and null is returned, so a caller must check
			// the copy before using it.
			model = (FlightFullVarItemInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
