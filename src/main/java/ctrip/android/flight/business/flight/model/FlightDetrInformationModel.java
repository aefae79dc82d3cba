package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * The ticket check (DETR) result of a check-in segment search: a status (2 = check-in not possible) and the
 * message to show.
 */
public class FlightDetrInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "Int32", type = SerializeType.Default, require = false, format = "", length = 4)
	public int detrStatus = 0;

	@SerializeField(index = 1, serverType = "String", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String detrMessage = "";

	public FlightDetrInformationModel() {
		realServiceCode = "";
	}

	@Override
	public FlightDetrInformationModel clone() {
		FlightDetrInformationModel model = null;
		try {
			model = (FlightDetrInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
