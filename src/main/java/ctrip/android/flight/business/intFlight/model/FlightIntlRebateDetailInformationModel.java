/*
 * Carries a rebate amount and the code for claiming it, at annotation indexes 0 and 1, neither of
 * them required.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 返现详情
 */
public class FlightIntlRebateDetailInformationModel extends CtripBusinessBean implements Cloneable{
	/**返现金额*/
	@SerializeField(index = 0, require = false, type = SerializeType.Price)
	public PriceType rebateAmount;
	/**返现领取码*/
	@SerializeField(index = 1, require = false, type = SerializeType.Dynamic)
	public String rebateCode;
	

	/**
	 * Both fields start non-null, so a model built without server data reads as an empty PriceType
	 * and an empty code.
	 */
	public FlightIntlRebateDetailInformationModel() {
		super();
		rebateAmount=new PriceType();
		rebateCode="";
		super.realServiceCode = "11000701";
	}

	/**
	 * The copy comes from super.clone() alone. On an exception the error is logged and null is
	 * returned.
	 */
	@Override
	public FlightIntlRebateDetailInformationModel clone() {
		FlightIntlRebateDetailInformationModel model = null;
		
		try {
			model = (FlightIntlRebateDetailInformationModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		
		return model;
	}
}
