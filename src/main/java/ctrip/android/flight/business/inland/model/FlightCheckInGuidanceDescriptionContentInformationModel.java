/*
 * Holds one numbered text entry of a check-in guidance description: an int position and a string
 * body, both optional in serialization. The constructor sets both so neither is left null, and
 * clone returns a field-by-field copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 说明图表内容示例类
 */
public class FlightCheckInGuidanceDescriptionContentInformationModel extends CtripBusinessBean implements Cloneable {

	/** 从1开始 */
	@SerializeField(index = 0, require = false, serverType = "", type = SerializeType.Int4, length = 0, format = "从1开始")
	public int index;
	
	@SerializeField(index = 1, require = false, serverType = "", type = SerializeType.Dynamic, length = 0, format = "")
	public String content;
	
	public FlightCheckInGuidanceDescriptionContentInformationModel() {
		super.realServiceCode = "10001901";
		
		// The default 0 lies below the documented start of 1, so it marks a position that has not
		// been assigned yet.
		this.index = 0;
		this.content = "";
	}
	
	@Override
	public FlightCheckInGuidanceDescriptionContentInformationModel clone() {
		FlightCheckInGuidanceDescriptionContentInformationModel cloneModel = null;
		try {
			cloneModel = (FlightCheckInGuidanceDescriptionContentInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return cloneModel;
	}

}
