/*
 * Holds a protobuf-mapped seat class entry for service code 13011302: a title, a ticket count, an
 * isDefault flag and a list of FlightCarShipPriceInformationV3Model prices. It is the element type
 * of FlightCarshipDepartInformationV3Model.seatInfoList. clone() replaces priceList with
 * BusinessListUtil.cloneList's result.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCarShipSeatInformationV3Model extends CtripBusinessBean implements Cloneable {

	public FlightCarShipSeatInformationV3Model() {
		super.realServiceCode = "13011302";
	}

	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String seatRankTitle = "";

	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int ticketNum = 0;

	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightCarShipPriceInformationV3Model> priceList = new ArrayList<FlightCarShipPriceInformationV3Model>();

	@ProtoBufferField(tag = 4, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isDefault = false;

	@Override
	public FlightCarShipSeatInformationV3Model clone() {
		// This is null if super.clone() throws, and then the trace is printed and null is
		// returned. A throw from cloneList instead returns the copy with priceList as
		// super.clone() left it.
		FlightCarShipSeatInformationV3Model seatInfo = null;
		try {
			seatInfo = (FlightCarShipSeatInformationV3Model) super.clone();
			seatInfo.priceList = BusinessListUtil
					.cloneList(priceList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return seatInfo;
	}
}
