/*
 * Builds the request that modifies add-on products such as parking on an order, under service code
 * 13008101. It carries a service version, a long order ID, an add-on product type where 1 means
 * parking, and an optional list of parking modification entries. clone() copies the bean and then
 * reassigns the parking list.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.flightCommon.model.ParkingModifyInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 停车场等附加产品信息修改（服务编码13008101）
 */
public class FlightXProductModifyRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 版本号
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;

	/**
	 * 订单ID
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long orderID = 0;

	/**
	 * 1=停车场产品（6.11）
	 */
	@SerializeField(format = "1=停车场产品（6.11）", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int xProductType = 0;

	/**
	 * Optional list at position 3. Nothing in this class ties its contents to xProductType, so
	 * callers must keep the two consistent themselves.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "ParkingModifyInformation", type = SerializeType.List)
	public ArrayList<ParkingModifyInformationModel> parkingLotInfoList = new ArrayList<ParkingModifyInformationModel>();

	public FlightXProductModifyRequest() {
		super.realServiceCode = "13008101";
	}

	@Override
	public FlightXProductModifyRequest clone() {
		FlightXProductModifyRequest cloneRequest = null;
		try {
			cloneRequest = (FlightXProductModifyRequest) super.clone();
			// orderID is a primitive long and is copied by super.clone(), so only the list needs
			// this extra step.
			cloneRequest.parkingLotInfoList = BusinessListUtil.cloneList(this.parkingLotInfoList);
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return cloneRequest;
	}
}
