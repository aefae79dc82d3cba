/*
 * Identifies a rebooked segment by a leg number and a sequence value, two int fields serialized at
 * indices 0 and 1.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessLogUtil;

//改签航段信息
public class FlightRebookSegmentInformationModel extends
		CtripBusinessBean implements Cloneable{

	/**
	 * 1 is the first leg (outbound) and 2 is the second leg (return). The default 0 matches
	 * neither.
	 */
	@SerializeField(format = "1=第一程（去程）;2=第二程（返程）", index = 0, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int4)
	public int segmentNo = 0;

	@SerializeField(format = "", index = 1, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int4)
	public int sequence = 0;

	@Override
	public FlightRebookSegmentInformationModel clone(){
		FlightRebookSegmentInformationModel model = null;
		try {
			// With only primitive fields, super.clone() is all that is needed. On failure the
			// exception is logged and null is returned.
			model = (FlightRebookSegmentInformationModel) super.clone();
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return model;
	}

	public FlightRebookSegmentInformationModel() {
		super();
		this.realServiceCode = "10200301";
	}
}
