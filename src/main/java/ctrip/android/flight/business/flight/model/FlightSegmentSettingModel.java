/*
 * Holds a product ID and an extension policy ID for one segment, or for the whole trip, as a
 * serialized bean that is cloned field by field.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * segmentNo 0 means the setting applies without splitting by leg, 1 means the outbound leg and 2
 * the return leg. All three fields are marked require = true.
 */
public class FlightSegmentSettingModel extends CtripBusinessBean implements
		Cloneable {
	
	// 航段序号 
	@SerializeField(format = "0=不分航程;1=第一程（去程）;2=第二程（返程）",index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int segmentNo = 0;

	// 产品ID
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String productID = "";

	// 扩展ID
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String policyID = "";

	

	public FlightSegmentSettingModel() {
		super.realServiceCode = "10401002";
	}
	
	@Override
	public FlightSegmentSettingModel clone() {
		FlightSegmentSettingModel o = null;
		try {
			// All fields are a primitive or Strings, so super.clone is the whole copy. On failure
			// the exception is logged and null is returned.
			o = (FlightSegmentSettingModel) super.clone();
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return o;
	}
}
