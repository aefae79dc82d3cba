/*
 * Holds one flight leg of an international fare detail as a flat record: carrier and flight
 * number, departure and arrival cities, airports and terminals, departure and arrival times,
 * craft, codeshare carrier, cabin, baggage, remaining seats, a flag field and an extension string.
 * Every public field carries a SerializeField annotation whose index fixes its place in the
 * serialized order, running 0 to 26 with no gaps. Default fields declare a width in length, such
 * as 3 for the city and airport codes or 14 for the dates, while Dynamic fields give length 0. The
 * constructor tags the bean with its service code, and clone returns a copy made by the superclass
 * clone alone.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国际机票详情航班信息
 */
public class FlightInDetailModel extends CtripBusinessBean implements Cloneable{
	/**编号*/
	@SerializeField(format = "", index = 0, length = 8, require = false, serverType = "Int32", type = SerializeType.Default)
	public int no = 0;
	/**航空公司代码*/
	@SerializeField(format = "", index = 1, length = 2, require = false, serverType = "String", type = SerializeType.Default)
	public String airlineCode = "";
	/**航空公司名*/
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String airLineName = "";
	/**航班号*/
	@SerializeField(format = "", index = 3, length = 8, require = false, serverType = "String", type = SerializeType.Default)
	public String flightNo = "";
	/**出发城市信息*/
	@SerializeField(format = "", index = 4, length = 3, require = false, serverType = "String", type = SerializeType.Default)
	public String dCity = "";
	/**出发城市名*/
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String dCityName = "";
	/**抵达城市信息*/
	@SerializeField(format = "", index = 6, length = 3, require = false, serverType = "String", type = SerializeType.Default)
	public String aCity = "";
	/**抵达城市名*/
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String aCityName = "";
	/**出发机场三字代码*/
	@SerializeField(format = "", index = 8, length = 3, require = false, serverType = "String", type = SerializeType.Default)
	public String dport = "";
	/**出发机场名称*/
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String dPortName = "";
	/**抵达机场三字代码*/
	@SerializeField(format = "", index = 10, length = 3, require = false, serverType = "String", type = SerializeType.Default)
	public String aport = "";
	/**抵达机场名称*/
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String aPortName = "";
	/**出发航站楼*/
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String departAirportBuilding = "";
	/**抵达航站楼*/
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String arriveAirportBuilding = "";
	/**出发日期*/
	@SerializeField(format = "", index = 14, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String departDate = "";
	/**抵达日期*/
	@SerializeField(format = "", index = 15, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String arrivalDate = "";
	/**飞行时间*/
	@SerializeField(format = "", index = 16, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int journeyTime = 0;
	/**机型*/
	@SerializeField(format = "", index = 17, length = 5, require = false, serverType = "String", type = SerializeType.Default)
	public String craftType = "";
	/**是否共享航班*/
	@SerializeField(format = "", index = 18, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isShared = false;
	/**承运航空公司代码*/
	@SerializeField(format = "", index = 19, length = 2, require = false, serverType = "String", type = SerializeType.Default)
	public String carrier = "";
	/**承运航空公司航班号*/
	@SerializeField(format = "", index = 20, length = 8, require = false, serverType = "String", type = SerializeType.Default)
	public String carrierFlightNo = "";
	/**舱位*/
	@SerializeField(format = "", index = 21, length = 1, require = false, serverType = "String", type = SerializeType.Default)
	public String subClass = "";
	/**舱等*/
	@SerializeField(format = "", index = 22, length = 1, require = false, serverType = "Int32", type = SerializeType.Default)
	public int classGrade = 0;
	/**行李信息*/
	@SerializeField(format = "", index = 23, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String baggage = "";
	/**余票*/
	@SerializeField(format = "", index = 24, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int quantity = 0;
	/**1: 经停;2：可选座;4：已改签;16：;1024: 可值机(包括已值机)*/
	@SerializeField(format = "", index = 25, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;
	/**扩展字段*/
	@SerializeField(format = "", index = 26, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";
	
	/**
	 * Field values come from the initializers above, so a fresh instance holds empty strings,
	 * zeros and false rather than nulls until a caller or the serializer fills it in.
	 */
	public FlightInDetailModel() {
		super.realServiceCode = "11000801";
	}
	
	/**
	 * Every field is a primitive or an immutable String, so nothing here needs a deeper copy than
	 * the superclass clone gives. If that call throws, the exception is only logged and null is
	 * returned, so callers must check the result before using it.
	 */
	@Override
	public FlightInDetailModel clone() {
		FlightInDetailModel target = null;
		try{
			// The cast assumes the superclass clone returns an instance of this class.
			target = (FlightInDetailModel)super.clone();
		}catch(Exception e){
			// Any exception, checked or unchecked, ends here, and target is still null.
			BusinessLogUtil.d("Exception", e);
		}
		// Null only when the superclass clone failed.
		return target;
	}
}
