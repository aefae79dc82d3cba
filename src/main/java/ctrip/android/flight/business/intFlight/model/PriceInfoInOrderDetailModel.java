/*
 * Holds one price breakdown of an order detail: the six String and boolean price fields of
 * PriceInfoInListModel, preceded by agentID and agentCityCode and followed by a dynamic-length
 * remark. Indexes run from 0 to 8. clone returns a field-by-field copy.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class PriceInfoInOrderDetailModel extends CtripBusinessBean implements
		Cloneable {
	public PriceInfoInOrderDetailModel() {
		// Same realServiceCode as PolicyInfoInOrderDetailModel.
		super.realServiceCode = "11000701";
	}

 	/** 代理ID */
    @SerializeField(format = "", index = 0, length = 8, require = false, serverType = "Int32", type = SerializeType.Default)
	public int agentID = 0;

 	/** 代理城市三字码 */
    @SerializeField(format = "", index = 1, length = 3, require = false, serverType = "String", type = SerializeType.Default)
	public String agentCityCode = "";

 	/** 价格 */
    @SerializeField(format = "", index = 2, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
	public String price = "";

 	/** 税 */
    @SerializeField(format = "", index = 3, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
	public String tax = "";

 	/** 是否包含燃油费 */
    @SerializeField(format = "", index = 4, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isContainOil = false;

 	/** 燃油费 */
    @SerializeField(format = "", index = 5, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
	public String fuelCharge = "";

 	/** 附加费 */
    @SerializeField(format = "", index = 6, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
	public String surcharge = "";

 	/** 价格货币类型 */
    @SerializeField(format = "", index = 7, length = 3, require = false, serverType = "String", type = SerializeType.Default)
	public String currency = "";

 	/** 价格备注 */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String remark = "";

	/**
	 * 深拷贝
	 */
	@Override
	public PriceInfoInOrderDetailModel clone() {
		PriceInfoInOrderDetailModel priceInfoInOrderDetailModel;
		try {
			// Every field is an int, a boolean or a String, so after super.clone the copy's fields
			// can be reassigned without affecting the original.
			priceInfoInOrderDetailModel = (PriceInfoInOrderDetailModel) super.clone();

		} catch (Exception e) {
            // Any exception is logged and the method then returns null, so callers should check
            // the result.
            BusinessLogUtil.d("Exception", e);
            priceInfoInOrderDetailModel = null;
		}
		return priceInfoInOrderDetailModel;
	}

}
