/*
 * Builds the request that submits the seats finally chosen for an order: service version, order
 * number, flight number and the list of chosen seats, at indexes 0 to 3. The constructor gives
 * every field a non-null default and fixes the service code. clone then gives a copy whose seat
 * list comes from BusinessListUtil.cloneList.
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
 * SOA接口名：10001201(FlightSendBookSubmit)
 *
 */
public class FlightSendBookSubmitRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * 选座接口服务版本号
	 */
	@SerializeField(index = 0, length = 0, type = SerializeType.Int4,
			format = "", serverType = "Int32", require = true)
	public int serviceVersion;

	/**
	 * 订单号
	 */
	@SerializeField(index = 1, length = 0, type = SerializeType.Int10,
			format = "", serverType = "Int32", require = true)
	public int orderID;

	/**
	 * 航班号
	 */
	@SerializeField(index = 2, length = 0, type = SerializeType.Code8,
			format = "", serverType = "String", require = true)
	public String flightNo;

	/**
	 * 选择的座位集合
	 */
	@SerializeField(index = 3, length = 0, type = SerializeType.List, serverType = "FlightSubmitSeatInformation", 
			format = "", require = false)
	public ArrayList<FlightSubmitSeatInformationModel> seatInfoList;

	/**
	 * 提交最终选中的座位信息。
	 * SOA接口名：10001201(FlightSendBookSubmit)
	 */
	public FlightSendBookSubmitRequest() {
		serviceVersion = 0;
		orderID = 0;
		// Empty string rather than null, so the required flight number holds a string until one is
		// assigned.
		flightNo = "";
		// The seat list is marked not required, yet it starts empty, so callers can add seats
		// without a null check.
		seatInfoList = new ArrayList<FlightSubmitSeatInformationModel>();
		super.realServiceCode = "10001201";
	}

	@Override
	public FlightSendBookSubmitRequest clone() {
		FlightSendBookSubmitRequest cloneValue = null;
		try {
			cloneValue = (FlightSendBookSubmitRequest)super.clone();
			cloneValue.seatInfoList = BusinessListUtil.cloneList(seatInfoList);
		}
		catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return cloneValue;
	}
}
