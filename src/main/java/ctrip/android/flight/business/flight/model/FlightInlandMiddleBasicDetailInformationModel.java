/*
 * Gives a flight's basic display data: its flight number, airline code, logo URL and short name, a
 * shared flag, a second set of carrier flight number, short name and logo URL with a carrier
 * remark, and a notice URL. All ten fields are optional and default to empty or false. clone is a
 * shallow super.clone that logs and returns null if that call throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandMiddleBasicDetailInformationModel extends CtripBusinessBean
		implements Cloneable {

	public FlightInlandMiddleBasicDetailInformationModel() {
		super.realServiceCode = "10003201";
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FlightInlandMiddleBasicDetailInformationModel clone() {
		FlightInlandMiddleBasicDetailInformationModel o = null;
		try {
			o = (FlightInlandMiddleBasicDetailInformationModel) super
					.clone();
		} catch (Exception E) {
			BusinessLogUtil.d("Exception", E);
		}
		return o;
	}

	/**
	 * flightNo and carrierFlightNo both use Code8 and airlineCode uses Code2, while the names,
	 * URLs and remark are Dynamic strings.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Code8)
	public String flightNo = "";

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code2)
	public String airlineCode = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airlineLogoUrl = "";

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airlineShortName = "";

	/**
	 * isShared defaults to false, and nothing in this class ties it to the carrier fields below,
	 * so those fields can be filled or empty whatever its value.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isShared = false;

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Code8)
	public String carrierFlightNo = "";

	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String carrierAirlineShortName = "";

	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String carrierAirlineLogoUrl = "";

	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String carrierRemark = "";

	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String noticeURL = "";
}
