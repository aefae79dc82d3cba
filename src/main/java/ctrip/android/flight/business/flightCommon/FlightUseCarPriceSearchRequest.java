/*
 * Builds the airport pickup and drop-off price search request under service code 13006601. It
 * carries a required list of default search items, an optional vehicle type, an optional
 * user-input search item, a passenger list and two optional strings, gUID and requestJsonString.
 * clone() copies the bean and then, in turn, reassigns the default list, the nested user-input
 * model when present, and the passenger list.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightUseCarPriceSearchResponse;

import ctrip.android.flight.business.common.model.CarPriceDefaultSearchItemInformationModel;
import ctrip.android.flight.business.common.model.CarPriceUserInputSearchItemInformationModel;
import ctrip.android.flight.business.common.model.FlightUseCarPassengerInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 接送机价格接口搜索请求（服务编码13006601）
 */
public class FlightUseCarPriceSearchRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 接送机默认搜索信息列表
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "CarPriceDefaultSearchItemInformation", type = SerializeType.List)
	public ArrayList<CarPriceDefaultSearchItemInformationModel> carPriceDefaultSearchInfoList = new ArrayList<CarPriceDefaultSearchItemInformationModel>();

	/**
	 * Vehicle class code per the format string: 1 economy, 2 comfort, 3 deluxe, 4 luxury, 5
	 * business. The default of 0 is none of these until a caller sets it.
	 */
	@SerializeField(format = "1=经济型;2=舒适型;3=豪华型;4=奢华型;5=商务型", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int vehicleType = 0;

	/**
	 * 用户输入搜索信息
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "CarPriceUserInputSearchItemInformation", type = SerializeType.NullableClass)
	public CarPriceUserInputSearchItemInformationModel carUserInputSearchInfoModel = new CarPriceUserInputSearchItemInformationModel();

	/**
	 * 乘机人信息
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightUseCarPassengerInformation", type = SerializeType.List)
	public ArrayList<FlightUseCarPassengerInformationModel> passengerInfoList = new ArrayList<FlightUseCarPassengerInformationModel>();

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String gUID = "";

	/**
	 * Free-form string sent at position 5. This class never reads, builds or parses it.
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String requestJsonString = "";

	public FlightUseCarPriceSearchRequest() {
		super.realServiceCode = "13006601";
	}

	@Override
	public FlightUseCarPriceSearchRequest clone() {
		FlightUseCarPriceSearchRequest cloneRequest = null;
		try {
			cloneRequest = (FlightUseCarPriceSearchRequest) super.clone();
			// Lists are the mutable fields, so each is rebuilt through BusinessListUtil.cloneList
			// instead of keeping the reference that super.clone() produced.
			cloneRequest.carPriceDefaultSearchInfoList = BusinessListUtil
					.cloneList(this.carPriceDefaultSearchInfoList);
			// The model is typed NullableClass and may be null. Calling clone() on null would
			// throw into the catch and skip the passenger list step below. When it is null, the
			// copy keeps whatever super.clone() set.
			if (this.carUserInputSearchInfoModel != null) {
				cloneRequest.carUserInputSearchInfoModel = this.carUserInputSearchInfoModel.clone();
			}
			cloneRequest.passengerInfoList = BusinessListUtil.cloneList(this.passengerInfoList);
		} catch (Exception ex) {
			// A throw after super.clone() still returns the partly copied object, with any fields
			// not yet reassigned left as super.clone() set them.
			BusinessLogUtil.d("Exception", ex);
		}
		return cloneRequest;
	}
}
