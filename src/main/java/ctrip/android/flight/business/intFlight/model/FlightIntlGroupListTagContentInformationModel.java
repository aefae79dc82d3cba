/*
 * Holds the visual text of a list tag: a background color, a text color and the content string,
 * all serialized as Dynamic strings at indexes 0 to 2 and defaulting to empty strings rather than
 * null. FlightIntlGroupListTagDetailInformationModel embeds one and copies it through this
 * clone().
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlGroupListTagContentInformationModel extends CtripBusinessBean implements Cloneable {
	//背景色
	@SerializeField(index = 0,type = SerializeType.Dynamic)
	public String backgroundColor = "";
	//文字色
	@SerializeField(index = 1,type = SerializeType.Dynamic)
	public String textColor = "";
	//文字内容
	@SerializeField(index = 2,type = SerializeType.Dynamic)
	public String content = "";
	public FlightIntlGroupListTagContentInformationModel(){
		super.realServiceCode = "11001301";
	}
	@Override
	public FlightIntlGroupListTagContentInformationModel clone() {
		FlightIntlGroupListTagContentInformationModel ret = null;
		try {
			// Only Strings are held, so the copy from super.clone() shares nothing mutable with
			// the original; a failure yields null after logging.
			ret = (FlightIntlGroupListTagContentInformationModel)super.clone();
		}catch(Exception exc) {
			BusinessLogUtil.d("Exception", exc);
		}
		return ret;
	}
}
