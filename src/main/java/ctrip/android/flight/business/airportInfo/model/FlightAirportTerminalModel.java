/*
 * Groups what one terminal offers: its name, whether it is the default terminal, and lists of bus,
 * subway and airline entries. isDefault is the only field marked required, and all three lists
 * start as empty ArrayLists rather than null. clone first takes the result of super.clone. It then
 * reassigns each list to what BusinessListUtil.cloneList returns for the original's list.
 */
package ctrip.android.flight.business.airportInfo.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 航站楼信息
 */
public class FlightAirportTerminalModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 默认构造函数
	 */
	public FlightAirportTerminalModel() {
		// Sets realServiceCode to 12200101, the same code its bus, subway and airline item models
		// set.
		super.realServiceCode = "12200101";
	}

	// 航站楼名
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String terminalName = "";

	// 是否是默认航站楼
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isDefault = false;

	// 公交信息
	@SerializeField(format = "", serverType = "FlightBusInformation", index = 2, length = 0, type = SerializeType.List, require = false)
	public ArrayList<FlightBusInformationModel> busInfoList = new ArrayList<>();

	// 地铁信息
	@SerializeField(format = "", serverType = "FlightSubwayInformation", index = 3, length = 0, type = SerializeType.List, require = false)
	public ArrayList<FlightSubwayInformationModel> subwayInfoList = new ArrayList<>();

	// 航空公司
	@SerializeField(format = "", serverType = "FlightAirlineInformation", index = 4, length = 0, type = SerializeType.List, require = false)
	public ArrayList<FlightAirlineInformationModel> airlineInfoList = new ArrayList<>();

	@Override
	public FlightAirportTerminalModel clone() {
		FlightAirportTerminalModel bean = null;
		try {
			// This call must come first, because the three list assignments below write through
			// bean and would throw on a null bean.
			bean = (FlightAirportTerminalModel) super.clone();
			// If any cloneList call throws, the catch still returns the bean from super.clone. Any
			// list not yet reassigned stays as super.clone left it.
			bean.busInfoList = BusinessListUtil.cloneList(busInfoList);
			bean.subwayInfoList = BusinessListUtil.cloneList(subwayInfoList);
			bean.airlineInfoList = BusinessListUtil.cloneList(airlineInfoList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}
}
