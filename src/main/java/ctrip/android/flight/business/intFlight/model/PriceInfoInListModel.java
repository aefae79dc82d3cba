/*
 * Holds one price row of a list result, and is the element type of
 * PolicyInfoInListModel.priceInfoList. Unlike PriceInfoInDetailModel, its price, tax and
 * fuelCharge are Strings even though their serverType is Decimal. clone returns a field-by-field
 * copy.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class PriceInfoInListModel extends CtripBusinessBean implements
		Cloneable {
	public PriceInfoInListModel() {
		// Same realServiceCode as the other list models, including the PolicyInfoInListModel that
		// contains this one.
		super.realServiceCode = "11000101";
	}

 	/** 价格 */
    @SerializeField(format = "", index = 0, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
	public String price = "";

 	/** 税 */
    @SerializeField(format = "", index = 1, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
	public String tax = "";

 	/** 是否包含燃油费 */
    @SerializeField(format = "", index = 2, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isContainOil = false;

 	/** 燃油费 */
    @SerializeField(format = "", index = 3, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
	public String fuelCharge = "";

 	/** 附加费 */
    @SerializeField(format = "", index = 4, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
	public String surcharge = "";

 	/** 价格货币类型 */
    @SerializeField(format = "", index = 5, length = 3, require = false, serverType = "String", type = SerializeType.Default)
	public String currency = "";

	/**
	 * 深拷贝
	 */
	@Override
	public PriceInfoInListModel clone() {
		PriceInfoInListModel priceInfoInListModel;
		try {
			// Every field is a String or a boolean, so the plain field copy gives an object that
			// can be changed without touching the original's fields.
			priceInfoInListModel = (PriceInfoInListModel) super.clone();

		} catch (Exception e) {
            // Failure is logged and null is returned instead of an exception.
            BusinessLogUtil.d("Exception", e);
            priceInfoInListModel = null;
		}
		return priceInfoInListModel;
	}

}
