/*
 * Holds five optional String fields: a query string, a plate number, two values serialized as
 * DateTime and a return flight number. Each field defaults to the empty string, so an unset value
 * reads as "" rather than null. clone() needs no list or nested-object handling because every
 * field is a String.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class ParkingModifyInformationModel  extends CtripBusinessBean implements Cloneable{
	
	//查询串
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String paramsString = "";		//查询串
	
	//车牌号码
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String licenseNumber = "";		//车牌号码
	
	//入场时间
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String carLeaveDateTime = "";		//入场时间
	
	//出场时间
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String carGetDateTime = "";		//出场时间
	
	//回程航班号
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String backFlightNo = "";		//回程航班号
	
	public ParkingModifyInformationModel() {
		super.realServiceCode = "13008101";
	}

	@Override	
	public ParkingModifyInformationModel clone() {
		ParkingModifyInformationModel o = null;
		try {
			// Strings are immutable, so an original and its copy sharing them cannot leak changes
			// into each other.
			o = (ParkingModifyInformationModel) super.clone();		
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);		
		}
		return o;
	}
}
