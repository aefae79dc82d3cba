/*
 * Holds a protobuf-mapped note for service code 13011302: an INT32 noteType and a noteContent
 * string. It is the element type of
 * FlightDomesticPolicyPackagePriceItemInformationV3Model.priceNoteList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightDomesticPackagePriceBasicNoteInformationV3Model extends
		CtripBusinessBean implements Cloneable {

	public FlightDomesticPackagePriceBasicNoteInformationV3Model() {
		super.realServiceCode = "13011302";
	}

	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int noteType = 0;

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String noteContent = "";

	@Override
	public FlightDomesticPackagePriceBasicNoteInformationV3Model clone() {

		// clone() does nothing beyond super.clone(), because one field is a primitive and the
		// other a string. A failure yields null after the trace is printed.
		FlightDomesticPackagePriceBasicNoteInformationV3Model noteInformationV3Model = null;
		try {
			noteInformationV3Model = (FlightDomesticPackagePriceBasicNoteInformationV3Model) super
					.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return noteInformationV3Model;
	}
}
