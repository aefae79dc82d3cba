package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * The remark part of a flight / cabin detail (no field of it is read by the module; it is copied with the detail).
 */
public class FlightDetailRemarkModel extends CtripBusinessBean implements Cloneable {

	public FlightDetailRemarkModel() {
		realServiceCode = "";
	}

	@Override
	public FlightDetailRemarkModel clone() {
		FlightDetailRemarkModel model = null;
		try {
			model = (FlightDetailRemarkModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
