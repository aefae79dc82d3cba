/*
 * Fare remarks for one flight segment: the segment number and a list of remark models. It is the
 * only model in this group whose clone does more than super.clone(), because it holds a mutable
 * list.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightFareRemarkInformationModel extends CtripBusinessBean
		implements Cloneable {

	/** 航段号 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", index = 0, type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int segmentNo = 0;

	/** 费用备注信息列表 */
	@SerializeField(format = "", length = 0, require = false, serverType = "FlightRemarkInformation", index = 1, type = SerializeType.List)
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightRemarkInformationModel> flightRemarkList = new ArrayList<FlightRemarkInformationModel>();

	public FlightFareRemarkInformationModel() {
		super.realServiceCode = "11000802";
	}

	@Override
	public FlightFareRemarkInformationModel clone() {
		FlightFareRemarkInformationModel model = null;
		try {
			model = (FlightFareRemarkInformationModel) super.clone();
			// The list is reassigned from BusinessListUtil.cloneList, so the copy gets that call's
			// result instead of the reference super.clone() carried over. If that call throws,
			// model is already set and is returned with the carried-over list field.
			model.flightRemarkList = BusinessListUtil
					.cloneList(this.flightRemarkList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}

}
