/*
 * Holds a booking clause shown before payment. clauseContentType says how to read clauseContent:
 * as the text itself, as a lookup key or as a URL. serverType is empty on every field, so only the
 * SerializeType and protobuf datatypes define the wire form.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlClauseInformationModel extends CtripBusinessBean
		implements Cloneable {
	public FlightIntlClauseInformationModel() {
		super.realServiceCode = "11000802";
	}

	/**
	 * The sample format puts a | between the acceptance sentence and the name of the booking
	 * notice.
	 */
	@SerializeField(format = "点击去支付表示已阅读并同意|预订须知（6.21.2）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String clauseTitle = "";

	/**
	 * 0 means clauseContent is the clause text, 1 a key for looking the content up, and 2 a URL to
	 * load it from.
	 */
	@SerializeField(format = "0=内容;1=内容索引的Key;2=内容的URL", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int clauseContentType = 0;

	/**
	 * Its meaning follows clauseContentType, so a reader must check that field first.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String clauseContent = "";

	@Override
	public FlightIntlClauseInformationModel clone() {
		// Returns the result of super.clone(), or null after printing the trace if it throws.
		FlightIntlClauseInformationModel cloneObject = null;
		try {
			cloneObject = (FlightIntlClauseInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
