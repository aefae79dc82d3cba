/*
 * Describes an aircraft type: code, name, body-width class, size class and a seat range. Strings
 * default to "", both enums to their NULL constants and both seat counts to 0. Every field is
 * optional. realServiceCode matches the filter and cartridge models. clone() copies via
 * super.clone(), logging and returning null on failure.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCraftWidthLevelTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlCraftTypeInformationModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String craftType;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String craftName;
	/**
	 * 0 unknown, 1 narrow body, 2 wide body; the constructor starts this at the NULL constant.
	 */
	@SerializeField(format = "0=Unknow=未知;1=N=窄;2=W=宽", index = 2, length = 0, require = false, serverType = "FlightCraftWidthLevelType", type = SerializeType.Enum)
	public FlightCraftWidthLevelTypeEnum widthLevel;
	/**
	 * 0 unknown, 1 large, 2 medium, 3 small aircraft.
	 */
	@SerializeField(format = "0=Unknow=未知;1=L=大型机;2=M=中型机;3=S=小型机", index = 3, length = 0, require = false, serverType = "FlightCraftKindType", type = SerializeType.Enum)
	public FlightCraftKindTypeEnum craftKind;
	/**
	 * minSeat and maxSeat together form a seat range. Both default to 0, and this class does not
	 * compare them.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int minSeat;
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int maxSeat;
	
	/** 构造方法 */
	public FlightIntlCraftTypeInformationModel() {
		super();
		craftType = "";
		craftName = "";
		widthLevel = FlightCraftWidthLevelTypeEnum.NULL;
		craftKind = FlightCraftKindTypeEnum.NULL;
		minSeat = 0;
		maxSeat = 0;
		super.realServiceCode = "11001301";
	}
	
	@Override
	public FlightIntlCraftTypeInformationModel clone() {
		FlightIntlCraftTypeInformationModel cloneObj = null;
		try {
			cloneObj = (FlightIntlCraftTypeInformationModel)super.clone();
		}catch (Exception ex) {BusinessLogUtil.d("Exception", ex);}
		return cloneObj;
	}
}
