/*
 * Same shape as the first change-info bean, but it holds a FlightInlandChangeSegmentV2Model,
 * serialized as NullableClass. The constructor sets the inherited realServiceCode to its own
 * value.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class TicketChangeInfoV2Model extends CtripBusinessBean implements Cloneable {
	/**
	 *行程Item列表项
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightInlandChangeSegmentV2", type = SerializeType.NullableClass)
	public FlightInlandChangeSegmentV2Model changeSegmentModel = new FlightInlandChangeSegmentV2Model();

	public TicketChangeInfoV2Model() {
		super.realServiceCode = "10400802";
	}
	
	@Override
	public TicketChangeInfoV2Model clone() {
		TicketChangeInfoV2Model clone = null;
		try {
			clone = (TicketChangeInfoV2Model) super.clone();
			// The field is declared nullable, so the copy keeps null when the source has no
			// segment and clones the segment only when one is present.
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
