/*
 * Describes the basic identity of an international flight segment: flight and carrier flight
 * numbers, airline code, short names and logo URLs, plus a shared flag. Each field has two
 * mappings, a SerializeField index from 0 to 7 and a protobuf tag from 1 to 8, so each index is
 * its tag minus one. clone relies on super.clone alone, since every field is a String or a
 * boolean.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightIntlDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlBasicDetailInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * When adding a field, keep the two orderings in step: in this class index is always tag minus
	 * one, and require is false on all eight fields.
	 */
	@SerializeField(format = "", type = SerializeType.Code8, serverType = "String", index = 0, length = 0, require = false)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
	public String flightNo = "";
	@SerializeField(format = "", type = SerializeType.Code2, serverType = "String", index = 1, length = 0, require = false)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
	public String airlineCode = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, serverType = "String", index = 2, length = 0, require = false)
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
	public String airlineLogoUrl = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, serverType = "String", index = 3, length = 0, require = false)
	@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.STRING)
	public String airlineShortName = "";
	/**
	 * The only non-String field, typed Boolean for SerializeField and BOOL for protobuf,
	 * defaulting to false.
	 */
	@SerializeField(format = "", type = SerializeType.Boolean, serverType = "Boolean", index = 4, length = 0, require = false)
	@ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.BOOL)
	public boolean isShared = false;
	@SerializeField(format = "", type = SerializeType.Code8, serverType = "String", index = 5, length = 0, require = false)
	@ProtoBufferField(tag = 6, label = Label.OPTIONAL, type = Datatype.STRING)
	public String carrierFlightNo = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, serverType = "String", index = 6, length = 0, require = false)
	@ProtoBufferField(tag = 7, label = Label.OPTIONAL, type = Datatype.STRING)
	public String carrierAirlineShortName = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, serverType = "String", index = 7, length = 0, require = false)
	@ProtoBufferField(tag = 8, label = Label.OPTIONAL, type = Datatype.STRING)
	public String carrierAirlineLogoUrl = "";

	public FlightIntlBasicDetailInformationModel() {
		super.realServiceCode = "11000802";
	}
	
	@Override
	public FlightIntlBasicDetailInformationModel clone() {
		FlightIntlBasicDetailInformationModel clone = null;
		try {
			// If super.clone throws, the trace is printed and null is returned.
			clone = (FlightIntlBasicDetailInformationModel)super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return clone;
	}
}
