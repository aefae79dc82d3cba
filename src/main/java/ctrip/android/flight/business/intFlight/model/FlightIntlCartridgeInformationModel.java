/*
 * Holds one client switch setting: a type code, an on/off value and free text content. They
 * default to 0, 0 and "". realServiceCode matches the filter and craft-type models. clone() is a
 * plain super.clone() that logs and returns null on failure.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlCartridgeInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 1 prompt text for booking children or infants with adults; 2 adult and child counts written
	 * as "adult|child", so "2|1" means two adults and one child; 3 combined-query switch.
	 */
	@SerializeField(format = "1=儿童或婴儿和成人一起预定文案提示设置（6.8增加支持婴儿）;2=儿童或婴儿和成人数量设置（成人2|儿童1的格式：例如2|1）（6.8增加支持婴儿）;3=组合查询开关设置（解决增量开关更新失败的情况）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int cartridgeType;
	/**
	 * The sense is inverted: 0 is on and 1 is off, so the constructor default of 0 reads as on.
	 */
	@SerializeField(format = "0=开;1=关", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int cartridgeSwitch;
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String cartridgeContent;
	
	/** 构造方法 */
	public FlightIntlCartridgeInformationModel() {
		super();
		cartridgeType = 0;
		cartridgeSwitch = 0;
		cartridgeContent = "";
		super.realServiceCode = "11001301";
	}
	
	@Override
	public FlightIntlCartridgeInformationModel clone() {
		FlightIntlCartridgeInformationModel cloneObj = null;
		try {
			cloneObj = (FlightIntlCartridgeInformationModel)super.clone();
		}catch (Exception ex) {BusinessLogUtil.d("Exception", ex);}
		return cloneObj;
	}
}
