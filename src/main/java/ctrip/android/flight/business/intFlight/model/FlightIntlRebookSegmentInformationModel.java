/*
 * Identifies the segment a rebook applies to by segment number and sequence. Both are optional
 * ints that start at 0, and clone returns the super.clone() copy or null after logging.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 改签后航段信息
 */
public class FlightIntlRebookSegmentInformationModel extends CtripBusinessBean implements Cloneable{
	/**段号*/
	@SerializeField(format = "1=第一程（去程）;2=第二程（返程）", index = 0, require = false, type = SerializeType.Int4)
	public int segmentNo;
	/**航段序列*/
	@SerializeField(index = 1, require = false, type = SerializeType.Int4)
	public int sequence;
	

	public FlightIntlRebookSegmentInformationModel() {
		super();
		// Per the format, 1 is the outbound leg and 2 the return leg, so the default 0 is neither.
		segmentNo=0;
		sequence=0;
		super.realServiceCode = "11000701";
	}

	@Override
	public FlightIntlRebookSegmentInformationModel clone() {
		FlightIntlRebookSegmentInformationModel model = null;
		
		try {
			model = (FlightIntlRebookSegmentInformationModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		
		return model;
	}
}
