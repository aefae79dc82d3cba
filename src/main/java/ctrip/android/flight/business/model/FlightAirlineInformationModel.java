/*
 * Carries an airline's identity and display data, along with a domestic flag. Every field is
 * mapped only through SerializeField, with explicit indexes 0 to 7 in declaration order and no
 * protobuf tags. Changing a field's index changes where its value sits in the serialized form,
 * whatever order the declarations are in.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * airlineCode is typed SerializeType.Code2 and isDomestic SerializeType.Boolean; the other six
 * fields are Dynamic. Every field has require = false and an empty serverType, so all of them may
 * be absent.
 */
@SuppressWarnings("serial")
public class FlightAirlineInformationModel extends CtripBusinessBean implements Cloneable {
	//航空公司ID
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airlineID = "";
	//航空公司CODE
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code2)
	public String airlineCode = "";
	//航空公司Logo地址
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airlineLogoUrl = "";
	//航空公司中文简称
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airlineName = "";
	//航空公司电话
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airlinePhone = "";
	//航空公司英文简称
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airlineNameEN = "";
	//入港大楼
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airportTerminalPosition = "";
	//是否国内
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isDomestic = false;

	public FlightAirlineInformationModel() {
		// Assigns a constant realServiceCode on each construction; the string fields start empty
		// and isDomestic starts false.
		super.realServiceCode = "12200101";

	}

	/**
	 * 克隆
	 */
	public FlightAirlineInformationModel clone() {
		FlightAirlineInformationModel model = null;
		// The copy comes from super.clone(). Java strings are immutable and the only other field
		// is a boolean, so no field needs re-copying here. On any exception the method prints the
		// trace and returns null.
		try {
			model = (FlightAirlineInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
