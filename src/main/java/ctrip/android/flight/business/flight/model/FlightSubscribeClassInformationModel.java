/*
 * Holds one cabin-class entry of a subscription record: a segment number, a class grade code (0=Y,
 * 2=C, 3=F per its format), a grade index, a display-type code and a sub-class string.
 * FlightSubscribePolicyInformationModel keeps a list of these entries.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightSubscribeClassInformationModel extends CtripBusinessBean implements
		Cloneable {

	// 航段序号
	@SerializeField(index = 0 , type = SerializeType.Int4)
	public int segmentNo = 0;
	
	// unit: 舱位
	@SerializeField(format = "0=Y(经济舱);2=C(公务舱);3=F(头等舱)", index = 1 , type = SerializeType.Int4)
	public int classGrade = 0;
	
	// unit: 舱位级别
	@SerializeField(index = 2 , type = SerializeType.Int4)
	public int classGradeIndex = 0;
	
	// unit: 机票类型
	@SerializeField(format = "1=高端;;2=超值;;3=豪华;;4=商务舱(5.3后废用); ;5=头等舱(5.3后废用); ;6=经济舱(5.3后废用);;7=空中;", index = 3 , type = SerializeType.Int4)
	public int classForDisplay = 0;
	
	// unit: 机票仓位子类型
	@SerializeField(index = 4 , type = SerializeType.Dynamic)
	public String subClass = "";
	
	public FlightSubscribeClassInformationModel () {
		super();
	    // Sets the inherited realServiceCode to the same code used by every FlightSubscribe model
	    // in this package.
	    super.realServiceCode = "10399702";
	}
	
	@Override
	public FlightSubscribeClassInformationModel clone() {
		// cloneModel stays null if super.clone throws, so callers can receive null; the failure is
		// only logged.
		FlightSubscribeClassInformationModel cloneModel = null;
		try {
			cloneModel = (FlightSubscribeClassInformationModel) super.clone();
		} catch( Exception ex ) {
			BusinessLogUtil.d("Exception", ex);
		}
	    return cloneModel;
	  }

}
