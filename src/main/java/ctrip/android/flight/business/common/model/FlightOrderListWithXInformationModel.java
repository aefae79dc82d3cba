/*
 * Groups one order's ID and trip type with its list of flight items, read either through
 * SerializeField indices or protobuf tags 1 to 3. clone copies the fields, then replaces the list
 * reference that super.clone copied with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightOrderListWithXInformationModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String orderID = "";
	/**
	 * Trip type codes per the format are 1 one-way, 2 round trip and 4 multi-city; 3 is not
	 * listed. It is serialized as Int10 and carried in protobuf as INT32.
	 */
	@SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int tripType = 0;
	/**
	 * REPEATED MESSAGE means each FlightItemInformationModel is encoded as its own nested message
	 * under tag 3. The field name flightItmeList is used as spelled.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightItemInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightItemInformationModel> flightItmeList = new ArrayList<FlightItemInformationModel>();

	public FlightOrderListWithXInformationModel() {
		super();
		super.realServiceCode = "13015401";

	}

	@Override
	public FlightOrderListWithXInformationModel clone() {
		FlightOrderListWithXInformationModel cloneClass = null;
		try {
			cloneClass = (FlightOrderListWithXInformationModel) super.clone();
			// Without this the copy and the original would share one ArrayList, so adding or
			// removing items through either would affect both.
			cloneClass.flightItmeList = BusinessListUtil.cloneList(flightItmeList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneClass;
	}
}
