/*
 * Pairs an airline string with an fFPNO string for a member user. Both are optional protobuf
 * strings that default to empty. The constructor sets the same service code used by the other
 * member-user models here.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightMemberUserFFPInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String airline = "";

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String fFPNO = "";

	public FlightMemberUserFFPInformationModel() {
		super.realServiceCode = "13011001";
	}

	@Override
	public FlightMemberUserFFPInformationModel clone() {
		FlightMemberUserFFPInformationModel result = null;
		try {
			// Returns null when super.clone() throws; no field is reassigned because both fields
			// are immutable strings that copies can share.
			result = (FlightMemberUserFFPInformationModel) super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
}
