/*
 * Holds a protobuf-mapped departure entry for service code 13011302: a departure time string, an
 * isDefault flag and a list of FlightCarShipSeatInformationV3Model seats. It is the element type
 * of FlightCarShipBasicInformationV3Model.departInfoList, the middle level of the basic, depart,
 * seat and price nesting.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCarshipDepartInformationV3Model extends CtripBusinessBean implements Cloneable {

	public FlightCarshipDepartInformationV3Model() {
		super.realServiceCode = "13011302";
	}

	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String depTime = "";

	@ProtoBufferField(tag = 2, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isDefault = false;

	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightCarShipSeatInformationV3Model> seatInfoList = new ArrayList<FlightCarShipSeatInformationV3Model>();

	@Override
	public FlightCarshipDepartInformationV3Model clone() {
		// clone() reassigns seatInfoList from BusinessListUtil.cloneList. On any exception it
		// prints the trace and returns whatever departInfo holds, which is null if super.clone()
		// failed.
		FlightCarshipDepartInformationV3Model departInfo = null;

		try {
			departInfo = (FlightCarshipDepartInformationV3Model) super.clone();
			departInfo.seatInfoList = BusinessListUtil
					.cloneList(seatInfoList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return departInfo;
	}
}
