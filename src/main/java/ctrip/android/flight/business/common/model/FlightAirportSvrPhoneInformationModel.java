/*
 * Holds one phone entry as number, type and position strings. All three are Dynamic with
 * serverType "string", and there is no protobuf mapping.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightAirportSvrPhoneInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * The format shows the expected shape as an area code, a hyphen and eight digits. Nothing in
	 * this class checks that shape.
	 */
	@SerializeField(format = "021-00000000", type = SerializeType.Dynamic, index = 0, length = 0, require = false, serverType = "string")
	public String phone = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 1, length = 0, require = false, serverType = "string")
	public String phoneType = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 2, length = 0, require = false, serverType = "string")
	public String position = "";
	public FlightAirportSvrPhoneInformationModel() {
		realServiceCode = "12200101";
	}
	/**
	 * A null result means super.clone threw, and the trace has already been printed.
	 */
	@Override
	public FlightAirportSvrPhoneInformationModel clone() {
		FlightAirportSvrPhoneInformationModel out = null;
		try {
			out = (FlightAirportSvrPhoneInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}
}
