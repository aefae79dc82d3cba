/*
 * Builds the request for refund amounts of add-on products under service code 13007501. All three
 * fields are required: a long order ID, a list of add-on refund entries, and a refund date. The
 * date is typed DateTime but held as a String, and this class does no date parsing or checking.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.flightCommon.model.FlightXProductRefundInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 附加产品退票金额（服务编码13007501）
 */
public class FlightXProductRefundSearchRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 订单ID
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long orderID = 0;

	/**
	 * 附加产品信息列表
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "FlightXProductRefundInformation", type = SerializeType.List)
	public ArrayList<FlightXProductRefundInformationModel> flightXProductRefundList = new ArrayList<FlightXProductRefundInformationModel>();

	/**
	 * 退票日期
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
	public String refundDate = "";

	public FlightXProductRefundSearchRequest() {
		super.realServiceCode = "13007501";
	}

	@Override
	public FlightXProductRefundSearchRequest clone() {
		FlightXProductRefundSearchRequest cloneRequest = null;
		try {
			cloneRequest = (FlightXProductRefundSearchRequest) super.clone();
			// The refund list is the only mutable field. The order ID is a long and the date an
			// immutable String, both carried over by super.clone().
			cloneRequest.flightXProductRefundList = BusinessListUtil.cloneList(this.flightXProductRefundList);
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return cloneRequest;
	}
}
