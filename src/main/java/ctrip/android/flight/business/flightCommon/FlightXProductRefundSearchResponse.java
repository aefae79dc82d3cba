/*
 * Holds the add-on refund amount reply for service code 13007501. It carries a result code (0
 * success with data, 1 failure, 2 success without data), a message and a list of refund-fee
 * results. clone() copies the bean and then reassigns the result list.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.flightCommon.model.FlightXProductRefundResultInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 附加产品退票金额（服务编码13007501）
 */
public class FlightXProductRefundSearchResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 0=服务成功有数据;1=失败;2=服务成功无数据
	 */
	@SerializeField(format = "0=服务成功有数据;1=失败;2=服务成功无数据", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int result = 0;

	/**
	 * 提示信息描述
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String resultMessage = "";

	/**
	 * 附加产品退票费信息
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightXProductRefundResultInformation", type = SerializeType.List)
	public ArrayList<FlightXProductRefundResultInformationModel> flightRefundResultList = new ArrayList<FlightXProductRefundResultInformationModel>();

	public FlightXProductRefundSearchResponse() {
		super.realServiceCode = "13007501";
	}

	@Override
	public FlightXProductRefundSearchResponse clone() {
		FlightXProductRefundSearchResponse cloneResponse = null;
		try {
			cloneResponse = (FlightXProductRefundSearchResponse) super.clone();
			// The list is the only field that is neither an int nor a String, so it is the only
			// one rebuilt after super.clone().
			cloneResponse.flightRefundResultList = BusinessListUtil.cloneList(this.flightRefundResultList);
		} catch (Exception ex) {
			// A throw in super.clone() yields null. A throw in cloneList yields a copy that still
			// has the list from super.clone(). Both paths only log.
			BusinessLogUtil.d("Exception", ex);
		}
		return cloneResponse;
	}
}
