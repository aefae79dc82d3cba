/*
 * Describes one recommended round-trip option: a flight number, a start date, a default-date flag,
 * a sale price and a discount rate. It can be cloned through super.clone.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * rate is serialized as Decimal1 but stored as a String. salePrice uses PriceType, and isDefault
 * marks the date picked by default. Every field is optional.
 */
public class FlightSingleRecommendRoundTripInformationModel extends
        CtripBusinessBean implements Cloneable {

    // 航班号
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Code8)
    public String flightNo = "";
    
    // 起始日期
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String startDate = "";
    
    // 是否默认日期
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    public boolean isDefault = false;
    
    // 价格
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType salePrice = new PriceType();
    
    // 折扣
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Decimal1)
    public String rate = "";
    
	public FlightSingleRecommendRoundTripInformationModel() {
		super.realServiceCode = "10002801";
	}

	@Override
	public FlightSingleRecommendRoundTripInformationModel clone() {
		FlightSingleRecommendRoundTripInformationModel o = null;
		try {
			// The clone adds nothing after super.clone. If it throws, the exception goes to
			// BusinessLogUtil.d and the method returns null.
			o = (FlightSingleRecommendRoundTripInformationModel) super.clone();
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return o;
	}
}
