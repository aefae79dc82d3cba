/*
 * Serializable bean for a single geographic point tagged with its coordinate system. It holds an
 * enum for the system plus latitude and longitude, optional at indexes 0 to 2. The constructor
 * sets a fixed service code. clone() copies through super.clone() and returns null if that throws.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.enumclass.FIOCoordinateTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightFIOCoordinateModel extends CtripBusinessBean implements Cloneable{

	/**
	 * The format string defines codes 1 to 3, so 0 is not listed; the default is the enum's NULL
	 * constant.
	 */
	@SerializeField(
			format = "1=MP=Mapbar;2=GG=Google;3=GD=\u9ad8\u5fb7",
			type = SerializeType.Enum,
			require = false,
			serverType = "FIOCoordinateType",
			index = 0,
			length = 0)
	public FIOCoordinateTypeEnum coordinateEType = FIOCoordinateTypeEnum.NULL;

	/**
	 * Decimal6 values kept as Strings, and longitude below follows the same rule, so callers parse
	 * them before use; "" means no coordinate.
	 */
	@SerializeField(
			format = "",
			type = SerializeType.Decimal6,
			require = false,
			serverType = "",
			index = 1,
			length = 0)
	public String latitude = "";

	@SerializeField(
			format = "",
			type = SerializeType.Decimal6,
			require = false,
			serverType = "",
			index = 2,
			length = 0)
	public String longitude = "";


	public FlightFIOCoordinateModel(){
		super.realServiceCode = "13003001";
	}

	/**
	 * Enum and String fields are immutable, so the shallow copy is independent; returns null after
	 * logging on failure.
	 */
	@Override
	public FlightFIOCoordinateModel clone() {
		FlightFIOCoordinateModel result = null;
		try{
			result = (FlightFIOCoordinateModel)super.clone();
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return result;
	}

}
