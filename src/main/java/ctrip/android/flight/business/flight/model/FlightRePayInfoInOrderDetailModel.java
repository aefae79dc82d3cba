/*
 * Carries the data for paying again on an order: six optional fields indexed 0 to 5, with no
 * nested objects. clone() is a single super.clone() call that logs any failure and returns null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessLogUtil;

//支付相关信息
public class FlightRePayInfoInOrderDetailModel extends
		CtripBusinessBean implements Cloneable{

	/**
	 * Codes from the format: 1 continue paying, 2 supplementary charge, 3 payment method can be
	 * changed (continuing payment included), 4 continue paying an order not yet submitted. The
	 * default 0 is none of these.
	 */
	@SerializeField(format = "1=继续支付;2=补扣款;3=可修改支付方式（包含了可继续支付）;4=未提交订单继续支付", index = 0, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int4)
	public int repayType = 0;

	@SerializeField(format = "", index = 1, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String externalNo = "";

	@SerializeField(format = "", index = 2, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String billNo = "";

	@SerializeField(format = "", index = 3, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Price)
	public PriceType amount = new PriceType();

	/**
	 * A long serialized as Int20, unlike the Int4 int used for repayType. The format gives no unit
	 * for this time value.
	 */
	@SerializeField(format = "", index = 4, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int20)
	public long rePayTime = 0;

	@SerializeField(format = "", index = 5, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String checkNo = "";

	@Override
	public FlightRePayInfoInOrderDetailModel clone(){
		FlightRePayInfoInOrderDetailModel model = null;
		try {
			model = (FlightRePayInfoInOrderDetailModel) super.clone();
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return model;
	}

	public FlightRePayInfoInOrderDetailModel() {
		super();
		// This class shares this code with the three rebook models in this package.
		this.realServiceCode = "10200301";
	}
}
