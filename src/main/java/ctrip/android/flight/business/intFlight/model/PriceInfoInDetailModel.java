/*
 * Holds one price breakdown of a detail view: an agent id and city code, price, tax and fuelCharge
 * as PriceType objects, a containment flag, and surcharge and currency as Strings. Each field
 * carries @SerializeField metadata, with indexes 0 to 7 in declaration order. clone returns a
 * field-by-field copy.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class PriceInfoInDetailModel extends CtripBusinessBean implements
		Cloneable {
	public PriceInfoInDetailModel() {
		// The inherited realServiceCode is set to a value that no other model shown here uses.
		super.realServiceCode = "11000801";
	}

 	/** 代理ID */
    @SerializeField(format = "", index = 0, length = 8, require = false, serverType = "Int32", type = SerializeType.Default)
	public int agentID = 0;

 	/** 代理城市三字码 */
    @SerializeField(format = "", index = 1, length = 3, require = false, serverType = "String", type = SerializeType.Default)
	public String agentCityCode = "";

 	/** 价格 */
    @SerializeField(format = "", index = 2, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
	public PriceType price = new PriceType();

 	/** 税 */
    @SerializeField(format = "", index = 3, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
	public PriceType tax = new PriceType();

 	/** 是否包含燃油费 */
    @SerializeField(format = "", index = 4, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isContainOil = false;

 	/** 燃油费 */
    @SerializeField(format = "", index = 5, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
	public PriceType fuelCharge = new PriceType();

 	/** 附加费 */
    @SerializeField(format = "", index = 6, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
	public String surcharge = "";

 	/** 价格货币类型 */
    @SerializeField(format = "", index = 7, length = 3, require = false, serverType = "String", type = SerializeType.Default)
	public String currency = "";

	/**
	 * 浅拷贝
	 */
	@Override
	public PriceInfoInDetailModel clone() {
		PriceInfoInDetailModel priceInfoInDetailModel;
		try {
			// The copy shares the same three PriceType objects (price, tax and fuelCharge) with
			// the original, because super.clone copies references. A caller that must change an
			// amount independently needs to replace that field on the copy.
			priceInfoInDetailModel = (PriceInfoInDetailModel) super.clone();

		} catch (Exception e) {
            // Exceptions are logged, not thrown, so a null return signals that cloning failed.
            BusinessLogUtil.d("Exception", e);
            priceInfoInDetailModel = null;
		}
		return priceInfoInDetailModel;
	}

}
