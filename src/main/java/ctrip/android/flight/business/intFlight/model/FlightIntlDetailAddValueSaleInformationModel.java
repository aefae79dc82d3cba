/*
 * Flags value-added sales with a single long that defaults to 0. realServiceCode matches the
 * detail and note models. clone() is super.clone(), with failure logged and null returned.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlDetailAddValueSaleInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 0 means no value-added sale and 1 means a baggage-allowance purchase.
	 */
	@SerializeField(format = "0=无增值服务销售;1=行李额购买", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int20)
	public long flag;
	
	/** 构造方法 */
	public FlightIntlDetailAddValueSaleInformationModel() {
		super();
		flag = 0;
		super.realServiceCode = "11000802";
	}
	
	@Override
	public FlightIntlDetailAddValueSaleInformationModel clone() {
		FlightIntlDetailAddValueSaleInformationModel cloneObj = null;
		try {
			cloneObj = (FlightIntlDetailAddValueSaleInformationModel)super.clone();
		}catch (Exception ex) {BusinessLogUtil.d("Exception", ex);}
		return cloneObj;
	}
}
