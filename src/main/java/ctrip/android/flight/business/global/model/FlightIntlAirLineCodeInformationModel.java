/*
 * Holds one airline's code, short name, logo address and an integer flag as a serializable bean
 * that can copy itself. Each field carries a SerializeField index and a ProtoBufferField tag, and
 * the tag is always the index plus one, so a new field takes the next value in both.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlAirLineCodeInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * The declared format marks 1 as not used for filtering, so the default of 0 leaves the
	 * airline usable as a filter.
	 */
	@SerializeField(format = "1=不用作筛选", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int flag = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Code2)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String airLineCode = "";

	/**
	 * 航空公司简称
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String airlineShortName = "";

	/**
	 * 航空公司logourl
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String airlineLogoUrl = "";

	public FlightIntlAirLineCodeInformationModel() {
		this.realServiceCode = "11000102";
	}
	
	@Override
	public FlightIntlAirLineCodeInformationModel clone() {
		// If super.clone throws, this stays null and the caller gets null instead of an exception.
		// Every field is a string or an int, so no nested copy step follows.
		FlightIntlAirLineCodeInformationModel newModel = null;
		try {
			newModel = (FlightIntlAirLineCodeInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newModel;
	}

}
