/*
 * Builds the combined price request for add-on products under service code 13006501. It wraps one
 * required string, xPrductRequestString, with an optional passenger list and an optional gUID. The
 * string is passed through as given, and this class neither builds nor inspects it. clone() copies
 * the bean and reassigns the passenger list.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.model.FlightInlandUseCarPassengerInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 总装价格接口搜索请求（服务编码13006501）
 */
public class FlightXProductSetingRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 总装统一请求数据
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String xPrductRequestString = "";

	/**
	 * 乘机人信息
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightInlandUseCarPassengerInformation", type = SerializeType.List)
	public ArrayList<FlightInlandUseCarPassengerInformationModel> passengerInfoList = new ArrayList<FlightInlandUseCarPassengerInformationModel>();

	/**
	 * Optional field at position 2, after the passenger list.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String gUID = "";

	public FlightXProductSetingRequest() {
		super.realServiceCode = "13006501";
	}

	@Override
	public FlightXProductSetingRequest clone() {
		FlightXProductSetingRequest cloneRequest = null;
		try {
			cloneRequest = (FlightXProductSetingRequest) super.clone();
			// If cloneList throws, the log call runs and the copy is still returned, but with the
			// passenger list from super.clone().
			cloneRequest.passengerInfoList = BusinessListUtil.cloneList(this.passengerInfoList);
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return cloneRequest;
	}
}
