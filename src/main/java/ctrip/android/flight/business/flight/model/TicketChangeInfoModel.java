/*
 * Wraps one FlightInlandChangeSegmentModel as a serializable business bean, with the segment as
 * its only field at index 0. Its clone also clones that segment.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class TicketChangeInfoModel extends CtripBusinessBean implements Cloneable {
	/**
	 *行程展开项
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightInlandChangeSegment", type = SerializeType.Class)
	public FlightInlandChangeSegmentModel changeSegmentModel = new FlightInlandChangeSegmentModel();

	public TicketChangeInfoModel() {
		super.realServiceCode = "10400801";
	}
	
	@Override
	public TicketChangeInfoModel clone() {
		TicketChangeInfoModel clone = null;
		try {
			clone = (TicketChangeInfoModel) super.clone();
			// A null segment stays null in the copy; otherwise the copy gets its own segment clone
			// instead of the original reference.
			if(changeSegmentModel!=null){
				clone.changeSegmentModel = changeSegmentModel.clone();
			}
	}
	catch (Exception ex) {
		BusinessLogUtil.d("Exception", ex);
	}
	return clone;
 }
}
