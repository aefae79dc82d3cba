/*
 * Describes one airline's presence at an airport: an id, a code, a logo link, names, a phone
 * number, where it sits in the terminal, and a domestic flag. airlineCode is serialized as Code2
 * and isDomestic as Boolean. Every other field is a Dynamic string that defaults to empty.
 * Instances are gathered into FlightAirportTerminalModel.airlineInfoList, whose clone passes that
 * list to BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.airportInfo.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 航空公司
 */
public class FlightAirlineInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Sets the shared airport-info service code 12200101 on the inherited realServiceCode.
	 */
	public FlightAirlineInformationModel(){
		super.realServiceCode = "12200101";
	}
	/**
	 * 航空公司ID
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airlineID = "";
	// 航司编码，GJS,MF
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code2)
	public String airlineCode = "";
	// 航司LOGO
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airlineLogoUrl = "";
	// 航司名字
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airlineName = "";
	// 航司电话
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airlinePhone = "";
	// 航司英文名
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airlineNameEN = "";
	// 航站楼位置
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airportTerminalPosition = "";
	// isDomestic
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isDomestic = false;

	/**
	 * 数据克隆方法
	 */
	@Override
	public FlightAirlineInformationModel clone() {
		FlightAirlineInformationModel bean = null;
		try {
			// Every field is an immutable String or a boolean, so sharing values with the original
			// is harmless and no field is reassigned after super.clone. If the call throws, the
			// exception is logged and null comes back.
			bean = (FlightAirlineInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}
}
