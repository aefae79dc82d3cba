/*
 * Holds a protobuf-mapped price entry for service code 13011302. It has a passenger type, original
 * and sale prices kept as strings, a submitDataStr, an isFree flag and an age range, and it is the
 * element type of FlightCarShipSeatInformationV3Model.priceList. Every field is a primitive or a
 * string, so clone() needs nothing beyond super.clone().
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCarShipPriceInformationV3Model extends CtripBusinessBean implements Cloneable {

	public FlightCarShipPriceInformationV3Model() {
		super.realServiceCode = "13011302";
	}

	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int passengerType = 0;

	/**
	 * Prices are strings that default to empty, so any arithmetic on them needs parsing first.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String oriPrice = "";

	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String salePrice = "";

	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String submitDataStr = "";

	@ProtoBufferField(tag = 5, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isFree = false;

	/**
	 * ageMin and ageMax both default to 0, giving a 0 to 0 range until they are set.
	 */
	@ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
	public int ageMin = 0;

	@ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
	public int ageMax = 0;

	@Override
	public FlightCarShipPriceInformationV3Model clone() {
		FlightCarShipPriceInformationV3Model priceInfo = null;
		try {
			priceInfo = (FlightCarShipPriceInformationV3Model) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return priceInfo;
	}

}
