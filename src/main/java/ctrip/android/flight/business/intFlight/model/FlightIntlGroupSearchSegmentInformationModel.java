/*
 * Describes one leg of a group flight search: its segment number, the three-letter departure and
 * arrival city codes and the departure date. All four fields are marked require = true, with the
 * city codes serialized as Code3 and the date as a Date string. clone() is a shallow copy,
 * complete because the fields are an int and Strings.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlGroupSearchSegmentInformationModel extends CtripBusinessBean implements Cloneable {
	//段序号
	@SerializeField(index = 0,require = true,type = SerializeType.Int4)
	public int segmentNo = 0;
	//出发城市三字码
	@SerializeField(index = 1,require = true,type = SerializeType.Code3)
	public String departCityCode = "";
	//到达城市三字码
	@SerializeField(index = 2,require = true,type = SerializeType.Code3)
	public String arriveCityCode = "";
	//出发日期
	@SerializeField(index = 3,require = true,type = SerializeType.Date)
	public String departDate = "";
	public FlightIntlGroupSearchSegmentInformationModel(){
		super.realServiceCode = "11001301";
	}
	@Override
	public FlightIntlGroupSearchSegmentInformationModel clone() {
		FlightIntlGroupSearchSegmentInformationModel ret = null;
		try {
			ret = (FlightIntlGroupSearchSegmentInformationModel)super.clone();
		}catch(Exception exc) {
			// Failure is logged and null is returned.
			BusinessLogUtil.d("Exception", exc);
		}
		return ret;
	}
}
