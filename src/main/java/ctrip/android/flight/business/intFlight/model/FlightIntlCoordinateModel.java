/*
 * Holds one geographic point tagged with the coordinate system it is expressed in. All three
 * fields are required. The constructor starts them at the NULL enum constant and empty strings.
 * Latitude and longitude are kept as text with Decimal6 serialization, not as numeric fields.
 * clone() is super.clone(), with any failure logged and a null result.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.enumclass.FlightIntlBasicCoordinateTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlCoordinateModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Codes 1 to 3 each name a different map provider's system; the NULL constant from the
	 * constructor names none of them.
	 */
	@SerializeField(format = "1=MP=Mapbar;2=GG=Google;3=GD=高德", index = 0, length = 0, require = true, serverType = "FlightIntlBasicCoordinateType", type = SerializeType.Enum)
	public FlightIntlBasicCoordinateTypeEnum coordinateEType;
	/**
	 * Both coordinates are Strings, so "" rather than 0 is their unset value.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Decimal6)
	public String latitude;
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Decimal6)
	public String longitude;
	
	/** 构造方法 */
	public FlightIntlCoordinateModel() {
		super();
		coordinateEType = FlightIntlBasicCoordinateTypeEnum.NULL;
		latitude = "";
		longitude = "";
		super.realServiceCode = "11000502";
	}
	
	@Override
	public FlightIntlCoordinateModel clone() {
		FlightIntlCoordinateModel cloneObj = null;
		try {
			cloneObj = (FlightIntlCoordinateModel)super.clone();
		}catch (Exception ex) {BusinessLogUtil.d("Exception", ex);}
		return cloneObj;
	}
}
