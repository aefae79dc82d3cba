/*
 * Holds a second-level title and its value as two strings that default to empty, sets the shared
 * realServiceCode when constructed and copies itself through super.clone with no per-field step.
 * FlightInlandMiddleComfortInformationModel imports a class of this simple name from the inland
 * package and uses that one, not this class.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandMiddleComfortDetailInformationModel extends CtripBusinessBean implements Cloneable{

	/** 
	* 二级标题
	*/
	@SerializeField(format = "", index = 0, length =0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String secondTitle = "";

	/** 
	* 二级标题值
	*/
	@SerializeField(format = "", index = 1, length =0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String secondDetail = "";

	public FlightInlandMiddleComfortDetailInformationModel() {
			super.realServiceCode = "10003201";
	}

	@Override
	public FlightInlandMiddleComfortDetailInformationModel clone() {
		FlightInlandMiddleComfortDetailInformationModel _FlightInlandMiddleComfortDetailInformationModel = null;
		try {
			// An exception here is logged and null is returned.
			_FlightInlandMiddleComfortDetailInformationModel = (FlightInlandMiddleComfortDetailInformationModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return _FlightInlandMiddleComfortDetailInformationModel;
	}
}
