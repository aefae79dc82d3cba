/*
 * Holds the protobuf-mapped message for service code 13011302: an INT32 sourceType, an
 * xProductRequestString, and two repeated message lists, extendInfoList and passengerList. Each
 * field carries its tag, datatype and label in the annotation. The constructor sets the service
 * code, and clone() returns a copy whose two lists come from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.FlightConfirmPagePassengerInformationV3Model;
import ctrip.android.flight.business.model.FlightXProductConfirmPageExtendInformationV3Model;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightXProductSetingV3Request extends CtripBusinessBean implements Cloneable {

	public FlightXProductSetingV3Request() {
		// realServiceCode is inherited from CtripBusinessBean, and FlightXProductSetingV3Response
		// sets the same value.
		super.realServiceCode = "13011302";
	}

	/**
	 * Tags identify fields on the wire, so renumbering one breaks matching with the other side;
	 * numbering here starts at 2.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int sourceType = 0;

	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String xProductRequestString = "";

	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightXProductConfirmPageExtendInformationV3Model> extendInfoList = new ArrayList<FlightXProductConfirmPageExtendInformationV3Model>();

	@ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightConfirmPagePassengerInformationV3Model> passengerList = new ArrayList<FlightConfirmPagePassengerInformationV3Model>();

	@Override
	public FlightXProductSetingV3Request clone() {
		// This starts as null, so if super.clone() throws, the catch prints the trace and null
		// reaches the caller.
		FlightXProductSetingV3Request request = null;
		try {
			request = (FlightXProductSetingV3Request) super.clone();
			// Each list field is replaced with BusinessListUtil.cloneList's result instead of the
			// reference super.clone() carried over. If this step throws, the partly built copy is
			// still returned.
			request.extendInfoList = BusinessListUtil
					.cloneList(extendInfoList);
			request.passengerList = BusinessListUtil.cloneList(passengerList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}
}
