/*
 * Carries a seat selection submission for a booked order: service version, operate type, order ID,
 * flight number and the chosen seats. Every field is marked require = true and is written at
 * indexes 0 to 4. clone reassigns the seat list through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.flight.FlightSendBookSubmitV2Response;

import ctrip.android.flight.business.flight.model.FlightSubmitSeatInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightSendBookSubmitV2Request extends CtripBusinessBean implements Cloneable{

	@SerializeField(index = 0, require = true,
		type = SerializeType.Int4)
	public int serviceVersion = 0;

	/**
	 * According to the format, 1 submits a new seat request and 2 agrees to cancel the existing
	 * selection and submit a new one.
	 */
	@SerializeField(index = 1, require = true,
		type = SerializeType.Int4,
		format = "1=提交选座申请;2=同意取消已有选座提交新选座申请")
	public int operateType = 0;

	@SerializeField(index = 2, require = true,
		type = SerializeType.Int20)
	public long orderID = 0;

	@SerializeField(index = 3, require = true,
		type = SerializeType.Code8)
	public String flightNo = "";

	@SerializeField(index = 4, require = true,
		type = SerializeType.List,
		serverType = "FlightSubmitSeatInformation")
	public ArrayList<FlightSubmitSeatInformationModel> seatInfoList = new ArrayList<FlightSubmitSeatInformationModel>();

	public FlightSendBookSubmitV2Request() {
		// Uses the same service code as FlightSendBookSubmitV2Response in this package.
		super.realServiceCode = "10001202";
	}

	@Override
	public FlightSendBookSubmitV2Request clone() {
		FlightSendBookSubmitV2Request bean = null;
		try {
			// If this call throws, the catch prints the error and null is returned.
			bean = (FlightSendBookSubmitV2Request)super.clone();

			bean.seatInfoList = BusinessListUtil
					.cloneList(this.seatInfoList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}
}
