/*
 * Holds a protobuf-mapped record for service code 13011302 with departure and arrival ports, a
 * driving time, a work time, an isDefault flag and a list of FlightCarshipDepartInformationV3Model
 * entries. Those entries hold FlightCarShipSeatInformationV3Model lists, which in turn hold
 * FlightCarShipPriceInformationV3Model lists, so this type sits at the top of that nesting.
 * clone() copies the bean and replaces departInfoList with BusinessListUtil.cloneList's result.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCarShipBasicInformationV3Model extends CtripBusinessBean implements Cloneable {

	public FlightCarShipBasicInformationV3Model() {
		super.realServiceCode = "13011302";
	}

	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String depPort = "";

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String arrPort = "";

	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String drivingTime = "";

	@ProtoBufferField(tag = 4, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isDefault = false;

	@ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightCarshipDepartInformationV3Model> departInfoList = new ArrayList<FlightCarshipDepartInformationV3Model>();

	/**
	 * workTime takes tag 6, after the list at tag 5. Only the tag matters on the wire, not the
	 * order of declaration.
	 */
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String workTime = "";

	@Override
	public FlightCarShipBasicInformationV3Model clone() {

		// This is null until super.clone() succeeds; if it throws, the trace is printed and null
		// is returned.
		FlightCarShipBasicInformationV3Model basicInformationV3Model = null;
		try {
			basicInformationV3Model = (FlightCarShipBasicInformationV3Model) super
					.clone();
			basicInformationV3Model.departInfoList = BusinessListUtil
					.cloneList(departInfoList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return basicInformationV3Model;
	}
}
