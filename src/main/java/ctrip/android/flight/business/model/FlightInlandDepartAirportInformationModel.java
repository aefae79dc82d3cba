/*
 * Holds the departure city, airport and building details of a domestic flight as a message bean,
 * with each public field bound to a numbered tag by its annotation. All eight fields are Strings
 * or an int, so clone is just the superclass copy and nothing is re-cloned.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandDepartAirportInformationModel extends
		CtripBusinessBean implements Cloneable {

	public FlightInlandDepartAirportInformationModel() {
		super();
		// Assigned after super() returns, so this code replaces any value the superclass
		// constructor set.
		super.realServiceCode = "10400202";
	}

	@Override
	public FlightInlandDepartAirportInformationModel clone() {
		FlightInlandDepartAirportInformationModel fiamiaim = null;
		try {
			fiamiaim = (FlightInlandDepartAirportInformationModel) super
					.clone();
		} catch (Exception e) {
			// A failed copy is only printed, and the method then returns null, so callers must
			// check the result.
			e.printStackTrace();
		}
		return fiamiaim;
	}

	/**
	 * Tags 1 to 8 identify fields in the encoded form, and changing one breaks decoding of data
	 * that used the old number.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String cityCode = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String cityName = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String airportCode = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String airportShortName = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String buildingID = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
	public String buildingShortName = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
	public int cityNewID = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
	public String airportFullName = "";
}
