/*
 * Holds a map coordinate: an enum naming the coordinate system, plus latitude and longitude kept
 * as strings serialized as Decimal6, all three marked required. coordinateEType starts as the
 * enum's NULL constant, so the field is not Java null by default.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightInlandCoordinateTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightCoordinateModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * 1=MP=Mapbar;2=GG=Google;3=GD=高德
	 */
	@SerializeField(format = "1=MP=Mapbar;2=GG=Google;3=GD=高德", index = 0, length = 0, require = true, serverType = "FlightInlandCoordinateType", type = SerializeType.Enum)
	public FlightInlandCoordinateTypeEnum coordinateEType = FlightInlandCoordinateTypeEnum.NULL;

	/**
	 * 纬度
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Decimal6)
	public String latitude = "";

	/**
	 * 经度
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Decimal6)
	public String longitude = "";

	public FlightCoordinateModel() {
		super();
		super.realServiceCode = "10401002";
	}

	/**
	 * Returns a copy made by the inherited clone, or null if that call throws, after logging it.
	 */
	@Override
	public FlightCoordinateModel clone() {
		FlightCoordinateModel model = null;
		try {
			model = (FlightCoordinateModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}

}
