/*
 * Records which tab the user last clicked, coded as in the tabType format string, and the
 * LatestUpdate time of that tab's message list. The time is kept as a String but serialized as
 * DateTime, and both fields are marked required.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class LastClickInformationModel  extends CtripBusinessBean implements Cloneable{
	
	//点击页面类型
	@SerializeField(format = "1=航班动态;2=值机选座;3=退改签航变", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int tabType = 0;		//点击页面类型
	
	//时间
	@SerializeField(format = "当用户点击该TAB时，记录该TAB下的FlightMessageList.LatestUpdate", index = 1, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
	public String latestUpdate = "";		//时间
	
	public LastClickInformationModel() {
		// JumpInformationModel and ParameterInformationModel set this same service code.
		super.realServiceCode = "13005701";
	}

	@Override	
	public LastClickInformationModel clone() {
		LastClickInformationModel o = null;
		try {
			o = (LastClickInformationModel) super.clone();		
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);		
		}
		return o;
	}
}
