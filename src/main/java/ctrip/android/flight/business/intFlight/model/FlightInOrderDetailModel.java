/*
 * Holds one flight leg of an order detail: carrier, route, airport, time, cabin and baggage data
 * like the fare-detail leg, plus a logo URL, English airport names, a flag field, seat selection
 * results, per-passenger seat entries, rebooking text and rules, and confirmation information.
 * Each SerializeField index fixes a field's serialized position. Nested objects are NullableClass
 * entries, and the two lists are List entries, of which only seatInfoList is marked require =
 * true. Unlike the flat beans, clone has to copy the nested objects and lists itself, because the
 * superclass clone alone would leave the copy pointing at this object's instances.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.flight.model.FlightPassengerSeatModel;
import ctrip.android.flight.business.flight.model.FlightRebookInformationModel;
import ctrip.android.flight.business.flight.model.FlightSeatEntityModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 订单航班信息类
 */
public class FlightInOrderDetailModel extends CtripBusinessBean implements Cloneable{
	/**编号*/
	@SerializeField(format = "", index = 0, length = 8, require = false, serverType = "Int32", type = SerializeType.Default)
	public int no = 0;
	/**航空公司二字代码*/
	@SerializeField(format = "", index = 1, length = 2, require = false, serverType = "String", type = SerializeType.Default)
	public String airline = "";
	/**航空公司Logo*/
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airlineLogoUrl = "";
	/**航空公司名*/
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String airLineName = "";
	/**航班号*/
	@SerializeField(format = "", index = 4, length = 8, require = false, serverType = "String", type = SerializeType.Default)
	public String flightNo = "";
	/**出发城市三字代码*/
	@SerializeField(format = "", index = 5, length = 3, require = false, serverType = "String", type = SerializeType.Default)
	public String dCity = "";
	/**出发城市名*/
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String dCityName = "";
	/**抵达城市三字代码*/
	@SerializeField(format = "", index = 7, length = 3, require = false, serverType = "String", type = SerializeType.Default)
	public String aCity = "";
	/**抵达城市名*/
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String aCityName = "";
	/**出发机场三字代码*/
	@SerializeField(format = "", index = 9, length = 3, require = false, serverType = "String", type = SerializeType.Default)
	public String dport = "";
	/**出发机场名称*/
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String dPortName = "";
	/**出发机场名称English*/
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String dpotNameEn = "";
	/**抵达机场三字代码*/
	@SerializeField(format = "", index = 12, length = 3, require = false, serverType = "String", type = SerializeType.Default)
	public String aport = "";
	/**抵达机场名称*/
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String aPortName = "";
	/**抵达机场名称English*/
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String aportNameEn = "";
	/**出发日期*/
	@SerializeField(format = "", index = 15, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String departDate = "";
	/**抵达日期*/
	@SerializeField(format = "", index = 16, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String arrivalDate = "";
	/**飞行时间*/
	@SerializeField(format = "", index = 17, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int journeyTime = 0;
	/**机型*/
	@SerializeField(format = "", index = 18, length = 5, require = false, serverType = "String", type = SerializeType.Default)
	public String craftType = "";
	/**是否共享航班*/
	@SerializeField(format = "", index = 19, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isShared = false;
	/**承运航空公司代码*/
	@SerializeField(format = "", index = 20, length = 2, require = false, serverType = "String", type = SerializeType.Default)
	public String carrier = "";
	/**承运航空公司航班号*/
	@SerializeField(format = "", index = 21, length = 8, require = false, serverType = "String", type = SerializeType.Default)
	public String carrierFlightNo = "";
	/**舱位*/
	@SerializeField(format = "", index = 22, length = 1, require = false, serverType = "String", type = SerializeType.Default)
	public String subClass = "";
	/**舱等*/
	@SerializeField(format = "", index = 23, length = 1, require = false, serverType = "String", type = SerializeType.Default)
	public String classGrade = "";
	/**行李信息*/
	@SerializeField(format = "", index = 24, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String baggage = "";
	
	/**1: 经停;2：可选座;4：已改签;16：;1024: 可值机(包括已值机)*/
	@SerializeField(format = "1: 经停;2：可选座;4：已改签;16：;1024: 可值机(包括已值机)", index = 26, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;
	
	/**座位结果对象*/
	@SerializeField(format = "", index = 27, length = 0, require = false, serverType = "FlightSeatEntity", type = SerializeType.NullableClass)
	public FlightSeatEntityModel seatResultModel = new FlightSeatEntityModel();
	
	/**乘机人座位信息*/
	@SerializeField(format = "", index = 28, length = 0, require = true, serverType = "FlightPassengerSeat", type = SerializeType.List)
	public ArrayList<FlightPassengerSeatModel> seatInfoList = new ArrayList<FlightPassengerSeatModel>();
	
	/**扩展字段*/
	@SerializeField(format = "", index = 29, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";
	/**改签规则格式化文字（高亮方案专属）*/
	@SerializeField(format = "", index = 30, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String rebookRemark = "";
	/**改签标准*/
	@SerializeField(format = "", index = 31, length = 0, require = false, serverType = "FlightRebookInformation", type = SerializeType.List)
	public ArrayList<FlightRebookInformationModel> rebookInfoList = new ArrayList<FlightRebookInformationModel>();
	/**确认单信息对象*/
	@SerializeField(format = "", index = 32, length = 0, require = false, serverType = "FlightConfirmationInformation", type = SerializeType.NullableClass)
	public FlightConfirmationInformationModel confirmationInfoModel = new FlightConfirmationInformationModel();
	
	/**
	 * A new instance starts with non-null nested objects and empty lists from the initializers,
	 * yet clone below still guards the two nested objects against null.
	 */
	public FlightInOrderDetailModel() {
		super.realServiceCode = "11000701";
	}
	
	/**
	 * The order matters. The superclass clone first gives a copy whose nested fields still refer
	 * to this object's instances. Each nested object and list is then swapped for its own copy, so
	 * the clone ends up holding separate seat, rebooking and confirmation objects instead of
	 * shared ones.
	 */
	@Override
	public FlightInOrderDetailModel clone() {
		FlightInOrderDetailModel target = null;
		try {
			// From this point target is non-null, so a non-null object is returned whatever
			// happens in the steps below.
			target = (FlightInOrderDetailModel)super.clone();
			// When seatResultModel or confirmationInfoModel is null, the copy keeps the value the
			// superclass clone gave it. Calling clone on it would throw and end the copy early.
			if (seatResultModel != null) {
				target.seatResultModel = seatResultModel.clone();
			}
			// Each list field is replaced by the result of BusinessListUtil.cloneList, so the
			// copy's list object is not the original's. How the elements are copied is up to that
			// utility.
			target.seatInfoList = BusinessListUtil.cloneList(seatInfoList);
			target.rebookInfoList = BusinessListUtil.cloneList(rebookInfoList);
			if (confirmationInfoModel != null) {
				target.confirmationInfoModel = confirmationInfoModel.clone();
			}
		} catch (Exception e) {
			// If a step after the superclass clone throws, only the log records it. The partly
			// built copy is still returned, and any nested fields not yet replaced stay shared
			// with this object.
			BusinessLogUtil.d("Exception", e);
		}
		// Null only when the superclass clone itself failed.
		return target;
	}
}
