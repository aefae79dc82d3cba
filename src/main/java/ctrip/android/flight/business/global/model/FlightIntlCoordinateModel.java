/*
 * Holds one map point: an enum naming the coordinate system, plus latitude and longitude. All
 * three are required. The two numbers are kept as strings so they match the protobuf STRING
 * mapping.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.FlightIntlBasicCoordinateTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlCoordinateModel extends CtripBusinessBean implements
		Cloneable {
	public FlightIntlCoordinateModel() {
		super.realServiceCode = "11000502";
	}

	/**
	 * Names which of the three coordinate systems listed in the format the latitude and longitude
	 * use. The default is the enum's NULL entry, which is not one of them, even though the field
	 * is required.
	 */
	@SerializeField(format = "1=MP=Mapbar 2=GG=Google 3=GD=高德", index = 0, length = 0, require = true, serverType = "FlightIntlBasicCoordinateType", type = SerializeType.Enum)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
	public FlightIntlBasicCoordinateTypeEnum coordinateEType = FlightIntlBasicCoordinateTypeEnum.NULL;

	/**
	 * Typed Decimal6 for SerializeField but STRING for protobuf, so the value is held as text such
	 * as "31.230416" rather than as a number.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "Decimal", type = SerializeType.Decimal6)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String latitude = "";

	/**
	 * Same mapping as latitude. An empty string is the unset state for both.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "Decimal", type = SerializeType.Decimal6)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String longitude = "";

	@Override
	public FlightIntlCoordinateModel clone() {
		// The clone comes from super.clone(). On error the trace is printed and null is returned.
		FlightIntlCoordinateModel cloneObject = null;
		try {
			cloneObject = (FlightIntlCoordinateModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
