/*
 * Holds one note attached to a package price: an integer note type and its text, on protobuf tags
 * 1 and 2.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 *
 * 套餐信息基本备注信息
 */
public class FlightDomesticPackagePriceBasicNoteInformationModel extends
		CtripBusinessBean implements Cloneable {

	/**
	 * noteType starts at 0, and no value range is checked in this class.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int noteType = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String noteContent = "";

	public FlightDomesticPackagePriceBasicNoteInformationModel() {
		super();
		// Shares its service code with FlightDomesticPolicyPackagePriceItemInformationModel, whose
		// priceNoteList holds these notes.
		super.realServiceCode = "13011301";
	}

	@Override
	public FlightDomesticPackagePriceBasicNoteInformationModel clone() {
		FlightDomesticPackagePriceBasicNoteInformationModel model = null;
		try {
			// Both fields are an int and a String, so the super.clone() copy needs no extra step.
			// Null is returned if it throws.
			model = (FlightDomesticPackagePriceBasicNoteInformationModel) super
					.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}

}
