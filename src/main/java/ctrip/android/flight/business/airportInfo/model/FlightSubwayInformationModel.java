/*
 * Describes one subway line serving the airport, using the same eleven-field layout and indexes as
 * FlightBusInformationModel with subwayID and subwayName in place of the bus fields. direction is
 * the sole Int4 field: 0 means toward the city and 1 toward the airport, so an unset bean reads as
 * city-bound. openTime follows HH:mm-HH:mm, as in "07:00-23:00", while ticketPrice and phones are
 * free text. FlightAirportTerminalModel collects these beans in subwayInfoList.
 */
package ctrip.android.flight.business.airportInfo.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 地铁信息
 */
public class FlightSubwayInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Sets the shared airport-info realServiceCode 12200101.
	 */
	public FlightSubwayInformationModel(){
		super.realServiceCode = "12200101";
	}
	/**
	 * 地铁ID
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String subwayID = "";
	/**
	 * 地铁名
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String subwayName = "";
	/**
	 * 行驶方向
	 */
	@SerializeField(format = "0:去市区;1:去机场", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int direction = 0;
	/**
	 * 起点站
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String beginStation = "";
	/**
	 * 终点站
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String endStation = "";
	/**
	 * 营业时间
	 */
	@SerializeField(format = "HH:mm-HH:mm", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String openTime = "";
	/**
	 * 间隔时间
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String intervalTime = "";
	/**
	 * 描述信息
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String desc = "";
	/**
	 * 详细行驶路线
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String routeContent = "";
	/**
	 * 单程票价
	 */
	@SerializeField(format = "（国内）15-20元;（国外）5美金", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String ticketPrice = "";
	/**
	 * 电话
	 */
	@SerializeField(format = "021-12345678", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String phones = "";

	@Override
	public FlightSubwayInformationModel clone() {
		FlightSubwayInformationModel bean = null;
		try {
			// No field needs its own copy, since all are Strings or an int. If super.clone throws,
			// the exception is logged and the method returns null.
			bean = (FlightSubwayInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}
}
