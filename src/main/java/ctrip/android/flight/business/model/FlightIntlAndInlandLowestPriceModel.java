/*
 * Records a lowest-price entry as flight number, airline, departure and return dates, a PriceType
 * price, a rate string and a 64-bit flag, under protobuf tags 1 to 7.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 国内国际航班最低价
 */
public class FlightIntlAndInlandLowestPriceModel extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
	public String flightNo = "";
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
	public String airLine = "";
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
	public String departDate = "";
	@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.STRING)
	public String returnDate = "";
	/**
	 * This is the only mutable object field, and clone below calls only super.clone, so no
	 * separate PriceType is made for the copy here.
	 */
	@ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.Price)
	public PriceType price = new PriceType();
	@ProtoBufferField(tag = 6, label = Label.OPTIONAL, type = Datatype.STRING)
	public String rate = "";
	@ProtoBufferField(tag = 7, label = Label.OPTIONAL, type = Datatype.INT64)
	public long flag = 0L;

	public FlightIntlAndInlandLowestPriceModel() {
		super.realServiceCode = "13004201";
	}
	
	@Override
	public FlightIntlAndInlandLowestPriceModel clone() {
		FlightIntlAndInlandLowestPriceModel clone = null;
		try {
			// Unlike the classes with nested models, no field is replaced after super.clone; on
			// failure the trace is printed and null is returned.
			clone = (FlightIntlAndInlandLowestPriceModel)super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return clone;
	}
}
