package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Both lists start empty rather than null, so callers can iterate a fresh instance directly.
 */
public class FlightGroupInformationModel extends CtripBusinessBean implements Cloneable{
 	@SerializeField(index = 0, require = false, length = 0, type = SerializeType.List, format = "" , serverType = "FlightListGroupItemInformation")
 	public ArrayList<FlightListGroupItemInformationModel> flightList = new ArrayList<FlightListGroupItemInformationModel>();
 	@SerializeField(index = 1, require = false, length = 0, type = SerializeType.List, format = "" , serverType = "FlightPolicyItem")
 	public ArrayList<FlightPolicyItemModel> flightPolicyList = new ArrayList<FlightPolicyItemModel>();
 	@SerializeField(index = 2, require = false, length = 0, type = SerializeType.Dynamic, format = "" , serverType = "")
 	public String recommendNote = "";
	public FlightGroupInformationModel() {
		super.realServiceCode = "10002301";
	}
	@Override
	public FlightGroupInformationModel clone() {
		FlightGroupInformationModel clone = null;
		try {
			clone = (FlightGroupInformationModel)super.clone();
			// super.clone() copies only the list references. Without these two lines, the clone
			// and the original would share the same lists.
			clone.flightList = BusinessListUtil.cloneList(flightList);
			clone.flightPolicyList = BusinessListUtil.cloneList(flightPolicyList);
		} catch (Exception e) {
			// If super.clone() throws, null is returned and the trace is only printed.
			e.printStackTrace();
		}
		return clone;
	}
}
