/*
 * Records where a flight data item came from. flag picks a no-result recommendation source: 0 for
 * none, and 1 to 5 for nearby departure city, nearby arrival city, nearby date, alternate or
 * transfer data. source holds a free-form string. It uses a different realServiceCode from the
 * middle-page models, and clone is a shallow copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandDataRecordInfromationModel extends CtripBusinessBean implements
		Cloneable {

	public FlightInlandDataRecordInfromationModel() {
		super.realServiceCode = "10401002";
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FlightInlandDataRecordInfromationModel clone() {
		FlightInlandDataRecordInfromationModel o = null;
		try {
			o = (FlightInlandDataRecordInfromationModel) super.clone();
		} catch (Exception E) {
			BusinessLogUtil.d("Exception", E);
		}
		return o;
	}

	@SerializeField(format = "0=不区分业务类型（默认）;1=来自出发临近城市推荐数据（无结果推荐）;2=来自到达临近城市推荐数据（无结果推荐）;3=来自临近日期推荐数据（无结果推荐）;4=来自推荐的候补推荐数据（无结果推荐）;5=来自推荐的中转数据（无结果推荐）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int flag = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String source = "";
}
