/*
 * Identifies one rebooked flight leg with two ints. segmentNo picks the outbound (1) or return (2)
 * journey, and sequence numbers the legs within it. Both default to 0, which names no journey.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 改签分段乘机人信息
 */
public class FlightRebookSegmentInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 改签去程\返程
	 * 1=第一程（去程）;2=第二程（返程）
	 */
	@SerializeField(
			format = "1=第一程（去程）;2=第二程（返程）",
			index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int segmentNo = 0;
	/**
	 * 航段序号
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int sequence = 0;

	/**
	 * Sets only the order-detail realServiceCode.
	 */
	public FlightRebookSegmentInformationModel() {
		realServiceCode = "10200301";
	}

	/**
	 * Returns the super.clone() copy, or null after printing the stack trace.
	 */
	@Override
	public FlightRebookSegmentInformationModel clone() {
		FlightRebookSegmentInformationModel result = null;
		try {
			result = (FlightRebookSegmentInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
