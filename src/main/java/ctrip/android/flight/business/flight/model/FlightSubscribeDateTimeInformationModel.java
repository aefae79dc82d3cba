/*
 * Carries the time data of a subscribed flight: departure, arrival and planned departure as
 * DateTime strings, a boolean, the journey time, a day offset, a punctuality rate kept as a
 * decimal string, and a delay status code. FlightSubscribeRecordingInfromationModel holds one
 * instance in dateInfoModel.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 预订页订阅使用-时间信息
 *
 */
public class FlightSubscribeDateTimeInformationModel extends CtripBusinessBean implements
		Cloneable {

	//可无:起飞日期
	@SerializeField(index = 0 , type = SerializeType.DateTime)
	public String departDate = "";
	
	//可无:到达日期
	@SerializeField(index = 1 , type = SerializeType.DateTime)
	public String arriveDate = "";
	
	//可无:是否经停
	@SerializeField(index = 2 , type = SerializeType.Boolean)
	public boolean isFly = false;
	
	//可无:飞行时间
	@SerializeField(index = 3 , type = SerializeType.Int4)
	public int journeyTime = 0;
	
	//可无:天数差，整数，指抵达日期比起飞日期差几天
	@SerializeField(index = 4 , type = SerializeType.Int4)
	public int dayCount = 0;
	
	//可无:准点率
	@SerializeField(index = 5 , type = SerializeType.Decimal1)
	public String punctualityRate = "";

	//可无:航班延误状态
	@SerializeField(format="1=延误",index = 6 , type = SerializeType.Int4)
	public int flightStatus = 0;
	
	//可无:计划起飞时间
	@SerializeField(index = 7 , type = SerializeType.DateTime)
	public String planDepartTime = "";
	
	/**
	 * Defaults are empty strings, false and zero; dayCount 0 means arrival on the departure date,
	 * and departing on one date and landing the next gives 1.
	 */
	public FlightSubscribeDateTimeInformationModel () {
		super();
	    super.realServiceCode = "10399702";
	}
	
	/**
	 * Returns the superclass copy unchanged, since every field is a String or a primitive. If
	 * super.clone throws, the exception is logged and null is returned.
	 */
	public FlightSubscribeDateTimeInformationModel clone() {
		FlightSubscribeDateTimeInformationModel cloneModel = null;
		try {
			cloneModel = (FlightSubscribeDateTimeInformationModel) super.clone();
		} catch( Exception ex ) {
			BusinessLogUtil.d("Exception", ex);
		}
	    return cloneModel;
	  }

}
