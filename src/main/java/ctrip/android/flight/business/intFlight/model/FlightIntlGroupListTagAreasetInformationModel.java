/*
 * Places one piece of content into a display area of a grouped list: areaType 0 means not shown in
 * a known area and 1 means area one, with areaContent holding the text. clone() is a shallow copy,
 * enough because an int and a String are the only fields.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlGroupListTagAreasetInformationModel extends CtripBusinessBean implements Cloneable {
	//区域类型
	@SerializeField(index = 0,format = "0=不在已知区域内展示;1=区域一",type = SerializeType.Int4)
	public int areaType = 0;
	//区域内容
	@SerializeField(index = 1,type = SerializeType.Dynamic)
	public String areaContent = "";
	public FlightIntlGroupListTagAreasetInformationModel(){
		super.realServiceCode = "11001301";
	}
	@Override
	public FlightIntlGroupListTagAreasetInformationModel clone() {
		FlightIntlGroupListTagAreasetInformationModel ret = null;
		try {
			ret = (FlightIntlGroupListTagAreasetInformationModel)super.clone();
		}catch(Exception exc) {
			// On failure the exception is logged and null is returned.
			BusinessLogUtil.d("Exception", exc);
		}
		return ret;
	}
}
