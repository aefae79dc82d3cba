/*
 * Builds the request for the second seat submit service. It adds an operate type and holds the
 * order number as a long serialized as Int20. The constructor gives every field a default and the
 * service code. clone copies through the superclass and replaces the seat list with the result of
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightSubmitSeatInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 提交最终选中的座位信息。
 * SOA接口名：10001202(FlightSendBookSubmitV2)
 *
 */
public class FlightSendBookSubmitV2Request extends CtripBusinessBean implements Cloneable{
	/**
	 * 接口版本号
	 */
	@SerializeField(index = 0, length = 0, type = SerializeType.Int4, serverType = "", 
			format = "", require = true)
	public int serviceVersion;

	/**
	 * 选座申请类型，1：提交选座申请；2：同意取消已有选座提交新选座申请。
	 */
	@SerializeField(index = 1, length = 0, type = SerializeType.Int4, serverType = "", 
			format = "1=提交选坐申请;2=同意取消已有选坐提交新选坐申请", require = true)
	public int operateType;

	/**
	 * 预订单订单号
	 */
	@SerializeField(index = 2, length = 0, type = SerializeType.Int20, serverType = "", 
			format = "", require = true)
	public long orderID;

	/**
	 * 航班号
	 */
	@SerializeField(index = 3, length = 0, type = SerializeType.Code8, serverType = "", 
			format = "", require = true)
	public String flightNo;

	/**
	 * 选择的座位集合
	 */
	@SerializeField(index = 4, length = 0, type = SerializeType.List, serverType = "FlightSubmitSeatInformation", 
			format = "", require = true)
	public ArrayList<FlightSubmitSeatInformationModel> seatInfoList;

	/**
	 * 提交选座申请请求
	 * SOA接口名：10001202(FlightSendBookSubmitV2)
	 */
	public FlightSendBookSubmitV2Request() {
		serviceVersion = 0;
		// The format lists two operate types: 1 submits a seat request, and 2 agrees to cancel the
		// existing one and submit a new one. The default of 0 is neither, so a request sent
		// without setting it carries no listed operate type.
		operateType = 0;
		orderID = 0;
		flightNo = "";
		// Unlike in the first submit request, this list is marked required, and it starts empty
		// instead of null.
		seatInfoList = new ArrayList<FlightSubmitSeatInformationModel>();
		super.realServiceCode = "10001202";
	}

	@Override
	public FlightSendBookSubmitV2Request clone() {
		FlightSendBookSubmitV2Request cloneValue = null;
		try {
			cloneValue = (FlightSendBookSubmitV2Request)super.clone();
			cloneValue.seatInfoList = BusinessListUtil.cloneList(seatInfoList);
		}
		catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return cloneValue;
	}
}
