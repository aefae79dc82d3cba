/*
 * Holds an int extend type and its string content as two protobuf fields. Both have non-null
 * defaults, and clone prints any exception and returns null.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandVehicleExtendInformationModel extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int extendType;

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String extendContent;

	public FlightInlandVehicleExtendInformationModel() {
		// Shares its service code string with the promotion-setting and payment-limit models in
		// this package.
		super.realServiceCode = "10401002";
		extendType = 0;
		extendContent = "";
	}

	@Override
	public FlightInlandVehicleExtendInformationModel clone() {
		FlightInlandVehicleExtendInformationModel cloneModel = null;
		try {
			cloneModel = (FlightInlandVehicleExtendInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneModel;
	}
}
