/*
 * Holds a pre-booking request: version, flag and extension values, a business type enum, an order
 * id, a serial string and a list of flights to book automatically. The constructor stores a fixed
 * realServiceCode, which FlightPreBookingResponse also uses. clone() copies the bean with
 * super.clone() and then gives the copy its own flight list.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.AutoBookFlightInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BusinessTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightPreBookingRequest extends CtripBusinessBean implements
		Cloneable {

	@SerializeField(format = "", index = 0, length = 4, type = SerializeType.Default, serverType = "Int32", require = false)
	public int serviceVersion = 0;
	
	@SerializeField(format = "", index = 1, length = 10, type = SerializeType.Default, serverType = "Int32", require = false)
	public int flag = 0;

	@SerializeField(format = "", index = 2, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false)
	public String extension = "";	

	/**
	 * format lists each constant as name=code=label; for example, InlandFlight pairs with code 3
	 * and the label "domestic flight". The default NULL constant is not among the listed entries,
	 * yet this field is marked required.
	 */
	@SerializeField(format = "InlandHotel=1=国内酒店;InlandFlight=3=国内机票;OutlandFlight=4=国际机票;DiscountHotel=5=惠选酒店;GroupHotel=6=团购酒店;Vacation=7=旅游;Train=8=高铁;OutlandHotel=9=国际酒店", index = 3, length = 0, type = SerializeType.Enum, serverType = "BusinessType", require = true)
	public BusinessTypeEnum businessType = BusinessTypeEnum.NULL; // 业务类型

	@SerializeField(format = "", index = 4, length = 10, type = SerializeType.Default, serverType = "Int32", require = false)
	public int orderId = 0;

	@SerializeField(format = "", index = 5, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false)
	public String snNo = "";

	/**
	 * This required list and businessType are the only require = true fields here.
	 */
	@SerializeField(format = "", index = 6, length = 0, type = SerializeType.List, serverType = "AutoBookFlightInfo", require = true)
	public ArrayList<AutoBookFlightInfoModel> autoBookFlightInfoList = new ArrayList<AutoBookFlightInfoModel>(); // 自动预订航班信息

	public FlightPreBookingRequest() {
		realServiceCode = "10400501";
	}

	@Override
	public FlightPreBookingRequest clone() {
		// Stays null if super.clone() throws. If the list copy fails afterwards, the shallow copy
		// is still returned after logging.
		FlightPreBookingRequest request = null;
		try {
			request = (FlightPreBookingRequest) super.clone();
			request.autoBookFlightInfoList = (ArrayList<AutoBookFlightInfoModel>) BusinessListUtil.cloneList(autoBookFlightInfoList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return request;
	}
}
