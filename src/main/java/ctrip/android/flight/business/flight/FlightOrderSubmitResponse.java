/*
 * Holds the reply to an order submission: a result boolean, a numeric flag, a message, the order
 * id, third-party payment keys, city and trip-type names, and a list of small order records. The
 * constructor stores the same realServiceCode as FlightOrderSubmitRequest. clone() replaces only
 * the payment-key model and the order list in the copy made by super.clone(). Strings and
 * primitives need no extra step, because Strings are immutable and primitives are copied by value.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.KeyForThirdPayInfoModel;
import ctrip.android.flight.business.flight.model.TinyOrderInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightOrderSubmitResponse extends CtripBusinessBean implements
		Cloneable {

	/**
	 * Every field of this response is require = false. Each starts at a default: false, 0, an
	 * empty string, an empty list or a new model.
	 */
	@SerializeField(index = 0, length = 1, require = false, type = SerializeType.Default, serverType = "Boolean")
	public boolean result = false;

	@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Int10)
	public int flag = 0;

	@SerializeField(index = 2, length = 0, require = false, type = SerializeType.Dynamic)
	public String resultMessage = "";

	@SerializeField(index = 3, length = 1, require = false, type = SerializeType.Default, serverType = "Boolean")
	public boolean isFlyManValid = false;

	/**
	 * orderId is a 32-bit int. Its length of 10 equals the digit count of the largest int,
	 * 2147483647.
	 */
	@SerializeField(format = "", index = 4, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
	public int orderId = 0;
	
	@SerializeField(index = 5, length = 0, require = false, type = SerializeType.NullableClass, serverType = "KeyForThirdPayInfo")
	public KeyForThirdPayInfoModel keyForThirdPayModel = new KeyForThirdPayInfoModel (); // 第三方支付信息
	
	@SerializeField(index = 6, length = 0, require = false, type = SerializeType.Dynamic)
	public String extension = "";	

	@SerializeField(index = 7, length = 0, require = false, type = SerializeType.Dynamic)
	public String departCityName = ""; // 出发地城市名称
	
	@SerializeField(index = 8, length = 0, require = false, type = SerializeType.Dynamic)
	public String arrivalCityName = ""; // 目的地城市名称

	@SerializeField(index = 9, length = 0, require = false, type = SerializeType.Dynamic)
	public String tripTypeName = ""; // 行程类型名称

	@SerializeField(index = 10, length = 0, require = false, type = SerializeType.List, serverType = "TinyOrderInfo")
	public ArrayList<TinyOrderInfoModel> orderInfoList = new ArrayList<TinyOrderInfoModel>(); // 订单列表

	public FlightOrderSubmitResponse() {
		realServiceCode = "10401001";
	}

	@Override
	public FlightOrderSubmitResponse clone() {
		// Null is returned when super.clone() throws.
		FlightOrderSubmitResponse response = null;
		try {
			response = (FlightOrderSubmitResponse) super.clone();
			// keyForThirdPayModel is the only reference guarded against null before copying.
			if(this.keyForThirdPayModel != null){
			    response.keyForThirdPayModel = this.keyForThirdPayModel.clone();
			}
			// The list is always reassigned, even when empty, and is passed to cloneList without a
			// null check.
			response.orderInfoList = (ArrayList<TinyOrderInfoModel>) BusinessListUtil.cloneList(orderInfoList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return response;
	}

}
