/*
 * Carries the cabin-grade details for one flight number: a FlightClassGradeEnum grade, an integer
 * grade index, the text to display for the cabin and a remark. Each field has a SerializeField
 * index from 0 to 4 that fixes its place in the serialized form, and clone() returns a
 * field-by-field copy.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * classGrade starts as FlightClassGradeEnum.NULL rather than null, and classGradeIndex is the only
 * field marked require = true.
 */
public class FlightIntlGradeDetailInformationModel extends CtripBusinessBean implements Cloneable {
	//航班号
	@SerializeField(index = 0,type = SerializeType.Code8)
	public String flightNo = "";
	//舱等
	@SerializeField(index = 1,format = "0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱 ",serverType = "FlightClassGrade",type = SerializeType.Enum)
	public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;
	//舱位等级
	@SerializeField(index = 2,require = true,type = SerializeType.Int4)
	public int classGradeIndex = 0;
	//舱位显示内容
	@SerializeField(index = 3,type = SerializeType.Dynamic)
	public String displayClass = "";
	//板块文案
	@SerializeField(index = 4,type = SerializeType.Dynamic)
	public String remark = "";
	public FlightIntlGradeDetailInformationModel(){
		super.realServiceCode = "11000802";
	}
	@Override
	public FlightIntlGradeDetailInformationModel clone() {
		FlightIntlGradeDetailInformationModel ret = null;
		try {
			// The fields are Strings, an int and an enum constant, so the shallow copy from
			// super.clone() is the whole copy and nothing is cloned separately.
			ret = (FlightIntlGradeDetailInformationModel)super.clone();
		}catch(Exception exc) {
			// A failure is logged and null is returned.
			BusinessLogUtil.d("Exception", exc);
		}
		return ret;
	}
}
