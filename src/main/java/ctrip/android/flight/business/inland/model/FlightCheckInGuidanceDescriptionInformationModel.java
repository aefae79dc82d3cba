/*
 * Groups a title with an ordered list of content entries for one block of the check-in guidance
 * description. The constructor leaves both fields non-null, with the title empty and the list
 * empty. clone copies the bean, then gives the copy the list returned by
 * BusinessListUtil.cloneList in place of the list reference that super.clone shares.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.flight.model.FlightCheckInGuidanceDescriptionContentInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 说明图表内容说明类
 */
public class FlightCheckInGuidanceDescriptionInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, require = false, serverType = "", type = SerializeType.Dynamic, length = 0, format = "")
	public String title;
	
	@SerializeField(index = 1, require = false, serverType = "FlightCheckInGuidanceDescriptionContentInformation", type = SerializeType.List, length = 0, format = "")
	public ArrayList<FlightCheckInGuidanceDescriptionContentInformationModel> contentList;
	
	public FlightCheckInGuidanceDescriptionInformationModel() {
		super.realServiceCode = "10001901";
		
		this.title = "";
		this.contentList = new ArrayList<>();
	}
	
	@Override
	public FlightCheckInGuidanceDescriptionInformationModel clone() {
		FlightCheckInGuidanceDescriptionInformationModel cloneModel = null;
		try {
			cloneModel = (FlightCheckInGuidanceDescriptionInformationModel) super.clone();
			// This only runs after super.clone succeeds; if super.clone throws, the catch prints
			// the trace and null is returned.
			cloneModel.contentList = BusinessListUtil.cloneList(this.contentList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return cloneModel;
	}

}
