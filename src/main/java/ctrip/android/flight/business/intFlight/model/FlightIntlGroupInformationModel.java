/*
 * Identifies a flight within a group by its segment number (1 outbound, 2 return, per the format
 * string) and a flight key, both marked require = true for the serializer. clone() is a plain
 * shallow copy, which is complete because both fields are immutable values.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlGroupInformationModel extends CtripBusinessBean implements Cloneable {
	//段序号
	@SerializeField(index = 0,format = "1=第一程（去程）;2=第二程（返程）",require = true,type = SerializeType.Int4)
	public int segmentNo = 0;
	//航班key
	@SerializeField(index = 1,require = true,type = SerializeType.Dynamic)
	public String flightKey = "";
	public FlightIntlGroupInformationModel(){
		super.realServiceCode = "11001301";
	}
	@Override
	public FlightIntlGroupInformationModel clone() {
		FlightIntlGroupInformationModel ret = null;
		try {
			ret = (FlightIntlGroupInformationModel)super.clone();
		}catch(Exception exc) {
			// If super.clone() throws, the exception is logged and null is returned.
			BusinessLogUtil.d("Exception", exc);
		}
		return ret;
	}
}
