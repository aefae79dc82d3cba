/*
 * Holds one passenger's rebooking details as five String fields, serialized by SerializeField
 * index 0 to 4; the constructor fixes the service code and clone copies through the superclass.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 【国内机票航班列表- 改期签转详情条款】
 */
public class FlightInlandDetailRebookInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Sets the inherited realServiceCode to "10200301", where the other models here use
	 * "10400202".
	 */
	public FlightInlandDetailRebookInformationModel() {
		this.realServiceCode = "10200301";
	}
/**
 * 乘机人
 */
@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
public String passengerName = "";

/**
 * Unlike the neighbouring models, no field here carries a ProtoBufferField tag, so only the
 * SerializeField index places each value.
 */
@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code8)
public String flightNo = "";

@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
public String departDate = "";

@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
public String arrivalDate = "";

@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
public String stopCityName = "";
	@Override
	public FlightInlandDetailRebookInformationModel clone() {
		FlightInlandDetailRebookInformationModel cloneModel=null;
		try {
			// All fields are Strings, so the superclass copy shares only immutable values; if
			// cloning throws, the catch leaves cloneModel null and null is returned.
			cloneModel= (FlightInlandDetailRebookInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneModel;
	}
}
