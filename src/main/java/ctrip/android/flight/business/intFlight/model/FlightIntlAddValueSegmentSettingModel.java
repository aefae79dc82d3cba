/*
 * Records the add-on package chosen for one segment. It holds the segment number, 1 to 3 per its
 * comment, a flag field held in a long, a product ID, a policy ID and an extension string. The
 * numbers use the serializer's Int4 and Int20 types with an empty serverType. Every field except
 * packageExtendParams is marked require = true. clone is a plain superclass copy, since every
 * field is a primitive or a String.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 航班特权包 特权包选项（每程一个）
 */
public class FlightIntlAddValueSegmentSettingModel extends CtripBusinessBean implements Cloneable{
	/**1=第一程（单程、或往返的去程、或多程的第一程）;2=第二程（往返的返程、或多程的第二程）;3=多程的第三程*/
	@SerializeField(format = "1=第一程（单程、或往返的去程、或多程的第一程）;2=第二程（往返的返程、或多程的第二程）;3=多程的第三程", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int segmentNo = 0;
	/**1=行李额*/
	@SerializeField(format = "1=行李额", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long flag = 0;
	/**特权包ID*/
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String productID = "";
	/**政策ID*/
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String policyID = "";
	/**预留字段*/
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String packageExtendParams = "";
	
	/**
	 * The service code set here is distinct from those of the flight-leg and segment beans.
	 */
	public FlightIntlAddValueSegmentSettingModel() {
		super.realServiceCode = "11001501";
	}
	
	/**
	 * Returns null, after logging the exception, if the superclass clone throws. Otherwise the
	 * copy needs no further steps.
	 */
	@Override
	public FlightIntlAddValueSegmentSettingModel clone() {
		FlightIntlAddValueSegmentSettingModel target = null;
		try {
			target = (FlightIntlAddValueSegmentSettingModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return target;
	}
}
